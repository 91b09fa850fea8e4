/*
 * Supplies avatar-and-description item views to a tag cloud widget, built from a user list that is
 * repeated and trimmed. updateList ignores empty input. Otherwise it replaces userInfos with the
 * expanded list and notifies the widget. createItemView looks up each position through getItem,
 * loads the avatar with rounded corners and shows the description. Clicks are forwarded to
 * itemClickListener as an "adapter_item_clicked" event carrying the user info. transformPage fades
 * each view according to its offset.
 */
package app.match

import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import kotlin.math.min
import zyx.unico.sdk.bean.T1v1TagCloudUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.tagcloud.TagsAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class TagCloudAdapter : TagsAdapter() {

    private val userInfos = ArrayList<T1v1TagCloudUserInfo>()
    /**
     * The listener is read when a click happens, not when the view is created, so a listener set
     * after views exist still receives their clicks.
     */
    private val clickHandler: (String, Any?) -> Unit = { event, data -> itemClickListener?.invoke(event, data) }

    var itemClickListener: ((String, Any?) -> Unit)? = null

    // Repeats the source list until there are at least 100 entries, then trims by screen width
    private fun expandList(sourceList: List<T1v1TagCloudUserInfo>): List<T1v1TagCloudUserInfo> {
        val expandedList = ArrayList<T1v1TagCloudUserInfo>()
        val screenSmall = Util.screenWidth < 1000
        val expandCount = 100

        // sourceList must be non-empty or this loop never ends; updateList guarantees that. With 7
        // entries the loop runs 15 passes and builds a list of 105.
        while (expandedList.size < expandCount) {
            expandedList.addAll(sourceList)
        }

        val maxSize = if (screenSmall) 48 else 96
        // The 105-entry example is cut to 48 entries on screens narrower than 1000 px and to 96
        // otherwise.
        return expandedList.subList(0, min(maxSize, expandedList.size))
    }

    override fun transformPage(view: View?, position: Int, positionOffset: Float) {
        // An offset of 0 gives alpha 0.16 and an offset of 0.4 gives 0.66. Any offset from 0.672
        // upward is capped at full opacity 1.0.
        view?.alpha = (positionOffset / 0.8f + 0.16f).coerceAtMost(1.0f)
    }

    override fun createItemView(context: Context, position: Int, parent: ViewGroup): View {
        val helper = ViewExtensions
        val itemView = parent.inflateLayout(R.layout.item_match_tags)

        val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
        val descView = itemView.findViewById<TextView>(R.id.desc)

        // An out-of-range position returns a plain Any, so this cast yields null and the avatar
        // and description are set to null.
        val userInfo = getItem(position) as? T1v1TagCloudUserInfo

        avatarView.loadImage(source = userInfo?.avatar,
            transformation = RoundedCorners(Util.dpToPx(54)),
            lifecycleOwner = helper.sharedLifecycleOwner)

        descView.text = userInfo?.desc

        itemView.setDebouncedClickListener {
            clickHandler("adapter_item_clicked", userInfo)
        }

        return itemView
    }

    /**
     * View types cycle through 0 to 4, so positions 3 and 8 share type 3.
     */
    override fun getItemViewType(position: Int) = position % VALID_ITEM_COUNT

    fun getItem(position: Int): Any = if (position in userInfos.indices) {
        userInfos[position]
    } else {
        Any()
    }

    fun updateList(sourceList: List<T1v1TagCloudUserInfo>) {
        // An empty list leaves the current items and the display unchanged.
        if (sourceList.isEmpty()) return
        userInfos.clear()
        userInfos += expandList(sourceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = userInfos.size

    companion object {
        private const val VALID_ITEM_COUNT = 5
    }
}
