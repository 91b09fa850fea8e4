/*
 * Opens the album editor for the signed-in user, passing the view's context plus that user's id
 * and nickname read from `Util.getSelfUserInfo()`.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.tools.Util

internal object AlbumEnterClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        NewAlbumEditActivity.start(
            it.context,
            Util.getSelfUserInfo().id,
            Util.getSelfUserInfo().nickName
        )
    }
}
