/*
 * Shows the room's pending mic applications in a bottom sheet that takes 60% of the screen height,
 * cannot be dragged or hidden, and closes on an outside tap. The list and the refresh spinner both
 * follow LiveData held by LantaRenManager. The fragment only asks LantaRenManager to reload, then
 * renders whatever it publishes. Each row's accept and ignore buttons pass a tag and the row's
 * ApplyListInfo up through the adapter's itemListener to handleAdapterListener, which forwards the
 * memberId to LantaRenManager. The view binding lives from onCreateView to onDestroyView, and
 * requireBinding must only be called in between.
 */
package audio.lpt.room.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseCellViewHolder
import app.adapter2.CellAdapter
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.badge.BadgeRenderer
import app.ui.binding.ApplyMembersItemBinding
import app.ui.binding.TpApplyListBinding
import app.core.isLoading
import app.room.LantaRenManager
import app.span.BitmapSpan
import app.span.SpannableBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.ApplyListInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

/**
 * TP 房申请列表弹窗。
 */
class TpApplyDialogListFragment : BottomSheetDialogFragment() {
    private var binding: TpApplyListBinding? = null
    /**
     * Read on first use from the arguments that newInstance fills; throws a NullPointerException
     * if the fragment was created without arguments.
     */
    private val roomId: Int by lazy {
        arguments?.getInt(KEY_ROOM_ID)!!
    }
    /**
     * Created once per fragment, so it outlives each view; onDestroyView clears its itemListener
     * so it holds no handler from a destroyed view.
     */
    private val adapter: ApplyListAdapter by lazy {
        ApplyListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_NoShadow)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The window is the full screen width and computeSheetHeight tall, anchored to the bottom
        // with zero decor padding so the sheet fills that area edge to edge.
        dialog.window?.let { window ->
            window.setLayout(Util.screenWidth, computeSheetHeight())
            window.setGravity(android.view.Gravity.BOTTOM)
            window.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reuses a binding that is still set; otherwise inflates a new one without attaching it to
        // container.
        binding = binding ?: TpApplyListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.itemListener = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container is the parent of the fragment view; if there is no view, no
        // behavior is configured.
        val bottomSheet = view?.parent as FrameLayout?
        val behavior = if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                setHideable(false)
                isDraggable = false
            }
        } else {
            null
        }
        // Peek height equals the window height, so the sheet opens fully and, with hiding and
        // dragging off, stays there until dismissed.
        behavior?.setPeekHeight(computeSheetHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        requireBinding().refreshLayout.setOnRefreshListener {
            refreshApplyList()
        }
        // With no item animator, list updates from submitList redraw without change animations.
        requireBinding().recyclerView.itemAnimator = null
        requireBinding().recyclerView.adapter = adapter
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(view.context)
        adapter.itemListener = { tag, value -> handleAdapterListener(tag, value) }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and receive the current value again when a new view is created.
        LantaRenManager.ticketApplyLoading.observe(viewLifecycleOwner) { status ->
            requireBinding().refreshLayout.isRefreshing = status.isLoading()
        }
        LantaRenManager.messageListLiveData.observe(viewLifecycleOwner, adapter::submitList)
        // Triggers the first load as soon as the view exists; later loads come from
        // pull-to-refresh.
        refreshApplyList()
    }

    fun show(manager: FragmentManager?) {
        // Does nothing when manager is null or its state is already saved.
        if (manager != null && !manager.isStateSaved) {
            show(manager, TpApplyDialogListFragment::class.java.simpleName)
        }
    }

    private fun handleAdapterListener(tag: String, value: Any?) {
        // Tags must match the strings sent by ApplyViewHolder, and value is that row's
        // itemView.tag, so a click before bind passes a null memberId. Any other tag is ignored.
        when (tag) {
            "accept" -> LantaRenManager.acceptMicApply(this, (value as ApplyListInfo?)?.memberId)
            "ignore" -> LantaRenManager.refuseMicApply(this, (value as ApplyListInfo?)?.memberId)
        }
    }

    private fun refreshApplyList() {
        LantaRenManager.loadApplyList(true)
    }

    // The sheet takes 60% of the screen height.
    private fun computeSheetHeight(): Int {
        // For example, a screen height of 2000 px gives 1200 px, with any fraction truncated by
        // toInt.
        return (Util.screenHeight * 0.6).toInt()
    }

    private fun requireBinding(): TpApplyListBinding {
        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    class ApplyListAdapter : CellAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Both special cell types show the empty placeholder layout.
            return when (viewType) {
                CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.tp_room_apply_empty))
                CellTypes.typeItem -> EmptyViewHolder(parent.inflateLayout(R.layout.tp_room_apply_empty))
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    class ApplyViewHolder(
        parent: ViewGroup,
        val binding: ApplyMembersItemBinding = ApplyMembersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    ) : BaseCellViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, and each click reads itemView.tag at click time, so
         * it reports whichever item was bound last.
         */
        init {
            binding.menuAccept.setDebouncedClickListener {
                callback.invoke("accept", itemView.tag)
            }
            binding.menuIgnore.setDebouncedClickListener {
                callback.invoke("ignore", itemView.tag)
            }
        }

        override fun bind(item: Any?) {
            // Throws a ClassCastException for any other item type; the tag set here is what the
            // buttons report.
            val info = item as ApplyListInfo
            itemView.tag = info
            binding.avatar.loadImage(
                info.profilePicture,
                Util.dpToPx(55),
                options = ViewExtensions.defaultImageOptions(),
            )
            binding.text1.text = SpannableBuilder().apply {
                // A vipFlag of exactly 1 colours the name differently and appends a space and the
                // VIP badge bitmap; any other value shows the name alone in the plain colour.
                if (info.vipFlag == 1) {
                    appendSpan(info.nickName, ForegroundColorSpan(Util.parseColor("#FE1531")))
                    append(" ")
                    appendSpan("[vip]", BitmapSpan(binding.text1.context, BadgeRenderer.getUserVipBitmap()))
                } else {
                    appendSpan(info.nickName, ForegroundColorSpan(Util.parseColor("#323333")))
                }
            }
            // The second line shows gender and age first, then the finance level, all appended to
            // the same SpannableBuilder.
            binding.text2.text = with(BadgeRenderer) { with(BadgeRenderer) { SpannableBuilder().appendGenderAge(binding.root.context, info.gender, info.age) }.appendFinanceLevel(binding.root.context, info.gender, info.memberLevel, info.memberLevel) }
        }

        class Factory : app.adapter2.ViewHolderFactory {
            /**
             * Creates a holder that uses parent's context but is not attached to parent.
             */
            override fun createViewHolder(parent: ViewGroup): ApplyViewHolder {
                return ApplyViewHolder(parent)
            }
        }
    }

    companion object {
        private const val KEY_ROOM_ID = "roomId"

        /**
         * Stores roomId in the arguments bundle so it survives fragment recreation and is read
         * lazily by roomId.
         */
        fun newInstance(roomId: Int): TpApplyDialogListFragment {
            return TpApplyDialogListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ROOM_ID, roomId)
                }
            }
        }
    }
}
