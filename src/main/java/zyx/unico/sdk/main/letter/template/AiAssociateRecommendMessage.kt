/*
 * Holds an IM message with a title, a description and a recommendation list kept as one string. It
 * is encoded as UTF-8 JSON through encode and decoded by the byte-array constructor, and it is
 * passed through a Parcel by the Parcel constructor, writeToParcel and CREATOR.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * The tag value is the type key that both ends must share; the flags mark the message as persisted
 * and counted.
 */
@MessageTag(value= "app:AiAssociateRecommend", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class AiAssociateRecommendMessage: MessageContent {
    val title: String
    val desc: String
    /**
     * Raw JSON text that the provider later parses into a list of VirtualAssociateUserBean.
     */
    val recommendList: String
    constructor(data: ByteArray) {
        // Missing keys give empty strings, while bytes that are not valid JSON make JSONObject
        // throw out of this constructor.
        val json = JSONObject(String(data, Charsets.UTF_8))
        title = json.optString("title", "")
        desc = json.optString("desc")
        recommendList = json.optString("recommendList", "")
    }
    constructor(title: String, desc: String, recommendList: String) {
        this.title = title
        this.desc = desc
        this.recommendList = recommendList
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("title", title)
        json.put("desc", desc)
        json.put("recommendList", recommendList)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * Reads in the same order that writeToParcel writes, and turns null strings into empty ones.
     */
    constructor(parcel: Parcel) : super() {
        title = parcel.readString() ?: ""
        desc = parcel.readString() ?: ""
        recommendList = parcel.readString() ?: ""
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(recommendList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "title=$title desc=$desc recommendList=$recommendList"
    }

    companion object CREATOR: Parcelable.Creator<AiAssociateRecommendMessage> {
        override fun createFromParcel(parcel: Parcel): AiAssociateRecommendMessage {
            return AiAssociateRecommendMessage(parcel)
        }

        override fun newArray(size: Int): Array<AiAssociateRecommendMessage?> {
            return arrayOfNulls(size)
        }
    }
}
