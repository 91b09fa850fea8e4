/*
 * Opens the video editor for the signed-in user's id, using the view's context and passing `false`
 * as the third argument.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.tools.Util

internal object VideoEnterClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        EditVideoActivity.start(
            it.context,
            Util.getSelfUserInfo().id,
            false
        )
    }
}
