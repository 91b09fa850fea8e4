/*
 * Album result listener that sends the uploaded image url to `ProfileEditor.submitProfile` as the
 * profile picture. The local file callback does nothing.
 */
package zyx.unico.sdk.main.personal.edit

import java.io.File
import profile.edit.ProfileEditor
import zyx.unico.sdk.main.personal.others.AlbumUtils

internal class AlbumPhotoCallback : AlbumUtils.ResultListener {
    override fun onUrlReady(url: String) {
        ProfileEditor.submitProfile(profilePicture = url)
    }

    // Only the uploaded url is used here
    override fun onFileReady(file: File) {
    }
}
