/*
 * A footer whose visibility follows a shared hasMore LiveData, observed only while the view is
 * attached to a window.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaratia.xiaohuanle.R

/** The conversation list's footer: the load-more row, shown while hasMore is true. */
class LoadMoreView(context: Context, private val hasMore: MutableLiveData<Boolean>) : FrameLayout(context) {

    /**
     * Anything but true, null included, hides the footer.
     */
    private val observer = Observer<Boolean> { visibility = if (it == true) VISIBLE else GONE }

    init {
        LayoutInflater.from(context).inflate(R.layout.rong_test_conversation_list_loadmore_item, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the paired removeObserver on detach is
        // what stops the updates and lets the view be released.
        hasMore.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        hasMore.removeObserver(observer)
        super.onDetachedFromWindow()
    }
}
