/*
 * Inflates a PrinoliaItemViewholderBinding row and renders PaoDaoInfo into its text via
 * TextFormatter.
 */
package app.prinolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TextFormatter
import app.ui.binding.PrinoliaItemViewholderBinding
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class PaoDaoViewHolder(val viewGroup: ViewGroup, val viewBinding: PrinoliaItemViewholderBinding = PrinoliaItemViewholderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)): RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: PaoDaoInfo) {
        // Storing the bound item on itemView lets code holding only the view read which entry it
        // shows.
        itemView.tag = data
        viewBinding.itemText.text = TextFormatter.buildText(data, viewBinding.itemText, "#323333", Util.dpToPx(32), true)
    }
}
