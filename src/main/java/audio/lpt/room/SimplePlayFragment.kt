/*
 * Bottom-sheet dialog that shows a BigGiftDisplayFragment and, 300 ms after its view is created,
 * asks the activity-scoped GiftViewModel to send the "effect" and "playUrl" arguments. A local
 * broadcast receiver, registered in onViewCreated and removed in onDestroyView, closes the sheet
 * when "actionGiftAnimCompleted" arrives. sheetHeight sets both the window height and the sheet's
 * peek height.
 */
package audio.lpt.room

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import app.ui.binding.SimplePlayBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.gift3.GiftViewModel
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.biggift.BigGiftDisplayFragment

class SimplePlayFragment : BottomSheetDialogFragment () {

    private var _binding: SimplePlayBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: SimplePlayBinding get() = _binding!!

    private val viewModel: GiftViewModel by activityViewModels()

    /**
     * Both arguments must be present; a missing key throws on first access, which happens inside
     * the delayed post.
     */
    val effect: String by lazy { arguments?.getString("effect")!! }
    val playUrl: String by lazy { arguments?.getString("playUrl")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_NoShadow)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.setCanceledOnTouchOutside(true)
            this.window?.setLayout(Util.screenWidth, sheetHeight)
            this.window?.setGravity(Gravity.BOTTOM)
            this.window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            this.window?.decorView?.setPadding(0,0,0,0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that still exists; onDestroyView clears it, so a recreated view
        // inflates fresh.
        _binding = _binding ?: SimplePlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().replace(R.id.frame, BigGiftDisplayFragment()).commit()
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(giftAnimReceiver, IntentFilter().apply {
            addAction("actionGiftAnimCompleted")
        })
        view.postDelayed({
            // isAdded stops the send if the sheet was removed during the 300 ms delay.
            if (isAdded) viewModel.sendToPublic(effect, playUrl)
        },300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must stay paired with the registration in onViewCreated, or broadcasts would reach a
        // sheet that no longer has a view.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(giftAnimReceiver)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as FrameLayout?)?.let {
            BottomSheetBehavior.from(it).apply {
                // The collapsed sheet then shows the full sheetHeight instead of a partial peek.
                peekHeight = sheetHeight
            }
        }
    }

    companion object

    /**
     * Kept as one instance field so that register and unregister receive the same object.
     */
    private val giftAnimReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "actionGiftAnimCompleted" -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * With a 2000 px screen at density 3, this is 2000 − 198 = 1802 px.
     */
    private val sheetHeight: Int get() = Util.screenHeight - Util.dpToPx(66)
}
