/*
 * Binds one hobby category row in a RecyclerView. The row shows an icon chosen by hobbyType, and
 * the category's hobbies appear in a nested list that wraps like text. The one callback serves two
 * paths: the inner adapter uses it for item clicks, and a tap on the row sends "RIGHT_CLICK"
 * together with the whole category.
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserBaseHobbyItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserHobbyListInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class HobbyViewHolder2(
    private val callback: (t: String, v: Any?) -> Unit,
    parent: ViewGroup,
    private val viewBing: UserBaseHobbyItemBinding = UserBaseHobbyItemBinding
        .inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(viewBing.root) {

    private val hobbyAdapter = HobbyTextAdapter()

    init {
        viewBing.hobbyRecy.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                // Flexbox wrap with row direction, so items flow left to right and break onto new
                // lines.
                setFlexWrap(1)
                setFlexDirection(0)
            }
            adapter = hobbyAdapter
        }
    }

    fun bind(data: UserHobbyListInfo) {
        // A hobbyType outside 0 to 5 sets no image, so a recycled holder keeps the icon from its
        // previous bind.
        when (data.hobbyType) {
            0 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_base_sport_icon)
            1 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_base_eat_icon)
            2 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_base_music_icon)
            3 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_base_read_icon)
            4 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_base_travel_icon)
            5 -> viewBing.hobbyImage.setImageResource(R.mipmap.user_basee_movie_icon)
        }

        // A null hobbyList leaves the adapter holding the items from the previous bind.
        data.hobbyList?.let {
            hobbyAdapter.setItems(it)
        }

        hobbyAdapter.itemClickListener = callback

        viewBing.root.setDebouncedClickListener { callback.invoke("RIGHT_CLICK", data) }
    }
}
