/*
 * Shows the result of opening a red packet in a centered, dimmed dialog. newInstance stores a
 * possibly null RedPacketInfo in the arguments under "DATA", info reads it back lazily, and
 * onViewCreated hands it to bindInfo, which shows a fallback image and fixed text when it is null.
 * The binding exists only between onCreateView and onDestroyView, and onDestroyView runs the
 * optional dismiss callback before releasing it.
 */
package zyx.unico.sdk.main.hd.double11

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.RedPacketOpenDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.hd.double11.RedPacketInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class RedPacketOpenDialogFragment: PureBaseDialogFragment() {

    private var dismissCallback: (() -> Unit)? = null
    private var _binding: RedPacketOpenDialogBinding? = null
    val binding: RedPacketOpenDialogBinding
        get() = _binding!!

    val info by lazy {
        // The as? cast yields null when the argument is missing or of another type, which bindInfo
        // treats as an empty packet.
        arguments?.getSerializable("DATA") as? RedPacketInfo
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setDimAmount(0.5f)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that is still held instead of inflating a second one.
        _binding = _binding ?: RedPacketOpenDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun bindInfo(info: RedPacketInfo?) {
        if (info == null) {
            // Null info means nothing was won: a second background, an empty-state icon and a
            // fixed message.
            binding.redPacketImage.loadImage(R.mipmap.double11_red_packet_open_bg2)
            binding.giftIcon.loadImage(R.mipmap.img_empty_hd)
            binding.giftDesc.text = "很遗憾，未抢到红包"
        } else {
            binding.redPacketImage.loadImage(R.mipmap.double11_red_packet_open_bg)
            binding.giftIcon.loadImage(info.radPackIcon)
            binding.giftDesc.text = info.redPackDesc
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acceptButton.setDebouncedClickListener {
            (dismissAllowingStateLoss())
        }
        // Consumes clicks on the dialog content so they do nothing.
        binding.root.setDebouncedClickListener{}
        bindInfo(info)
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setDismissCallback(callback: () -> Unit): RedPacketOpenDialogFragment {
        this.dismissCallback = callback
        return this
    }

    override fun onDestroyView() {
        // Runs on every view destruction, before the binding is cleared.
        dismissCallback?.invoke()
        this._binding = null
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(redPacketInfo: RedPacketInfo?): RedPacketOpenDialogFragment {
            val fragment = RedPacketOpenDialogFragment()
            val args = Bundle()
            // A null packet is stored as well and later read back as null.
            args.putSerializable("DATA", redPacketInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
