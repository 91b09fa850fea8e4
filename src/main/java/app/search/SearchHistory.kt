/*
 * Keeps recent search terms in one shared LiveData list and saves each change as JSON under the
 * searchKey preference of the search store on a background task. loadHistory reads storage only
 * when the LiveData holds no value yet.
 */
package app.search

import app.list.CollectionOps
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import zyx.unico.sdk.tools.Util

object SearchHistory {
    private val historyCache = MutableLiveData<List<String>>()

    fun getHistory(): MutableLiveData<List<String>> = historyCache

    fun clearHistory() {
        historyCache.value = emptyList()
        Util.runAsync { Util.writePref("searchKey", "", "search") }
    }

    fun addHistory(text: String?) {
        if (text.isNullOrEmpty()) return
        val current = historyCache.value ?: emptyList()
        val newList = with(CollectionOps) { current.minusItem(text).insertItem(0, text) }
        // setValue must run on the main thread, so addHistory and clearHistory need main-thread
        // callers.
        historyCache.value = newList
        Util.runAsync { Util.writePref("searchKey", Util.toJson(newList), "search") }
    }

    fun loadHistory() {
        Util.runAsync {
            getHistory().postValue(getHistory().value
                ?: (Util.readStringPref("searchKey", "search").let {
                    Util.fromJsonType(it, object : TypeToken<List<String>>() {}.type) ?: emptyList()
                }))
        }
    }
}
