/*
 * Shows one label in a row, either as selected (filled background, white text) or unselected
 * (plain background, dark text). bind stores the item in itemView.tag. The click handler is set
 * once in init and reads that tag, so it reports the item shown now, not the one shown when the
 * row was created.
 */
package app.label

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserLabelItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class LabelViewHolder(
    val parent: ViewGroup,
    adapterCallback: (String, Any?) -> Unit,
    val binding: UserLabelItemBinding = UserLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Rows are reused, so the tag read at click time is the last item passed to bind. Before
        // the first bind the tag is null.
        binding.contentBg.setDebouncedClickListener {
            adapterCallback.invoke("SET_USER_CLICK",itemView.tag)
        }
    }

    fun bind(userLabelBean: UserLabelBean.LabelItemBean) {
        itemView.tag = userLabelBean
        binding.labelName.text = userLabelBean.labelName
        binding.labelContent.text = userLabelBean.labelDesc
        // Hides the description for a null or empty labelDesc.
        binding.labelContent.isVisible = userLabelBean.labelDesc?.isNotEmpty()==true
        // Any labelSelect other than 1, such as 0 or 2, gets the unselected style.
        when(userLabelBean.labelSelect){
            1 -> {
                binding.contentBg.background = Util.findDrawable(R.drawable.label_item_bg)
                binding.labelName.setTextColor(0xFFFFFFFF.toInt())
                binding.labelContent.setTextColor(0xFFFFFFFF.toInt())
            }
            else -> {
                binding.contentBg.background = Util.findDrawable(R.drawable.label_item_un_bg)
                binding.labelName.setTextColor(0xFF494949.toInt())
                binding.labelContent.setTextColor(0xFF494949.toInt())
            }
        }

    }
}
