// Stand-in for Firebase Realtime Database's DatabaseReference: the root of the stand-in's database
// tree (the only location the app reads). A value listener gets the tree once, posted on the main
// looper; the data file never changes, so no later updates come.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public final class DatabaseReference {
    private final FirebaseDatabase database;

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object tree;
            try {
                tree = database.tree();
            } catch (Exception e) {
                // Errors reading the bundled file reach onCancelled here; the real SDK calls
                // onCancelled when the server refuses the read.
                listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(null, tree));
        });
        return listener;
    }
}
