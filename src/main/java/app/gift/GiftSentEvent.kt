/*
 * Holds one sent gift with its amount and the isBag and refer values.
 */
package app.gift

import zyx.unico.sdk.bean.GiftListBean

data class GiftSentEvent(val isBag:Int, val gift: GiftListBean, val amount:Int, val refer:Int)
