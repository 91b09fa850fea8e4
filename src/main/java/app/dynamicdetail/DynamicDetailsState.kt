/*
 * Holds an immutable snapshot of the detail page: the page number, the detail bean, two String
 * lists, a map from String to DynamicComment, and the load state. Changes are meant to be made by
 * copying the whole object.
 */
package app.dynamicdetail

import app.core.LoadState
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean

/**
 * 动态详情页面的状态数据类
 * 包含页面所有需要展示的数据和状态信息
 */
data class DynamicDetailsState(
    val page: Int = 1,                                              // 当前页码
    val dynamicDetailsBean: DynamicItemBean? = null,               // 动态详情数据
    val list: List<String> = emptyList(),                          // 动态列表
    val commentList: List<String> = emptyList(),                   // 评论列表
    val data: Map<String, DynamicComment> = emptyMap(),           // 评论数据映射
    val loading: LoadState = LoadState.IDLE,                       // 加载状态
) {
    /**
     * This empty companion lets extension members be declared on DynamicDetailsState.Companion.
     */
    companion object
}
