/*
 * Carries a single piece of random content as one string.
 */
package zyx.unico.sdk.bean

data class RandomContentBean(val randomContent: String)
