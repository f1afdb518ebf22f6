/*
 * Bridges the UI to TabRepository: reads return LiveData that emits one repository result, and
 * writes launch coroutines in viewModelScope without returning anything.
 */
package io.valnolix.pb.ui.tab

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.local.TabRepository
import io.valnolix.pb.data.model.TabModel
import kotlinx.coroutines.launch

class TabsViewModel(val tabRepository: TabRepository): BaseViewModel() {

    fun getAllTabs() = liveData {
        emit(tabRepository.getAllTabs())
    }

    fun getCurrentTab() = liveData {
        emit(tabRepository.getCurrentTab())
    }

    /**
     * Fire-and-forget: the caller gets no completion signal, and the coroutine is cancelled if the
     * ViewModel is cleared.
     */
    fun deleteAllTabs() {
        viewModelScope.launch { tabRepository.deleteAllTabs() }
    }

    fun deleteTabById(tabId: Int) {
        viewModelScope.launch { tabRepository.deleteTabById(tabId) }
    }

    fun setCurrentTab(tab: TabModel) {
        viewModelScope.launch { tabRepository.setCurrentTab(tab) }
    }

}
