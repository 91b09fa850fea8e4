/*
 * A ConstraintLayout tile that shows one mining award, with its image, texts, an optional
 * multiplier image and a bet count. It reads a required slot index, zpIdx, from its XML
 * attributes. A tap on the submit button plays a kick animation and passes the current item to the
 * shared MiningViewModel's placeBet. The view model's pendingAwardId dims the submit image when it
 * matches this tile's award. Selection, whether by award id list or by index list, toggles a state
 * overlay and an endless pulse of the image, which stops on detach.
 */
package zyx.unico.sdk.main.game.mining

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MiningItemBinding
import app.dialog8.MiningViewModel
import app.gift.GiftAnimators
import com.bumptech.glide.Glide
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle

class GameMiningItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = MiningItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The slot index from the layout, compared with the indices given to setSelectedIndex and
     * applyFocusList.
     */
    private val zpIdx: Int
    /**
     * Caches the last selection result so that repeated calls with the same outcome don't restart
     * the pulse.
     */
    private var selected = false
    private var itemInfo: GameMiningItemInfo? = null

    private var pulseAnimator: ValueAnimator? = null

    private val manager: MiningViewModel by lazy { MiningViewModel.getInstance() }

    private val animScaleKick: Animation by lazy {
        AnimationUtils.loadAnimation(context, com.quaratia.xiaohuanle.R.anim.anims_scale_kick)
    }

    init {
        clipChildren = false
        clipToPadding = false
        // zpIdx must be provided through the layout attributes
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.GameMiningItemView)
        // Falls back to -1 when the attribute is absent, and the check below turns that into an
        // exception during inflation.
        zpIdx = array.getInteger(0, -1)
        array.recycle()
        if (zpIdx == -1) {
            throw IllegalStateException("please GameMiningItemView set zpIdx values in xml")
        }

        manager.pendingAwardId.observeWithViewLifecycle(this) { selectedAwardId ->
            val isSelected = selectedAwardId == itemInfo?.awardId
            // Dims to 0.7 while the pending award id equals this tile's award id. Until setup
            // runs, itemInfo is null, so the id is compared with null.
            binding.submitImage.alpha = if (isSelected) 0.7f else 1.0f
        }

        binding.fakeBuyAnimLayout.setup(zpIdx)
        binding.submit.setOnClickListener {
            binding.submitImage.startAnimation(animScaleKick)
            // Passes itemInfo as it stands, which is still null if setup has not run.
            manager.placeBet(itemInfo)
        }
    }

    fun refreshSelection(awardIds: List<Int>?) {
        // A missing award id falls back to -1, and a null list gives false, so the item is
        // deselected.
        val shouldSelect = awardIds?.contains(itemInfo?.awardId ?: -1) == true
        // Turns the boolean into an index: zpIdx selects and -1 deselects, since zpIdx can never
        // be -1 after init.
        setSelectedIndex(if (shouldSelect) zpIdx else -1)
    }

    fun setSelectedIndex(index: Int) {
        val shouldSelect = (zpIdx == index)
        if (selected == shouldSelect) return
        selected = shouldSelect
        binding.state.visibility = if (selected) View.VISIBLE else View.GONE

        if (selected) startPulse() else stopPulse()
    }

    fun applyFocusList(gameFocusIdxList: List<Int>) {
        // The tile is selected when any focus index equals its slot, so the list [0, 3] selects
        // the tile with zpIdx 3.
        val shouldSelect = gameFocusIdxList.contains(zpIdx)
        if (selected == shouldSelect) return
        selected = shouldSelect
        binding.state.visibility = if (selected) View.VISIBLE else View.GONE

        if (selected) startPulse() else stopPulse()
    }

    fun startPulse() {
        // Cancels any earlier animator so that two animators never drive the scale at once.
        pulseAnimator?.cancel()
        // Scales from 1 to 1.2 and back, 800 ms each way, until stopPulse is called.
        pulseAnimator = GiftAnimators.createAnimator(1f, 1.2f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation  ->
                val scale = animation.animatedValue as Float
                binding.image.scaleX = scale
                binding.image.scaleY = scale
            }
            start()
        }
    }

    fun stopPulse() {
        pulseAnimator?.cancel()
        // Resets the scale, because cancel leaves the image at whatever scale it had reached.
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animator once the view leaves the window.
        stopPulse()
    }

    fun setup(data: GameMiningItemInfo) {
        itemInfo = data
        binding.image.loadImage(data.awardImageUrl, Util.dpToPx(55))
        binding.text1.text = data.awardMsg
        binding.text2.text = data.awardName
        // The bet count restarts at "0" for each new item, and setMultipleText updates it later.
        binding.buyValue.text = "0"
        if (data.multipleImageUrl.isNullOrEmpty()) {
            binding.animP.visibility = View.GONE
            binding.text1.visibility = View.VISIBLE
        } else {
            binding.animP.visibility = View.VISIBLE
            // Uses INVISIBLE rather than GONE, so text1 keeps its layout space while the
            // multiplier image shows.
            binding.text1.visibility = View.INVISIBLE
            Glide.with(binding.animP.context).load(data.multipleImageUrl).into(binding.animP)
        }
    }

    fun setMultipleText(value: String?) {
        // A null value shows as "0".
        binding.buyValue.text = value ?: "0"
    }
}
