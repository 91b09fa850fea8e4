/*
 * Holds the activity skin in memory: saveStyle stores the StyleInfo from an activity-info answer,
 * and the getters all read that one field. runTask lets a caller run work only once a skin has
 * been fetched or the fetch has failed, so widgets can read their colors and images afterwards.
 */
package pa.festival

import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean
import zyx.unico.sdk.bean.hd.belsaBex.StyleInfo

/**
 * 活动皮肤配置：保存活动信息接口下发的 [StyleInfo]，供活动页面各控件取色取图。
 */
object StyleConfig {
    private var style: StyleInfo? = null

    /**
     * The getter gets its own JVM name because its default name would have the same JVM signature
     * as getStyleInfo() below, which Kotlin rejects.
     */
    val styleInfo: StyleInfo?
        @JvmName("styleInfoValue") get() = style

    fun getStyleInfo(): StyleInfo? = style

    fun getStyle(): StyleInfo? = styleInfo

    fun currentStyle(): StyleInfo? = styleInfo

    fun saveStyle(info: BelsaBexInfoBean) {
        style = info.styleInfo
    }

    /**
     * 皮肤已加载时直接执行，否则先拉取活动信息再执行。
     */
    fun runTask(task: () -> Unit) {
        if (styleInfo != null) {
            task()
            return
        }
        empty().getBelsaBexInfo(object : RequestHolder<BelsaBexInfoBean>() {
            override fun onSuccess(t: BelsaBexInfoBean) {
                saveStyle(t)
                task()
            }

            // The task still runs when the fetch fails, with the skin still null, so every task
            // must cope with a null style.
            override fun onFailure(e: Throwable) {
                task()
            }
        })
    }
}
