/*
 * Sends photos picked from the user's own album to the panel's targetUid, keeping each photo's
 * imageId and type and packing its URL, width and height into one '#'-separated path.
 */
package zyx.unico.sdk.main.letter.privatechat

import app.chat3.PrivateChatSender
import zyx.unico.sdk.bean.PhotoListResponseBean

internal class AlbumPhotoListCallback(private val view: PrivateChatPanelMenuView) : (List<PhotoListResponseBean.Photo>) -> Unit {

    override fun invoke(it: List<PhotoListResponseBean.Photo>) {

        PrivateChatSender.sendImages(
            1,
            view.targetUid, it.map { photo -> PrivateChatSender.ImageSelection(
                id = photo.imageId,
                path = "${photo.headImageUrl}#${photo.width}#${photo.height}",
                type = photo.type
            ) }
        )

    }

}
