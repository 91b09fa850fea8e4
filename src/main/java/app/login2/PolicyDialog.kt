/*
 * Builds the agreement consent dialog. Builder.create sizes the window, inflates the layout, fills
 * the message with text fragments interleaved with clickable spans that open WebJSActivity pages,
 * and wires two buttons. Declining dismisses the dialog and calls ActivityStack.finishAll.
 * Accepting dismisses it and forwards to the listener stored in Params. That listener is read when
 * the button is clicked, so setOnConfirmListener still takes effect if called after create.
 */
package app.login2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.media.AppConfig
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util

/**
 * The private constructor means dialogs come only from Builder.create.
 */
class PolicyDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(context: Context) {

        private val params = Params().also { it.mContext = context }
        fun create(): PolicyDialog {
            //<editor-fold defaultstate="collapsed" desc="构建">
            val dialog = PolicyDialog(params.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val density = (params.mContext.resources.displayMetrics.density + 0.5f).toInt()
            dialog.window?.let {
                it.decorView.setPadding(density * 40, 0, density * 40, 0)
                // This local params shadows the builder's Params only inside this let block. The
                // click handlers below still read the builder's Params.
                val params = it.attributes
                params.width = LayoutParams.MATCH_PARENT
                params.height = LayoutParams.WRAP_CONTENT
                it.attributes = params
            }

            // The layout is inflated without a parent, so the root's own layout params are
            // dropped. Window width and height come from the attributes set above.
            LayoutInflater.from(params.mContext).inflate(R.layout.dialog_policy, null).apply {
                findViewById<TextView>(R.id.messageText).apply {
                    setupPolicyText(this)
                }
                findViewById<View>(R.id.cancel).setOnClickListener {
                    dialog.dismiss()
                    ActivityStack.getInstance().finishAll()
                }
                findViewById<View>(R.id.confirm).setOnClickListener {
                    dialog.dismiss()
                    // The listener receives the dialog and the constant 1 as the which argument. A
                    // missing listener makes confirm only dismiss.
                    params.listener?.onClick(dialog, 1)
                }
                dialog.setContentView(this)
            }
            //</editor-fold>

            dialog.setCanceledOnTouchOutside(params.cancelable)
            // cancelable defaults to false and Builder exposes no setter, so back presses and
            // outside touches never close the dialog; only the two buttons do.
            dialog.setCancelable(params.cancelable)

            return dialog
        }

        /**
         * Fragments alternate plain text and linked text: text1, link, text2, link, text3, link,
         * text2 again, link, then the closing text.
         */
        private fun setupPolicyText(textView: TextView) {
            val spb = SpannableBuilder()
            spb.append(Util.getStringRes(R.string.policy_text1))
            spb.appendSpan(Util.getStringRes(R.string.policy_url1), UserAgreementSpan())
            spb.append(Util.getStringRes(R.string.policy_text2))
            spb.appendSpan(Util.getStringRes(R.string.policy_url2), PrivacyTitleSpan())
            spb.append(Util.getStringRes(R.string.policy_text3))
            spb.appendSpan(Util.getStringRes(R.string.policy_url1), CommunityConventionSpan())
            // policy_text2 is reused here as the joiner before the fourth link.
            spb.append(Util.getStringRes(R.string.policy_text2))
            spb.appendSpan(Util.getStringRes(R.string.policy_url2), PrivacyPolicySpan())
            // 配置里有结尾文案时优先使用，否则用本地资源
            if (AppConfig.instance.keyPolicyText4.isNotEmpty()) {
                spb.append(AppConfig.instance.keyPolicyText4)
            } else {
                spb.append(Util.getStringRes(R.string.policy_text4))
            }
            textView.text = spb
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }


        fun setOnConfirmListener(listener: DialogInterface.OnClickListener): Builder {
            params.listener = listener
            return this
        }

        /**
         * Each span class opens WebJSActivity with a URL from ApiHostRouter and a title from
         * string resources. updateDrawState draws the link in a fixed color with no underline.
         */
        class UserAgreementSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                WebJSActivity.start(widget.context, ApiHostRouter.getPlatformConventionUrl(), Util.getStringRes(R.string.txt_setting_community_convention))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Util.parseColor("#133667")
                ds.isUnderlineText = false
            }
        }
        class PrivacyTitleSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                WebJSActivity.start(widget.context, ApiHostRouter.getPrivacyAgreementUrl(), Util.getStringRes(R.string.privacy_title))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Util.parseColor("#133667")
                ds.isUnderlineText = false
            }
        }

        class CommunityConventionSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                WebJSActivity.start(widget.context, ApiHostRouter.getPlatformConventionUrl(), Util.getStringRes(R.string.txt_setting_community_convention))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Util.parseColor("#133667")
                ds.isUnderlineText = false
            }
        }

        class PrivacyPolicySpan : ClickableSpan() {
            override fun onClick(widget: View) {
                WebJSActivity.start(widget.context, ApiHostRouter.getPrivacyAgreementUrl(), Util.getStringRes(R.string.txt_setting_community_convention))
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Util.parseColor("#133667")
                ds.isUnderlineText = false
            }
        }


        //<editor-fold defaultstate="collapsed" desc="数据类">
        /** 参数 */
        class Params {
            /**
             * Builder sets this in its field initializer, before create or setupPolicyText can
             * read it.
             */
            lateinit var mContext: Context

            /** 是否可以点击外部关闭对话框 */
            var cancelable = false

            /** 点击事件 */
            var listener: DialogInterface.OnClickListener? = null
        }
        //</editor-fold>
    }
}
