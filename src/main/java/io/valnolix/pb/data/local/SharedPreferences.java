package io.valnolix.pb.data.local;

/**
 * The platform type is written fully qualified because this class shares its simple name.
 */
public final class SharedPreferences {
    public final android.content.SharedPreferences sharedPreferences;

    public SharedPreferences(android.content.SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    public final String getActiveServerId() {
        return String.valueOf(this.sharedPreferences.getString("ActiveServer", null));
    }

    public final String getAppLanguage() {
        return String.valueOf(this.sharedPreferences.getString("AppLanguage", ""));
    }

    public final boolean getPremiumPurchased() {
        return this.sharedPreferences.getBoolean("PremiumUnlocked", false);
    }

    public final String getSearchEngine() {
        // The default ends in "q=" so a query can be appended directly.
        return String.valueOf(this.sharedPreferences.getString("SearchEngine", "https://www.google.com/search?q="));
    }
}
