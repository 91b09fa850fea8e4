/*
 * Fills one privilege row: loads the icon through ViewExtensions.loadImage, sets the title and
 * content text, and dims both texts when the privilege is not lit.
 */
package app.noble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoblePrivilegeItemBinding
import zyx.unico.sdk.bean.NoblePrivilegeBean
import zyx.unico.sdk.tools.ViewExtensions

// NoblePrivilege 视图持有者类，继承自 RecyclerView.ViewHolder
class NoblePrivilegeViewHolder(
    parent: ViewGroup,
    private val binding: NoblePrivilegeItemBinding = NoblePrivilegeItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    // 绑定数据到视图
    fun bind(data: NoblePrivilegeBean.NoblePrivilegeContentBean) {
        with(binding) {
            // Brings the loadImage extension from ViewExtensions into scope.
            with(ViewExtensions) {
                tabIcon.loadImage(data.privilegeIcon) // 加载特权图标
            }
            tabTitle.text = data.privilegeTitle // 设置特权标题
            tabContent.text = data.privilegeContent // 设置特权内容

            // 根据是否点亮设置透明度
            if (data.isLight == 0) {
                tabTitle.alpha = 0.4f // 未点亮，设置透明度
                tabContent.alpha = 0.4f // 未点亮，设置透明度
            } else {
                tabTitle.alpha = 1f // 已点亮，恢复透明度
                tabContent.alpha = 1f // 已点亮，恢复透明度
            }
        }
    }
}
