/*
 * Shows one gift category for a member: a title with collected and total counts, plus a 4-column
 * grid of its gifts fed through a GiftListAdapter. bind stores the category in itemView.tag, and
 * the more button reads it from there to open PrinoLiaListActivity with that category's type, name
 * and counts.
 */
package app.prinolia

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.span.SpannableBuilder
import app.ui.binding.PrinoLiaDetailItemBinding
import zyx.unico.sdk.bean.PrinoLiaUserInfo
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaListActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class PrinoLiaUserViewHolder(
    parent: ViewGroup,
    val otherMemberId: Int,
    val binding: PrinoLiaDetailItemBinding =
        PrinoLiaDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder has one nested adapter that is reused across binds, so recycling only swaps its
     * items.
     */
    private val adapter: GiftListAdapter by lazy { GiftListAdapter() }

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@PrinoLiaUserViewHolder.adapter
        }

        binding.giftMoreButton.setDebouncedClickListener {
            // This is a safe cast: before the first bind the tag is not a PrinoLiaInfo, so the
            // click does nothing.
            val item = itemView.tag as? PrinoLiaUserInfo.PrinoLiaInfo
            item?.let { info ->
                PrinoLiaListActivity.start(
                    it.context,
                    otherMemberId,
                    info.giftType,
                    info.giftTypeName,
                    info.giftTypeTotalCount,
                    info.giftTypeGetCount
                )
            }
        }
    }

    fun bind(item: PrinoLiaUserInfo.PrinoLiaInfo) {
        itemView.tag = item

        binding.giftNameType.text = SpannableBuilder()
            .append(item.giftTypeName)
            .apply {
                // When the collected count reaches or exceeds the total, the whole count is white;
                // otherwise the brackets and total are grey and only the collected number is
                // white, e.g. 3 of 10 renders as grey（, white 3, grey /10）.
                if (item.giftTypeGetCount >= item.giftTypeTotalCount) {
                    appendSpan(
                        "（${item.giftTypeGetCount}/${item.giftTypeTotalCount}）",
                        ForegroundColorSpan(0xFFFFFFFF.toInt())
                    )
                } else {
                    appendSpan(
                        "（",
                        ForegroundColorSpan(0xFF9E9E9E.toInt())
                    )
                    appendSpan(
                        "${item.giftTypeGetCount}",
                        ForegroundColorSpan(0xFFFFFFFF.toInt())
                    )
                    appendSpan(
                        "/${item.giftTypeTotalCount})",
                        ForegroundColorSpan(0xFF9E9E9E.toInt())
                    )
                }
            }

        adapter.updateItems(item.giftList)
        // This is assigned after updateItems; the adapter reads it only when creating gift
        // holders.
        adapter.otherMemberId = otherMemberId
    }
}
