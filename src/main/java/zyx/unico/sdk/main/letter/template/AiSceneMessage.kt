/*
 * Defines a message content carrying two ids and a scene-list string, registered with the
 * messaging library under its own tag. It moves between three forms: direct construction, JSON
 * bytes through encode and the ByteArray constructor, and a Parcel through writeToParcel, the
 * Parcel constructor and CREATOR. writeToParcel and the Parcel constructor must use the same field
 * order, vId, vMemberId and then sceneList, or the fields are read back shifted.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "app:AiSceneMessage", flag = 3)
class AiSceneMessage : MessageContent {

    val vId: Int
    val vMemberId: Int
    val sceneList: String

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vId)
        dest.writeInt(vMemberId)
        dest.writeString(sceneList)
    }

    constructor(vId: Int, vMemberId: Int, sceneList: String) : super() {
        this.vId = vId
        this.vMemberId = vMemberId
        this.sceneList = sceneList
    }

    constructor(parcel: Parcel) : super() {
        vId = parcel.readInt()
        vMemberId = parcel.readInt()
        // A null string from the parcel becomes empty, so sceneList is never null.
        sceneList = parcel.readString() ?: ""
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : super() {
        val jsonStr = String(data, Charsets.UTF_8)
        val jsonObj = JSONObject(jsonStr)
        // A missing key gives 0 from optInt and the empty default from optString, so valid JSON
        // with absent fields still decodes. Only text that is not a JSON object throws
        // JSONException.
        vId = jsonObj.optInt("vId")
        vMemberId = jsonObj.optInt("vMemberId")
        sceneList = jsonObj.optString("sceneList", "")
    }

    override fun encode(): ByteArray {
        return JSONObject()
            .put("vId", vId)
            .put("vMemberId", vMemberId)
            .put("sceneList", sceneList)
            .toString().toByteArray(Charsets.UTF_8)
    }

    override fun toString(): String {
        return "vId=$vId vMemberId = $vMemberId sceneList=$sceneList"
    }

    companion object CREATOR : Parcelable.Creator<AiSceneMessage> {

        override fun createFromParcel(parcel: Parcel): AiSceneMessage {
            return AiSceneMessage(parcel)
        }

        override fun newArray(size: Int): Array<AiSceneMessage?> {
            return arrayOfNulls(size)
        }
    }
}
