/*
 * Carries tip text and game fields as a Rong IM message content, which the MessageTag registers as
 * counted and persisted. It is stored two ways: as JSON bytes, through the byte-array constructor
 * and encode(), and as a Parcel, through the Parcel constructor, writeToParcel and CREATOR. Parcel
 * reads are positional, so both Parcel methods must keep the same field order.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

@MessageTag(value = "app:leftTips", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class LeftTipsMessage : MessageContent {
    val content: String
    val zqContent: String?
    val localMsgId: Int
    val gameType: Int?
    val gameResult: String?
    val noticeStr: String
    val sign: String

    /**
     * optString yields "" and optInt yields 0 for missing keys, so a payload without gameType
     * gives 0, never null.
     */
    constructor(data: ByteArray) : super() {
        val jobj = JSONObject(String(data))
        content = jobj.optString("content")
        zqContent = jobj.optString("zqContent")
        localMsgId = jobj.optInt("localMsgId")
        gameType = jobj.optInt("gameType")
        gameResult = jobj.optString("gameResult")
        noticeStr = jobj.optString("noticeStr")
        sign = jobj.optString("sign")
    }

    /**
     * Null strings become "", and a gameType written as null comes back as -1.
     */
    constructor(source: Parcel) : super() {
        content = source.readString()?:""
        zqContent = source.readString()?:""
        localMsgId = source.readInt()
        gameType = source.readInt()
        gameResult = source.readString()?:""
        noticeStr = source.readString()?:""
        sign = source.readString()?:""
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
            .put("content", content)
            .put("zqContent", zqContent)
            .put("localMsgId", localMsgId)
            .put("gameType", gameType)
            .put("gameResult", gameResult)
            .put("noticeStr", noticeStr)
            .put("sign", sign)
        // Kotlin's toByteArray and String(data) both default to UTF-8, so encoded bytes decode
        // symmetrically.
        return jsonObj.toString().toByteArray()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(zqContent)
        dest.writeInt(localMsgId)
        // writeInt needs a non-null Int, so a missing gameType is sent as -1.
        dest.writeInt(gameType ?: -1)
        dest.writeString(gameResult)
        dest.writeString(noticeStr)
        dest.writeString(sign)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeftTipsMessage> {
        override fun createFromParcel(source: Parcel): LeftTipsMessage {
            return LeftTipsMessage(source)
        }

        override fun newArray(size: Int): Array<LeftTipsMessage?> {
            return arrayOfNulls(size)
        }
    }
}
