/*
 * Handles the join-room request. On failure it sends a local "refreshVoiceTip" broadcast and
 * reports null to the callback. On success it launches the room request for roomId through
 * activity.fromActivity().
 */
package app.room

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.fromActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.bean.audio.TpRoomInfo
import zyx.unico.sdk.tools.Util

class JoinRoomCallback(
    private val activity: FragmentActivity,
    private val roomId: Int,
    private val callback: (TpRoomInfo?) -> Unit
) : RequestHolder<Any?>() {
    override fun onFailure(throwable: Throwable) {
        super.onFailure(throwable)
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("refreshVoiceTip"))
        callback.invoke(null)
    }

    override fun onSuccess(response: Any?) {
        // The callback is not called here; RoomInfoCallback calls it later with the room info, or
        // with null on a non-zero code.
        activity.fromActivity().launch(
            roomId = roomId,
            block = RoomInfoCallback(callback = callback)
        )
    }
}
