/*
 * An image chat message carried by the RongCloud IM library, holding the image location and size,
 * upload progress, and sender decoration fields such as nickname styling, head frames and price.
 * It moves through three formats: a JSON byte payload written by encode and read back by the
 * ByteArray constructor, and an Android Parcel written by writeToParcel and read back by the
 * Parcel constructor through CREATOR. The short constructor builds a fresh message locally and
 * fills every decoration field with fixed defaults. The JSON path matches fields by key, while the
 * Parcel path matches them only by position, so writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONArray
import org.json.JSONObject
import zyx.unico.sdk.tools.Util

/**
 * The tag value is the object name the IM library uses to match an incoming payload to this class,
 * and ISCOUNTED is the library flag set for this message type.
 */
@MessageTag(value = "app:img", flag = MessageTag.ISCOUNTED)
class CustomImageMessage : MessageContent {
    val url: String
    val localPath: String
    val width: Int
    val height: Int
    /**
     * localMsgId and progress are the only mutable fields, so they can change after construction,
     * and both are carried by encode and by the Parcel.
     */
    var localMsgId: Int = 0
    var progress: Int = 0
    /**
     * noticeStr and sign are the only fields that encode leaves out when they are null.
     */
    val noticeStr: String?
    val sign: String?
    val showRemind: Int
    val messagePrice: Double
    val anchorJallaLix: Int
    val nickNameColor: String
    val headframeUrl: String
    val headframeUrlList: List<String>?
    val nickSpanBgUrl: String?
    val nickSpanText: String?
    val nickSpanSize: Float?
    val nickSpanTextColor: String?
    val nickSpanStrokeSize: Float?
    val nickSpanStrokeColor: String?
    val jallaLixType: Int?
    val chatSource: Int?
    val replyAwardMessage: String?
    val pushData: String?

    val type:Int
    val viewTime:Int
    val messageSourceType: Int?
    val contentId:Int
    /**
     * Builds a message locally from the image data alone, so every sender decoration field gets a
     * default, such as white "#FFFFFF" for nickNameColor and empty strings or zero elsewhere.
     */
    constructor(
        url: String,
        localPath: String,
        width: Int,
        height: Int,
        localMsgId: Int,
        progress: Int,
        type:Int = 0,
        contentId: Int = 0
    ) {
        this.url = url
        this.localPath = localPath
        this.width = width
        this.height = height
        this.localMsgId = localMsgId
        this.progress = progress
        this.noticeStr = null
        this.sign = null
        this.showRemind = 0
        this.messagePrice = 0.0
        this.anchorJallaLix = 0
        this.nickNameColor = "#FFFFFF"
        this.headframeUrl = ""
        // A non-null empty list means encode writes "headframeUrlList" as an empty JSON array
        // instead of dropping the key.
        this.headframeUrlList = ArrayList()
        this.nickSpanBgUrl = ""
        this.nickSpanText= ""
        this.nickSpanSize = 0f
        this.nickSpanTextColor = ""
        // This copies nickSpanSize, which was just set to 0f, so the stroke size also starts at
        // 0f.
        this.nickSpanStrokeSize = this.nickSpanSize
        this.nickSpanStrokeColor = ""
        this.jallaLixType = 0
        // chatSource and then messageSourceType copy jallaLixType, so all three start at 0.
        this.chatSource = this.jallaLixType
        this.replyAwardMessage = ""
        this.pushData = ""
        this.type = type
        this.viewTime = 0
        this.messageSourceType = this.chatSource
        this.contentId = contentId
    }

    /**
     * Decodes the payload that encode produces, with every key optional. Strings read with
     * optString and no default come back as "" when the key is missing, so noticeStr and sign are
     * non-null after decoding.
     */
    constructor(data: ByteArray) {
        // Malformed JSON makes the JSONObject constructor throw JSONException, which is not caught
        // here and reaches the caller.
        val jsonObject = JSONObject(data.toString(Charsets.UTF_8))
        this.url = jsonObject.optString("url",  "")
        this.localPath = jsonObject.optString("localPath", "")
        this.width = jsonObject.optInt("width", 0)
        this.height = jsonObject.optInt("height", 0)
        this.localMsgId = jsonObject.optInt("localMsgId", 0)
        this.progress = jsonObject.optInt("progress", 0)

        this.noticeStr = jsonObject.optString("noticeStr")
        this.sign = jsonObject.optString("sign")
        this.showRemind = jsonObject.optInt("showRemind")
        this.messagePrice = jsonObject.optDouble("messagePrice", 0.0)
        this.anchorJallaLix = jsonObject.optInt("anchorJallaLix", 0)

        this.nickNameColor = jsonObject.optString("nickNameColor","#FFFFFF")
        this.headframeUrl = jsonObject.optString("headframeUrl","")
        // optJSONArray yields null when the key is missing or does not hold an array.
        this.headframeUrlList = MessageUtil.parseJSONArrayToList(jsonObject.optJSONArray("headframeUrlList"))
        this.nickSpanBgUrl = jsonObject.optString("nickSpanBgUrl")
        this.nickSpanText = jsonObject.optString("nickSpanText")
        // JSON keeps only doubles, so the value is narrowed here, for example 14.5 becomes 14.5f.
        this.nickSpanSize = jsonObject.optDouble("nickSpanSize", 0.0).toFloat()
        this.nickSpanTextColor = jsonObject.optString("nickSpanTextColor")
        this.nickSpanStrokeSize = jsonObject.optDouble("nickSpanStrokeSize", 0.0).toFloat()
        this.nickSpanStrokeColor = jsonObject.optString("nickSpanStrokeColor")
        // Each field reads its own key here, so the order of chatSource and jallaLixType does not
        // matter, unlike the copy chain in the local constructor.
        this.chatSource = jsonObject.optInt("chatSource", 0)
        this.jallaLixType = jsonObject.optInt("jallaLixType", 0)
        this.replyAwardMessage = jsonObject.optString("replyAwardMessage", "")
        this.pushData = jsonObject.optString("pushData", "")
        this.type = jsonObject.optInt("type", 0)
        this.viewTime = jsonObject.optInt("viewTime", 0)
        this.messageSourceType = jsonObject.optInt("messageSourceType", 0)
        this.contentId = jsonObject.optInt("contentId", 0)
    }

    /**
     * Writes the same key set that the ByteArray constructor reads, so a message survives an
     * encode-and-decode round trip by key name.
     */
    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
            .put("url", this.url)
            .put("localPath", this.localPath)
            .put("width", this.width)
            .put("height", this.height)
            .put("localMsgId", this.localMsgId)
            .put("progress", this.progress)
        // A null noticeStr or sign drops the key, and the decoder then reads it back as "".
        if (this.noticeStr != null) jsonObject.put("noticeStr", this.noticeStr)
        if (this.sign != null) jsonObject.put("sign", this.sign)
        // A null headframeUrlList reaches put as a null value, and org.json removes or omits the
        // key in that case.
        jsonObject.put("showRemind", this.showRemind)
            .put("messagePrice", this.messagePrice)
            .put("anchorJallaLix", this.anchorJallaLix)
            .put("nickNameColor", this.nickNameColor)
            .put("headframeUrl", this.headframeUrl)
            .put("headframeUrlList", this.headframeUrlList?.let { JSONArray(it) })
            .put("nickSpanBgUrl", this.nickSpanBgUrl)
            .put("nickSpanText", this.nickSpanText)
            .put("nickSpanSize", this.nickSpanSize)
            .put("nickSpanTextColor", this.nickSpanTextColor)
            .put("nickSpanStrokeSize", this.nickSpanStrokeSize)
            .put("nickSpanStrokeColor", this.nickSpanStrokeColor)
            .put("jallaLixType", this.jallaLixType)
            .put("chatSource", this.chatSource)
            .put("replyAwardMessage", this.replyAwardMessage)
            .put("pushData", this.pushData)
            .put("type", this.type)
            .put("viewTime", this.viewTime)
            .put("messageSourceType", this.messageSourceType)
            .put("contentId", this.contentId)
        // UTF-8 here must match the charset the ByteArray constructor uses to decode.
        return jsonObject.toString().toByteArray(Charsets.UTF_8)
    }

    override fun toString(): String {
        return "CustomImageMessage(" +
                "url='$url', " +
                "localPath='$localPath', " +
                "width=$width, " +
                "height=$height, " +
                "localMsgId=$localMsgId, " +
                "progress=$progress, " +
                "noticeStr=$noticeStr, " +
                "sign=$sign, " +
                "showRemind=$showRemind, " +
                "messagePrice=$messagePrice, " +
                "anchorJallaLix=$anchorJallaLix, " +
                "nickNameColor=$nickNameColor, " +
                "headframeUrl=$headframeUrl" +
                " , " +
                "headframeUrlList=$headframeUrlList" +
                "nickSpanBgUrl='$nickSpanBgUrl', " +
                "nickSpanText='$nickSpanText', " +
                "nickSpanSize='$nickSpanSize', " +
                "nickSpanTextColor='$nickSpanTextColor', " +
                "nickSpanStrokeSize='$nickSpanStrokeSize', " +
                "nickSpanStrokeColor='$nickSpanStrokeColor'" +
                "chatSource='$chatSource', " +
                "jallaLixType='$jallaLixType', " +
                "replyAwardMessage='$replyAwardMessage', " +
                "pushData='$pushData', " +
                "type=$type, viewTime=$viewTime," +
                "messageSourceType=$messageSourceType, " +
                "contentId=$contentId" +
                ")"
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data has no field names, so this write order is the only contract with the Parcel
     * constructor, and any field added, removed or reordered here must be changed there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(url)
            writeString(localPath)

            writeInt(width)
            writeInt(height)
            writeInt(localMsgId)
            writeInt(progress)
            writeString(noticeStr)
            writeString(sign)
            writeInt(showRemind)
            writeDouble(messagePrice)
            writeInt(anchorJallaLix)
            writeString(nickNameColor)
            writeString(headframeUrl)
            // The list is flattened into one JSON string, and a null list is written as an empty
            // one, so the reader always gets a string to parse.
            if (headframeUrlList == null) writeString(Util.toJson(emptyList<String>()))
            else writeString(Util.toJson(headframeUrlList))
            writeString(nickSpanBgUrl)
            writeString(nickSpanText)
            // Nullable floats and ints are written with 0 in place of null because Parcel
            // primitives cannot hold null, so they come back as 0 instead of null.
            writeFloat(nickSpanSize ?: 0f)
            writeString(nickSpanTextColor)
            writeFloat(nickSpanStrokeSize ?: 0f)
            writeString(nickSpanStrokeColor)

            writeInt(jallaLixType ?: 0)
            writeInt(chatSource ?: 0)

            writeString(replyAwardMessage ?: "")
            writeString(pushData)
            writeInt(type)
            writeInt(viewTime)
            // Inside dest.run the receiver is the Parcel, so the qualified this makes clear that
            // these values come from the message.
            writeInt(this@CustomImageMessage.messageSourceType ?: 0)
            writeInt(this@CustomImageMessage.contentId)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and non-null strings fall back
     * to the same defaults as the local constructor when a null is read.
     */
    constructor(parcel: Parcel) {
        url = parcel.readString() ?: ""
        localPath = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        localMsgId = parcel.readInt()
        progress = parcel.readInt()
        noticeStr = parcel.readString()
        sign = parcel.readString()
        showRemind = parcel.readInt()
        messagePrice = parcel.readDouble()
        anchorJallaLix = parcel.readInt()
        nickNameColor = parcel.readString() ?: "#FFFFFF"
        headframeUrl = parcel.readString() ?: ""
        // The result is always a non-null list: it stays empty when the stored string is null or
        // when fromJsonType yields null.
        headframeUrlList = ArrayList<String>().apply {
            parcel.readString()?.let{ json ->
                val list = Util.fromJsonType<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                list?.let {
                    addAll(it)
                }
            }
        }
        nickSpanBgUrl = parcel.readString()
        nickSpanText = parcel.readString()
        nickSpanSize = parcel.readFloat()
        nickSpanTextColor = parcel.readString()

        nickSpanStrokeSize = parcel.readFloat()
        nickSpanStrokeColor = parcel.readString()
        // These nullable fields are always non-null after reading because they are read as plain
        // ints.
        jallaLixType = parcel.readInt()
        chatSource = parcel.readInt()
        replyAwardMessage = parcel.readString()
        pushData = parcel.readString()
        type = parcel.readInt()
        viewTime = parcel.readInt()
        messageSourceType = parcel.readInt()
        contentId = parcel.readInt()
    }

    /**
     * Android recreates Parcelable objects through a static field named CREATOR, which a companion
     * object with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<CustomImageMessage> {
        override fun createFromParcel(parcel: Parcel): CustomImageMessage {
            return CustomImageMessage(parcel)
        }

        /**
         * Returns an array of the requested size with every slot set to null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<CustomImageMessage?> {
            return arrayOfNulls(size)
        }
    }
}
