/*
 * A RecyclerView cell that inflates its own layout binding and, when tapped, reports an
 * "ITEM_ADD_CLICK" event through the callback it was given, passing along whatever tag the item
 * view carries.
 */
package pa.dynamic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.DynamicAddItemBinding

class AddButtonViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: DynamicAddItemBinding = DynamicAddItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    @SensorsDataInstrumented
    private fun onAddClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // Nothing in this class sets itemView.tag, so the payload is whatever another caller put
        // on the view, and may be null.
        callback.invoke("ITEM_ADD_CLICK", itemView.tag)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun bindListeners() {
        // Called from the adapter on every bind; each call replaces the previous click listener on
        // the root view.
        binding.root.setOnClickListener { onAddClick(it) }
    }
}
