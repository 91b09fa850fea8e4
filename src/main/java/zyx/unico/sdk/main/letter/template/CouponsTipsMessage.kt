/*
 * Uses the same JSON and Parcel round trip as ChargeTipsMessage, keyed on "content", but under its
 * own message tag. It has no direct String constructor, so instances come only from received bytes
 * or a Parcel.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

@MessageTag(value = "app:CouponsTips", flag = 3)
class CouponsTipsMessage : MessageContent {

    val content: String

    constructor(b: Parcel) {
        content = b.readString().orEmpty()
    }

    constructor(data: ByteArray) {
        val json = JSONObject(String(data, Charsets.UTF_8))
        // An absent key becomes an empty string instead of failing the decode.
        content = json.optString("content", "" )
    }

    override fun encode(): ByteArray {
        val map = JSONObject().put("content", content)
        return map.toString().toByteArray(Charsets.UTF_8)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    override fun toString(): String {
        return "content='$content')"
    }

    /**
     * Lets Android rebuild the message from a Parcel written by writeToParcel, which holds the
     * single string in the same order.
     */
    companion object CREATOR : Parcelable.Creator<CouponsTipsMessage> {
        override fun createFromParcel(source: Parcel): CouponsTipsMessage {
            return CouponsTipsMessage(source);
        }

        override fun newArray(size: Int): Array<CouponsTipsMessage?> {
            return arrayOfNulls(size)
        }
    }

}
