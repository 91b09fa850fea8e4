/*
 * Takes the captured file from the camera flow and sends its absolute path as one image selection,
 * with id 0 and type 0, to the panel's targetUid through PrivateChatSender.
 */
package zyx.unico.sdk.main.letter.privatechat

import app.chat3.PrivateChatSender
import zyx.unico.sdk.main.personal.others.AlbumUtils
import java.io.File

internal class CameraFileCallback(private val view: PrivateChatPanelMenuView) : AlbumUtils.ResultListener {

    override fun onFileReady(file: File) {

        PrivateChatSender.sendImages(
            1,
            view.targetUid, listOf(file.absolutePath).map { PrivateChatSender.ImageSelection(
                id = 0,
                path = it,
                type = 0
            ) }
        )

    }

    override fun onUrlReady(url: String) {

    }

}
