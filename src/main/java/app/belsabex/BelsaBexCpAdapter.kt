package app.belsabex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexCpBean
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean

class BelsaBexCpAdapter : CellAdapter2() {
    
    private var belsaBexInfo: BelsaBexInfoBean? = null

    // Only stores the style; holders pick it up on their next bind.
    fun submitStyle(data: BelsaBexInfoBean?) {
        belsaBexInfo = data
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.cpViewType -> CpViewHolder(parent)
            CellTypes.typeHeader -> BelsaBexHeaderHolder(parent)
            // Footer reuses the header holder, so both take the same style from belsaBexInfo.
            CellTypes.typeFooter -> BelsaBexHeaderHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CpViewHolder -> {
                // Rows whose extra is not a BelsaBexCpBean are left unbound and keep whatever
                // the recycled holder last showed.
                item?.let {
                    (it.extra as? BelsaBexCpBean)?.let { cpBean ->
                        holder.bindData(cpBean, belsaBexInfo)
                    }
                }
            }
            is BelsaBexHeaderHolder -> {
                // Header and footer only receive the style; no row data is bound.
                holder.bindStyle(belsaBexInfo)
            }
        }
    }


}
