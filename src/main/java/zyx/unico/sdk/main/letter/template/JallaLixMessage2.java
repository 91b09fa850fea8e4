/*
 * Carries a custom chat notice whose payload is a flat set of sender, cover and chat fields, with
 * two independent serializations. encode and the byte[] constructor map each field to a UTF-8 JSON
 * object under a key equal to the field name. writeToParcel, the Parcel constructor and CREATOR
 * move the same fields through an Android Parcel by position rather than by name. Instances come
 * from bytes or a Parcel, and setters can adjust fields afterward.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom message of type "app:jallaLix" carrying member, cover and chat fields. Each field is listed
 * in four places: encode, writeToParcel, the Parcel constructor and the byte[] constructor. Adding
 * or renaming a field means changing all four together.
 */
@MessageTag(flag = 3, value = "app:jallaLix")
public class JallaLixMessage2 extends MessageContent {



    /**
     * Numeric fields default to 0 and string fields to null until a constructor or setter sets
     * them; encode writes them exactly as held.
     */
    private int memberId;
    private String nickName;
    private String profilePicture;
    private String headframeUrl;

    /**
     * Kept as a 64-bit long on both paths, optLong on the JSON side and writeLong/readLong on the
     * Parcel side, so large values are not truncated.
     */
    private long createTime;

    private String coverUrl;
    private int coverType;
    private int width;
    private int height;

    private String chatContent;
    private int chatType;
    private int jallaLixId;
    private int voiceDuration;

    private String noticeStr;

    private String sign;

    @Override
    public byte[] encode() {
        // If a put throws partway, the catch keeps the keys written so far and the method still
        // returns that partial object. A null string field is dropped by put rather than written,
        // so decoding leaves it null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", memberId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("profilePicture", profilePicture);
            jsonObject.put("headframeUrl", headframeUrl);
            jsonObject.put("createTime",createTime);
            jsonObject.put("coverUrl", coverUrl);
            jsonObject.put("coverType",coverType);
            jsonObject.put("width",width);
            jsonObject.put("height",height);
            jsonObject.put("chatContent",chatContent);
            jsonObject.put("chatType",chatType);
            jsonObject.put("jallaLixId",jallaLixId);
            jsonObject.put("voiceDuration", voiceDuration);
            jsonObject.put("noticeStr", noticeStr);
            jsonObject.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // UTF-8 here matches the charset the byte[] constructor uses to decode.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order is the format itself. The Parcel
        // constructor must read the same types in the same order; a swapped int and string pair
        // would misread every field after it.
        dest.writeInt(this.memberId);
        dest.writeString(this.nickName);
        dest.writeString(this.profilePicture);
        dest.writeString(this.headframeUrl);
        dest.writeLong(this.createTime);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.coverType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.chatContent);
        dest.writeInt(this.chatType);
        dest.writeInt(this.jallaLixId);
        dest.writeInt(this.voiceDuration);
        dest.writeString(this.noticeStr);
        dest.writeString(this.sign);
    }

    /**
     * Mirrors writeToParcel field for field and type for type; for example, createTime is read
     * with readLong because it was written with writeLong.
     */
    public JallaLixMessage2(Parcel in) {
        this.memberId = in.readInt();
        this.nickName = in.readString();
        this.profilePicture = in.readString();
        this.headframeUrl = in.readString();
        this.createTime = in.readLong();
        this.coverUrl = in.readString();
        this.coverType = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.chatContent = in.readString();
        this.chatType = in.readInt();
        this.jallaLixId = in.readInt();
        this.voiceDuration = in.readInt();
        this.noticeStr = in.readString();
        this.sign = in.readString();
    }

    public JallaLixMessage2(byte[] data) {
        // Invalid JSON is caught and logged, leaving every field at its default: 0 for numbers and
        // null for strings.
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            // The has() checks matter for strings: without them optString would turn an absent key
            // into "" instead of leaving null. For numbers an absent key gives 0 either way.
            if (jsonObject.has("memberId")) {
                // optInt accepts a JSON number or a numeric string and truncates fractions; a
                // value it cannot convert becomes 0.
                setMemberId(jsonObject.optInt("memberId"));
            }
            if (jsonObject.has("nickName")) {
                setNickName(jsonObject.optString("nickName"));
            }
            if (jsonObject.has("profilePicture")) {
                setProfilePicture(jsonObject.optString("profilePicture"));
            }
            if (jsonObject.has("headframeUrl")) {
                setHeadframeUrl(jsonObject.optString("headframeUrl"));
            }
            if (jsonObject.has("createTime")) {
                setCreateTime(jsonObject.optLong("createTime"));
            }
            if (jsonObject.has("coverUrl")) {
                setCoverUrl(jsonObject.optString("coverUrl"));
            }
            if (jsonObject.has("coverType")) {
                setCoverType(jsonObject.optInt("coverType"));
            }
            if (jsonObject.has("width")) {
                setWidth(jsonObject.optInt("width"));
            }
            if (jsonObject.has("height")) {
                setHeight(jsonObject.optInt("height"));
            }
            if (jsonObject.has("chatContent")) {
                setChatContent(jsonObject.optString("chatContent"));
            }
            if (jsonObject.has("chatType")) {
                setChatType(jsonObject.optInt("chatType"));
            }
            if (jsonObject.has("jallaLixId")) {
                setJallaLixId(jsonObject.optInt("jallaLixId"));
            }
            if (jsonObject.has("voiceDuration")) {
                setVoiceDuration(jsonObject.optInt("voiceDuration"));
            }
            if (jsonObject.has("noticeStr")) {
                setNoticeStr(jsonObject.optString("noticeStr"));
            }
            if (jsonObject.has("sign")) {
                setSign(jsonObject.optString("sign"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parcel uses CREATOR to rebuild instances through the Parcel constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<JallaLixMessage2> CREATOR = new Creator<JallaLixMessage2>() {
        @Override
        public JallaLixMessage2 createFromParcel(Parcel source) {
            return new JallaLixMessage2(source);
        }

        @Override
        public JallaLixMessage2[] newArray(int size) {
            return new JallaLixMessage2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChatContent() {
        return chatContent;
    }

    public int getChatType() {
        return chatType;
    }

    public int getJallaLixId() {
        return jallaLixId;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNoticeStr() {
        return noticeStr;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getSign() {
        return sign;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Setters are plain field writes with no checks; the byte[] constructor fills fields through
     * them.
     */
    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setJallaLixId(int jallaLixId) {
        this.jallaLixId = jallaLixId;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoticeStr(String noticeStr) {
        this.noticeStr = noticeStr;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "JallaLixMessage2{" +
                "memberId=" + memberId +
                ", nickName=" + nickName +
                ", profilePicture=" + profilePicture +
                ", headframeUrl=" + headframeUrl +
                ", createTime=" + createTime +
                ", coverUrl=" + coverUrl +
                ", coverType=" + coverType +
                ", width=" + width +
                ", height=" + height +
                ", chatContent=" + chatContent +
                ", chatType=" + chatType +
                ", voiceDuration=" + voiceDuration +
                ", jallaLixId=" + jallaLixId +
                '}';
    }
}
