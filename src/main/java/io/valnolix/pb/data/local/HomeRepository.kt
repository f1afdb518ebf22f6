/*
 * Supplies the fixed list of search engines, each with an id, display name, logo and query prefix.
 */
package io.valnolix.pb.data.local

import io.valnolix.pb.R
import io.valnolix.pb.data.model.SearchEngineModel

/**
 * The search engines offered on home and in onboarding. Each URL is the prefix a query is
 * appended to, the same prefixes home's logo map knows.
 */
class HomeRepository {
    /**
     * Builds a new list on every call. Ids run from 0 to 3 in list order, so an id equals its
     * position.
     */
    fun getSearchEngines(): List<SearchEngineModel> = listOf(
        SearchEngineModel(0, "Google", R.drawable.google_logo, "https://www.google.com/search?q="),
        SearchEngineModel(1, "Bing", R.drawable.bing_logo, "https://www.bing.com/search?q="),
        SearchEngineModel(2, "DuckDuckGo", R.drawable.ic_duckduckgo, "https://duckduckgo.com/?q="),
        SearchEngineModel(3, "Yahoo", R.drawable.yahoo_search, "https://search.yahoo.com/search?p="),
    )
}
