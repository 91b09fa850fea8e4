/*
 * Fills one privilege row with an icon, a name and a description. It picks the two text colours
 * from whether ApiHostRouter reports sandbox mode.
 */
package app.vip.privilege

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.ui.binding.SvipPrivilegeItemBinding
import zyx.unico.sdk.bean.SVipBaseBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class PrivilegeViewHolder(
    parent: ViewGroup,
    val viewBing: SvipPrivilegeItemBinding = SvipPrivilegeItemBinding.inflate(LayoutInflater.from(parent.context))
): RecyclerView.ViewHolder(viewBing.root) {
    fun bind(data: SVipBaseBean.SVipPackageBean.SVipPrivilegeBean) {
        // Passes the icon source together with 54 dp converted to pixels.
        viewBing.itemIcon.loadImage(data.pvgIcon, Util.dpToPx(54))
        viewBing.itemName.text = data.pvgName
        viewBing.itemDesc.text = data.pvgDesc

        if (ApiHostRouter.getIsSandbox()) {
            viewBing.itemName.setTextColor(Util.parseColor("#514F57"))
            viewBing.itemDesc.setTextColor(Util.parseColor("#8B8894"))
        } else {
            viewBing.itemName.setTextColor(Util.parseColor("#AB7D62"))
            viewBing.itemDesc.setTextColor(Util.parseColor("#828282"))
        }
    }
}
