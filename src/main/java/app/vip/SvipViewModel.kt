/*
 * Fetches SVIP details into svipData and tracks the request in loading as LOADING, SUCCESS or
 * FAILURE. Each outcome is logged to PurchaseTracker, tagged with the caller's refer. A list of
 * strings is fetched separately into referList.
 */
package app.vip

import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.media.PurchaseTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.SVipBaseBean

/**
 * SVIP 页面 ViewModel，管理 SVIP 数据加载和字符串列表获取。
 */
class SvipViewModel : ViewModel() {

    /** SVIP 详情数据 */
    val svipData = MutableLiveData<SVipBaseBean>()

    /** 数据加载状态（LOADING / SUCCESS / FAILURE） */
    val loading = MutableLiveData<LoadState>()

    /** 接口返回的字符串列表 */
    val referList = MutableLiveData<List<String>>()

    fun loadSvipInfo(refer: String) {
        loading.setValue(LoadState.LOADING)
        empty().fetchSvipInfo(object : RequestHolder<SVipBaseBean>() {
            override fun onSuccess(t: SVipBaseBean) {
                loading.setValue(LoadState.SUCCESS)
                svipData.setValue(t)
                // The tag is "girlVip_" plus refer, for example "girlVip_home".
                PurchaseTracker.logProductListSuccess("girlVip_$refer")
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.setValue(LoadState.FAILURE)
                PurchaseTracker.logProductListError("girlVip_$refer")
            }
        })
    }

    fun loadReferList() {
        empty().fetchReferList(object : RequestHolder<List<String>?>() {
            override fun onSuccess(t: List<String>?) {
                // A null response is posted as an empty list. Failures use the RequestHolder
                // default and leave referList unchanged.
                referList.setValue(t ?: emptyList())
            }
        })
    }
}
