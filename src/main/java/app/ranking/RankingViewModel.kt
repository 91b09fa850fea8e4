/*
 * Holds ranking page state as LiveData: the ranking types loaded from the API, the selected
 * ranking and its remark, a map from type id to child tab, and a tab colour. Tab colours are
 * blended with ArgbEvaluator from transparent black toward a parsed colour by a progress value.
 * Each blend is cached under a "typeId#tab" key, and later transitions interpolate between two
 * cached entries and publish the result to selectedTab.
 */
package app.ranking

import android.animation.ArgbEvaluator
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps
import zyx.unico.sdk.bean.RankTypeInfo
import zyx.unico.sdk.tools.Util

class RankingViewModel : ViewModel() {

    val rankingList = MutableLiveData<List<RankTypeInfo>>()
    val selectedRankingId = MutableLiveData<Int>()
    val selectedRemark = MutableLiveData<String>()

    val childTabs = MutableLiveData<Map<Int, Int>>()
    val selectedTab = MutableLiveData<Int>()

    /**
     * Blended colours keyed by buildColorKey; a missing key reads as 0.
     */
    private val colorCache = mutableMapOf<String, Int>()
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    fun loadRankings() {
        require(Util.isMainThread)
        empty().getRankTypes(object : RequestHolder<List<RankTypeInfo>>() {
            override fun onSuccess(data: List<RankTypeInfo>) {
                rankingList.value = data
            }
        })
    }

    fun selectRanking(rankingId: Int) {
        selectedRankingId.value = rankingId
        // If the list has not loaded yet, the remark is left unchanged; an unknown id sets it to
        // null.
        val list = rankingList.value ?: return
        selectedRemark.value = list.find { it.rankingId == rankingId }?.rankingRemark
    }

    fun setChildTab(typeId: Int, tabId: Int) {
        val current = childTabs.value
        // Assigns a new value so observers of childTabs are notified.
        childTabs.value = with(CollectionOps) { (current ?: mapOf()).plusEntry(typeId, tabId) }
    }

    fun buildColorKey(typeId: Int, childTabId: Int): String = "$typeId#$childTabId"

    fun setTabBackgroundColor(typeId: Int, tabIndex: Int, bgColor: String, progress: Float) {
        val key = buildColorKey(typeId, tabIndex)
        val startColor = 0
        val endColor = Util.parseColor(bgColor)
        // Progress 0 yields 0 (transparent), and progress 1 yields the parsed colour; values
        // outside the range are clamped.
        val clamped = progress.coerceIn(0f, 1f)
        val actual = argbEvaluator.evaluate(clamped, startColor, endColor) as Int
        colorCache[key] = actual
        selectedTab.value = actual
    }

    fun resetTabColor(typeId: Int, tabIndex: Int) {
        val key = buildColorKey(typeId, tabIndex)
        // Only the cache changes; selectedTab is not republished.
        colorCache[key] = 0
    }

    fun interpolateTabColor(fromIndex: Int, toIndex: Int, progress: Float) {
        // The tab stored for this index is used in the key; 0xFFFFFFFF.toInt() is the fallback
        // when the map or the entry is missing.
        val fromColor = childTabs.value?.get(fromIndex) ?: 0xFFFFFFFF.toInt()
        val toColor = childTabs.value?.get(toIndex) ?: 0xFFFFFFFF.toInt()

        val fromKey = buildColorKey(fromIndex, fromColor)
        val toKey = buildColorKey(toIndex, toColor)

        // Uncached keys blend from or to 0.
        val startColor = colorCache[fromKey] ?: 0
        val endColor = colorCache[toKey] ?: 0

        val clamped = progress.coerceIn(0f, 1f)
        val actual = argbEvaluator.evaluate(clamped, startColor, endColor) as Int
        selectedTab.value = actual
    }

    fun applyColorTransition(fromId: Int, fromIndex: Int, toId: Int, toIndex: Int, progress: Float) {
        val fromKey = buildColorKey(fromId, fromIndex)
        val toKey = buildColorKey(toId, toIndex)

        // Unlike interpolateTabColor, the keys come straight from the given ids and indexes,
        // without reading childTabs.
        val startColor = colorCache[fromKey] ?: 0
        val endColor = colorCache[toKey] ?: 0

        val clamped = progress.coerceIn(0f, 1f)
        selectedTab.value = argbEvaluator.evaluate(clamped, startColor, endColor) as Int
    }
}
