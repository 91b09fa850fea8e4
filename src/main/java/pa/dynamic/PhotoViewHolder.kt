/*
 * A grid cell that shows one picked photo, loaded from a local file with Glide. It reports two
 * events through the shared callback: a debounced tap on the cell, which passes the item view, and
 * a tap on the delete icon, which passes the photo last bound. Listeners are set once in init, and
 * bind updates the tag and currentPhoto that those listeners read. That is why a recycled holder
 * still reports the photo it currently shows.
 */
package pa.dynamic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.ui.binding.ItemDynamicPicBinding
import com.bumptech.glide.request.RequestOptions
import zyx.unico.sdk.bean.DynamicPhotoBean
import zyx.unico.sdk.tools.ViewExtensions

class PhotoViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicPicBinding = ItemDynamicPicBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This stays null until the first bind, and a delete tap before then would report null.
     */
    private var currentPhoto: DynamicPhotoBean? = null

    init {
        with(ViewExtensions) {
            // Passes the view itself rather than the photo, so the receiver reads the photo from
            // the view's tag.
            itemView.setDebouncedClickListener { callback.invoke("ITEM_PHOTO_CLICK", itemView) }
        }
        binding.imgvDynamicDel.setOnClickListener { onDeleteClick(it) }
    }

    fun bind(photo: DynamicPhotoBean) {
        // The tag lets handlers that receive only the view recover the bound photo.
        itemView.tag = photo
        currentPhoto = photo
        Glide.with(binding.imgvPhoto)
            .load("file://${photo.path}")
            .apply(RequestOptions().placeholder(R.mipmap.chat_image_message_placeholder).error(R.mipmap.chat_image_message_placeholder))
            .into(binding.imgvPhoto)
    }

    @SensorsDataInstrumented
    private fun onDeleteClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        callback.invoke("ITEM_PHOTO_DEL", currentPhoto)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
