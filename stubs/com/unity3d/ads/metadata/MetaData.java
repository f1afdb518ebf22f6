// Stand-in for Unity Ads' MetaData: a batch of key/value settings (such as "gdpr.consent") that
// commit() merges into the process-wide settings the Unity SDK would read (no SDK runs here).
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {}

    public synchronized boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        entries.put(key, value);
        return true;
    }

    public synchronized void commit() {
        synchronized (committed) {
            committed.putAll(entries);
        }
    }
}
