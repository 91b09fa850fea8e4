/*
 * A clickable span that opens the recharge agreement page in WebJSActivity, titled with the
 * web_recharge_agreement string, and draws its text in the primary color.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util

class AgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        WebJSActivity.start(widget.context, ApiHostRouter.getRechargeAgreementUrl(),
            Util.appContext.getString(R.string.web_recharge_agreement))
    }

    /**
     * super applies the default link color and underline first, and both are then overridden here.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Util.getColor(R.color.primary)
        ds.isUnderlineText = false
    }
}
