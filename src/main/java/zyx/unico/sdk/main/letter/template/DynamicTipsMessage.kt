/*
 * Defines a custom RongIM message type, "app:DynamicTips", that carries seven fields about a
 * dynamic post: title, type, text, member, time, id and picture. It is encoded as a UTF-8 JSON
 * object for sending and decoded the same way, and it also uses Parcel for passing between
 * processes. The JSON keys and the Parcel field order are what keep encoding and decoding in step.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(flag = 3, value = "app:DynamicTips")
class DynamicTipsMessage : MessageContent {
    val title: String
    val tipsType: Int
    val dynamicContent: String
    val memberId: Int
    val createTime: Long
    val dynamicId: Int
    val dynamicPic: String

    /**
     * Decodes what encode writes. Missing string fields become "" and missing numbers become 0,
     * while text that is not JSON makes the JSONObject constructor throw.
     */
    constructor(data: ByteArray) {
        val json = JSONObject(data.toString(Charsets.UTF_8))
        title = json.optString("title", "")
        tipsType = json.optInt("tipsType")
        dynamicContent = json.optString("dynamicContent", "")
        memberId = json.optInt("memberId")
        createTime = json.optLong("createTime")
        dynamicId = json.optInt("dynamicId")
        dynamicPic = json.optString("dynamicPic", "")
    }

    constructor(
        title : String,
        tipsType : Int,
        dynamicContent : String,
        memberId : Int,
        createTime : Long,
        dynamicId : Int,
        dynamicPic : String
    ) {
        this.title = title
        this.tipsType = tipsType
        this.dynamicContent = dynamicContent
        this.memberId = memberId
        this.createTime = createTime
        this.dynamicId = dynamicId
        this.dynamicPic = dynamicPic
    }

    /**
     * Uses the same key names the byte-array constructor reads, so a round trip keeps every field.
     */
    override fun encode(): ByteArray {
        return JSONObject().put("title", title)
            .put("tipsType", tipsType)
            .put("dynamicContent", dynamicContent)
            .put("memberId", memberId)
            .put("createTime", createTime)
            .put("dynamicId", dynamicId)
            .put("dynamicPic", dynamicPic)
            .toString()
            .toByteArray(Charsets.UTF_8)
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and a null string is read as
     * "".
     */
    constructor(p: Parcel) {
        title = p.readString() ?: ""
        tipsType = p.readInt()
        dynamicContent = p.readString() ?: ""
        memberId = p.readInt()
        createTime = p.readLong()
        dynamicId = p.readInt()
        dynamicPic = p.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(tipsType)
        dest.writeString(dynamicContent)
        dest.writeInt(memberId)
        dest.writeLong(createTime)
        dest.writeInt(dynamicId)
        dest.writeString(dynamicPic)
    }

    override fun toString(): String {
        return "title=$title tipsType=$tipsType dynamicContent=$dynamicContent memberId=$memberId createTime=$createTime dynamicId=$dynamicId dynamicPic=$$dynamicPic"
    }

    /**
     * The Parcelable creator that Android uses to rebuild messages through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DynamicTipsMessage> {
        override fun createFromParcel(parcel: Parcel): DynamicTipsMessage {
            return DynamicTipsMessage(parcel)
        }

        override fun newArray(size: Int): Array<DynamicTipsMessage?> {
            return arrayOfNulls(size)
        }
    }
}
