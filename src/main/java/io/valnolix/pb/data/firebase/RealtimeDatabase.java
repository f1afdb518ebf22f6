/*
 * Holder for a shared Firebase Realtime Database handle that other code fills in and reads.
 */
package io.valnolix.pb.data.firebase;

import com.google.firebase.database.FirebaseDatabase;

public final class RealtimeDatabase {

    /**
     * Null until assigned from outside; this class never sets it.
     */
    public FirebaseDatabase database;

}
