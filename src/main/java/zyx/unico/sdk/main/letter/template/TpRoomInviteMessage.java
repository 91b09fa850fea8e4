/*
 * Chat message content registered with the IM library under the type tag lantaRen:share with flag
 * 3, carrying invite details (name, content, image, number and id strings), optional notice and
 * sign strings, a showRemind int, and nickname styling: colours, a head-frame URL and URL list,
 * span background, text, sizes and stroke. encode writes the fields as UTF-8 JSON that the byte[]
 * constructor reads back, and writeToParcel with the Parcel constructor, reached through CREATOR,
 * copy them through an Android Parcel in one fixed order. The head-frame URL list has its own
 * handling on each path: a JSONArray in JSON, a serialized string in the Parcel.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zyx.unico.sdk.tools.Util;

@MessageTag(value = "lantaRen:share",flag = 3)
public class TpRoomInviteMessage extends MessageContent {
    private String lantaRenName;
    private String inviteContent;
    private String lantaRenImage;
    private String lantaRenNo;
    private String lantaRenId;
    private String noticeStr;
    private String sign;
    /**
     * Defaults to 0; decoding from bytes also gives 0 when the JSON value is not numeric.
     */
    private int showRemind;
    private String nickNameColor;
    private String headframeUrl;
    /**
     * Null after the no-arg constructor or after decoding bytes without this key; after the Parcel
     * constructor it is never null but may be empty.
     */
    private List<String> headframeUrlList;
    private String nickSpanBgUrl;
    private String nickSpanText;
    /**
     * Sent over JSON as a double: 1.1f is written as 1.100000023841858 and becomes 1.1f again when
     * the byte[] constructor casts it back to float.
     */
    private float nickSpanSize;
    private String nickSpanTextColor;
    private float nickSpanStrokeSize;
    private String nickSpanStrokeColor;

    /**
     * All fields start at defaults, null references, 0 for showRemind and 0.0 for both floats, so
     * encode on a fresh instance writes only showRemind, nickSpanSize and nickSpanStrokeSize.
     */
    public TpRoomInviteMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lantaRenName",getLantaRenName());
            json.put("inviteContent",getInviteContent());
            json.put("lantaRenImage",getLantaRenImage());
            json.put("lantaRenNo",getLantaRenNo());
            json.put("lantaRenId",getLantaRenId());
            // noticeStr and sign are added only when non-null, so the byte[] constructor then
            // leaves them null.
            if (noticeStr != null)
                json.put("noticeStr",noticeStr);
            if (sign != null)
                json.put("sign",sign);
            json.put("showRemind",getShowRemind());
            json.put("nickNameColor",getNickNameColor());
            json.put("headframeUrl",getHeadframeUrl());
            // A null list becomes a null value, which put treats as removing the key; a non-null
            // list is wrapped in a JSONArray built from its elements.
            json.put("headframeUrlList",getHeadframeUrlList() == null ? null : new JSONArray(getHeadframeUrlList()));
            json.put("nickSpanBgUrl",getNickSpanBgUrl());
            json.put("nickSpanText",getNickSpanText());
            // put rejects NaN and infinite doubles with a JSONException, so a NaN or infinite
            // nickSpanSize or nickSpanStrokeSize makes encode return null.
            json.put("nickSpanSize",getNickSpanSize());
            json.put("nickSpanTextColor",getNickSpanTextColor());
            json.put("nickSpanStrokeSize",getNickSpanStrokeSize());
            json.put("nickSpanStrokeColor",getNickSpanStrokeColor());
            // Returning inside the try means a failure yields null below instead of partial JSON.
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every write here pairs with a read in the Parcel constructor at the same position and
        // type; showRemind and the two floats use writeInt and writeFloat, so moving one field
        // shifts all that follow.
        parcel.writeString(lantaRenName);
        parcel.writeString(inviteContent);
        parcel.writeString(lantaRenImage);
        parcel.writeString(lantaRenNo);
        parcel.writeString(lantaRenId);
        parcel.writeString(noticeStr);
        parcel.writeString(sign);
        parcel.writeInt(showRemind);
        parcel.writeString(nickNameColor);
        parcel.writeString(headframeUrl);
        // A null list is serialized as an empty list, so a Parcel round trip turns null into an
        // empty list rather than null.
        if (headframeUrlList == null){
            parcel.writeString(Util.Companion.toJson(new ArrayList<>()));
        }
        else{
            parcel.writeString(Util.Companion.toJson(headframeUrlList));
        }
        parcel.writeString(nickSpanBgUrl);
        parcel.writeString(nickSpanText);
        parcel.writeFloat(nickSpanSize);
        parcel.writeString(nickSpanTextColor);
        parcel.writeFloat(nickSpanStrokeSize);
        parcel.writeString(nickSpanStrokeColor);
    }

    public TpRoomInviteMessage(Parcel p){
        lantaRenName = p.readString();
        inviteContent = p.readString();
        lantaRenImage = p.readString();
        lantaRenNo = p.readString();
        lantaRenId = p.readString();
        // noticeStr and sign travel through the Parcel even when null, unlike encode which omits
        // them.
        noticeStr = p.readString();
        sign = p.readString();
        showRemind = p.readInt();
        nickNameColor = p.readString();
        headframeUrl = p.readString();
        // Starts empty so the field is non-null even when the string is null or
        // Util.Companion.fromJsonType returns null; parsed items are appended to it.
        headframeUrlList = new ArrayList<>();
        String headframeUrlArray = p.readString();
        if (headframeUrlArray != null){
            // The anonymous TypeToken subclass hands fromJsonType the full List<String> type,
            // which a plain class literal cannot express.
            List<String> list = Util.Companion.fromJsonType(headframeUrlArray,new TypeToken<List<String>>(){}.getType());
            if (list != null){
                headframeUrlList.addAll(list);
            }
        }
        nickSpanBgUrl = p.readString();
        nickSpanText = p.readString();
        nickSpanSize = p.readFloat();
        nickSpanTextColor = p.readString();
        nickSpanStrokeSize = p.readFloat();
        nickSpanStrokeColor = p.readString();
    }

    /**
     * Android recreates instances from a Parcel through this creator, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TpRoomInviteMessage> CREATOR =new Creator<TpRoomInviteMessage>() {
        @Override
        public TpRoomInviteMessage createFromParcel(Parcel parcel) {
            return new TpRoomInviteMessage(parcel);
        }

        @Override
        public TpRoomInviteMessage[] newArray(int i) {
            return new TpRoomInviteMessage[i];
        }
    };

    public TpRoomInviteMessage(byte[] data){
        // Expects the UTF-8 JSON that encode produces.
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        try {
            // Every field is set only when its key exists, so missing keys keep their defaults:
            // null for strings and the list, 0 for showRemind and both floats.
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("lantaRenName"))
                setLantaRenName(json.optString("lantaRenName"));
            if (json.has("inviteContent"))
                setInviteContent(json.optString("inviteContent"));
            if (json.has("lantaRenImage"))
                setLantaRenImage(json.optString("lantaRenImage"));
            if (json.has("lantaRenNo"))
                setLantaRenNo(json.optString("lantaRenNo"));
            if (json.has("lantaRenId"))
                setLantaRenId(json.optString("lantaRenId"));
            if (json.has("noticeStr"))
                setNoticeStr(json.optString("noticeStr"));
            if (json.has("sign"))
                setSign(json.optString("sign"));
            if (json.has("showRemind"))
                setShowRemind(json.optInt("showRemind"));
            if (json.has("nickNameColor"))
                setNickNameColor(json.optString("nickNameColor"));
            if (json.has("headframeUrl"))
                setHeadframeUrl(json.optString("headframeUrl"));
            if (json.has("headframeUrlList"))
                setHeadframeUrlList(MessageUtil.INSTANCE.parseJSONArrayToList(json.optJSONArray("headframeUrlList")));
            if (json.has("nickSpanBgUrl"))
                setNickSpanBgUrl(json.optString("nickSpanBgUrl"));
            if (json.has("nickSpanText"))
                setNickSpanText(json.optString("nickSpanText"));
            if (json.has("nickSpanSize"))
                setNickSpanSize((float) json.optDouble("nickSpanSize"));
            if (json.has("nickSpanTextColor"))
                setNickSpanTextColor(json.optString("nickSpanTextColor"));
            if (json.has("nickSpanStrokeSize"))
                setNickSpanStrokeSize((float) json.optDouble("nickSpanStrokeSize"));
            if (json.has("nickSpanStrokeColor"))
                setNickSpanStrokeColor(json.optString("nickSpanStrokeColor"));
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so malformed bytes leave every field at
            // its default and the error is just logged.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public List<String> getHeadframeUrlList() {
        return headframeUrlList;
    }

    public String getInviteContent() {
        return inviteContent;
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

    public int getShowRemind() {
        return showRemind;
    }

    public String getSign() {
        return sign;
    }

    public String getLantaRenId() {
        return lantaRenId;
    }

    public String getLantaRenImage() {
        return lantaRenImage;
    }

    public String getLantaRenName() {
        return lantaRenName;
    }

    public String getLantaRenNo() {
        return lantaRenNo;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    public void setHeadframeUrlList(List<String> headframeUrlList) {
        this.headframeUrlList = headframeUrlList;
    }

    public void setInviteContent(String inviteContent) {
        this.inviteContent = inviteContent;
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

    public void setShowRemind(int showRemind) {
        this.showRemind = showRemind;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setLantaRenId(String lantaRenId) {
        this.lantaRenId = lantaRenId;
    }

    public void setLantaRenImage(String lantaRenImage) {
        this.lantaRenImage = lantaRenImage;
    }

    public void setLantaRenName(String lantaRenName) {
        this.lantaRenName = lantaRenName;
    }

    public void setLantaRenNo(String lantaRenNo) {
        this.lantaRenNo = lantaRenNo;
    }

    @Override
    public String toString() {
        return "PrivateGiftMessage{" +
                "lantaRenName=" + lantaRenName +
                ", inviteContent='" + inviteContent + '\'' +
                ", lantaRenImage='" + lantaRenImage + '\'' +
                ", lantaRenNo=" + lantaRenNo +
                ", lantaRenId=" + lantaRenId +
                ", noticeStr='" + noticeStr + '\'' +
                ", sign='" + sign + '\'' +
                ", showRemind='" + showRemind + '\'' +
                ", nickNameColor='" + nickNameColor + '\'' +
                ", headframeUrl='" + headframeUrl + '\'' +
                ", headframeUrlList='" + headframeUrlList + '\'' +
                ", nickSpanBgUrl='" + nickSpanBgUrl + '\'' +
                ", nickSpanText='" + nickSpanText + '\'' +
                ", nickSpanSize='" + nickSpanSize + '\'' +
                ", nickSpanTextColor='" + nickSpanTextColor + '\'' +
                ", nickSpanStrokeSize='" + nickSpanStrokeSize + '\'' +
                ", nickSpanStrokeColor='" + nickSpanStrokeColor + '\'' +
                '}';
    }
}
