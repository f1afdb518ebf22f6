package io.valnolix.pb.data.local

import io.valnolix.pb.data.model.TabModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabRepository {

    private val tabList = mutableListOf(
        TabModel(0, "", null)
    )

    /**
     * Starts at 1 because id 0 belongs to defaultTab; never reset, so ids are not reused after
     * deleteAllTabs.
     */
    private var idTab = 1

    var currentTab: TabModel? = null
    val defaultTab = tabList.first()

    suspend fun createTab(url: String): TabModel = withContext(Dispatchers.IO) {

        val tab = TabModel(idTab++, url, null)

        tabList.add(tab)
        currentTab = tab

        tab
    }

    suspend fun deleteAllTabs() = withContext(Dispatchers.IO) {
        tabList.clear()

        // Re-adding defaultTab keeps the list non-empty after a full clear.
        tabList += defaultTab
        currentTab = defaultTab
    }

    /**
     * Deletes the tab with the given ID and updates the current tab if needed.
     *
     * If the deleted tab was the current one, the `currentTab` will be updated
     * to the last remaining tab, or to the default tab if no tabs remain.
     *
     * @param tabId The ID of the tab to be deleted.
     */
    suspend fun deleteTabById(
        tabId: Int
    ) {
        withContext(Dispatchers.IO) {
            val tabToRemove = tabList.firstOrNull { tabModel ->
                tabModel.id == tabId
            } ?: return@withContext

            tabList -= tabToRemove

            if (currentTab?.id == tabToRemove.id) {
                // Falls back to defaultTab when nothing remains, even if defaultTab was the tab
                // removed.
                currentTab = tabList.lastOrNull() ?: defaultTab
            }
        }
    }

    suspend fun getAllTabs(): List<TabModel> = withContext(Dispatchers.IO) {
        tabList.toList()
    }

    suspend fun getCurrentTab(): TabModel = withContext(Dispatchers.IO) {
        currentTab ?: defaultTab
    }

    suspend fun setCurrentTab(tab: TabModel) = withContext(Dispatchers.IO) {
        currentTab = tab

        // If no listed tab has this id, currentTab still changes but the list does not.
        updateTab(tab)
    }

    suspend fun updateTab(tab: TabModel) = withContext(Dispatchers.IO) {

        val index = tabList.indexOfFirst { it.id == tab.id }

        if (index != -1) {
            tabList[index] = tab
        } else {
            println("Tab with id ${tab.id} not found")
        }

    }

}
