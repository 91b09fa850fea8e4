/*
 * Album result listener that only submits the uploaded url as the new profile picture.
 */
package zyx.unico.sdk.main.personal.edit

import profile.edit.ProfileEditor
import zyx.unico.sdk.main.personal.others.AlbumUtils

internal class PhotoResultCallback : AlbumUtils.ResultListener {
    override fun onUrlReady(url: String) { ProfileEditor.submitProfile(profilePicture = url) }
}
