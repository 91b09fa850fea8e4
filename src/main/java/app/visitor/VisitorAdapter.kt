/*
 * Supplies rows for the visitor list. For the visitor view type it builds one of two holder
 * classes, based on the signed-in user's gender at the moment the holder is created. Other view
 * types go to CellAdapter2.
 */
package app.visitor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.MineVisitorInfo
import zyx.unico.sdk.tools.Util

class VisitorAdapter : CellAdapter2() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is VisitorViewHolder) {
            // A row is bound only when its extra is a MineVisitorInfo. A null item or any other
            // extra leaves the holder showing whatever it showed before.
            item?.let { (it.extra as? MineVisitorInfo)?.let(holder::bind) }
        } else if (holder is VisitorViewHolder2) {
            item?.let { (it.extra as? MineVisitorInfo)?.let(holder::bind) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProviderRegistry.visitorViewType) {
            // A gender of 2 gets VisitorViewHolder2. Any other value gets VisitorViewHolder.
            if (Util.getSelfUserInfo().gender == 2){
                VisitorViewHolder2(parent, itemClickHandler)
            }else {
                VisitorViewHolder(parent, itemClickHandler)
            }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
