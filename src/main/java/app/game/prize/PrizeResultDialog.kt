/*
 * Shows a draw result in a full-width dialog with a rotating aperture image behind it. The
 * constructor prepares the window, the content, the prize list and the confirm button. showResult
 * stores the result, binds it, opens the dialog and then starts the animations. dismiss is
 * overridden so the endless rotation stops whenever the dialog closes, whether through the confirm
 * button or by being cancelled, since cancel also goes through dismiss.
 */
package app.game.prize

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GamePrizeResultDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GamePrizeResultBean
import zyx.unico.sdk.tools.ViewExtensions

/**
 * Dialog that shows one prize draw result. It is built once, then filled and opened through
 * showResult. Its rotation starts when showResult opens it, so a dialog that is never shown
 * leaves no animator running.
 */
class PrizeResultDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = GamePrizeResultDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Created lazily, the first time setupRecycler uses it during init.
     */
    private val prizeAdapter by lazy { PrizeAdapter() }

    private var prizeResult: GamePrizeResultBean? = null
    private var rotateAnimator: ValueAnimator? = null

    init {
        configureWindow()
        setContentView(binding.root)
        setCancelable(true)
        setupRecycler()
        setupConfirmButton()
    }

    fun showResult(gamePrizeResultBean: GamePrizeResultBean) {
        prizeResult = gamePrizeResultBean
        // Binding before show means the first frame the user sees already holds this result.
        bindResult(gamePrizeResultBean)
        super.show()
        // Started after show so it runs only while the dialog is open.
        startRotation()
    }

    override fun dismiss() {
        rotateAnimator?.cancel()
        super.dismiss()
    }

    private fun startRotation() {
        // The aperture fades in after a 500 ms delay over 400 ms, so it is fully visible 900 ms
        // after the dialog opens.
        binding.apertureView.alpha = 0f
        binding.apertureView.animate()
            .alpha(1f)
            .setStartDelay(500)
            .setDuration(400)
            .start()

        // Cancels the animator from an earlier showResult so repeated calls never leave two
        // animators writing the rotation.
        rotateAnimator?.cancel()
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            // One full turn every 7000 ms, about 51.4 degrees per second; at 3500 ms the aperture
            // sits at 180 degrees, and RESTART jumps from 360 back to 0, which looks the same on
            // screen.
            duration = 7000

            addUpdateListener { animator ->
                binding.apertureView.rotation = animator.animatedValue as Float
            }
            start()
        }
    }

    private fun bindResult(gamePrizeResultBean: GamePrizeResultBean) {
        // Status 2 is the won case: the prize group shows and the not-won text hides; any other
        // status does the reverse.
        binding.prizeGroup.visibility = if (gamePrizeResultBean.status == 2) View.VISIBLE else View.GONE
        binding.noPrizeContentText.visibility = if (gamePrizeResultBean.status != 2) View.VISIBLE else View.GONE

        if (gamePrizeResultBean.status == 2) {
            binding.prizeContentText.text = gamePrizeResultBean.prizeContent
            prizeAdapter.setItems(gamePrizeResultBean.prizeList)
            binding.topImage.setImageResource(R.mipmap.open_prize_result_top_icon)
        } else if (gamePrizeResultBean.status == 1) {
            binding.noPrizeContentText.text = gamePrizeResultBean.prizeContent
            binding.topImage.setImageResource(R.mipmap.open_result_top_icon)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            // Horizontal, so the prizes line up in a single row.
            layoutManager = LinearLayoutManager(this@PrizeResultDialog.context, RecyclerView.HORIZONTAL, false)
            adapter = prizeAdapter
        }
    }

    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                // Full screen width, unlike the wrap-content image dialog, with no dimming behind.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0f)
        }
    }

    private fun setupConfirmButton() {
        with(ViewExtensions) {
            binding.confirm.setDebouncedClickListener {
                // The isShowing check skips dismiss when the dialog has already closed before the
                // debounced click arrives.
                if (isShowing) dismiss()
            }
        }
    }
}
