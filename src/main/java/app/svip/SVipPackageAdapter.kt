/*
 * Backs a RecyclerView of SVip packages. replaceItems swaps the whole list, and selectPackage
 * marks one package as the default through pgDefaultFlag. Each row is a VipPackageViewHolder that
 * receives the itemClickAction from the base adapter.
 */
package app.svip

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.list.StateListAdapter

import zyx.unico.sdk.bean.SVipBaseBean.SVipPackageBean

class SVipPackageAdapter : StateListAdapter() {
    val items = mutableListOf<SVipPackageBean>()

    /**
     * Elements are copied into the adapter's own list, so later changes to sourceList do not reach
     * it; the whole list then redraws.
     */
    fun replaceItems(sourceList: List<SVipPackageBean>) {
        items.clear()
        items += sourceList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is VipPackageViewHolder) {
            holder.bindPackage(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipPackageViewHolder(itemClickAction, parent)
    }

    /**
     * Packages are matched with ==, so every item equal to data gets flag 1 and all others get 0.
     * The beans are changed in place.
     */
    fun selectPackage(data: SVipPackageBean) {
        items.forEach {
            if (it == data) {
                it.pgDefaultFlag = 1
            } else {
                it.pgDefaultFlag = 0
            }

        }
        notifyDataSetChanged()
    }
}
