/*
 * Lists PrivilegeBean entries in a RecyclerView through PrivilegeViewHolder.bindPrivilege.
 * setItems replaces the list and redraws it in full.
 */
package app.fenvalia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean

class PrivilegeAdapter: StateListAdapter() {
    private val items = ArrayList<FenvaLiaNewAnchorBean.PrivilegeBean>()

    /**
     * Null is ignored and keeps the current items, while an empty list clears the view.
     */
    fun setItems(list: List<FenvaLiaNewAnchorBean.PrivilegeBean>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is PrivilegeViewHolder) {
            holder.bindPrivilege(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = PrivilegeViewHolder(parent)

    override fun getItemCount(): Int = items.size
}
