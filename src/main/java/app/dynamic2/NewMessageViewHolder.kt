/*
 * Shows the new-message hint row with a count and reports its tap through the adapter's callback.
 * Each bind replaces the click listener, so only the most recent one fires.
 */
package app.dynamic2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.ItemDynamicNewMessageBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R

/**
 * 新消息提示条的 ViewHolder。
 */
class NewMessageViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicNewMessageBinding =
        ItemDynamicNewMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
) : RecyclerView.ViewHolder(binding.root) {

    /** 绑定新消息数量，并设置点击回调 */
    @SuppressLint("StringFormatInvalid")
    fun bindNewMessageCount(count: Int) {
        // The count fills the format argument of the news_hint string.
        binding.text.text = binding.text.context.getString(R.string.news_hint, count)
        binding.text.setOnClickListener {
            onNewMessageClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun onNewMessageClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // Reports the tap with a fixed key and no payload, so the receiver gets neither the count
        // nor an item.
        callback("ITEM_CLICK_NEW_MESSAGE_ALL", null)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
