// Stand-in for Firebase Realtime Database's core Path: a location in a database, as its segments.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public final class Path {
    private final List<String> segments = new ArrayList<>();

    /** Parses "/a/b", "a/b/" and so on; empty segments are dropped. */
    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
