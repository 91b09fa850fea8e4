/*
 * Gives a RecyclerView row made of a plain, empty View that fills the width and is built in code,
 * not inflated.
 */
package app.home.friends

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.tools.Util

class DividerViewHolder(
    parent: ViewGroup,
    itemView: View = View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(1))
    },
) : RecyclerView.ViewHolder(itemView)
