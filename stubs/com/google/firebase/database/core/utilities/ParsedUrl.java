// Stand-in for Firebase Realtime Database's ParsedUrl: a database URL split into the database
// (repoInfo) and the path inside it.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

public final class ParsedUrl {
    public RepoInfo repoInfo;
    public Path path;
}
