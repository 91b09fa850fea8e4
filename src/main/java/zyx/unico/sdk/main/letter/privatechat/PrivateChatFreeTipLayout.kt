/*
 * Shows a 45dp banner in the chat screen with a shared tip text, hidden when the text is null or
 * empty. Any code can post text through updateTip, and every instance observes the same companion
 * LiveData. Each instance sets its top margin from ChatViewModel's navHeightLive and shifts upward
 * by AnimatedProgress's progressState. Detaching clears the shared tip, so a later instance stays
 * hidden until a new tip is posted.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PrivateChatFreeTipBinding
import app.chat2.ChatViewModel
import app.progress.AnimatedProgress
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class PrivateChatFreeTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances for the whole process.
         */
        val tipLiveData = MutableLiveData<String?>()

        // Posts the tip only when it differs from the current one
        fun updateTip(info: String?) {
            if (info != tipLiveData.value) {
                tipLiveData.value = info
            }
        }
    }
    private val binding = PrivateChatFreeTipBinding.inflate(LayoutInflater.from(context), this)

    val viewHeight by lazy { Util.dpToPx(45) }
    private val keyboardViewModel by lazy {
        // Null when no FragmentActivity is found; the matching observer in init is then never
        // registered.
        getFragmentActivity()?.let { ViewModelProvider(it).get(AnimatedProgress::class.java) }
    }

    private val viewModel by lazy {
        getFragmentActivity()?.let { ViewModelProvider(it).get(ChatViewModel::class.java) }
    }

    init {
        // Starts hidden until the observed tip has text.
        visibility = GONE
        binding.recharge.text = "充${R.string.coin_td.resString()}畅聊"
        binding.recharge.setDebouncedClickListener {
            RechargeActivity.start(it.context, "chatFreeTip")
        }
        viewModel?.navHeightLive?.let { live ->
            Util.observeLiveData(live, findLifecycleOwner()) {
                // Move the tip so its bottom edge sits at the reported offset
                val top = it ?: return@observeLiveData
                val params = layoutParams as ConstraintLayout.LayoutParams
                // Example: an offset of 600px with viewHeight 135px (45dp at 3x density) gives a
                // top margin of 465px.
                params.setMargins(0, top - viewHeight, 0, 0)
                layoutParams = params
            }
        }
        keyboardViewModel?.progressState?.let { live ->
            Util.observeLiveData(live, findLifecycleOwner()) { progress -> translationY = -(progress ?: return@observeLiveData) }
        }
        Util.observeLiveData(tipLiveData, findLifecycleOwner()) {
            visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
            binding.info.text = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the shared value also hides the tip in any other instance still attached.
        tipLiveData.value = null
    }
}
