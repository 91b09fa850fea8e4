/*
 * A tappable buy option that shows an icon and a count, and toggles between selected and
 * unselected looks. bindData loads the content, and setSelect swaps the state image and shows or
 * hides a flag, playing a scale animation on the flag when selected. The selected field keeps the
 * current state so that later binds can restore it.
 */
package zyx.unico.sdk.main.game.mining

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MiningBuyButtonBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GameMiningBuyModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding: MiningBuyButtonBinding = MiningBuyButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Loaded once, on the first selection, and reused by every later start.
     */
    private val animScaleKick: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick)!! }
    private var selected: Boolean = false

    fun bindData(image: String, count: String) {
        binding.buyImage.loadImage(image, Util.dpToPx(22))
        binding.buyText.text = count
        // Re-applies the stored state after new content is loaded, so a rebound tile keeps its
        // look; if it was selected, the flag animation plays again.
        setSelect(selected)
    }

    fun setSelect(select: Boolean) {
        if (select) {
            binding.buyImageFlag.visibility = View.VISIBLE
            binding.buyImageFlag.startAnimation(animScaleKick)
            binding.stateImage.setImageResource(R.mipmap.mining_buy_selected)
        } else {
            // INVISIBLE rather than GONE keeps the flag's space in the layout, so nearby views do
            // not move.
            binding.buyImageFlag.visibility = View.INVISIBLE
            binding.stateImage.setImageResource(R.mipmap.mining_buy_unselect)
        }
        selected = select
    }

}
