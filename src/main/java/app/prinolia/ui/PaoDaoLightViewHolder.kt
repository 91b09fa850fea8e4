/*
 * Inflates a PrinoLiaTopBinding row and fills its text from PaoDaoInfo through TextFormatter.
 */
package app.prinolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TextFormatter
import app.ui.binding.PrinoLiaTopBinding
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class PaoDaoLightViewHolder(val viewGroup: ViewGroup, val viewBinding: PrinoLiaTopBinding = PrinoLiaTopBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)): RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: PaoDaoInfo) {
        // White text with a size argument of 32dp. The only difference from PaoDaoViewHolder is
        // colour and layout.
        viewBinding.itemText.text = TextFormatter.buildText(data, viewBinding.itemText, "#FFFFFF", Util.dpToPx(32), true)
    }
}
