/*
 * Carries a RongIM custom message tagged app:fateBell, made of five strings and a member id. It
 * converts to and from JSON bytes for transport, and to and from an Android Parcel. Missing text
 * becomes an empty string on both paths, while memberId falls back to 0 only when decoding JSON.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(flag = 3, value = "app:fateBell")
class FateBellMessage : MessageContent {

    val content: String
    val zqContent: String
    val action: String
    val desc: String
    val profilePicture: String
    val memberId: Int

    /**
     * Decodes the bytes as JSON text using the platform default charset. Absent keys become "" or
     * 0, and malformed JSON makes JSONObject throw.
     */
    constructor(data: ByteArray) {
        val json = JSONObject(String(data))
        content = json.optString("content", "")
        zqContent = json.optString("zqContent", "")
        action = json.optString("action", "")
        desc = json.optString("desc", "")
        profilePicture = json.optString("profilePicture", "")
        memberId = json.optInt("memberId", 0)
    }

    override fun encode(): ByteArray {
        val data = JSONObject()
            .put("content", content)
            .put("zqContent", zqContent)
            .put("action", action)
            .put("desc", desc)
            .put("profilePicture", profilePicture)
            .put("memberId", memberId)
            .toString()
        // Encodes with the platform default charset, the same charset the decoding constructor
        // uses.
        return data.toByteArray()
    }

    /**
     * The write order here must match the Parcel constructor exactly, because a Parcel reads
     * values back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(zqContent)
        dest.writeString(action)
        dest.writeString(desc)
        dest.writeString(profilePicture)
        dest.writeInt(memberId)
    }

    constructor(content: String, zqContent: String, action: String,
        desc: String, profilePicture: String, memberId: Int) {
        this.content = content
        this.zqContent = zqContent
        this.action = action
        this.desc = desc
        this.profilePicture = profilePicture
        this.memberId = memberId
    }

    /**
     * Null strings read from the parcel become "", so the non-null fields always hold a value.
     */
    constructor(parcel: Parcel) {
        this.content = parcel.readString() ?: ""
        this.zqContent = parcel.readString() ?: ""
        this.action = parcel.readString() ?: ""
        this.desc = parcel.readString() ?: ""
        this.profilePicture = parcel.readString() ?: ""
        this.memberId = parcel.readInt()
    }

    override fun describeContents(): Int  = 0

    override fun toString(): String {
        return "content=$content zqContent = $zqContent  action = $action desc = $desc profilePicture = $profilePicture memberId = $memberId"
    }

    /**
     * The object is named CREATOR so that Android's Parcelable lookup can find it on the class.
     */
    companion object CREATOR : Parcelable.Creator<FateBellMessage> {
        override fun createFromParcel(parcel: Parcel): FateBellMessage {
            return FateBellMessage(parcel)
        }

        override fun newArray(size: Int): Array<FateBellMessage?> {
            return arrayOfNulls(size)
        }
    }

}
