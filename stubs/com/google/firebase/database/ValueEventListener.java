// Stand-in for Firebase Realtime Database's ValueEventListener: receives the data at a location
// (onDataChange) or the reason it cannot be read (onCancelled).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
