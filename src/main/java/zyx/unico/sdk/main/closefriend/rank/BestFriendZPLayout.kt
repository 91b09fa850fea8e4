/*
 * Hosts a lottery wheel with six prize slots and a spin button, and passes all spin logic to
 * LotteryWheel. bindInfo stores the data and binds the wheel, which calls back to fill the slots,
 * move the highlight and report the won item to the listener. Two shared LiveData flags, a pending
 * request and a spin in progress, keep the button disabled while either is set. On detach the
 * wheel is reset, and on re-attach it is bound again from the stored data.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zenbeza.LotteryWheel
import app.media.PressEffect
import app.ui.binding.BestFriendZpBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ZenbeZaZpInfo
import zyx.unico.sdk.bean.ZenbeZaZpItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class BestFriendZPLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = BestFriendZpBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Slot order matches pool indices 0 to 5.
     */
    private val resultViews: Array<BestFriendZPView> by lazy { arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5, binding.view6) }
    private val managerLazy: LotteryWheel by lazy { LotteryWheel() }
    var zpInfo: ZenbeZaZpInfo? = null
    val zpCallback = object : LotteryWheel.WheelListener {
        override fun onResult(data: ZenbeZaZpItemInfo) {
            callback?.onItemClick(data)
        }

        // The pool must hold at least six entries, or data[i] throws.
        override fun onPoolLoaded(data: List<ZenbeZaZpItemInfo>) {
            for ((i, view) in resultViews.withIndex()) {
                view.set(data[i])
            }
        }

        // Each slot compares idx with its own XML index, so only the matching slot is highlighted.
        override fun onOffsetChanged(idx: Int) {
            resultViews.forEach {
                it.updateSelection(idx)
            }
        }
    }

    private var callback: ItemClickListener? = null
    private var holderContainer : RecyclerView? = null

    /**
     * True while LotteryWheel has a pending request.
     */
    var hasIndex = false
    /**
     * True while the wheel is spinning; a null value counts as false.
     */
    var hasFlag = false

    init {
        clipChildren = false
        clipToPadding = false
        binding.submit.setDebouncedClickListener {
            // Scrolls the host activity's list back to the top so the wheel is in view while it
            // spins.
            getHolderContainer()?.smoothScrollToPosition(0)
            managerLazy.requestResult()
        }
        // The lifecycle owner is looked up once, when the view is built.
        Util.observeLiveData(LotteryWheel.pendingRequest, this.findLifecycleOwner()) {
            hasIndex = it != null
            updateSubmitState()
        }
        Util.observeLiveData(LotteryWheel.spinning, this.findLifecycleOwner()) {
            hasFlag = it ?: false
            updateSubmitState()
        }
    }

    private fun getHolderContainer(): RecyclerView? {
        // The lookup is cached only after it finds a view. Before that, each call searches the
        // activity again.
        if (holderContainer != null) return holderContainer
        holderContainer = this.getFragmentActivity()?.findViewById(R.id.recyclerView)
        return holderContainer
    }

    fun bindInfo(data: ZenbeZaZpInfo) {
        zpInfo = data
        managerLazy.bind(data, zpCallback)
        // Shows lotteryNumber as the count of spins left.
        binding.submitText2.text = "（剩余${data.lotteryNumber}次）"
    }

    private fun updateSubmitState() {
        val disabled = hasFlag || hasIndex
        binding.submit.isEnabled = !disabled
        binding.submit.alpha = if (disabled) .5f else 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PressEffect.bind(binding.submit)
        // Rebinds because onDetachedFromWindow resets the wheel.
        zpInfo?.let { managerLazy.bind(it, zpCallback) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffect.unbind(binding.submit)
        managerLazy.reset()
    }

    fun setCallback(callback: ItemClickListener) {
        this.callback = callback
    }

    interface ItemClickListener {
        fun onItemClick(info: ZenbeZaZpItemInfo)
    }
}
