/*
 * Shows a bottom-anchored, non-cancellable message dialog whose content panel bobs while it is
 * visible and whose confirm button shakes when the area around it is tapped. ConsumeAlertBuilder
 * fills a ConsumeAlertParams with the message and a bottom margin. build() sets up the window,
 * inflates the layout, stores its views in that params object and gives it to the dialog. show()
 * then animates the stored content view and dismiss() stops it, so build must come before show.
 * Confirm logs an event and dismisses.
 */
package app.alert

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class ConsumeAlertDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var params: ConsumeAlertParams? = null
    /**
     * Keeps the single bounce animator so a repeated show() can cancel the old one first and
     * dismiss() can stop it.
     */
    private var animator: ValueAnimator? = null

    /**
     * The bounce repeats forever, so this override is what stops it and resets the offset when the
     * dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        resetTranslation()
    }

    override fun show() {
        super.show()
        startBounceAnimation()
    }

    private fun startBounceAnimation() {
        animator?.cancel()
        // The value is negative, so the content moves upward. At a density of 3 this is -18 px.
        // Each rise and each fall lasts 1800 ms after a first delay of 1000 ms.
        val bounceDistance = Util.dpToPxFloat(-6f)
        animator = ValueAnimator.ofFloat(
            0f,
            bounceDistance
        ).apply {
            duration = 1800
            startDelay = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                params?.content?.translationY = value
            }
        }
        animator?.start()
    }

    private fun resetTranslation() {
        // cancel() leaves translationY at its last animated value, so it is zeroed here and the
        // next show() starts from rest.
        params?.content?.translationY = 0f
        animator?.cancel()
    }

    class ConsumeAlertParams {
        lateinit var context: Context
        var message: String? = null
        lateinit var text: TextView
        lateinit var content: View
        lateinit var tConfirm: TextView
        /**
         * build() copies this straight into a layout margin, so the unit is pixels, not dp.
         */
        var bottomMargin: Int = 90
        var cancelable = false
    }

    class ConsumeAlertBuilder(context: Context) {

        private val params: ConsumeAlertParams = ConsumeAlertParams()

        init {
            params.context = context
        }

        fun setMessage(message: String): ConsumeAlertBuilder {
            params.message = message
            return this
        }

        fun setBottomMargin(margin: Int): ConsumeAlertBuilder {
            params.bottomMargin = margin
            return this
        }

        fun build(): ConsumeAlertDialog {
            val dialog = ConsumeAlertDialog(
                params.context,
                R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )
            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                window.decorView.setPadding(0, 0, 0, 0)
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height =
                    Util.screenHeight - ViewExtensions.loadStatusBarHeight() - Util.dpToPx(3)
                window.setGravity(Gravity.BOTTOM)
                window.attributes = layoutParams
            }
            val view: View = LayoutInflater.from(params.context)
                .inflate(R.layout.dialog_consume_alert_1, null)
            params.text = view.findViewById(com.faceunity.R.id.text)
            params.text.setText(params.message)
            params.tConfirm = view.findViewById(R.id.confirm)
            params.content = view.findViewById(R.id.contentLayout)
            // This throws ClassCastException unless contentLayout's parent is a ConstraintLayout.
            val contentLayoutParams = params.content.layoutParams as ConstraintLayout.LayoutParams
            contentLayoutParams.bottomMargin = params.bottomMargin
            params.content.layoutParams = contentLayoutParams
            val rootLayout: View = view.findViewById(R.id.rootLayout)
            // Tapping the root area shakes the confirm button
            rootLayout.setDebouncedClickListener {
                // CycleInterpolator(5f) gives sin(10πt), from -1 to 1, so translationX = -6 + 16·f
                // dp. That makes five swings between -22 dp and 10 dp in 100 ms, ending at f = 0,
                // which is -6 dp.
                ObjectAnimator.ofFloat(
                    params.tConfirm,
                    "translationX",
                    Util.dpToPxFloat(-6f),
                    Util.dpToPxFloat(10f)
                ).apply {
                    duration = 100
                    interpolator = CycleInterpolator(5f)
                    addListener(ShakeAnimatorListener(this@ConsumeAlertBuilder))
                    start()
                }
            }
            params.tConfirm.setOnClickListener {
                Util.trackEvent("consumeChatRemind", "")
                dialog.dismiss()
            }
            dialog.params = params
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }

        internal class ShakeAnimatorListener(private val builder: ConsumeAlertBuilder) :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The reset is needed because the shake ends on -6 dp, not 0. It reaches tConfirm
                // through the builder's params, which a later build() would have replaced.
                builder.params.tConfirm.setTranslationX(0f)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }
    }
}
