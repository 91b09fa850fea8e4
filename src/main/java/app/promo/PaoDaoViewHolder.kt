/*
 * Renders one runway message as styled text built by TextFormatter, using an 18dp size argument
 * and a colour chosen by isTop. By default the binding is inflated into the parent without
 * attaching, as RecyclerView requires for item views.
 */
package app.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TextFormatter
import app.ui.binding.WinItemBinding
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

/**
 * 跑道消息 ViewHolder。
 *
 * @param isTop true 时文本色为 #6A595D，否则为 #FFFFFF
 */
class PaoDaoViewHolder(
    parent: ViewGroup,
    private val viewBinding: WinItemBinding = WinItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
    private val isTop: Boolean = false
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The two branches differ only in the colour string passed; the other arguments are the same.
     */
    fun bind(data: PaoDaoInfo) {
        if (isTop) {
            viewBinding.textView.text = TextFormatter.buildText(
                data, viewBinding.textView, "#6A595D", Util.dpToPx(18), true
            )
        } else {
            viewBinding.textView.text = TextFormatter.buildText(
                data, viewBinding.textView, "#FFFFFF", Util.dpToPx(18), true
            )
        }
    }
}
