/*
 * Lists the privileges of a package. setPrivileges replaces the whole list and redraws every row,
 * and each row is bound from the item at its position.
 */
package app.vip.privilege

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.SVipBaseBean

class PrivilegeAdapter: StateListAdapter() {
    /**
     * Rows are read from this list, so its contents must match what the adapter was last notified
     * of.
     */
    val privileges = mutableListOf<SVipBaseBean.SVipPackageBean.SVipPrivilegeBean>()

    fun setPrivileges(sourceList: List<SVipBaseBean.SVipPackageBean.SVipPrivilegeBean>) {
        privileges.clear()
        privileges.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrivilegeViewHolder) {
            holder.bind(privileges[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PrivilegeViewHolder(parent)

    override fun getItemCount(): Int = privileges.size
}
