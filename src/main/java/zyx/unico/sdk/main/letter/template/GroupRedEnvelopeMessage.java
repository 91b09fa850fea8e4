/*
 * Defines a custom message content registered with the io.rong IM library under the tag
 * family:redEnvelope. It carries an id, a title, a footnote, sender details, a push text, a
 * signature, a remind value and the same nickname and head-frame decoration fields used by the
 * text message. encode and the byte-array constructor move these fields through a UTF-8 JSON
 * object. writeToParcel and the Parcel constructor move them through an Android Parcel in one
 * fixed order. It extends MessageContent directly, so the JSON holds only the keys written here.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zyx.unico.sdk.tools.Util;

@MessageTag(value = "family:redEnvelope", flag = 3)
public class GroupRedEnvelopeMessage extends MessageContent {
    /**
     * Android uses this to rebuild instances; createFromParcel hands the Parcel to the Parcel
     * constructor, whose read order must match writeToParcel.
     */
    public static final Parcelable.Creator<GroupRedEnvelopeMessage> CREATOR = new Parcelable.Creator<GroupRedEnvelopeMessage>() {

        @Override
        public GroupRedEnvelopeMessage createFromParcel(Parcel parcel) {
            return new GroupRedEnvelopeMessage(parcel);
        }

        @Override
        public GroupRedEnvelopeMessage[] newArray(int i) {
            return new GroupRedEnvelopeMessage[i];
        }
    };

    /**
     * Numeric fields default to 0 when their key is missing on decode, so a sent 0 cannot be told
     * apart from an absent value.
     */
    private int id;
    private String title;
    private String footnote;
    private int senderId;
    private String noticeStr;
    private String sign;
    /**
     * Sent as a JSON int and parcelled as an int; nothing in this class interprets its value.
     */
    private int showRemind;
    private String senderTitleInfo;
    private String senderNick;
    private String senderAvatar;

    private String nickNameColor;// 昵称前景色
    private String headframeUrl;// 头像框
    /**
     * Null after the no-argument constructor until set; after unparcelling it is never null, at
     * worst empty.
     */
    private List<String> headframeUrlList;// 头像框（多头像框）
    private String nickSpanBgUrl;// 昵称背景图
    private String nickSpanText;// 昵称背景文字
    private float nickSpanSize;// 昵称背景尺寸
    private String nickSpanTextColor;// 昵称背景文字前景色
    private float nickSpanStrokeSize;// 昵称背景文字描边尺寸
    private String nickSpanStrokeColor;// 昵称背景文字描边前景色

    /**
     * Empty instance for senders to fill through the setters; every string and the list start null
     * and every number 0.
     */
    public GroupRedEnvelopeMessage(){}

    @Override
    public byte[] encode() {
        // Builds the JSON from an empty object, so the payload contains only the keys put below.
        JSONObject jsonObject = new JSONObject();
        try {
            // put removes a key when given null, so null strings and a null list are absent from
            // the output and remain null on the receiving side after the byte-array constructor.
            jsonObject.put("id", getId());
            jsonObject.put("title", getTitle());
            jsonObject.put("footnote", getFootnote());
            jsonObject.put("noticeStr", getNoticeStr());
            jsonObject.put("senderId", getSenderId());
            jsonObject.put("sign", getSign());
            jsonObject.put("showRemind", getShowRemind());
            jsonObject.put("senderTitleInfo", getSenderTitleInfo());
            jsonObject.put("senderNick", getSenderNick());
            jsonObject.put("senderAvatar", getSenderAvatar());
            jsonObject.put("nickNameColor", getNickNameColor());
            jsonObject.put("headframeUrl", getHeadframeUrl());
            // A non-null list is sent as a JSON array of strings; for example ["a","b"] decodes
            // back to a two-element list.
            jsonObject.put("headframeUrlList", getHeadframeUrlList() == null ? null : new JSONArray(getHeadframeUrlList()));
            jsonObject.put("nickSpanBgUrl", getNickSpanBgUrl());
            jsonObject.put("nickSpanText", getNickSpanText());
            // Floats widen to double; a NaN or infinite size makes put throw, and the catch then
            // skips every key after it while the keys already added are still returned.
            jsonObject.put("nickSpanSize", getNickSpanSize());
            jsonObject.put("nickSpanTextColor", getNickSpanTextColor());
            jsonObject.put("nickSpanStrokeSize", getNickSpanStrokeSize());
            jsonObject.put("nickSpanStrokeColor", getNickSpanStrokeColor());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8, the charset the byte-array constructor decodes with.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The write order here (sender fields before noticeStr and sign) differs from encode's key
     * order; only the match with the Parcel constructor's reads matters, so a new field must go in
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(footnote);
        parcel.writeInt(senderId);
        parcel.writeString(senderTitleInfo);
        parcel.writeString(senderNick);
        parcel.writeString(senderAvatar);
        parcel.writeString(noticeStr);
        parcel.writeString(sign);
        parcel.writeInt(showRemind);

        parcel.writeString(nickNameColor);
        parcel.writeString(headframeUrl);
        // A null list is written as the JSON for an empty list, so the reader always sees an array
        // string.
        if(headframeUrlList == null) {
            parcel.writeString(Util.Companion.toJson(new ArrayList<>()));
        }else{
            parcel.writeString(Util.Companion.toJson(headframeUrlList));
        }
        parcel.writeString(nickSpanBgUrl);
        parcel.writeString(nickSpanText);
        parcel.writeFloat(nickSpanSize);
        parcel.writeString(nickSpanTextColor);
        parcel.writeFloat(nickSpanStrokeSize);
        parcel.writeString(nickSpanStrokeColor);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; a mismatch would shift every later
     * value into the wrong field or type.
     */
    public GroupRedEnvelopeMessage(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        footnote = parcel.readString();
        senderId = parcel.readInt();
        senderTitleInfo = parcel.readString();
        senderNick = parcel.readString();
        senderAvatar = parcel.readString();
        noticeStr = parcel.readString();
        sign = parcel.readString();
        showRemind = parcel.readInt();

        nickNameColor = parcel.readString();
        headframeUrl = parcel.readString();
        // Starts empty so the list is never null after unparcelling; a null string or a null parse
        // result leaves it empty.
        headframeUrlList = new ArrayList<>();
        String headframeUrlArray = parcel.readString();
        if(headframeUrlArray != null) {
            // The TypeToken keeps the List<String> element type for Util.fromJsonType, which a
            // plain List.class could not carry.
            List<String> list = Util.Companion.fromJsonType(headframeUrlArray, new TypeToken<List<String>>(){}.getType());
            if(list != null){
                headframeUrlList.addAll(list);
            }
        }
        nickSpanBgUrl = parcel.readString();
        nickSpanText = parcel.readString();
        nickSpanSize = parcel.readFloat();
        nickSpanTextColor = parcel.readString();
        nickSpanStrokeSize = parcel.readFloat();
        nickSpanStrokeColor = parcel.readString();
    }

    /**
     * Decodes bytes from encode as UTF-8 JSON; malformed input throws a JSONException that is
     * caught and logged, leaving the instance in its default state.
     */
    public GroupRedEnvelopeMessage(byte[] data){
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each setter runs only when its key exists, so omitted keys keep their defaults (null
            // or 0).
            if(jsonObject.has("id")) {
                // optInt coerces numeric strings and doubles to int, truncating a double, and
                // gives 0 for a value it cannot convert.
                setId(jsonObject.optInt("id"));
            }
            if(jsonObject.has("title")){
                setTitle(jsonObject.optString("title"));
            }
            if(jsonObject.has("footnote")){
                setFootnote(jsonObject.optString("footnote"));
            }
            if(jsonObject.has("senderId")){
                setSenderId(jsonObject.optInt("senderId"));
            }
            if(jsonObject.has("noticeStr")){
                setNoticeStr(jsonObject.optString("noticeStr"));
            }
            if(jsonObject.has("sign")){
                setSign(jsonObject.optString("sign"));
            }
            if(jsonObject.has("showRemind")){
                setShowRemind(jsonObject.optInt("showRemind"));
            }
            if(jsonObject.has("senderTitleInfo")){
                setSenderTitleInfo(jsonObject.optString("senderTitleInfo"));
            }
            if(jsonObject.has("senderNick")){
                setSenderNick(jsonObject.optString("senderNick"));
            }
            if(jsonObject.has("senderAvatar")){
                setSenderAvatar(jsonObject.optString("senderAvatar"));
            }
            if(jsonObject.has("nickNameColor")){
                setNickNameColor(jsonObject.optString("nickNameColor"));
            }
            if(jsonObject.has("headframeUrl")){
                setHeadframeUrl(jsonObject.optString("headframeUrl"));
            }
            if(jsonObject.has("headframeUrlList")) {
                // optJSONArray yields null when the value is not an array; the conversion to a
                // list is done by MessageUtil.
                setHeadframeUrlList(MessageUtil.INSTANCE.parseJSONArrayToList(jsonObject.optJSONArray("headframeUrlList")));
            }
            if(jsonObject.has("nickSpanBgUrl")){
                setNickSpanBgUrl(jsonObject.optString("nickSpanBgUrl"));
            }
            if(jsonObject.has("nickSpanText")){
                setNickSpanText(jsonObject.optString("nickSpanText"));
            }
            if(jsonObject.has("nickSpanSize")){
                // optDouble gives NaN for a non-numeric value, and the cast keeps it as a float
                // NaN.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No file descriptors are parcelled, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public List<String> getHeadframeUrlList() {
        return headframeUrlList;
    }

    public int getId() {
        return id;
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

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderTitleInfo() {
        return senderTitleInfo;
    }

    public int getShowRemind() {
        return showRemind;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in the next
     * encode or writeToParcel.
     */
    public void setHeadframeUrlList(List<String> headframeUrlList) {
        this.headframeUrlList = headframeUrlList;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setSenderTitleInfo(String senderTitleInfo) {
        this.senderTitleInfo = senderTitleInfo;
    }

    public void setShowRemind(int showRemind) {
        this.showRemind = showRemind;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Debug text listing every field; nothing in encoding or parcelling uses it.
     */
    @NotNull
    @Override
    public String toString() {
        return "GroupRedEnvelopeMessage{" +
                "id='" + id + "'" +
                "title='" + title + "'" +
                "footnote='" + footnote + "'" +
                "senderId='" + senderId + "'" +
                "noticeStr='" + noticeStr + "'" +
                "sign='" + sign + "'" +
                "showRemind='" + showRemind + "'" +
                "senderTitleInfo='" + senderTitleInfo + "'" +
                "senderNick='" + senderNick + "'" +
                "senderAvatar='" + senderAvatar + "'" +
                "nickNameColor='" + nickNameColor + "'" +
                "headframeUrl='" + headframeUrl + "'" +
                "headframeUrlList='" + headframeUrlList + '\'' +
                ", nickSpanBgUrl='" + nickSpanBgUrl + '\'' +
                ", nickSpanText='" + nickSpanText + '\'' +
                ", nickSpanSize='" + nickSpanSize + '\'' +
                ", nickSpanTextColor='" + nickSpanTextColor + '\'' +
                ", nickSpanStrokeSize='" + nickSpanStrokeSize + '\'' +
                ", nickSpanStrokeColor='" + nickSpanStrokeColor + '\'' +
                '}';
    }
}
