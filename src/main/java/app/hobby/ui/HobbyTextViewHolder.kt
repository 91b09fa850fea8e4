/*
 * Shows a hobby's name as plain text, with a text color that depends on whether ApiHostRouter
 * reports the sandbox host.
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.ui.binding.UserBaseSelfItemBinding
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.tools.Util

class HobbyTextViewHolder(
    parent: ViewGroup,
    private val binding: UserBaseSelfItemBinding = UserBaseSelfItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: UserHobbyInfo) {
        binding.value.text = data.name
        // The color is set on every bind, so a recycled row always matches the current host mode,
        // which picks one of the two hex strings below.
        binding.value.setTextColor(
            Util.parseColor(
                if (ApiHostRouter.getIsSandbox()) {
                    "#434148"
                } else {
                    "#888D98"
                }
            )
        )
    }
}
