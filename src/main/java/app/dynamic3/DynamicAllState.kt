/*
 * Immutable screen state: page counters, a string list, dynamic items keyed by string, and load
 * status.
 */
package app.dynamic3

import app.core.LoadState
import zyx.unico.sdk.bean.DynamicItemBean

data class DynamicAllState(val page:Int = 1, val pageDynamicIdUid:Int = 0, val list:List<String> = emptyList(), val data:Map<String, DynamicItemBean> = emptyMap(), val loading: LoadState = LoadState.IDLE)
