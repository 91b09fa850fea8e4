/*
 * Single-image panel that loads a remote image into its content view with Glide.
 */
package zyx.unico.sdk.main.hd.guoqing.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BelsaBexRewardLayoutBinding
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kotlin.jvm.JvmOverloads

class BelsaBexRewardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = BelsaBexRewardLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Glide ties the request to this view's context. Calling set again starts a new load into the
     * same contentImage target, which replaces any earlier request on it.
     */
    fun set(contentUrl: String) {
        // load the image at its original size
        Glide.with(context).load(contentUrl).apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(binding.contentImage)
    }
}
