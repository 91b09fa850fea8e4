/*
 * Binds a hobby group that has no hobbies. It shows a fixed heading and icon chosen by hobbyType.
 * A debounced tap anywhere on the row hands "RIGHT_CLICK" and the group to the callback.
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserBaseNoHobbyItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserHobbyListInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class HobbyListViewHolder(private val callback: (String, Any) -> Unit, parent: ViewGroup, private val binding: UserBaseNoHobbyItemBinding = UserBaseNoHobbyItemBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
)) : RecyclerView.ViewHolder(binding.root) {


    fun bindHobbyList(data: UserHobbyListInfo) {
        // The listener is set on every bind, so a recycled row reports the group it shows now, not
        // the one it showed before.
        binding.root.setDebouncedClickListener(block = {callback.invoke("RIGHT_CLICK", data)})
        // Only hobbyType 0 to 5 are handled. For any other value, the text and image stay as
        // inflated or as a previous bind of this recycled holder left them.
        when (data.hobbyType) {
            0 -> {
                binding.hobbyValue.text = "我喜欢的运动"
                binding.hobbyImage.setImageResource(R.mipmap.user_base_sport_icon)
            }

            1 -> {
                binding.hobbyValue.text = "我喜欢的美食"
                binding.hobbyImage.setImageResource(R.mipmap.user_base_eat_icon)
            }

            2 -> {
                binding.hobbyValue.text = "我喜欢的音乐"
                binding.hobbyImage.setImageResource(R.mipmap.user_base_music_icon)
            }

            3 -> {
                binding.hobbyValue.text = "我喜欢的书籍"
                binding.hobbyImage.setImageResource(R.mipmap.user_base_read_icon)
            }

            4 -> {
                binding.hobbyValue.text = "我的旅行足迹"
                binding.hobbyImage.setImageResource(R.mipmap.user_base_travel_icon)
            }

            5 -> {
                binding.hobbyValue.text = "我喜欢的影视剧"
                binding.hobbyImage.setImageResource(R.mipmap.user_basee_movie_icon)
            }
        }
    }
}
