/*
 * Shows a level from 0 to 100 by sliding the wave image inside the heart up or down, either at
 * once or with a linear animation. The init block starts it at level 0. When the view is attached,
 * it creates a new RalmeBexTarget on the wave view and loads the wave image with Glide. When it is
 * detached, it stops that target and clears the drawable, so the view can be attached again.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeartMomentViewBinding
import app.ralmebex.RalmeBexTarget
import com.bumptech.glide.Glide
import zyx.unico.sdk.tools.Util

class HeartMomentView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding: HeartMomentViewBinding = HeartMomentViewBinding.inflate(LayoutInflater.from(context), this)
    private var heartWaveAnimator: RalmeBexTarget? = null

    /**
     * The full travel of the wave in pixels: level 0 sits this far below level 100.
     */
    private val waveHeight = Util.dpToPx(15)

    init {

        //设置默认进度
        setWaveProgress(0)
    }

    /**
     * 设置液面动画
     * @param progress 进度（0~100）
     * @param duration 如果为0，则直接设置位置；否则执行动画
     */
    fun setWaveProgress(progress: Int, duration: Long = 0L){
        val floatY = waveHeight * 1F / 100
        val currentProgress = progress.coerceIn(0, 100)//确保数值在合法范围内
        // A higher progress gives a smaller offset. With waveHeight at 30px, progress 40 gives 60
        // * 0.3 = 18px down, and progress 100 gives 0.
        val currentY = (100 - currentProgress) * floatY

        //停止相关动画
        binding.heartWave.clearAnimation()
        // Cancels any running slide first, so an older animation cannot move the wave on to its
        // own end value.
        binding.heartWave.animate().cancel()

        //设置动画
        if(duration == 0L){
            binding.heartWave.translationY = currentY//直接设置位置
        }else{
            binding.heartWave.animate()
                .setDuration(duration)
                .translationY(currentY)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //设置心波
        heartWaveAnimator?.stopAndClear()
        heartWaveAnimator = RalmeBexTarget(binding.heartWave, Int.MAX_VALUE)
        Glide.with(binding.heartWave).load("https://static.cdn.example/8595b8ccbd21836619f64aa24aa6db6c").into(binding.heartWave)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        heartWaveAnimator?.stopAndClear()//停止心波动画
        // Frees the loaded image; onAttachedToWindow loads it again.
        binding.heartWave.setImageDrawable(null)
    }
}
