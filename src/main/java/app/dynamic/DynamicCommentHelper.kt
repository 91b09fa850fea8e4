/*
 * Each action sends one request and broadcasts locally only on success. The broadcast carries the
 * post id and the result serialized by Util.toJson, so receivers must parse that JSON back. Likes
 * and deletions report nothing on failure, while a failed comment shows a toast.
 */
package app.dynamic

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.AppApi
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.tools.Util

/**
 * Likes, comments and comment deletion on feed posts, from any list or detail screen. Each result
 * is broadcast ("actionDynamicDetailsLike", "actionDynamicComment", "actionDynamicCommentDelete")
 * so every screen showing the post updates itself.
 */
object DynamicCommentHelper {

    fun praiseDynamic(dynamicId: Int, type: Int) {
        empty().praise(dynamicId, type, object : RequestHolder<DynamicPraise>() {
            override fun onSuccess(t: DynamicPraise) {
                broadcast(Intent("actionDynamicDetailsLike").putExtra("dynamicId", dynamicId).putExtra("praiseBean", Util.toJson(t)))
            }
        })
    }

    /** type 1 comments on the post; type 2 replies to the comment toCommentId. */
    fun submitComment(context: Context?, baseUiContext: AppApi, dynamicId: Int, type: Int, comment: String, toCommentId: Int?) {
        // A blank or whitespace-only comment sends no request and shows nothing.
        if (comment.isBlank()) return
        // Goes through the caller's AppApi instead of empty(), naming the "comment" call with its
        // parameters as pairs. toCommentId may be null, as for a plain comment.
        baseUiContext.call("comment", object : RequestHolder<DynamicComment>() {
            override fun onSuccess(t: DynamicComment) {
                broadcast(Intent("actionDynamicComment").putExtra("dynamicId", dynamicId).putExtra("commentBean", Util.toJson(t)))
            }

            override fun onFailure(e: Throwable) {
                Util.showToast(e.message ?: "评论失败")
            }
        }, "dynamicId" to dynamicId, "type" to type, "content" to comment, "commentId" to toCommentId)
    }

    fun deleteComment(comment: DynamicComment, dynamicId: Int) {
        empty().deleteComment(comment.id, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any) {
                // Broadcasts the comment object passed in, not the server reply, so receivers can
                // find and drop that comment.
                broadcast(Intent("actionDynamicCommentDelete").putExtra("dynamicId", dynamicId).putExtra("deleteCommentBean", Util.toJson(comment)))
            }
        })
    }

    private fun broadcast(intent: Intent) {
        // LocalBroadcastManager keeps the intent inside this process and delivers it only to
        // receivers registered with it.
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(intent)
    }
}
