/*
 * Carries one text field through three paths: JSON bytes for sending and receiving, a Parcel for
 * passing the message between components, and a direct constructor for building one locally.
 * encode and the ByteArray constructor mirror each other on a "content" key. writeToParcel pairs
 * with the Parcel constructor through CREATOR.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

@MessageTag(value = "app:chargeTips", flag = 3)
class ChargeTipsMessage : MessageContent {

    val content: String

    constructor(b: Parcel) {
        // A null string read from the Parcel becomes empty, so content is never null.
        content = b.readString().orEmpty()
    }

    constructor(data: ByteArray) {
        val json = JSONObject(String(data, Charsets.UTF_8))
        // A missing key yields an empty string. Bytes that are not a JSON object make JSONObject
        // throw.
        content = json.optString("content", "")
    }

    constructor(content: String) {
        this.content = content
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
        return "content=$content"
    }

    companion object CREATOR : Parcelable.Creator<ChargeTipsMessage> {
        override fun createFromParcel(source: Parcel): ChargeTipsMessage {
            return ChargeTipsMessage(source)
        }

        override fun newArray(size: Int): Array<ChargeTipsMessage?> {
            return arrayOfNulls(size)
        }
    }

}
