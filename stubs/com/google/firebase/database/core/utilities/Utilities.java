// Stand-in for Firebase Realtime Database's Utilities: parseUrl splits a database URL such as
// https://my-db.firebaseio.com/ or https://host/path?ns=my-db into its RepoInfo and Path.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class Utilities {
    private Utilities() {}

    public static ParsedUrl parseUrl(String url) throws DatabaseException {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url, e);
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        host = host.toLowerCase(Locale.ROOT);
        RepoInfo repoInfo = new RepoInfo();
        repoInfo.host = uri.getPort() == -1 ? host : host + ":" + uri.getPort();
        repoInfo.secure = scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("wss");
        String namespace = null;
        if (uri.getQuery() != null) {
            for (String parameter : uri.getQuery().split("&")) {
                if (parameter.startsWith("ns=")) namespace = parameter.substring(3);
            }
        }
        repoInfo.namespace = namespace != null ? namespace : host.split("\\.", 2)[0];
        ParsedUrl parsed = new ParsedUrl();
        parsed.repoInfo = repoInfo;
        parsed.path = new Path(uri.getPath() == null ? "" : uri.getPath());
        return parsed;
    }
}
