/*
 * Builds rows for a game history list on top of CellAdapter2: each row's view type picks one of
 * two history holders or a header/footer placeholder, and binding reads a GameHistoryBean out of
 * the cell's extra field. View types not matched here fall back to the base adapter.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.adapter2.PlaceholderViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

class GameHistoryAdapter:CellAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ProviderRegistry.typeGameHistoryStatus -> GameHistoryStatusViewHolder(parent)
            ProviderRegistry.typeGameHistory -> GameHistoryViewHolder(parent)
            // Header and footer inflate the same layout but wrap it in different holder classes.
            CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.game_week_empty))
            CellTypes.typeFooter -> PlaceholderViewHolder(parent.inflateLayout(R.layout.game_week_empty))

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A cell whose extra is missing or is not a GameHistoryBean is left unbound, and header
        // and footer holders get no data here.
        when (holder) {
            is GameHistoryStatusViewHolder -> {
                val data = item?.extra as? GameHistoryBean
                data?.let { holder.bind(it) }
            }

            is GameHistoryViewHolder -> {
                val data = item?.extra as? GameHistoryBean
                data?.let { holder.bind(it) }
            }
        }
    }
}
