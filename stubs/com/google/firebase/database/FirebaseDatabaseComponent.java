// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent: the per-FirebaseApp holder
// of one FirebaseDatabase per database (RepoInfo); registered by DatabaseRegistrar.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.RepoInfo;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabaseComponent {
    private final Map<RepoInfo, FirebaseDatabase> instances = new HashMap<>();

    /** One component per FirebaseApp; without a server the app's settings are not needed. */
    FirebaseDatabaseComponent(FirebaseApp app) {}

    /**
     * Each RepoInfo gets its own instance, yet all of them read the same bundled file, unlike the
     * separate databases of the real SDK.
     */
    public synchronized FirebaseDatabase get(RepoInfo repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(repoInfo, database);
        }
        return database;
    }
}
