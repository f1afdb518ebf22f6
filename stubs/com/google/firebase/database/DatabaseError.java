// Stand-in for Firebase Realtime Database's DatabaseError: the error a ValueEventListener gets in
// onCancelled, here when the stand-in's data file cannot be read.
package com.google.firebase.database;

public final class DatabaseError {
    /** The service is unavailable (here: the data file is missing or unreadable). */
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
