/*
 * Shows an animated bottle icon that, when tapped, logs an event and opens a scoop fragment for
 * the bound position. bind() stores the position and the after-scoop callback, and loads the
 * animation into a RalmeBexTarget kept in iconTarget so the next bind() can stop it. When the
 * fragment's callback fires, the icon is hidden and the stored callback runs. setIconVisible()
 * controls whether the icon shows.
 */
package zyx.unico.sdk.main.renlevel.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import app.ralmebex.RalmeBexTarget
import app.media.AppLogAnalytics
import app.ui.binding.RenleVelBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import java.util.HashMap
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.main.renlevel.ScoopRenleVelFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class RenleVelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    val viewBinding = RenleVelBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The icon starts GONE, so nothing shows until setIconVisible(true) is called.
        viewBinding.renleVelIcon.visibility = View.GONE
        with(viewBinding.renleVelIcon) {
            setDebouncedClickListener {
                AppLogAnalytics.trackEvent(
                    "clickGoRenleVel_SCOOP",
                    HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                        put("gender", Util.getSelfUserInfo().gender.toString())
                    }
                )
                // position and itemClickCallback are read at tap time, so they hold the latest
                // bind() values, or 0 and a no-op before any bind().
                ScoopRenleVelFragment.createInstance(position)
                    .showWithCallback(it.getFragmentActivity()?.supportFragmentManager) {
                        // A scoop hides the icon with GONE, while setIconVisible(false) uses
                        // INVISIBLE and keeps the icon's layout space.
                        viewBinding.renleVelIcon.visibility = View.GONE
                        itemClickCallback()
                    }
            }
        }
    }

    private var iconTarget: RalmeBexTarget? = null

    fun setIconVisible(visible: Boolean) {
        if (visible) {
            viewBinding.renleVelIcon.visibility = View.VISIBLE
        } else {
            viewBinding.renleVelIcon.visibility = View.INVISIBLE
        }
    }

    /** Loads the looping bottle animation and keeps the callback run after a scoop. */
    fun bind(position: Int, itemClickBack: () -> Unit) {
        this.position = position
        // Each bind() stops the previous target's animation, then makes a new target for the icon
        // view and keeps it in iconTarget.
        iconTarget?.stopAndClear()
        iconTarget = RalmeBexTarget(viewBinding.renleVelIcon, Int.MAX_VALUE)
        // The placeholder and the error image are both the default icon, so the icon area still
        // shows an image while loading or after a failed load.
        Glide.with(viewBinding.renleVelIcon)
            .load("https://static.cdn.example/drift_run.webp")
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.renlevel_def_icon)
                    .error(R.mipmap.renlevel_def_icon)
            ).into(iconTarget!!)
        itemClickCallback = itemClickBack
    }

    private var itemClickCallback: () -> Unit = {}
    private var position = 0
}
