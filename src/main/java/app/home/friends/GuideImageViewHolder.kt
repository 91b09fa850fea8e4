/*
 * Makes a RecyclerView row inflated from GirlQtItemBinding. Tapping its content view opens a new
 * GirlNewGuideDialogFragment on the hosting activity's fragment manager.
 */
package app.home.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GirlQtItemBinding
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideDialogFragment
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class GuideImageViewHolder(
    parent: ViewGroup,
    val binding: GirlQtItemBinding = GirlQtItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder, not in any bind step, so recycled rows keep it, and it
     * reads no item data.
     */
    init {
        binding.content.setDebouncedClickListener {
            // getFragmentActivity may give null, so the manager passed to show can be null.
            GirlNewGuideDialogFragment.create().show(it.getFragmentActivity()?.supportFragmentManager)
        }
    }

}
