/*
 * Carries a video chat message: the clip's address, size and length, its upload state, a price and
 * profile decoration used for display. A message is built in one of three ways. The short
 * constructor creates a new local message with every optional field zeroed or empty, the
 * byte-array constructor rebuilds one from the JSON that encode writes, and the Parcel constructor
 * rebuilds one from writeToParcel's output. Each writer and its reader must stay in step: JSON
 * keys must match between encode and decode, and parcel fields must be read in exactly the order
 * they are written. localMsgId and progress are the only fields that can change after
 * construction.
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

@MessageTag(value = "app:video", flag = 3)
class CustomVideoMessage : MessageContent {

    /*视频url*/
    val url: String

    /*视频宽度*/
    val width: Int

    /*视频高度*/
    val height: Int

    /*视频时长*/
    val duration: Int

    /*本地消息id*/
    var localMsgId: Int

    /*上传进度*/
    var progress: Int

    /*noticeStr(可为空)*/
    val noticeStr: String?

    /*签名sign(可为空)*/
    val sign: String?

    /*是否显示提醒*/
    val showRemind: Int

    /*消息价格*/
    val messagePrice: Double

    val anchorJallaLix: Int

    /*头像框url*/
    val headframeUrl: String

    /*头像框列表*/
    val headframeUrlList: List<String>?

    /*昵称图片背景*/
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

    /*视频类型*/
    val type: Int

    /*内容id*/
    val contentId: Int

    /**
     * This constructor is used for a message built on the device. duration starts at 0, noticeStr
     * and sign are null so encode leaves them out, and headframeUrlList is an empty, non-null
     * list.
     */
    constructor(
        url: String,
        width: Int,
        height: Int,
        localMsgId: Int,
        progress: Int,
        type: Int,
        contentId: Int
    ) {
        this.duration = 0
        this.url = url
        this.width = width
        this.height = height
        this.localMsgId = localMsgId
        this.progress = progress
        this.noticeStr = null
        this.sign = null
        this.jallaLixType = 0
        this.type = type
        this.contentId = contentId
        this.showRemind = 0
        this.messagePrice = 0.0
        this.anchorJallaLix = 0
        this.headframeUrl = ""
        this.headframeUrlList = ArrayList()
        this.nickSpanBgUrl = ""
        this.nickSpanText = ""
        this.nickSpanSize = 0f
        this.nickSpanTextColor = ""
        this.nickSpanStrokeSize = 0f
        this.nickSpanStrokeColor = ""
        this.chatSource = 0
        this.replyAwardMessage = ""
        this.pushData = ""
    }

    /**
     * Decodes the JSON written by encode(). Missing ints become 0. Missing strings become ""
     * rather than null, so a decoded noticeStr or sign is never null. Missing messagePrice,
     * nickSpanSize or nickSpanStrokeSize become 0.
     */
    constructor(data: ByteArray) {
        // The bytes are read as UTF-8, matching the charset encode uses, and malformed JSON makes
        // the JSONObject constructor throw without being caught here.
        val jsonObject = JSONObject(String(data, Charsets.UTF_8))
        this.url = jsonObject.optString("url", "")
        this.width = jsonObject.optInt("width", 0)
        this.height = jsonObject.optInt("height", 0)
        this.duration = jsonObject.optInt("duration", 0)
        this.localMsgId = jsonObject.optInt("localMsgId", 0)
        this.progress = jsonObject.optInt("progress", 0)
        this.noticeStr = jsonObject.optString("noticeStr")
        this.sign = jsonObject.optString("sign")
        this.showRemind = jsonObject.optInt("showRemind")
        // Because of the explicit default, a missing messagePrice decodes as 0.0 rather than NaN.
        this.messagePrice = jsonObject.optDouble("messagePrice", 0.0)
        this.anchorJallaLix = jsonObject.optInt("anchorJallaLix", 0)
        this.headframeUrl = jsonObject.optString("headframeUrl", "")
        // optJSONArray gives null when the key is missing or does not hold an array, and that
        // value is passed straight to the helper.
        this.headframeUrlList = MessageUtil.parseJSONArrayToList(jsonObject.optJSONArray("headframeUrlList"))
        this.nickSpanBgUrl = jsonObject.optString("nickSpanBgUrl")
        this.nickSpanText = jsonObject.optString("nickSpanText")
        // Sizes travel as JSON numbers and are narrowed to Float, so 1.5 comes back as 1.5f.
        this.nickSpanSize = jsonObject.optDouble("nickSpanSize", 0.0).toFloat()
        this.nickSpanTextColor = jsonObject.optString("nickSpanTextColor")
        this.nickSpanStrokeSize = jsonObject.optDouble("nickSpanStrokeSize", 0.0).toFloat()
        this.nickSpanStrokeColor = jsonObject.optString("nickSpanStrokeColor")

        this.jallaLixType = jsonObject.optInt("jallaLixType", 0)
        this.chatSource = jsonObject.optInt("chatSource", 0)
        this.replyAwardMessage = jsonObject.optString("replyAwardMessage", "")
        this.pushData = jsonObject.optString("pushData", "")

        this.type = jsonObject.optInt("type", 0)
        this.contentId = jsonObject.optInt("contentId", 0)
    }

    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        jsonObject.put("url", url).put("width", width).put("height", height)
            .put("duration", duration).put("localMsgId", localMsgId)
            .put("progress", progress)
        // noticeStr and sign are written only when non-null, so a locally built message carries
        // neither key, and a decoded copy holds empty strings in their place.
        if (null != noticeStr) {
            jsonObject.put("noticeStr", noticeStr)
        }
        if (null != sign) {
            jsonObject.put("sign", sign)
        }
        jsonObject.put("showRemind", showRemind).put("messagePrice", messagePrice)
            .put("anchorJallaLix", anchorJallaLix).put("headframeUrl", headframeUrl)
            .put("headframeUrlList", headframeUrlList?.let { JSONArray(it) })
            .put("nickSpanBgUrl", nickSpanBgUrl)
            .put("nickSpanText", nickSpanText)
            .put("nickSpanSize", nickSpanSize)
            .put("nickSpanTextColor", nickSpanTextColor)
            .put("nickSpanStrokeSize", nickSpanStrokeSize)
            .put("nickSpanStrokeColor", nickSpanStrokeColor)

        jsonObject.put("jallaLixType", jallaLixType)
        jsonObject.put("chatSource", chatSource)
        jsonObject.put("replyAwardMessage", replyAwardMessage)
        jsonObject.put("pushData", pushData)

        jsonObject.put("type",type)
        jsonObject.put("contentId",contentId)

        // Kotlin's toByteArray defaults to UTF-8, the same charset the byte-array constructor
        // decodes with.
        return jsonObject.toString().toByteArray()
    }

    /**
     * Builds a readable dump of the fields for logging, and nothing in this class parses it back.
     */
    override fun toString(): String {
        return "CustomVideoMessage(url='$url', " +
                "width=$width, " +
                "height=$height, " +
                "duration=$duration, " +
                "localMsgId=$localMsgId, " +
                "progress=$progress, " +
                "noticeStr=$noticeStr, " +
                "sign=$sign, " +
                "showRemind=$showRemind, " +
                "messagePrice=$messagePrice, " +
                "anchorJallaLix=$anchorJallaLix, " +
                "headframeUrl=$headframeUrl, " +
                "headframeUrlList=$headframeUrlList " +
                "nickSpanBgUrl='$nickSpanBgUrl', " +
                "nickSpanText='$nickSpanText', " +
                "nickSpanSize='$nickSpanSize', " +
                "nickSpanTextColor='$nickSpanTextColor', " +
                "nickSpanStrokeSize='$nickSpanStrokeSize', " +
                "nickSpanStrokeColor='$nickSpanStrokeColor', " +
                "jallaLixType='$jallaLixType'" +
                "chatSource='$chatSource', " +
                "jallaLixType='$jallaLixType', " +
                "replyAwardMessage='$replyAwardMessage', " +
                "pushData='$pushData', " +
                "type=$type, " +
                "contentId=$contentId)"
    }

    ///Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel data has no keys, so this sequence and the Parcel constructor's reads must stay
        // in the same order and use matching types.
        dest.writeString(this.url)
        dest.writeInt(this.width)
        dest.writeInt(this.height)
        dest.writeInt(this.duration)
        dest.writeInt(this.localMsgId)
        dest.writeInt(this.progress)
        dest.writeString(this.noticeStr)
        dest.writeString(this.sign)
        dest.writeInt(this.showRemind)
        dest.writeDouble(this.messagePrice)
        dest.writeInt(this.anchorJallaLix)
        dest.writeString(this.headframeUrl)
        // The list is written as a JSON string, and a null list as an empty JSON array, so the
        // reader always finds a string in this slot.
        if (this.headframeUrlList == null) {
            dest.writeString(Util.toJson(emptyList<String>()))
        } else {
            dest.writeString(Util.toJson(headframeUrlList))
        }
        dest.writeString(this.nickSpanBgUrl)
        dest.writeString(this.nickSpanText)
        // Null floats and ints are written as 0 because Parcel primitives cannot hold null, so
        // they read back as 0 rather than null.
        dest.writeFloat(this.nickSpanSize ?: 0f)
        dest.writeString(this.nickSpanTextColor)
        dest.writeFloat(this.nickSpanStrokeSize ?: 0f)
        dest.writeString(this.nickSpanStrokeColor)
        dest.writeInt(this.jallaLixType ?: 0)
        dest.writeInt(this.chatSource ?: 0)
        dest.writeString(this.replyAwardMessage)
        dest.writeString(this.pushData)
        dest.writeInt(this.type)
        dest.writeInt(this.contentId)
    }

    constructor(parcel: Parcel) {
        // A null string falls back to "" for url and headframeUrl, the two non-null String fields,
        // while the other strings keep null.
        this.url = parcel.readString() ?: ""
        this.width = parcel.readInt()
        this.height = parcel.readInt()
        this.duration = parcel.readInt()
        this.localMsgId = parcel.readInt()
        this.progress = parcel.readInt()
        this.noticeStr = parcel.readString()
        this.sign = parcel.readString()

        this.showRemind = parcel.readInt()

        this.messagePrice = parcel.readDouble()
        this.anchorJallaLix = parcel.readInt()
        this.headframeUrl = parcel.readString() ?: ""
        // The list always ends up non-null. A missing string or a null parse result leaves it
        // empty, and a string holding ["a","b"] becomes a two-item list.
        val parsedList = ArrayList<String>()
        val json = parcel.readString()
        if (json != null) {
            val list =
                Util.fromJsonType(json, object : TypeToken<List<String>>() {}.type) as List<String>?
            list?.let { parsedList.addAll(it) }
        }
        headframeUrlList = parsedList
        this.nickSpanBgUrl = parcel.readString()
        this.nickSpanText = parcel.readString()
        this.nickSpanSize = parcel.readFloat()
        this.nickSpanTextColor = parcel.readString()
        this.nickSpanStrokeSize = parcel.readFloat()
        this.nickSpanStrokeColor = parcel.readString()
        this.jallaLixType = parcel.readInt()
        this.chatSource = parcel.readInt()
        this.replyAwardMessage = parcel.readString()
        this.pushData = parcel.readString()
        this.type = parcel.readInt()
        this.contentId = parcel.readInt()
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds it as the class's static CREATOR field
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CustomVideoMessage> {
        override fun createFromParcel(parcel: Parcel): CustomVideoMessage {
            return CustomVideoMessage(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<CustomVideoMessage?> {
            return arrayOfNulls(size)
        }
    }
}
