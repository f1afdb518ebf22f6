// Stand-in for Firebase Realtime Database's core RepoInfo: which database (host, namespace,
// secure or not) a URL names; equal infos name the same database.
package com.google.firebase.database.core;

import java.util.Objects;

public final class RepoInfo {
    public String host;
    public boolean secure;
    public String namespace;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RepoInfo)) return false;
        RepoInfo that = (RepoInfo) other;
        return secure == that.secure && Objects.equals(host, that.host) && Objects.equals(namespace, that.namespace);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, secure, namespace);
    }

    @Override
    public String toString() {
        return (secure ? "https" : "http") + "://" + host + " (namespace " + namespace + ")";
    }
}
