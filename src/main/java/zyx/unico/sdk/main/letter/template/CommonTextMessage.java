/*
 * Defines a custom text chat message, registered with the io.rong IM library under the tag
 * app:commonText, that adds sender decoration, a push text, a signature and an embedded JSON
 * payload to the base text. Data travels two ways. encode and the byte-array constructor move the
 * fields through a UTF-8 JSON object that also keeps the base TextMessage keys. writeToParcel and
 * the Parcel constructor copy the same fields through an Android Parcel in one fixed order.
 * getRealContent lazily parses the embedded JSON into a PaoDaoInfo and caches it, but that cache
 * and the UI Spannable are kept locally and survive neither path.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;
import android.text.Spannable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zyx.unico.sdk.bean.PaoDaoInfo;
import zyx.unico.sdk.tools.Util;

@MessageTag(value = "app:commonText", flag = 3)
public class CommonTextMessage extends TextMessage {
    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel hands the Parcel to the
     * Parcel constructor, so the read order there must keep matching writeToParcel.
     */
    public static final Creator<CommonTextMessage> CREATOR = new Creator<CommonTextMessage>() {
        @Override
        public CommonTextMessage createFromParcel(Parcel parcel) {
            return new CommonTextMessage(parcel);
        }

        @Override
        public CommonTextMessage[] newArray(int i) {
            return new CommonTextMessage[i];
        }
    };

    /***************以下获取发送出去接收到的数据***********************/
    private String content;// 原始文本

    /**
     * Parsed on demand by getRealContent; a null or empty value means there is no parsed payload.
     */
    private String zqContent;// 跑道信息 JSON 文本
    /**
     * Sent as a JSON int; when the key is missing on decode the field stays 0.
     */
    private int localMsgId;// 本地消息 ID
    private String noticeStr;// 推送文案
    private String sign;// 签名

    private String nickNameColor;// 昵称前景色
    private String headframeUrl;// 头像框
    /**
     * Null on a message built with the String constructor until a setter runs; a message rebuilt
     * from a Parcel always has a non-null, possibly empty list.
     */
    private List<String> headframeUrlList;// 头像框（多头像框）
    private String nickSpanBgUrl;// 昵称背景图
    private String nickSpanText;// 昵称背景文字
    /**
     * Sizes and offsets travel as JSON numbers; decoding reads them as double and narrows them
     * back to float.
     */
    private float nickSpanSize;// 昵称背景尺寸
    private String nickSpanTextColor;// 昵称背景文字前景色
    private float nickSpanStrokeSize;// 昵称背景文字描边尺寸
    private String nickSpanStrokeColor;// 昵称背景文字描边前景色

    private float bubbleOffsetX;// 气泡背景X轴调整
    private float bubbleOffsetY;// 气泡背景Y轴调整

    /**
     * Carried through encode, decode and the Parcel unchanged; nothing in this class reads its
     * contents.
     */
    private String pushData;
    /***************以上获取发送出去接收到的数据***********************/

    private transient PaoDaoInfo realContent;
    /**
     * Filled at runtime: neither encode nor writeToParcel writes this or realContent, so a decoded
     * or unparcelled copy starts with both null and getRealContent rebuilds the payload from
     * zqContent.
     */
    private transient Spannable uiContentSpannable;

    /**
     * Sets only content; every other field keeps its default (null strings, 0 numbers, null list)
     * until a setter runs.
     */
    public CommonTextMessage(String content){
        this.content = content;
    }

    /**
     * Starts from the JSON produced by TextMessage.encode so that whatever keys the base class
     * writes stay in the payload, where the byte-array constructor's call to super can read them
     * again.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(new String(super.encode(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
            // If the base bytes are not valid JSON, the message falls back to an empty object and
            // carries only the fields added below.
            jsonObject = new JSONObject();
        }

        try {
            // org.json removes a key when put is given null, so null string fields are absent from
            // the output and the byte-array constructor then leaves them null; a message with only
            // content set yields content plus the numeric keys at 0.
            jsonObject.put("content", getContent());
            jsonObject.put("zqContent", getZqContent());
            jsonObject.put("localMsgId", getLocalMsgId());
            jsonObject.put("noticeStr", getNoticeStr());
            jsonObject.put("sign", getSign());

            jsonObject.put("nickNameColor", getNickNameColor());
            jsonObject.put("headframeUrl", getHeadframeUrl());
            // A non-null list becomes a JSON array of strings; a null list is omitted rather than
            // sent as an empty array.
            jsonObject.put("headframeUrlList", getHeadframeUrlList() == null ? null : new JSONArray(getHeadframeUrlList()));
            jsonObject.put("nickSpanBgUrl", getNickSpanBgUrl());
            jsonObject.put("nickSpanText", getNickSpanText());
            // Floats widen to double here; org.json rejects a NaN or infinite value with a
            // JSONException, and the catch below then skips every key after the failing one while
            // still returning the ones already added.
            jsonObject.put("nickSpanSize", getNickSpanSize());
            jsonObject.put("nickSpanTextColor", getNickSpanTextColor());
            jsonObject.put("nickSpanStrokeSize", getNickSpanStrokeSize());
            jsonObject.put("nickSpanStrokeColor", getNickSpanStrokeColor());

            jsonObject.put("bubbleOffsetX", getBubbleOffsetX());
            jsonObject.put("bubbleOffsetY", getBubbleOffsetY());

            jsonObject.put("pushData", getPushData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Encoded as UTF-8, the same charset the byte-array constructor decodes with.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns the cached payload if one was parsed, otherwise parses zqContent with Util.fromJson2
     * and stores the result. An empty zqContent returns null without caching, and a null parse
     * result is not cached either, so a later call tries again. setZqContent does not clear the
     * cache, so after one successful call a new zqContent is not reflected.
     */
    public PaoDaoInfo getRealContent() {
        if(realContent != null){
            return realContent;
        }
        if(TextUtils.isEmpty(zqContent)){
            return null;
        }
        realContent = Util.Companion.fromJson2(zqContent, PaoDaoInfo.class);
        return realContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base TextMessage state goes first because the Parcel constructor calls super(dest)
        // before reading these fields; every write below must stay in the same order and type as
        // the reads there.
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeString(zqContent);
        dest.writeInt(localMsgId);
        dest.writeString(noticeStr);
        dest.writeString(sign);
        dest.writeString(nickNameColor);
        dest.writeString(headframeUrl);
        // A null list is written as the JSON of an empty list, so the reader always gets an array
        // string and rebuilds an empty, non-null list.
        if(headframeUrlList == null) {
            dest.writeString(Util.Companion.toJson(new ArrayList<>()));
        }else{
            dest.writeString(Util.Companion.toJson(headframeUrlList));
        }
        dest.writeString(nickSpanBgUrl);
        dest.writeString(nickSpanText);
        dest.writeFloat(nickSpanSize);
        dest.writeString(nickSpanTextColor);
        dest.writeFloat(nickSpanStrokeSize);
        dest.writeString(nickSpanStrokeColor);
        dest.writeFloat(bubbleOffsetX);
        dest.writeFloat(bubbleOffsetY);
        dest.writeString(pushData);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, after the base class has
     * consumed its own part; a mismatch would shift every later value into the wrong field.
     */
    public CommonTextMessage(Parcel dest) {
        super(dest);
        content = dest.readString();
        zqContent = dest.readString();
        localMsgId = dest.readInt();
        noticeStr = dest.readString();
        sign = dest.readString();
        nickNameColor = dest.readString();
        headframeUrl = dest.readString();
        // Starts from an empty list so headframeUrlList is never null after unparcelling; a null
        // string or a null parse result leaves it empty, while ["a","b"] gives two entries.
        headframeUrlList = new ArrayList<>();
        String headframeUrlArray = dest.readString();
        if(headframeUrlArray != null) {
            // The TypeToken keeps the List<String> element type for Util.fromJsonType, which a
            // plain List.class could not carry.
            List<String> list = Util.Companion.fromJsonType(headframeUrlArray, new TypeToken<List<String>>(){}.getType());
            if(list != null){
                headframeUrlList.addAll(list);
            }
        }
        nickSpanBgUrl = dest.readString();
        nickSpanText = dest.readString();
        nickSpanSize = dest.readFloat();
        nickSpanTextColor = dest.readString();
        nickSpanStrokeSize = dest.readFloat();
        nickSpanStrokeColor = dest.readString();
        bubbleOffsetX = dest.readFloat();
        bubbleOffsetY = dest.readFloat();
        pushData = dest.readString();
    }

    /**
     * Decodes bytes produced by encode: super(data) reads the base TextMessage keys, then this
     * constructor parses the same UTF-8 JSON again for its own keys.
     */
    public CommonTextMessage(byte[] data){
        super(data);
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each field is set only when its key is present, so keys dropped for null values
            // leave the field at its default; malformed input throws a JSONException that is
            // caught and logged, leaving every field here unset.
            if(jsonObject.has("content")){
                setContent(jsonObject.optString("content"));
            }
            if(jsonObject.has("zqContent")){
                setZqContent(jsonObject.optString("zqContent"));
            }
            if(jsonObject.has("localMsgId")){
                setLocalMsgId(jsonObject.optInt("localMsgId"));
            }
            if(jsonObject.has("noticeStr")){
                setNoticeStr(jsonObject.optString("noticeStr"));
            }
            if(jsonObject.has("sign")){
                setSign(jsonObject.optString("sign"));
            }

            if(jsonObject.has("nickNameColor")){
                setNickNameColor(jsonObject.optString("nickNameColor"));
            }
            if(jsonObject.has("headframeUrl")){
                setHeadframeUrl(jsonObject.optString("headframeUrl"));
            }
            if(jsonObject.has("headframeUrlList")) {
                // optJSONArray gives null when the value is not an array; converting it to a list
                // is left to MessageUtil.
                setHeadframeUrlList(MessageUtil.INSTANCE.parseJSONArrayToList(jsonObject.optJSONArray("headframeUrlList")));
            }
            if(jsonObject.has("nickSpanBgUrl")){
                setNickSpanBgUrl(jsonObject.optString("nickSpanBgUrl"));
            }
            if(jsonObject.has("nickSpanText")){
                setNickSpanText(jsonObject.optString("nickSpanText"));
            }
            if(jsonObject.has("nickSpanSize")){
                // optDouble yields NaN for a value that is not a number, and the cast keeps it as
                // a float NaN.
                setNickSpanSize((float) jsonObject.optDouble("nickSpanSize"));
            }
            if(jsonObject.has("nickSpanTextColor")){
                setNickSpanTextColor(jsonObject.optString("nickSpanTextColor"));
            }
            if(jsonObject.has("nickSpanStrokeSize")){
                setNickSpanStrokeSize((float) jsonObject.optDouble("nickSpanStrokeSize"));
            }
            if(jsonObject.has("nickSpanStrokeColor")){
                setNickSpanStrokeColor(jsonObject.optString("nickSpanStrokeColor"));
            }

            if(jsonObject.has("bubbleOffsetX")){
                setBubbleOffsetX((float) jsonObject.optDouble("bubbleOffsetX"));
            }
            if(jsonObject.has("bubbleOffsetY")){
                setBubbleOffsetY((float) jsonObject.optDouble("bubbleOffsetY"));
            }

            if(jsonObject.has("pushData")) {
                setPushData(jsonObject.optString("pushData"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor returning the same Parcelable creator.
     */
    public static Creator<CommonTextMessage> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are reported.
        return 0;
    }

    public float getBubbleOffsetX() {
        return bubbleOffsetX;
    }

    public float getBubbleOffsetY() {
        return bubbleOffsetY;
    }

    /**
     * Overrides the base getter to return this class's own field, which encode writes over the
     * base class's content key.
     */
    @Override
    public String getContent() {
        return content;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public List<String> getHeadframeUrlList() {
        return headframeUrlList;
    }

    public int getLocalMsgId() {
        return localMsgId;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    public String getNickSpanBgUrl() {
        return nickSpanBgUrl;
    }

    public float getNickSpanSize() {
        return nickSpanSize;
    }

    public String getNickSpanStrokeColor() {
        return nickSpanStrokeColor;
    }

    public float getNickSpanStrokeSize() {
        return nickSpanStrokeSize;
    }

    public String getNickSpanText() {
        return nickSpanText;
    }

    public String getNickSpanTextColor() {
        return nickSpanTextColor;
    }

    public String getNoticeStr() {
        return noticeStr;
    }

    public String getPushData() {
        return pushData;
    }

    public String getSign() {
        return sign;
    }

    public Spannable getUiContentSpannable() {
        return uiContentSpannable;
    }

    public String getZqContent() {
        return zqContent;
    }

    public void setBubbleOffsetX(float bubbleOffsetX) {
        this.bubbleOffsetX = bubbleOffsetX;
    }

    public void setBubbleOffsetY(float bubbleOffsetY) {
        this.bubbleOffsetY = bubbleOffsetY;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    public void setHeadframeUrlList(List<String> headframeUrlList) {
        this.headframeUrlList = headframeUrlList;
    }

    public void setLocalMsgId(int localMsgId) {
        this.localMsgId = localMsgId;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public void setNickSpanBgUrl(String nickSpanBgUrl) {
        this.nickSpanBgUrl = nickSpanBgUrl;
    }

    public void setNickSpanSize(float nickSpanSize) {
        this.nickSpanSize = nickSpanSize;
    }

    public void setNickSpanStrokeColor(String nickSpanStrokeColor) {
        this.nickSpanStrokeColor = nickSpanStrokeColor;
    }

    public void setNickSpanStrokeSize(float nickSpanStrokeSize) {
        this.nickSpanStrokeSize = nickSpanStrokeSize;
    }

    public void setNickSpanText(String nickSpanText) {
        this.nickSpanText = nickSpanText;
    }

    public void setNickSpanTextColor(String nickSpanTextColor) {
        this.nickSpanTextColor = nickSpanTextColor;
    }

    public void setNoticeStr(String noticeStr) {
        this.noticeStr = noticeStr;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUiContentSpannable(Spannable uiContentSpannable) {
        this.uiContentSpannable = uiContentSpannable;
    }

    /**
     * Does not reset the cached PaoDaoInfo, so set this before the first getRealContent call.
     */
    public void setZqContent(String zqContent) {
        this.zqContent = zqContent;
    }

    /**
     * Debug text for logging; noticeStr, sign and the runtime cache fields are not included.
     */
    @NotNull
    @Override
    public String toString() {
        return "GroupInviteMessage{" +
                "content='" + content + "'" +
                "zqContent='" + zqContent + "'" +
                "nickNameColor='" + nickNameColor + "'" +
                "localMsgId='" + localMsgId + "'" +
                "headframeUrl='" + headframeUrl + "'" +
                "headframeUrlList='" + headframeUrlList + '\'' +
                ", nickSpanBgUrl='" + nickSpanBgUrl + '\'' +
                ", nickSpanText='" + nickSpanText + '\'' +
                ", nickSpanSize='" + nickSpanSize + '\'' +
                ", nickSpanTextColor='" + nickSpanTextColor + '\'' +
                ", nickSpanStrokeSize='" + nickSpanStrokeSize + '\'' +
                ", nickSpanStrokeColor='" + nickSpanStrokeColor + '\'' +
                ", bubbleOffsetX='" + bubbleOffsetX + '\'' +
                ", bubbleOffsetY='" + bubbleOffsetY + '\'' +
                ", pushData='" + pushData + '\'' +
                '}';
    }
}
