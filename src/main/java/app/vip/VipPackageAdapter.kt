/*
 * Shows SVIP packages in a RecyclerView as VipPackageViewHolder cards. Each holder gets the
 * inherited itemClickAction, so card clicks reach the adapter's owner. Selection is kept in each
 * package's pgDefaultFlag, which selectDefaultPackage rewrites before rebinding every row.
 */
package app.vip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.SVipBaseBean

/**
 * VIP 套餐列表适配器
 *
 * 适配器负责管理套餐列表数据，并创建/绑定对应的 ViewHolder 显示套餐卡片。
 * 当某个套餐被选中时，调用 [selectDefaultPackage] 更新选中状态并刷新列表。
 *
 * ```kotlin
 * // 在 Activity/Fragment 中使用
 * val adapter = VipPackageAdapter()
 * recyclerView.adapter = adapter
 * adapter.setPackages(packageList)
 * ```
 */
class VipPackageAdapter : StateListAdapter() {

    val packages = mutableListOf<SVipBaseBean.SVipPackageBean>()

    fun setPackages(sourceList: List<SVipBaseBean.SVipPackageBean>) {
        // The elements are copied in, so later changes to sourceList do not affect the adapter.
        packages.clear()
        packages.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VipPackageViewHolder(itemClickAction, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VipPackageViewHolder -> holder.bind(packages[position])
        }
    }

    override fun getItemCount() = packages.size

    /**
     * 选中指定的套餐并更新列表刷新所有 item。
     *
     * @param data 要选中的套餐对象
     */
    fun selectDefaultPackage(data: SVipBaseBean.SVipPackageBean) {
        for (pkg in packages) {
            // Every package equal to data gets flag 1 and all others get 0, so only the matching
            // entries show as selected.
            if (pkg == data) {
                pkg.pgDefaultFlag = 1
            } else {
                pkg.pgDefaultFlag = 0
            }
        }
        notifyDataSetChanged()
    }
}
