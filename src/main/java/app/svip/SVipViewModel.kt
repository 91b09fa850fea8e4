/*
 * Exposes SVip details, tip options and today's rewards to the UI as LiveData. loadVipBean shows
 * the cached bean at once, then replaces it with the network result and saves that result. The
 * companion cache is shared by every instance in the process: it checks memory first, then a JSON
 * preference.
 */
package app.svip

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.LoadState
import app.media.PurchaseTracker

import zyx.unico.sdk.bean.SVipBaseBean
import zyx.unico.sdk.bean.SVipTodayRewardBean
import zyx.unico.sdk.tools.Util

class SVipViewModel : ViewModel() {
    // Last SVip info, kept in memory and persisted as JSON
    companion object SVipCache {
        private var cachedBean: SVipBaseBean? = null

        /**
         * Memory is checked first, then the "api" preferences. A parsed bean is kept in memory; a
         * missing, empty or unparsable entry returns null.
         */
        fun loadCached(): SVipBaseBean? {
            val cached = cachedBean
            if (cached != null) {
                return cached
            }
            val json = Util.readStringPref("SVipBaseBean", "api")
            if (json != null && json.isNotEmpty()) {
                val loaded = Util.fromJson2(json, SVipBaseBean::class.java)
                if (loaded != null) {
                    cachedBean = loaded
                    return loaded
                }
            }
            return null
        }

        /**
         * Memory updates at once while the disk write runs in the background, so loadCached sees
         * the new value before it is persisted.
         */
        fun save(value: SVipBaseBean) {
            cachedBean = value
            Util.runAsync {
                Util.writePref("SVipBaseBean", Util.toJson(value), "api")
            }
        }
    }

    val loading: MutableLiveData<LoadState> = MutableLiveData()
    val beanLiveData = MutableLiveData<SVipBaseBean>()
    val rewardsLiveData = MutableLiveData<List<SVipTodayRewardBean>>()
    val optionsLiveData = MutableLiveData<List<String>>()

    fun loadVipBean(refer: String) {
        // With a cached bean, observers see LOADING then SUCCESS right away. The request then
        // emits SUCCESS again, or FAILURE while the cached bean is still on screen.
        loading.value = LoadState.LOADING
        val cachedBean = SVipCache.loadCached()
        if (cachedBean != null) {
            beanLiveData.value = cachedBean
            loading.value = LoadState.SUCCESS
        }
        empty().fetchSvipInfo(object : RequestHolder<SVipBaseBean>() {
            override fun onSuccess(t: SVipBaseBean) {
                loading.value = LoadState.SUCCESS
                beanLiveData.value = t
                SVipCache.save(t)
                PurchaseTracker.logProductListSuccess("boyVip_$refer")
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.value = LoadState.FAILURE
                PurchaseTracker.logProductListError("boyVip_$refer")
            }
        })
    }

    fun loadTips() {
        // Failures fall through to the base RequestHolder, so optionsLiveData keeps its previous
        // value.
        empty().requestOptions(object : RequestHolder<List<String>?>() {
            override fun onSuccess(list: List<String>?) {
                // A null list is turned into an empty one, so observers always receive a value.
                optionsLiveData.value = list ?: emptyList()
            }
        })
    }

    fun loadRewards() {
        empty().requestRewards(object : RequestHolder<List<SVipTodayRewardBean>?>() {
            override fun onSuccess(list: List<SVipTodayRewardBean>?) {
                // Marks today's reward as received on a copy of the current bean. If no bean has
                // loaded yet, it stays null. A null list leaves rewardsLiveData unchanged.
                beanLiveData.value = beanLiveData.value?.copy(svipReceiveStatus = 1)
                if (list != null) {
                    rewardsLiveData.value = list
                }
            }
        })
    }
}
