/*
 * Shows a bottom sheet with a horizontal list of room background images, marks the ones flagged as
 * in use, and closes when one is tapped. onCreateView inflates the binding. The sheet gets a fixed
 * 352 dp height in three places: onCreateDialog, onViewCreated and onStart. onViewCreated then
 * attaches a lazily created BgAdapter to the recycler and fills it. Each BgViewHolder reports a
 * tap as an "itemClicked" call carrying the background id, which reaches handleAdapterCallback
 * through the adapter's itemClickListener. onDestroyView clears that listener and the binding once
 * the view is gone.
 */
package audio.lpt.room.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRoomBgBinding
import app.ui.binding.TpRoomBgDialogBinding
import app.image.CornerRadius
import app.list.StateListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.TpRoomBgInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardFromDialog

class TpRoomBgDialog : BottomSheetDialogFragment() {

    companion object Factory {
        /**
         * Puts the room id in the arguments bundle, so the value survives the framework recreating
         * the fragment.
         */
        fun create(roomId: Int): TpRoomBgDialog {
            val dialog = TpRoomBgDialog()
            val args = Bundle()
            args.putInt("roomId", roomId)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Reads the id on first access; arguments!! throws if the fragment was built without
     * arguments.
     */
    private val roomIdLazy: Lazy<Int> = lazy { arguments!!.getInt("roomId") }
    private val roomId: Int by roomIdLazy

    /**
     * Ignores any method name other than "itemClicked". For that one it shows a toast with the
     * data (the clicked id) and closes the sheet, using the dismiss variant that does not throw
     * once state is saved.
     */
    private fun handleAdapterCallback(method: String, data: Any?) {
        if (method == "itemClicked") {
            Util.showToast("点击了:$data")
            dismissAllowingStateLoss()
        }
    }

    class BgAdapter : StateListAdapter() {

        val items: MutableList<TpRoomBgInfo> = mutableListOf()

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * A null list leaves the current items untouched. Otherwise the contents are replaced
         * wholesale and every row is rebound.
         */
        fun setItems(list: List<TpRoomBgInfo>?) {
            if (list == null) return
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * All rows share one view type, and each holder gets the adapter's itemClickAction as its
         * callback.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BgViewHolder(itemClickAction, parent)
        }

        /**
         * Rows whose holder is of any other type are left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is BgViewHolder) {
                holder.bind(items[i])
            }
        }
    }

    class BgViewHolder(
        private val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        private val binding: ItemRoomBgBinding = ItemRoomBgBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the image at 120 by 214 dp with 8 dp rounded corners, and shows gameText only when
         * using equals 1. The click listener is set again on every bind, so a recycled holder
         * reports its current item's id rather than an older one.
         */
        fun bind(data: TpRoomBgInfo) {
            binding.gameIcon.loadImage(
                source = data.url,
                width = Util.dpToPx(120),
                height = Util.dpToPx(214),
                transformation = CornerRadius(Util.dpToPx(8), 0),
            )
            binding.root.setDebouncedClickListener {
                callback("itemClicked", data.id)
            }
            binding.gameText.visibility = if (data.using == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * The single source for the sheet height, used by the window, the root view and the peek
     * height so all three agree.
     */
    private fun getSheetHeight(): Int {
        return Util.dpToPx(352)
    }

    private var binding: TpRoomBgDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that span.
     */
    private val requireBinding: TpRoomBgDialogBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            // Full screen width, fixed height, anchored to the bottom edge.
            window?.setLayout(Util.screenWidth, getSheetHeight())
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps any binding that is still set instead of inflating a new one.
        binding = binding ?: TpRoomBgDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a lazy field of the fragment and outlives the view, so the fragment's
        // callback is detached from it here.
        adapter.itemClickListener = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // When the content view has no parent, setting the peek height is skipped.
        val parent = view?.parent as FrameLayout?
        val sheetBehavior = if (parent == null) null else BottomSheetBehavior.from(parent)
        // With the peek equal to the full height, the sheet first appears at its whole height.
        sheetBehavior?.setPeekHeight(getSheetHeight())
    }

    private val adapterLazy: Lazy<BgAdapter> = lazy { BgAdapter() }
    private val adapter: BgAdapter by adapterLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = view.layoutParams
        // Forces the root view to the sheet height, whatever the layout file declares.
        params.height = getSheetHeight()
        view.layoutParams = params
        val dialog = this@TpRoomBgDialog
        // A tap on empty space in the sheet hides the keyboard.
        view.setDebouncedClickListener {
            dialog.hideKeyboardFromDialog()
        }
        run {
            val llm = LinearLayoutManager(
                requireBinding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false
            )
            requireBinding.recyclerView.layoutManager = llm
            // Without an item animator, full reloads from setItems do not animate.
            requireBinding.recyclerView.itemAnimator = null
            requireBinding.recyclerView.adapter = adapter
            // The listener is set after the adapter is attached, and onDestroyView clears it
            // again.
            adapter.itemClickListener = ::handleAdapterCallback
        }

        val list = listOf(
            TpRoomBgInfo(1, "https://img2.baidu.com/it/u=867579726,2670217964&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", 1),
            TpRoomBgInfo(2, "https://img0.baidu.com/it/u=2124714333,1556640419&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", 0),
            TpRoomBgInfo(3, "https://img1.baidu.com/it/u=1043589810,3146172690&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", 0),
            TpRoomBgInfo(4, "https://img2.baidu.com/it/u=867579726,2670217964&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", 1),
        )
        adapter.setItems(list)
    }

    fun show(fragmentManager: FragmentManager?) {
        // Does nothing when there is no manager or when its state is already saved.
        if (fragmentManager == null || fragmentManager.isStateSaved) return
        // Uses the class's simple name as the fragment tag.
        show(fragmentManager, TpRoomBgDialog::class.java.simpleName)
    }

}
