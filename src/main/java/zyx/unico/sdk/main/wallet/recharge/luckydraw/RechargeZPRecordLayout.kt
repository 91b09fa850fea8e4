/*
 * Shows a vertical ticker of PaoDaoInfo records and starts loading them each time the view is
 * attached to a window. The request result goes into RecordAdapter, which reports ten thousand
 * times as many rows as it holds and maps each row back to a record by remainder. A single slow
 * smooth scroll toward the last row, driven by SmoothLinearLayoutManager and its
 * SlowSmoothScroller, then makes the records loop past for a long time. Detaching stops that
 * scroll, and a failed request leaves the list as it was.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromView
import app.list.StateListAdapter
import app.media.TextFormatter
import app.ui.binding.LayoutRechargeRecordBinding
import app.ui.binding.RechargeRecordItemBinding
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class RechargeZPRecordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: LayoutRechargeRecordBinding = LayoutRechargeRecordBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = RecordAdapter()

    init {
        with(ViewExtensions) {
            binding.intercept.setDebouncedClickListener {  }
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = SmoothLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun loadRecords() {
        fromView(this).getPaoDaoInfo(object: RequestHolder<List<PaoDaoInfo>>() {

            override fun onSuccess(t: List<PaoDaoInfo>) {

                adapter.setItems(t)
                // Jumps back to the top first, so the crawl below always starts from the first
                // row, even when records were already showing.
                binding.recyclerView.scrollToPosition(0)
                // With no records there is no position to scroll to (RecyclerView refuses -1).
                if (t.isNotEmpty()) binding.recyclerView.post(Runnable {
                    // Posted so it runs after the new item count has been laid out; the target is
                    // the far end, e.g. 3 records give 30000 rows and target 29999.
                    binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                })
            }

            override fun onFailure(e: Throwable) { }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        loadRecords()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
    }

    private class RecordAdapter: StateListAdapter() {

        val items: MutableList<PaoDaoInfo> = mutableListOf()

        /**
         * With replace left false, as loadRecords calls it, new records are added after any kept
         * from an earlier load.
         */
        fun setItems(sourceList: List<PaoDaoInfo>, replace: Boolean = false) {
            if (replace) {
                items.clear()
            }
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RecordViewHolder(parent)
        }

        override fun getItemCount(): Int { //对数据进行乘以，实现无限轮播
            // Zero when there are no items, so an empty list shows no rows at all.
            return items.size * 10000
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RecordViewHolder) {
                if (items.isEmpty()) {
                    holder.bindInfo(null)
                } else {
                    // E.g. with 3 items, row 29999 gives 29999 % 3 = 2, the last record.
                    holder.bindInfo(items[position % items.size]) //取余便是真实数据的position
                }
            }
        }
    }

    private class RecordViewHolder(val parent: ViewGroup, val binding: RechargeRecordItemBinding = RechargeRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {

        fun bindInfo(info: PaoDaoInfo?) {
            binding.textView.text = if (info == null) "" else TextFormatter.buildText(info, binding.textView, imageSize = Util.dpToPx(22))
        }
    }
}
