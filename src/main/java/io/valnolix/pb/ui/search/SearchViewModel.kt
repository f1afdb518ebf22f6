package io.valnolix.pb.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.valnolix.pb.core.base.BaseViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class SearchViewModel : BaseViewModel() {

    private val _searchSuggestions = MutableLiveData<List<String>>()
    val searchSuggestions: LiveData<List<String>> get() = _searchSuggestions
    private var fetchJob: Job? = null

    // Fetches search suggestions from Google based on the current search text
    // A new query cancels the previous fetch, so a slower earlier answer cannot overwrite it.
    fun fetchCompletions(query : String) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Empty text clears the list without a request; whitespace-only text still goes out.
            if (query.isEmpty()) {
                _searchSuggestions.value = emptyList()
                return@launch
            }

            // The blocking HTTP read runs on the IO dispatcher; the result is then set on the
            // main-thread scope of viewModelScope.
            val suggestions = withContext(Dispatchers.IO) { fetchSuggestions(query) }
            Timber.tag("SearchViewModelData").d(suggestions.toString())
            _searchSuggestions.value = suggestions
        }
    }

    private suspend fun fetchSuggestions(text : String): List<String> {
        // Encoding keeps spaces and symbols from breaking the query string, e.g. "a b&c" becomes
        // "a+b%26c".
        val encodedText = URLEncoder.encode(text, "UTF-8")
        val urlString = "https://www.google.com/complete/search?client=firefox&q=$encodedText"

        // No exception leaves this method; network, parse or other failures all end as an empty
        // list.
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection

            val inputStream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            reader.use {
                val responseText = it.readText()
                parseSuggestions(responseText)
            }
        } catch (e: IOException) {
            // Logs network or IO related errors
            Timber.tag("FetchSuggestionsError").e("Network error: ${e.message}")
            emptyList()
        } catch (e: Exception) {
            // Logs any other unexpected errors
            Timber.tag("FetchSuggestionsError").e("Unexpected error: ${e.message}")
            emptyList()
        }
    }

    private fun parseSuggestions(json: String): List<String> {
        Timber.tag("RawJSON").d(json)
        return try {
            // Parse the JSON response
            val jsonArray = JSONArray(json)
            // Retrieve the clients' suggestion array (index 1)
            val suggestionsArray = jsonArray.getJSONArray(1)
            // Convert the JSONArray to a list of strings
            List(suggestionsArray.length()) { i -> suggestionsArray.getString(i) }
                .take(11)  // Limiting to 11 suggestions
        } catch (e: JSONException) {
            // Log JSON parsing errors
            Timber.tag("ParseSuggestionsError").e("JSON parsing error: ${e.message}")
            emptyList()  // Return an empty list if there's an error
        }
    }
}
