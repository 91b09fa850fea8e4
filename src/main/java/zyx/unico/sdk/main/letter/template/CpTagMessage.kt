/*
 * Carries a CP invitation or result between chat users as a custom Rong IM message with seven
 * fields. The fields can be filled three ways: from the JSON payload that encode writes, from an
 * Android Parcel, or directly for sending. The byte-array constructor reads the keys that encode
 * writes. The Parcel constructor reads values in the order writeToParcel writes them, so adding a
 * field means changing all four together.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

/**
 * The tag string identifies this type when the message is received; the flags mark it as counted
 * toward unread totals and stored in message history.
 */
@MessageTag(value = "app:chatCpInvite", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class CpTagMessage: MessageContent {

    // upgradeStatus：是否达成组cp：0-不是，1-组cp申请中，2-组cp成功
    // giftImgUrl：礼物图片地址
    // declarationRecordId：组cp记录id
    // boyMemberId：cp男嘉宾id
    // girlMemberId：cp女嘉宾id
    // boyDesc：cp男嘉宾昵称
    // girlDesc：cp女嘉宾昵称
    val upgradeStatus: Int
    val giftImgUrl: String
    /**
     * The three ids below become 0 when their key is missing from a received payload.
     */
    val declarationRecordId: Int
    val boyMemberId: Int
    val girlMemberId: Int
    val boyDesc: String
    val girlDesc: String

    /**
     * Decodes the UTF-8 JSON produced by encode. Missing keys fall back to 0 for ints and an empty
     * string for text, so a payload holding only upgradeStatus 2 yields status 2 with every id 0
     * and blank names. Malformed JSON makes JSONObject throw.
     */
    constructor(data: ByteArray) {
        JSONObject(String(data, Charsets.UTF_8)).run {
            upgradeStatus = optInt("upgradeStatus")
            giftImgUrl = optString("giftImgUrl", "")
            declarationRecordId = optInt("declarationRecordId")
            boyMemberId = optInt("boyMemberId")
            girlMemberId = optInt("girlMemberId")
            boyDesc = optString("boyDesc", "")
            girlDesc = optString("girlDesc", "")
        }
    }

    /**
     * Builds a message for sending; each field is stored exactly as passed.
     */
    constructor(
        upgradeStatus: Int,
        desc: String,
        giftImgUrl: String,
        declarationRecordId: Int,
        boyMemberId: Int,
        girlMemberId: Int,
        boyDesc: String,
        girlDesc: String
    ) {
        this.upgradeStatus = upgradeStatus
        this.giftImgUrl = giftImgUrl
        this.declarationRecordId = declarationRecordId
        this.boyMemberId = boyMemberId
        this.girlMemberId = girlMemberId
        this.boyDesc = boyDesc
        this.girlDesc = girlDesc
    }

    /**
     * Keys must match the names the byte-array constructor reads. toByteArray uses UTF-8 by
     * default, the same charset used when decoding.
     */
    override fun encode(): ByteArray {
        return JSONObject()
            .put("upgradeStatus", upgradeStatus)
            .put("giftImgUrl", giftImgUrl)
            .put("declarationRecordId", declarationRecordId)
            .put("boyMemberId", boyMemberId)
            .put("girlMemberId", girlMemberId)
            .put("boyDesc", boyDesc)
            .put("girlDesc", girlDesc)
            .toString().toByteArray()
    }

    /**
     * Reads values in the exact order writeToParcel writes them; a null string comes back as empty
     * text.
     */
    constructor(parcel: Parcel) {
        upgradeStatus = parcel.readInt()
        giftImgUrl = parcel.readString() ?: ""
        declarationRecordId = parcel.readInt()
        boyMemberId = parcel.readInt()
        girlMemberId = parcel.readInt()
        boyDesc = parcel.readString() ?: ""
        girlDesc = parcel.readString() ?: ""
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or fields will be read
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(upgradeStatus)
        parcel.writeString(giftImgUrl)
        parcel.writeInt(declarationRecordId)
        parcel.writeInt(boyMemberId)
        parcel.writeInt(girlMemberId)
        parcel.writeString(boyDesc)
        parcel.writeString(girlDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "upgradeStatus=$upgradeStatus " +
                " giftImgUrl=$giftImgUrl" +
                " declarationRecordId=$declarationRecordId" +
                " boyMemberId=$boyMemberId" +
                " girlMemberId =$girlMemberId" +
                " boyDesc=$boyDesc" +
                " girlDesc=$girlDesc" +
                ""
    }

    /**
     * Android looks up a static CREATOR to rebuild Parcelables, and naming the companion CREATOR
     * exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<CpTagMessage> {
        override fun createFromParcel(parcel: Parcel): CpTagMessage {
            return CpTagMessage(parcel)
        }

        override fun newArray(size: Int): Array<CpTagMessage?> {
            return arrayOfNulls(size)
        }
    }
}
