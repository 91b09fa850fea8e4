/*
 * Shows a list of EmotionBean items in a RecyclerView and forwards taps to one replaceable
 * callback.
 */
package app.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.EmotionBean

class EmotionAdapter():RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickCallback: ((EmotionBean) -> Unit)? = null
    val items: MutableList<EmotionBean> = mutableListOf()
    /**
     * Reads clickCallback at tap time, so holders created before setClickCallback still reach the
     * current callback.
     */
    val itemClickListener: (EmotionBean) -> Unit = { emoji ->
        clickCallback?.invoke(emoji)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmotionViewHolder(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmotionViewHolder) {
            holder.bind(items[position])
        }
    }
    /**
     * Null clears the list; nothing is notified, so the caller must refresh the adapter.
     */
    fun setItems(list: List<EmotionBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    fun setClickCallback(callback: ((EmotionBean) -> Unit)?) {
        this.clickCallback = callback
    }
}
