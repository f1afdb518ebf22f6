// Stand-in for Firebase Realtime Database's DatabaseException: the unchecked exception its
// stand-in throws for bad URLs and for data that cannot be mapped onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
