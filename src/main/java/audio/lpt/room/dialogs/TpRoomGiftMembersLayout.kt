/*
 * Shows the room's occupied mic seats 0 to 2 as a horizontal row of avatars in the gift panel, and
 * tracks the members picked as gift targets in selectedUserIds. Every change goes through
 * buildGiftSeats and then applySeats, whether it comes from the mic list observed while attached,
 * an avatar tap or the switch. Together they write the selection flag onto each SeatInfo, hand the
 * list to GiftMemberAdapter and adjust the switch.
 */
package audio.lpt.room.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GiftMembersBinding
import app.ui.binding.TpRoomGiftMemberItemBinding
import app.list.StateListAdapter
import app.room.LantaRenManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.SwitchView

/**
 * 房间礼物面板的麦位成员布局：
 * - 从座位列表中筛选可赠送对象
 * - 支持多选与“全麦”开关
 */
class TpRoomGiftMembersLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = GiftMembersBinding.inflate(LayoutInflater.from(context), this)

    private var position: Int? = null

    private val adapter by lazy { GiftMemberAdapter() }

    /**
     * 最基本的座位列表
     */
    private var seats: List<SeatInfo> = emptyList()

    /**
     * 选中的成员 ID 列表
     */
    val selectedUserIds = mutableListOf<Int>()

    init {
        // Item animations are off, so each full refresh through notifyDataSetChanged redraws the
        // row without animating.
        binding.members.itemAnimator = null
        binding.members.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.members.adapter = adapter
        // The actions are the strings "select" and "unselect" that MemberViewHolder sends; the
        // contains checks keep selectedUserIds free of duplicates, and an item with no memberId
        // changes nothing but still rebuilds the row.
        adapter.itemClickListener = { action, item ->
            val userId = (item as? SeatInfo)?.memberId
            if (userId != null) {
                if (action == "unselect" && selectedUserIds.contains(userId)) {
                    // 取消选择
                    selectedUserIds.remove(userId)
                } else if (action == "select" && !selectedUserIds.contains(userId)) {
                    // 增加选择
                    selectedUserIds.add(userId)
                }
            }
            applySeats(buildGiftSeats(seats))
        }
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(switchView: SwitchView?) {
                // Selects every member of the seats now shown; setOn runs after applySeats, so the
                // switch ends on even if applySeats has just turned it off.
                selectedUserIds.clear()
                selectedUserIds.addAll(seats.mapNotNull { it.memberId })
                applySeats(buildGiftSeats(seats))
                switchView?.setOn(true)
            }

            override fun toggleToOff(switchView: SwitchView?) {
                // Clears the whole selection; setOn again comes last, so the switch ends off
                // whatever applySeats set.
                selectedUserIds.clear()
                applySeats(buildGiftSeats(seats))
                switchView?.setOn(false)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(ViewExtensions) {
            // Example: with [5, 9] selected, and a list that has member 5 on seat 0 and member 9
            // on seat 4, toRemove is [9], which leaves [5], and the rebuilt row shows only seat 0.
            LantaRenManager.onMicList.observeWithViewLifecycle(this@TpRoomGiftMembersLayout) { list ->
                // 先根据选中成员的存在性筛除失效项再过滤，防止残留选择
                val exist = list.filter { it.micIndex == 0 || it.micIndex == 1 || it.micIndex == 2 }.mapNotNull { it.memberId }
                // exist covers only mic indices 0–2, so a selection is dropped once that member is
                // no longer on a seat shown in the panel.
                val toRemove = selectedUserIds - exist
                selectedUserIds.removeAll(toRemove)
                // Rebuilds from the full incoming list rather than the kept seats, so members who
                // have just taken seats 0 to 2 appear.
                applySeats(buildGiftSeats(list))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setup(position: Int) {
        this.position = position
    }

    /**
     * 构建礼物面板使用的座位列表（仅用于礼物面板）。
     * 规则：
     * - 仅保留麦位 0/1/2
     * - 必须有真实用户（memberId > 0）
     *
     * @param source 基础座位列表
     * @return 用于礼物面板展示的精简座位列表
     */
    private fun buildGiftSeats(source: List<SeatInfo>): List<SeatInfo> {
        // 仅保留麦位 0/1/2 且必须有用户（MemberId > 0）
        return source
            .filter { it.micIndex == 0 || it.micIndex == 1 || it.micIndex == 2 }
            .filter { (it.memberId ?: 0) > 0 }
            .map {
                // 同步面板选择态到座位列表
                it.appGiftSelected = selectedUserIds.contains(it.memberId)
                // The same SeatInfo instance is returned, so the flag is written onto the objects
                // of the caller's list, including the observed mic list.
                it
            }
            // 按 micIndex 升序
            .sortedBy { it.micIndex }
    }

    private fun applySeats(seats: List<SeatInfo>) {
        // Later taps and switch toggles rebuild from this filtered list, so they see only the
        // seats the panel shows.
        this.seats = seats
        adapter.setSeats(seats)
        // 根据面板上的选中情况，同步“全麦”开关的状态：
        // - 若没有任何座位被选中，则自动打开开关；
        // - 若有任一座位被选中，则自动关闭开关。
        val anySelected = seats.any { it.appGiftSelected == true }
        // Example: an empty row gives anySelected false, so the switch turns on; the isOn checks
        // skip setOn when the state already matches.
        if (!anySelected && !binding.switchView.isOn()) {
            binding.switchView.setOn(true)
        } else if (anySelected && binding.switchView.isOn()) {
            binding.switchView.setOn(false)
        }
    }

    class MemberViewHolder(parent: ViewGroup, callback: (String, Any?) -> Unit, val binding: TpRoomGiftMemberItemBinding = TpRoomGiftMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The tag is the SeatInfo set in bind; before any bind it is null, which sends
                // "select" with a null item.
                val tag = itemView.tag as? SeatInfo
                if (tag?.appGiftSelected == true) {
                    callback("unselect", itemView.tag)
                } else {
                    callback("select", itemView.tag)
                }
            }
        }

        fun bind(data: SeatInfo) {
            itemView.tag = data
            // The border follows appGiftSelected, which buildGiftSeats set from selectedUserIds.
            binding.avatarBorder.setBackgroundResource(if (data.appGiftSelected == true) R.drawable.shape_f9b83b_oval else R.drawable.shape_ffffff_oval)
            with(ViewExtensions) {
                binding.avatar.loadImage(data.profilePicture, Util.dpToPx(26), transformation = circleCrop())
            }
            // micIndex is zero-based, so seat 0 is labelled 1.
            binding.position.text = (data.micIndex + 1).toString()
        }
    }

    class GiftMemberAdapter : StateListAdapter() {

        /**
         * The adapter's own copy of the rows; setSeats replaces its contents and redraws every
         * row.
         */
        private val seats = mutableListOf<SeatInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            return MemberViewHolder(parent, itemClickAction)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MemberViewHolder) holder.bind(seats[position])
        }

        override fun getItemCount(): Int = seats.size

        fun setSeats(sourceList: List<SeatInfo>) {
            seats.clear()
            seats.addAll(sourceList)
            notifyDataSetChanged()
        }
    }

}
