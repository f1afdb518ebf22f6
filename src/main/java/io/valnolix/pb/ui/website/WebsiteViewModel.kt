/*
 * Gives the browser screen access to stored tabs. Reads return LiveData that emits one repository
 * result. Writes run in viewModelScope and return nothing to the caller.
 */
package io.valnolix.pb.ui.website

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.local.TabRepository
import io.valnolix.pb.data.model.TabModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class WebsiteViewModel @Inject constructor(
    private val tabRepository: TabRepository
) : BaseViewModel() {

    /**
     * Each call builds a new LiveData whose block runs only while it is observed, so callers must
     * observe it to trigger the query.
     */
    fun getAllTabs() = liveData {
        emit(tabRepository.getAllTabs())
    }

    fun getCurrentTab() = liveData {
        emit(tabRepository.getCurrentTab())
    }

    /**
     * The coroutine is cancelled if the ViewModel is cleared before the repository call finishes.
     */
    fun createTab(url: String) {
        viewModelScope.launch {
            tabRepository.createTab(url)
        }
    }

    fun updateTab(tab: TabModel) {
        viewModelScope.launch {
            tabRepository.updateTab(tab)
        }
    }
}
