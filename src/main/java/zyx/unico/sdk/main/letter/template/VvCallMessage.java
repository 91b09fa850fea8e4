/*
 * Carries a call record as io.rong.imlib message content tagged "app:vvcall": participant ids,
 * duration, close reason code, call type and server time, plus headframe URLs and nickname-span
 * styling (text, background URL, size, colors, stroke). It has two independent serialized forms.
 * One is a UTF-8 JSON object written by encode and read by the byte[] constructor. The other is a
 * positional Parcel layout written by writeToParcel and read by the Parcel constructor through
 * CREATOR. JSON keys may come in any order and absent keys keep defaults, but the Parcel layout is
 * order-sensitive, so a new field must be added to all four methods and at the same position in
 * both Parcel methods.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;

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

@MessageTag(value = "app:vvcall", flag = 3)
public class VvCallMessage extends MessageContent {
    private int duration; //通话时长
    private int toMemberId; //接收方id
    private int memberId; //挂断发起人id
    private int closeReason; // 挂断原因 1:发起人取消 2:接收人拒绝 3:通话无响应 4:忙线中 5:用户余额不足 6:网络异常 7:正常挂断
    private int callType;  //通话类型
    private int senderMemberId; //发送者id
    private int receiveDelete;  //接收者删除通话记录
    private long serverTime;  //服务器时间
    private int violationClose;  //违规挂断

    /**
     * callId and every field below it are set only through setters, JSON decoding or the Parcel
     * constructor; the six-argument constructor leaves them at 0, 0.0f or null.
     */
    private int callId;
    private String headframeUrl;
    /**
     * May be null after the six-argument constructor or after decoding JSON that lacks the key,
     * but is never null after the Parcel constructor, which always starts from an empty list.
     */
    private List<String> headframeUrlList;
    private String nickSpanBgUrl;
    private String nickSpanText;
    /**
     * Float sizes are written to JSON through put(String, double); a NaN or infinite value makes
     * that put throw, which cuts encode short.
     */
    private float nickSpanSize;
    private String nickSpanTextColor;
    private float nickSpanStrokeSize;
    private String nickSpanStrokeColor;

    /**
     * Named values for closeReason, 1 to 7 in the order given in that field's comment; nothing in
     * this class checks that closeReason falls in this range.
     */
    public static final transient int CLOSE_TYPE_CANCELLED = 1;
    public static final transient int CLOSE_TYPE_REFUSED = 2;
    public static final transient int CLOSE_TYPE_NO_RESPONSE = 3;
    public static final transient int CLOSE_TYPE_BUSY = 4;
    public static final transient int CLOSE_TYPE_NO_MONEY = 5;
    public static final transient int CLOSE_TYPE_NETWORK_ERR = 6;
    public static final transient int CLOSE_TYPE_NORMAL = 7;

    /**
     * Sets only the six core call fields; receiveDelete, serverTime, violationClose, callId and
     * the styling fields must be filled through setters before encode or parceling if they are
     * needed.
     */
    public VvCallMessage(int duration,
                         int toMemberId,
                         int memberId,
                         int closeReason,
                         int callType,
                         int senderMemberId) {
        this.duration = duration;
        this.toMemberId = toMemberId;
        this.memberId = memberId;
        this.closeReason = closeReason;
        this.callType = callType;
        this.senderMemberId = senderMemberId;
    }

    /**
     * Fields are put in a fixed sequence inside one try block. If any put throws, the exception is
     * logged and the bytes of whatever was put so far are still returned, so the result is never
     * null. For example, a nickSpanSize of NaN makes put fail at "nickSpanSize", and the three
     * keys after it are missing from the output.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", getDuration());
            jsonObj.put("toMemberId", getToMemberId());
            jsonObj.put("memberId", getMemberId());
            jsonObj.put("closeReason", getCloseReason());
            jsonObj.put("callType", getCallType());
            jsonObj.put("senderMemberId", getSenderMemberId());
            jsonObj.put("receiveDelete", getReceiveDelete());
            jsonObj.put("serverTime", getServerTime());
            jsonObj.put("violationClose", getViolationClose());

            jsonObj.put("callId", getCallId());
            // Null string values are dropped by Android's JSONObject.put rather than written as
            // JSON null, so the key is absent and decoding leaves the field null.
            jsonObj.put("headframeUrl", getHeadframeUrl());
            // A null list is likewise dropped from the output; a non-null list becomes a JSON
            // array of its strings.
            jsonObj.put("headframeUrlList", getHeadframeUrlList() == null ? null : new JSONArray(getHeadframeUrlList()));
            jsonObj.put("nickSpanBgUrl", getNickSpanBgUrl());
            jsonObj.put("nickSpanText", getNickSpanText());
            jsonObj.put("nickSpanSize", getNickSpanSize());
            jsonObj.put("nickSpanTextColor", getNickSpanTextColor());
            jsonObj.put("nickSpanStrokeSize", getNickSpanStrokeSize());
            jsonObj.put("nickSpanStrokeColor", getNickSpanStrokeColor());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Each key is applied only when present, so absent keys keep the field defaults (0, 0L, 0.0f,
     * null). optInt on a non-numeric value such as "abc" yields 0. Malformed JSON fails in the
     * JSONObject constructor before any setter runs, so every field stays at its default and the
     * exception is only printed.
     */
    public VvCallMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("duration"))
                setDuration(jsonObj.optInt("duration"));
            if (jsonObj.has("toMemberId"))
                setToMemberId(jsonObj.optInt("toMemberId"));
            if (jsonObj.has("memberId"))
                setMemberId(jsonObj.optInt("memberId"));
            if (jsonObj.has("closeReason"))
                setCloseReason(jsonObj.optInt("closeReason"));
            if (jsonObj.has("callType"))
                setCallType(jsonObj.optInt("callType"));
            if (jsonObj.has("senderMemberId"))
                setSenderMemberId(jsonObj.optInt("senderMemberId"));
            if (jsonObj.has("receiveDelete"))
                setReceiveDelete(jsonObj.optInt("receiveDelete"));
            if (jsonObj.has("serverTime"))
                setServerTime(jsonObj.optLong("serverTime"));
            if (jsonObj.has("violationClose"))
                setViolationClose(jsonObj.optInt("violationClose"));

            if (jsonObj.has("callId"))
                setCallId(jsonObj.optInt("callId"));
            if (jsonObj.has("headframeUrl"))
                setHeadframeUrl(jsonObj.optString("headframeUrl"));
            // optJSONArray gives null when the value is not a JSON array; the conversion to a list
            // is done by MessageUtil.
            if (jsonObj.has("headframeUrlList"))
                setHeadframeUrlList(MessageUtil.INSTANCE.parseJSONArrayToList(jsonObj.optJSONArray("headframeUrlList")));
            if (jsonObj.has("nickSpanBgUrl"))
                setNickSpanBgUrl(jsonObj.optString("nickSpanBgUrl"));
            if (jsonObj.has("nickSpanText"))
                setNickSpanText(jsonObj.optString("nickSpanText"));
            // A present but non-numeric value makes optDouble return NaN, which is stored as a NaN
            // float and would make a later encode stop at this key.
            if (jsonObj.has("nickSpanSize"))
                setNickSpanSize((float) jsonObj.optDouble("nickSpanSize"));
            if (jsonObj.has("nickSpanTextColor"))
                setNickSpanTextColor(jsonObj.optString("nickSpanTextColor"));
            if (jsonObj.has("nickSpanStrokeSize"))
                setNickSpanStrokeSize((float) jsonObj.optDouble("nickSpanStrokeSize"));
            if (jsonObj.has("nickSpanStrokeColor"))
                setNickSpanStrokeColor(jsonObj.optString("nickSpanStrokeColor"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCallId() {
        return callId;
    }

    public int getCallType() {
        return callType;
    }

    public int getCloseReason() {
        return closeReason;
    }

    public int getDuration() {
        return duration;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public List<String> getHeadframeUrlList() {
        return headframeUrlList;
    }

    public int getMemberId() {
        return memberId;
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

    public int getReceiveDelete() {
        return receiveDelete;
    }

    public int getSenderMemberId() {
        return senderMemberId;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getToMemberId() {
        return toMemberId;
    }

    public int getViolationClose() {
        return violationClose;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCloseReason(int closeReason) {
        this.closeReason = closeReason;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    public void setHeadframeUrlList(List<String> headframeUrlList) {
        this.headframeUrlList = headframeUrlList;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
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

    public void setReceiveDelete(int receiveDelete) {
        this.receiveDelete = receiveDelete;
    }

    public void setSenderMemberId(int senderMemberId) {
        this.senderMemberId = senderMemberId;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setToMemberId(int toMemberId) {
        this.toMemberId = toMemberId;
    }

    public void setViolationClose(int violationClose) {
        this.violationClose = violationClose;
    }

    /**
     * Meant for logging; headframeUrl is printed without quotes, while the list and the float
     * fields are wrapped in quotes.
     */
    @Override
    public String toString() {
        return "VvCallMessage{" +
                "duration=" + duration +
                ", toMemberId=" + toMemberId +
                ", memberId=" + memberId +
                ", closeReason=" + closeReason +
                ", callType=" + callType +
                ", senderMemberId=" + senderMemberId +
                ", receiveDelete=" + receiveDelete +
                ", serverTime=" + serverTime +
                ", violationClose=" + violationClose +
                ", callId=" + callId +
                ", headframeUrl=" + headframeUrl +
                ", headframeUrlList='" + headframeUrlList + '\'' +
                ", nickSpanBgUrl='" + nickSpanBgUrl + '\'' +
                ", nickSpanText='" + nickSpanText + '\'' +
                ", nickSpanSize='" + nickSpanSize + '\'' +
                ", nickSpanTextColor='" + nickSpanTextColor + '\'' +
                ", nickSpanStrokeSize='" + nickSpanStrokeSize + '\'' +
                ", nickSpanStrokeColor='" + nickSpanStrokeColor + '\'' +
                '}';
    }

    /**
     * The positional layout is the nine call fields (serverTime as a long), then callId,
     * headframeUrl, the list as one JSON string, and six styling values. The Parcel constructor
     * must read the same types in this exact order, since one mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeInt(toMemberId);
        dest.writeInt(memberId);
        dest.writeInt(closeReason);
        dest.writeInt(callType);
        dest.writeInt(senderMemberId);
        dest.writeInt(receiveDelete);
        dest.writeLong(serverTime);
        dest.writeInt(violationClose);

        dest.writeInt(callId);
        dest.writeString(headframeUrl);
        // The list travels as one JSON string made by Util; a null list is written as the JSON of
        // an empty list, so the reader gets a list either way.
        if (headframeUrlList == null) {
            dest.writeString(Util.Companion.toJson(new ArrayList<>()));
        } else {
            dest.writeString(Util.Companion.toJson(headframeUrlList));
        }
        dest.writeString(nickSpanBgUrl);
        dest.writeString(nickSpanText);
        dest.writeFloat(nickSpanSize);
        dest.writeString(nickSpanTextColor);
        dest.writeFloat(nickSpanStrokeSize);
        dest.writeString(nickSpanStrokeColor);
    }

    /**
     * Reads back in the same order and with the same types that writeToParcel used.
     */
    public VvCallMessage(Parcel in) {
        duration = in.readInt();
        toMemberId = in.readInt();
        memberId = in.readInt();
        closeReason = in.readInt();
        callType = in.readInt();
        senderMemberId = in.readInt();
        receiveDelete = in.readInt();
        serverTime = in.readLong();
        violationClose = in.readInt();

        callId = in.readInt();
        headframeUrl = in.readString();
        // Starting from a fresh empty list keeps the field non-null even when the stored string is
        // null or fromJsonType returns null.
        headframeUrlList = new ArrayList<>();
        String headframeUrlArray = in.readString();
        if (headframeUrlArray != null) {
            // The anonymous TypeToken subclass carries the generic List<String> type that
            // fromJsonType needs, since List<String>.class cannot be written in Java.
            List<String> list = Util.Companion.fromJsonType(headframeUrlArray, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                headframeUrlList.addAll(list);
            }
        }
        nickSpanBgUrl = in.readString();
        nickSpanText = in.readString();
        nickSpanSize = in.readFloat();
        nickSpanTextColor = in.readString();
        nickSpanStrokeSize = in.readFloat();
        nickSpanStrokeColor = in.readString();
    }

    /**
     * Parcelable hook the platform uses to rebuild a VvCallMessage through the Parcel constructor.
     */
    public static final Creator<VvCallMessage> CREATOR = new Creator<VvCallMessage>() {
        @Override
        public VvCallMessage createFromParcel(Parcel source) {
            return new VvCallMessage(source);
        }

        @Override
        public VvCallMessage[] newArray(int size) {
            return new VvCallMessage[size];
        }
    };
}
