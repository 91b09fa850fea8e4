/*
 * A request callback that copies a successful sign award response into the companion of
 * FirstRechargeDiscountButton3, updating both show types before storing the info itself.
 */
package zyx.unico.sdk.main.wallet.widgets

import app.api.RequestHolder
import zyx.unico.sdk.bean.RechargeSignAwardInfo

class SignAwardCallback : RequestHolder<RechargeSignAwardInfo>() {
    override fun onSuccess(data: RechargeSignAwardInfo) {
        FirstRechargeDiscountButton3.getShowType().setValue(data.showType)
        FirstRechargeDiscountButton3.getBannerShowType().setValue(data.bannerShowType)
        FirstRechargeDiscountButton3.setSignAwardInfo(data)
    }
}
