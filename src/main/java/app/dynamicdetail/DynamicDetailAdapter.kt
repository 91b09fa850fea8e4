/*
 * Binds a dynamic-detail list whose rows carry their model in the item's extra field.
 * onCreateViewHolder picks one of two holder classes for the top and comment rows, depending on
 * ApiHostRouter.getIsSandbox(). onBindViewHolder then routes by holder class, so the same extra
 * type feeds either variant.
 */
package app.dynamicdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.adapter2.HeaderViewHolder
import app.registry.ProviderRegistry
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

class DynamicDetailAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row whose extra is null or of another type stays unbound, because the elvis return
        // exits before bind is called.
        when (holder) {
            is DynamicDetailViewHolder -> holder.bind((item?.extra as? DynamicItemBean) ?: return)
            is DynamicViewHolder -> holder.bind((item?.extra as? DynamicItemBean) ?: return)
            is DynamicCommentViewHolder -> holder.bind((item?.extra as? DynamicComment) ?: return)
            is DynamicCommentViewHolder2 -> holder.bind((item?.extra as? DynamicComment) ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The sandbox flag is read again on each call, so holders created after it changes use
            // the other class.
            ProviderRegistry.detailsTopType -> {
                if (ApiHostRouter.getIsSandbox()) {
                    DynamicViewHolder(parent, itemClickHandler)
                } else {
                    DynamicDetailViewHolder(parent, itemClickHandler)
                }
            }
            ProviderRegistry.commentViewType -> {
                if (ApiHostRouter.getIsSandbox()) {
                    DynamicCommentViewHolder2(parent, itemClickHandler)
                } else {
                    DynamicCommentViewHolder(parent, itemClickHandler)
                }
            }
            // These two base cell types get this screen's own layouts; every other type is created
            // by the base adapter.
            CellTypes.typeHeader -> { // empty
                EmptyViewHolder(parent.inflateLayout(R.layout.item_dynamic_details_empty))
            }
            CellTypes.typeLoading -> { // no more
                HeaderViewHolder( parent.inflateLayout(R.layout.item_dynamic_nomore))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
