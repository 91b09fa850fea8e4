/*
 * A RecyclerView view holder that inflates a privilege item layout unless a binding is passed in.
 * It fills the item's icon and description from a FenvaLiaNewAnchorBean.PrivilegeBean.
 */
package app.fenvalia.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.badge.TextEllipsizer
import app.ui.binding.PrivilegeItemBinding

import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class PrivilegeViewHolder(
    parent: ViewGroup,
    val binding: PrivilegeItemBinding = PrivilegeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPrivilege(data: FenvaLiaNewAnchorBean.PrivilegeBean) {
        binding.itemIcon.loadImage(data.privilegeIcon)
        val description = data.privilegeDesc
        // A null description becomes an empty string before it is passed to
        // TextEllipsizer.ellipsize with 63.
        binding.itemDesc.text = TextEllipsizer.ellipsize(description ?: "", 63)
    }
}
