/*
 * Reads recent private-conversation history with one target and routes each unread gift or tip
 * message to a GiftViewModel, marking it read first. Both actions run through Util.runOnMainThread
 * from inside the history callback. The two conversation-type handlers return early for NONE and
 * do nothing more. loadImage builds a smaller image URL for an ImageView and loads it with Glide.
 */
package app.chat2

import android.widget.ImageView
import app.gift3.GiftViewModel
import app.media.AppConfig
import app.media.ImageHelper
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.main.letter.template.SHTipMessage
import zyx.unico.sdk.tools.Util

object ConversationHelper {

    fun loadPrivateGiftHistory(targetId: String, bigGiftViewModel: GiftViewModel) {
        // Asks for up to 10 private messages with targetId, passing -1 as the starting message id.
        // Results come only through the callback, and an error is ignored.
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE, targetId, -1, 10,
            object : RongIMClient.ResultCallback<List<Message?>>() {
                override fun onSuccess(messages: List<Message?>?) {
                    if (messages != null) {
                        for (msg in messages) {
                            // Only PrivateGiftMessage and SHTipMessage content is handled. Null
                            // entries and other content types fall through both branches
                            // untouched.
                            if (msg?.content is PrivateGiftMessage) {
                                val giftMessage = msg.content as PrivateGiftMessage
                                // Messages already marked read are skipped, so a gift is forwarded
                                // only while its received status is unread.
                                if (!msg.receivedStatus.isRead) {
                                    Util.runOnMainThread {
                                        // The read status is set before the view model is told. A
                                        // later history load then sees the message as read and
                                        // does not forward it again.
                                        RongIM.getInstance().setMessageReceivedStatus(
                                            msg.messageId, Message.ReceivedStatus(1).also { it.setRead() },
                                            null
                                        )
                                        bigGiftViewModel.onGiftReceived(msg.messageId, giftMessage)
                                    }
                                }
                            } else if (msg?.content is SHTipMessage) {
                                if (!msg.receivedStatus.isRead) {
                                    Util.runOnMainThread {
                                        RongIM.getInstance().setMessageReceivedStatus(
                                            msg.messageId, Message.ReceivedStatus(1).also { it.setRead() },
                                            null
                                        )
                                        // The tip's own content is not used. The view model gets
                                        // the configured open-URL type and URL instead.
                                        bigGiftViewModel.sendToPrivate(
                                            AppConfig.instance.shOpenUrlType,
                                            AppConfig.instance.shOpenUrl
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            })
    }

    fun onConversationTypeChanged(
        ct: Conversation.ConversationType, prev: Int
    ) {
        if (ct == Conversation.ConversationType.NONE) return
    }

    fun onConversationTypeSelected(
        ct: Conversation.ConversationType, current: Int
    ) {
        if (ct == Conversation.ConversationType.NONE) return
    }

    fun loadImage(view: ImageView, url: String?, flag: Int) {
        if (url.isNullOrEmpty()) return
        // Asks for the image at a quarter of the screen size: a 1080x2400 screen gives 270x600. A
        // null or empty url returns before this, leaving the view as it was.
        val _url =
            ImageHelper.buildImageUrl(
                url, Util.screenWidth / 4, Util.screenHeight / 4, flag
            )
        // The view's tag holds the built URL, not the raw url argument.
        view.tag = _url
        com.bumptech.glide.Glide.with(view).load(_url).into(view)
    }
}
