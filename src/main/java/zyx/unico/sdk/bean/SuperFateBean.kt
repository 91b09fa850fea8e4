/*
 * Wraps a single non-null Int status, the payload type of SuperFateBeanResp.
 */
package zyx.unico.sdk.bean

data class SuperFateBean(val superFateStatus:Int)
