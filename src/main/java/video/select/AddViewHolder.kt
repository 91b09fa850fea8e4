/*
 * Builds the trailing add cell of the video grid: bind hides it in edit mode, makes it a square
 * one third of the screen width, and forwards its clicks to the listener's onAddClick along with
 * the root view.
 */
package video.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.ItemVideoAddBinding
import zyx.unico.sdk.tools.Util

class AddViewHolder(
    parent: ViewGroup,
    val viewBing: ItemVideoAddBinding = ItemVideoAddBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(
        isEditMode: Boolean,
        listener: VideoActionListener?
    ) {
        viewBing.root.visibility = if (isEditMode) View.GONE else View.VISIBLE
        // three square cells per row, minus 38dp of spacing
        val lp = viewBing.root.layoutParams as GridLayoutManager.LayoutParams
        // If dpToPx(38) gives 114 on a 1080-pixel screen, the side is (1080 - 114) / 3 = 322
        // pixels, which matches the thumbnail size in VideoViewHolder.
        lp.width = (Util.screenWidth - Util.dpToPx(38)) / 3
        lp.height = (Util.screenWidth - Util.dpToPx(38)) / 3
        viewBing.root.layoutParams = lp
        viewBing.root.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            listener?.onAddClick(viewBing.root)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
