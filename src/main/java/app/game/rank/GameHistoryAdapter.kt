/*
 * Adapter for a game history list built on CellAdapter2. It creates a holder for each view type
 * and fills history rows from each cell's extra payload. Header and footer rows both show an empty
 * layout.
 */
package app.game.rank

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

class GameHistoryAdapter : CellAdapter2() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // Only HistoryViewHolder rows are bound here. Header, footer and base-adapter holders get
        // nothing. A cell whose extra is not a GameHistoryBean is skipped without error.
        if (holder is HistoryViewHolder && cell != null) {
            (cell.extra as? GameHistoryBean)?.let { data ->
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.gameLootHistoryViewType -> {
                HistoryViewHolder(parent)
            }

            // Header and footer inflate the same egg_rank_empty layout and differ only in holder
            // class.
            CellTypes.typeHeader -> {
                EmptyViewHolder(parent.inflateLayout(R.layout.egg_rank_empty))
            }

            CellTypes.typeFooter -> {
                PlaceholderViewHolder(parent.inflateLayout(R.layout.egg_rank_empty))
            }

            else -> {
                // Any view type not listed above is left to the base adapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
