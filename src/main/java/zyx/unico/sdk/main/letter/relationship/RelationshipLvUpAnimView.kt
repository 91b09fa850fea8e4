/*
 * Plays a level-up overlay for an intimacy relationship. bindDetail sets the headline and both
 * avatars, then decodes an SVGA background from a URL. When decoding gives an item, bindDetail
 * starts it and calls playEnterAnimation. playEnterAnimation fades the root in, pops the text and
 * the center image with an overshoot after 500ms, and slides the avatars in from opposite sides. A
 * main-looper handler shares state with these calls: it starts the center pulse at 600ms and calls
 * hideAnimations at 4400ms, which fades everything out and stops the background and the pulse.
 */
package zyx.unico.sdk.main.letter.relationship

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.ViewRelationshipLvUpAnimBinding
import app.ralmebex.RalmeBexTarget

import kotlin.jvm.JvmOverloads

import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.wallet.SVGAHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class RelationshipLvUpAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: ViewRelationshipLvUpAnimBinding

    /**
     * Start offset for the avatar slide-in, 100dp. The other user's avatar starts at +100dp
     * (right) and the self avatar at -100dp (left), and both slide to 0. It is lazy, so it is
     * computed on first use.
     */
    private val avatarTransX by lazy { Util.dpToPx(100).toFloat() }

    init {
        binding = ViewRelationshipLvUpAnimBinding.inflate(LayoutInflater.from(context), this)
        // Everything starts transparent and the center image at scale 0, so the view shows nothing
        // until playEnterAnimation runs.
        binding.root.alpha = 0f
        binding.animBg.alpha = 0f
        binding.lvUpText.alpha = 0f
        binding.avatarOther.alpha = 0f
        binding.avatarOtherBorder.alpha = 0f
        binding.avatarSelf.alpha = 0f
        binding.avatarSelfBorder.alpha = 0f
        binding.centerImage.scaleX = 0f
        binding.centerImage.scaleY = 0f
    }

    @SuppressLint("SetTextI18n")
    fun bindDetail(bean: PrivateDetailBean?) {
        // Only firstAddIntimacy == 1 picks the first-relationship text. Otherwise the level text
        // uses intimacyLevel, which falls back to 0 when the bean or the level is null, for
        // example level 3 gives the message ending in 3.
        binding.lvUpText.text = if (bean?.firstAddIntimacy == 1) "恭喜开启甜蜜之旅" else "恭喜密友等级升至${bean?.intimacyLevel ?: 0}级"
        binding.lvUpDesc.text = ""
        // The description is emptied and GONE, so its scale animation in playEnterAnimation has no
        // visible effect.
        binding.lvUpDesc.visibility = View.GONE
        with(ViewExtensions) {
            binding.avatarSelf.loadImage(source = Util.getSelfUserInfo().profilePicture, width = Util.dpToPx(41), transformation = circleCrop())
            binding.avatarOther.loadImage(source = bean?.profilePicture, width = Util.dpToPx(41), transformation = circleCrop())
        }
        // hideAnimations fades animBg to 0, so it is made opaque again here, and any previous
        // playback is stopped before a new one is decoded.
        binding.animBg.alpha = 1f
        binding.animBg.stopAnimation()
        // The !! throws if no lifecycle owner is found for this view. The enter animation starts
        // only when the decode yields a non-null item; otherwise the overlay stays hidden.
        SVGAHelper.decodeFromURL(this.findLifecycleOwner()!!, bean?.intimacyLvUpBgUrl ?: "") { videoItem ->
            if (videoItem != null) {
                binding.animBg.setVideoItem(videoItem)
                binding.animBg.startAnimation()
                playEnterAnimation()
            }
        }
    }

    private var pendingLoad: RalmeBexTarget? = null
    private var pendingVideo: RalmeBexTarget? = null
    private var pulseAnimator: ValueAnimator? = null

    // Message ids: start the center image pulse, and hide the whole view
    private val pulseMessage = 242
    private val lvUpMessage = 241
    /**
     * Runs on the main looper so both timed actions touch views on the UI thread. Returning true
     * marks each message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            lvUpMessage -> {
                // Drops any other queued copy of the same id, so repeated sends trigger the action
                // once.
                it.target.removeMessages(lvUpMessage)
                hideAnimations()
            }

            pulseMessage -> {
                it.target.removeMessages(pulseMessage)
                // Cancels the previous pulse first, so only one infinite animator drives the
                // scale. The scale swings 0.7→1 in 700ms and back again.
                pulseAnimator?.cancel()
                pulseAnimator = ValueAnimator.ofFloat(0.7f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 700
                    addUpdateListener { anim ->
                        val scale = anim.animatedValue as Float
                        binding.centerImage.scaleX = scale
                        binding.centerImage.scaleY = scale
                    }
                }
                pulseAnimator?.start()
            }
        }
        true
    }

    fun playEnterAnimation() {
        // The root fades in over 300ms with no delay, while the children below wait 500ms.
        binding.root.animate().alpha(1f).setDuration(300).start()
        // Cancels any in-flight animation from an earlier run, so it can't overwrite the reset
        // values below.
        binding.lvUpText.animate().cancel()
        binding.lvUpText.alpha = 1f
        binding.lvUpText.translationY = Util.dpToPx(8).toFloat()
        binding.lvUpText.scaleX = 0f
        binding.lvUpText.scaleY = 0f
        // Grows from 0 to full size and rises 8dp, running from 500ms to 1000ms after the call.
        binding.lvUpText.animate().scaleX(1f).scaleY(1f).translationY(0f).setInterpolator(OvershootInterpolator()).setStartDelay(500).setDuration(500).start()
        binding.lvUpDesc.animate().cancel()
        binding.lvUpDesc.alpha = 1f
        binding.lvUpDesc.translationY = Util.dpToPx(8).toFloat()
        binding.lvUpDesc.scaleX = 0f
        binding.lvUpDesc.scaleY = 0f
        binding.lvUpDesc.animate().scaleX(1f).scaleY(1f).translationY(0f).setInterpolator(OvershootInterpolator()).setStartDelay(500).setDuration(500).start()
        binding.centerImage.animate().cancel()
        binding.centerImage.alpha = 1f
        binding.centerImage.translationY = Util.dpToPx(8).toFloat()
        binding.centerImage.scaleX = 0f
        binding.centerImage.scaleY = 0f
        binding.centerImage.animate().scaleX(1f).scaleY(1f).translationY(0f).setInterpolator(OvershootInterpolator()).setStartDelay(500).setDuration(500).start()
        handler.sendEmptyMessageDelayed(pulseMessage, 600)
        binding.avatarOther.alpha = 0f
        binding.avatarOtherBorder.alpha = 0f
        binding.avatarOther.translationX = avatarTransX
        binding.avatarOtherBorder.translationX = avatarTransX
        binding.avatarSelf.alpha = 0f
        binding.avatarSelfBorder.alpha = 0f
        binding.avatarSelf.translationX = -avatarTransX
        binding.avatarSelfBorder.translationX = -avatarTransX
        // Both avatars and their borders fade in together while sliding to 0, with the same 500ms
        // delay and duration as the text.
        listOf(binding.avatarOther, binding.avatarOtherBorder, binding.avatarSelf, binding.avatarSelfBorder).forEach {
            it.animate().alpha(1f).translationX(0f).setInterpolator(DecelerateInterpolator(2f)).setStartDelay(500).setDuration(500).start()
        }
        // Clearing before sending restarts the 4400ms hide timer, so a second call postpones the
        // hide instead of queueing two.
        handler.removeMessages(lvUpMessage)
        handler.sendEmptyMessageDelayed(lvUpMessage, 4400)
    }

    fun hideAnimations() {
        binding.root.animate().alpha(0f).setDuration(300).start()
        binding.animBg.animate().alpha(0f).setDuration(300).start()
        binding.lvUpText.animate().alpha(0f).setDuration(300).start()
        binding.lvUpDesc.animate().alpha(0f).setDuration(300).start()
        binding.centerImage.animate().alpha(0f).setDuration(300).start()
        // Removing the pulse message means a hide before the 600ms mark keeps the pulse from ever
        // starting.
        handler.removeMessages(pulseMessage)
        listOf(binding.avatarOther, binding.avatarOtherBorder, binding.avatarSelf, binding.avatarSelfBorder).forEach {
            it.animate().alpha(1f).setDuration(300).start()
        }
        binding.animBg.stopAnimation()
        pulseAnimator?.cancel()
        pendingLoad?.stopAndClear()
        pendingVideo?.stopAndClear()
    }

    /**
     * Stops the SVGA playback and the infinite pulse animator when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.animBg.stopAnimation()
        pulseAnimator?.cancel()
        pendingLoad?.stopAndClear()
        pendingVideo?.stopAndClear()
    }

}
