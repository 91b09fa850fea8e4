/*
 * Hosts caller-supplied header or footer views in a vertical LinearLayout that fills the list
 * width. The choice between the two lists is made at attach time from the holder's adapter
 * position, so one holder type serves both ends of the list.
 */
package app.conversation.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that hosts header/footer views inside a [RecyclerView].
 */
internal class HeaderFooterHolder(
    context: Context,
    private val headerViewSource: List<View>,
    private val footerViewSource: List<View>
) : RecyclerView.ViewHolder(
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
) {

    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun attachViews() {
        val container = itemView as LinearLayout
        // Cleared first because a View can have only one parent, and re-adding views still
        // attached here would throw.
        container.removeAllViews()
        val views = if (bindingAdapterPosition == 0) headerViewSource else footerViewSource
        views.forEach { view ->
            container.addView(view, params)
        }
    }

    // Releases the views so another holder can host them later.
    fun detachViews() {
        (itemView as LinearLayout).removeAllViews()
    }
}
