/*
 * Defines the "app:SuperFate" IM message, which is counted and persisted and carries a member id,
 * a picture URL, a fate number, a description and button text. It moves in two forms. encode and
 * the byte-array constructor use a UTF-8 JSON object with matching keys. writeToParcel and the
 * Parcel constructor use a fixed field order. Both sides of each pair must change together, or
 * decoding will read missing or shifted values.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import kotlin.text.Charsets.UTF_8

/**
 * The value string is the type identifier that sender and receiver match on. The flags are
 * combined with a bitwise or.
 */
@MessageTag(flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED, value = "app:SuperFate")
class SuperFateMessage : MessageContent {
    val memberId: Int

    val profilePicture: String

    val todayFate: Int

    val fateDesc: String

    val buttonText: String

    /**
     * Missing keys fall back to 0 or "". Text that is not valid JSON makes the JSONObject
     * constructor throw JSONException.
     */
    constructor(data: ByteArray) {
        val jsonStr = String(data, UTF_8)
        val jsonObj = JSONObject(jsonStr)
        memberId = jsonObj.optInt("memberId", 0)
        profilePicture = jsonObj.optString("profilePicture", "")
        todayFate = jsonObj.optInt("todayFate", 0)
        fateDesc = jsonObj.optString("fateDesc", "")
        buttonText = jsonObj.optString("buttonText", "")
    }

    /**
     * Message构造函数。
     */
    constructor(memberId: Int, profilePicture: String, todayFate: Int, fateDesc: String, buttonText: String) {
        this.memberId = memberId
        this.profilePicture = profilePicture
        this.todayFate = todayFate
        this.fateDesc = fateDesc
        this.buttonText = buttonText
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("memberId", memberId)
        jsonObj.put("profilePicture", profilePicture)
        jsonObj.put("todayFate", todayFate)
        jsonObj.put("fateDesc", fateDesc)
        jsonObj.put("buttonText", buttonText)
        // The output is encoded as UTF-8 to match the decoding in the byte-array constructor.
        return jsonObj.toString().toByteArray(UTF_8)
    }

    override fun toString(): String {
        return "memberId=$memberId profilePicture = $profilePicture  todayFate = $todayFate fateDesc = $fateDesc buttonText = $buttonText"
    }

    /**
     * Parcelable requires this CREATOR object. It rebuilds instances through the Parcel
     * constructor below.
     */
    companion object CREATOR : Parcelable.Creator<SuperFateMessage> {

        override fun createFromParcel(parcel: Parcel): SuperFateMessage {
            return SuperFateMessage(parcel)
        }

        override fun newArray(size: Int): Array<SuperFateMessage?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * Writes in the order int, string, int, string, string; the Parcel constructor must read in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberId)
        dest.writeString(profilePicture)
        dest.writeInt(todayFate)
        dest.writeString(fateDesc)
        dest.writeString(buttonText)
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    constructor(dest: Parcel) : super() {
        memberId = dest.readInt()
        // A null string read from the parcel becomes "", which keeps every String field non-null.
        profilePicture = dest.readString() ?: ""
        todayFate = dest.readInt()
        fateDesc = dest.readString() ?: ""
        buttonText = dest.readString() ?: ""
    }
}
