/*
 * Turns each local image path into an image selection with id 0 and type 0, and sends them all to
 * the panel's targetUid.
 */
package zyx.unico.sdk.main.letter.privatechat

import app.chat3.PrivateChatSender

internal class AlbumPathListCallback(private val view: PrivateChatPanelMenuView) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {

        PrivateChatSender.sendImages(
            1,
            view.targetUid, it.map { PrivateChatSender.ImageSelection(
                id = 0,
                path = it,
                type = 0
            ) }
        )

    }

}
