/*
 * Keeps app settings in a wrapped Android preferences store under fixed string keys, and each read
 * gives a default when its key is absent. Every write goes through edit() and apply(), so later
 * reads see it at once while it reaches disk in the background. setLocale touches no stored value;
 * it applies a language to an activity and to the process.
 */
package io.valnolix.pb.data.local;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class SharedPreferences {
    /**
     * The key literals are spread across the accessors, so renaming one orphans values saved under
     * the old key.
     */
    public final android.content.SharedPreferences sharedPreferences;

    public SharedPreferences(android.content.SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    public final String getActiveServerId() {
        // An absent key gives the empty default; String.valueOf would turn a null result into the
        // text null.
        return String.valueOf(this.sharedPreferences.getString("ActiveServer", ""));
    }

    public final String getAppLanguage() {
        return String.valueOf(this.sharedPreferences.getString("AppLanguage", ""));
    }

    public final boolean getPremiumPurchased() {
        // Shares PremiumUnlocked with savePremiumPurchase, which is the only writer here and only
        // stores true.
        return this.sharedPreferences.getBoolean("PremiumUnlocked", false);
    }

    public final String getSearchEngine() {
        // When unset, this returns a search URL ending in q=.
        return String.valueOf(this.sharedPreferences.getString("SearchEngine", "https://www.google.com/search?q="));
    }

    public final void setSearchEngine(String searchEngine) {
        this.sharedPreferences.edit().putString("SearchEngine", searchEngine).apply();
    }

    public final void setActiveServerId(String activeServerId) {
        this.sharedPreferences.edit().putString("ActiveServer", activeServerId).apply();
    }

    public final void setAppLanguage(String appLanguage) {
        this.sharedPreferences.edit().putString("AppLanguage", appLanguage).apply();
    }

    public final void saveAppLanguage(String appLanguage) {
        setAppLanguage(appLanguage);
    }

    /**
     * Applies the language to the activity's resources and the default locale. A resource-style
     * region such as "es-rMX" is read as es-MX.
     */
    public final void setLocale(Activity activity, String language) {
        Locale locale = Locale.forLanguageTag(language.replace("-r", "-"));
        // Sets the default for the whole process, so locale-sensitive formatting anywhere later
        // uses it too.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only later resource lookups see the new locale; this call does not change text already
        // on screen.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * True until the first page has finished loading in the browser or the onboarding paywall is
     * closed.
     */
    public final boolean isFirstLaunch() {
        // With the key absent this reads true, until false is stored through setFirstLaunch.
        return this.sharedPreferences.getBoolean("FirstLaunch", true);
    }

    public final boolean getFirstLaunch() {
        return isFirstLaunch();
    }

    public final void setFirstLaunch(boolean firstLaunch) {
        this.sharedPreferences.edit().putBoolean("FirstLaunch", firstLaunch).apply();
    }

    public final boolean isReviewDialogShown() {
        return this.sharedPreferences.getBoolean("ReviewDialogShown", false);
    }

    public final void saveReviewDialogShown() {
        this.sharedPreferences.edit().putBoolean("ReviewDialogShown", true).apply();
    }

    /**
     * Stores premium together with the purchase date; only a completed purchase gets here.
     */
    public final void savePremiumPurchase(String purchaseDate) {
        this.sharedPreferences.edit().putBoolean("PremiumUnlocked", true).putString("PlayMarketPurchaseDate", purchaseDate).apply();
    }

    public final String getPlayMarketPurchaseDate() {
        // Returns null, not an empty string, until a purchase has been saved.
        return this.sharedPreferences.getString("PlayMarketPurchaseDate", null);
    }
}
