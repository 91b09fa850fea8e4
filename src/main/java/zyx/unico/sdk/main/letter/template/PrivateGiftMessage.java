/*
 * Defines the content of a gift message sent in a private chat, registered with the RongCloud IM
 * library under the "app:gift" tag. The flags mark it as a persisted message that counts toward
 * unread totals. It carries the gift details, the lucky-gift totals, and display data for the
 * sender and receiver. The same fields travel in two formats: encode writes them as UTF-8 JSON and
 * the byte[] constructor reads that JSON back, while writeToParcel and the Parcel constructor
 * (reached through CREATOR) copy them by position between Android processes. Getters and setters
 * give plain access to each field.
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

/**
 * 私聊礼物消息体
 */
@MessageTag(value = "app:gift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PrivateGiftMessage extends MessageContent {

    /** 礼物数量  */
    private int giftAmount;
    /** 礼物ICON  */
    private String giftImgUrl;
    /** 礼物名称  */
    private String giftName;
    /**
     * The public constructor fills receiverId and the four fields below it, and so do both decode
     * paths; no range or value is checked for any of them.
     */
    private int receiverId;
    private String senderName;
    private String srcUrl;
    private int isDashan;
    private String srcUrl540;
    /** 扣除钻石数量  */
    private int deductDiamondNum;
    /** 收礼方增加的魅力值  */
    private int incCharmsNum;
    /** 提示文本  */
    private String noticeStr;
    /** 请求标志 */
    private String sign;
    /** 礼物ID  */
    private int giftId;
    /** 是否为互动礼物 0：否 1：是 */
    private int isInteractGift;
    /** 互动礼物内容 */
    private String interactContent;
    /** 礼物类型 */
    private int giftType;
    /** 礼物动效 */
    private String dynamicEffect;
    /** 礼物来源  -1 或 null         私聊 1 ：从flutter发送 0：native发送 */
    private int giftSource = -1;
    /** 是否显示礼物消息提醒 0：不显示 1  等于1时候 ，左上角出现tips */
    private int showRemind;
    /** 一批连送礼物累计数量 */
    private int totalGiftAmount;
    /** 幸运礼物可获得的钻石数量 */
    private int luckGitAwardDiamond;
    /** 幸运礼物中奖之后累计获得的钻石数量 */
    private int totalLuckGitAwardDiamond;
    /** 幸运礼物中奖消息，作为一个礼物消息的最尾一条数据 */
    private long lastMsgId;
    /** 累计收入魅力值 */
    private int totalCharmsNum;
    /** 发送方累计消耗钻石数 */
    private int totalDeductDiamondNum;
    /** 幸运礼物名字 */
    private String luckGitAwardName;

    /** 收礼方头像 */
    private String receiveProfilePicture;
    /** 送礼方头像 */
    private String senderProfilePicture;
    /** 送礼方id */
    private int senderId;
    /** 收礼方名 */
    private String receiverName;

    /** 成员昵称颜色 */
    private String nickNameColor;
    /** 佩戴头像框url */
    private String headframeUrl;
    /** 动态头像框 */
    private List<String> headframeUrlList;

    /** 昵称条背景 */
    private String nickSpanBgUrl;
    /** 昵称条文字 */
    private String nickSpanText;
    /** 昵称条文字大小 */
    private float nickSpanSize;
    /** 昵称条文字颜色 */
    private String nickSpanTextColor;
    /** 昵称条文字描边大小 */
    private float nickSpanStrokeSize;
    /** 昵称条文字描边颜色 */
    private String nickSpanStrokeColor;
    /** 1纯文本 2富文本 */
    private int sourceType;
    /** 详情文本内容 */
    private String girlSentText;

    /**
     * Fills only the 11 fields passed in; every other field keeps its Java default of 0, 0f or
     * null. So headframeUrlList stays null, and encode leaves that key out until
     * setHeadframeUrlList is called. The giftSource argument replaces the field's -1 default.
     */
    public PrivateGiftMessage(int giftAmount, String giftImgUrl, String giftName, int receiverId, String senderName,
                              String srcUrl, int isDashan, String srcUrl540, int deductDiamondNum, int incCharmsNum, int giftSource) {
        this.giftAmount = giftAmount;
        this.giftImgUrl = giftImgUrl;
        this.giftName = giftName;
        this.receiverId = receiverId;
        this.senderName = senderName;
        this.srcUrl = srcUrl;
        this.isDashan = isDashan;
        this.srcUrl540 = srcUrl540;
        this.deductDiamondNum = deductDiamondNum;
        this.incCharmsNum = incCharmsNum;
        this.giftSource = giftSource;
    }

    @Override
    public byte[] encode() {
        // The only JSONException source here is put rejecting a number: org.json refuses NaN or
        // infinite doubles. A NaN nickSpanSize or nickSpanStrokeSize therefore makes encode return
        // null instead of bytes.
        JSONObject jsonObj = new JSONObject();
        try {
            // Each key must match the name the byte[] constructor looks up, so renaming a key
            // means changing both places.
            jsonObj.put("giftAmount", getGiftAmount());// 礼物数量
            jsonObj.put("giftImgUrl", getGiftImgUrl()); // 礼物ICON
            jsonObj.put("giftName", getGiftName()); // 礼物名称
            jsonObj.put("receiverId", getReceiverId());
            jsonObj.put("senderName", getSenderName());
            jsonObj.put("srcUrl", getSrcUrl());
            jsonObj.put("isDashan", getIsDashan());
            jsonObj.put("srcUrl540", getSrcUrl540());
            jsonObj.put("deductDiamondNum", getDeductDiamondNum()); //  扣除钻石数量
            jsonObj.put("incCharmsNum", getIncCharmsNum()); //  收礼方增加的魅力值
            // Only these three strings are guarded. For the other String fields, Android's
            // JSONObject.put with a null value removes the key, so a null field is simply absent
            // from the JSON and the reader finds no key.
            if (noticeStr != null)
                jsonObj.put("noticeStr", noticeStr);
            if (sign != null)
                jsonObj.put("sign", sign);
            jsonObj.put("giftId", getGiftId());
            jsonObj.put("isInteractGift", isInteractGift);
            if (interactContent != null)
                jsonObj.put("interactContent", interactContent);
            jsonObj.put("giftType", getGiftType());
            jsonObj.put("dynamicEffect", getDynamicEffect());
            jsonObj.put("giftSource", getGiftSource());
            jsonObj.put("showRemind", getShowRemind());
            jsonObj.put("totalGiftAmount", totalGiftAmount);
            jsonObj.put("luckGitAwardDiamond", luckGitAwardDiamond);
            jsonObj.put("totalLuckGitAwardDiamond", totalLuckGitAwardDiamond);
            // lastMsgId is stored as a long and read back with optLong, so ids above the int range
            // keep their full value.
            jsonObj.put("lastMsgId", lastMsgId);
            jsonObj.put("totalCharmsNum", totalCharmsNum);
            jsonObj.put("totalDeductDiamondNum", totalDeductDiamondNum);
            jsonObj.put("luckGitAwardName", luckGitAwardName);
            jsonObj.put("receiveProfilePicture", receiveProfilePicture);
            jsonObj.put("senderProfilePicture", senderProfilePicture);
            jsonObj.put("senderId", senderId);
            jsonObj.put("receiverName", receiverName);
            jsonObj.put("nickNameColor", getNickNameColor());
            jsonObj.put("headframeUrl", getHeadframeUrl());
            // Wrapping the list in a JSONArray writes it as a JSON array of strings. A null list
            // goes through put as null, which drops the key, so the reader's has() check then
            // skips it.
            jsonObj.put("headframeUrlList", getHeadframeUrlList() == null ? null : new JSONArray(getHeadframeUrlList()));
            jsonObj.put("nickSpanBgUrl", getNickSpanBgUrl());
            jsonObj.put("nickSpanText", getNickSpanText());
            // The float is widened to double for JSON and cast back with (float) optDouble on
            // reading. For example, 12.5f goes out as 12.5 and returns as 12.5f.
            jsonObj.put("nickSpanSize", getNickSpanSize());
            jsonObj.put("nickSpanTextColor", getNickSpanTextColor());
            jsonObj.put("nickSpanStrokeSize", getNickSpanStrokeSize());
            jsonObj.put("nickSpanStrokeColor", getNickSpanStrokeColor());
            jsonObj.put("sourceType", getSourceType());
            jsonObj.put("girlSentText", getGirlSentText());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // Bytes are produced in UTF-8, the same charset the byte[] constructor decodes with, so
        // non-ASCII names and texts survive the round trip.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Fields are written by position only, and the Parcel constructor must read the same types in
     * the same order. One extra or missing write shifts every later field, so a new field has to
     * be added at matching spots in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.giftAmount);
        dest.writeString(this.giftImgUrl);
        dest.writeString(this.giftName);
        dest.writeInt(this.receiverId);
        dest.writeString(this.senderName);
        dest.writeString(this.srcUrl);
        dest.writeInt(this.isDashan);
        dest.writeString(this.srcUrl540);
        dest.writeInt(this.deductDiamondNum);
        dest.writeInt(this.incCharmsNum);
        dest.writeString(this.noticeStr);
        dest.writeString(this.sign);
        dest.writeInt(this.giftId);
        dest.writeInt(this.isInteractGift);
        dest.writeString(this.interactContent);
        dest.writeInt(this.giftType);
        dest.writeString(this.dynamicEffect);
        dest.writeInt(this.giftSource);
        dest.writeInt(this.showRemind);
        dest.writeInt(this.totalGiftAmount);
        dest.writeInt(this.luckGitAwardDiamond);
        dest.writeInt(this.totalLuckGitAwardDiamond);
        // lastMsgId is the only long in the sequence; pairing writeLong here with readLong there
        // keeps every later read aligned.
        dest.writeLong(this.lastMsgId);
        dest.writeInt(this.totalCharmsNum);
        dest.writeInt(this.totalDeductDiamondNum);
        dest.writeString(this.luckGitAwardName);
        dest.writeString(this.receiveProfilePicture);
        dest.writeString(this.senderProfilePicture);
        dest.writeInt(this.senderId);
        dest.writeString(this.receiverName);
        dest.writeString(this.nickNameColor);
        dest.writeString(this.headframeUrl);
        // The list travels as a JSON string built by Util, not as a parcel list. A null list is
        // written as the JSON of an empty list, so the receiving side gets an empty list instead
        // of null.
        if (this.headframeUrlList == null) {
            dest.writeString(Util.Companion.toJson(new ArrayList<String>()));
        } else {
            dest.writeString(Util.Companion.toJson(this.headframeUrlList));
        }
        dest.writeString(this.nickSpanBgUrl);
        dest.writeString(this.nickSpanText);
        // The two float fields use writeFloat, matched by readFloat in the Parcel constructor at
        // the same positions.
        dest.writeFloat(this.nickSpanSize);
        dest.writeString(this.nickSpanTextColor);
        dest.writeFloat(this.nickSpanStrokeSize);
        dest.writeString(this.nickSpanStrokeColor);
        dest.writeInt(this.sourceType);
        dest.writeString(this.girlSentText);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them;
     * CREATOR.createFromParcel calls it.
     */
    public PrivateGiftMessage(Parcel in) {

        this.giftAmount = in.readInt();
        this.giftImgUrl = in.readString();
        this.giftName = in.readString();
        this.receiverId = in.readInt();
        this.senderName = in.readString();
        this.srcUrl = in.readString();
        this.isDashan = in.readInt();
        this.srcUrl540 = in.readString();
        this.deductDiamondNum = in.readInt();
        this.incCharmsNum = in.readInt();
        this.noticeStr = in.readString();
        this.sign = in.readString();
        this.giftId = in.readInt();
        this.isInteractGift = in.readInt();
        this.interactContent = in.readString();
        this.giftType = in.readInt();
        this.dynamicEffect = in.readString();
        this.giftSource = in.readInt();
        this.showRemind = in.readInt();
        this.totalGiftAmount = in.readInt();
        this.luckGitAwardDiamond = in.readInt();
        this.totalLuckGitAwardDiamond = in.readInt();
        this.lastMsgId = in.readLong();
        this.totalCharmsNum = in.readInt();
        this.totalDeductDiamondNum = in.readInt();
        this.luckGitAwardName = in.readString();
        this.receiveProfilePicture = in.readString();
        this.senderProfilePicture = in.readString();
        this.senderId = in.readInt();
        this.receiverName = in.readString();
        this.nickNameColor = in.readString();
        this.headframeUrl = in.readString();
        // The list is created before the string is read, so it is never null after this
        // constructor, even when the stored string is null or Util returns null.
        this.headframeUrlList = new ArrayList<>();
        String headframeUrlArray = in.readString();
        if (headframeUrlArray != null){
            // The Gson TypeToken carries the full List<String> type into Util.fromJsonType, which
            // type erasure alone would lose.
            List<String> list = Util.Companion.fromJsonType(headframeUrlArray, new TypeToken<List<String>>(){}.getType());
            if (list != null){
                // addAll copies the parsed items into the list created above instead of keeping
                // the parsed list itself.
                this.headframeUrlList.addAll(list);
            }
        }
        this.nickSpanBgUrl = in.readString();
        this.nickSpanText = in.readString();
        this.nickSpanSize = in.readFloat();
        this.nickSpanTextColor = in.readString();
        this.nickSpanStrokeSize = in.readFloat();
        this.nickSpanStrokeColor = in.readString();
        this.sourceType = in.readInt();
        this.girlSentText = in.readString();
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<PrivateGiftMessage> CREATOR = new Parcelable.Creator<PrivateGiftMessage>() {
        @Override
        public PrivateGiftMessage createFromParcel(Parcel source) {
            return new PrivateGiftMessage(source);
        }

        @Override
        public PrivateGiftMessage[] newArray(int size) {
            return new PrivateGiftMessage[size];
        }
    };

    /**
     * Rebuilds a message from the bytes produced by encode. Most keys are applied only when
     * present, so a missing key leaves its field at the default: giftSource stays -1 and strings
     * stay null. If the text is not valid JSON, the exception is logged and every field keeps its
     * default, which gives an empty message instead of an error.
     */
    public PrivateGiftMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("giftAmount"))
                setGiftAmount(jsonObj.optInt("giftAmount"));
            if (jsonObj.has("giftImgUrl"))
                setGiftImgUrl(jsonObj.optString("giftImgUrl"));
            if (jsonObj.has("giftName"))
                setGiftName(jsonObj.optString("giftName"));
            if (jsonObj.has("receiverId"))
                setReceiverId(jsonObj.optInt("receiverId"));
            if (jsonObj.has("senderName"))
                setSenderName(jsonObj.optString("senderName"));
            if (jsonObj.has("srcUrl"))
                setSrcUrl(jsonObj.optString("srcUrl"));
            if (jsonObj.has("isDashan"))
                setIsDashan(jsonObj.optInt("isDashan"));
            if (jsonObj.has("srcUrl540"))
                setSrcUrl540(jsonObj.optString("srcUrl540"));
            if (jsonObj.has("deductDiamondNum"))
                setDeductDiamondNum(jsonObj.optInt("deductDiamondNum"));
            if (jsonObj.has("incCharmsNum"))
                setIncCharmsNum(jsonObj.optInt("incCharmsNum"));
            if (jsonObj.has("noticeStr"))
                setNoticeStr(jsonObj.optString("noticeStr"));
            if (jsonObj.has("sign"))
                setSign(jsonObj.optString("sign"));
            if (jsonObj.has("giftId"))
                setGiftId(jsonObj.optInt("giftId"));
            if (jsonObj.has("isInteractGift"))
                setIsInteractGift(jsonObj.optInt("isInteractGift"));
            if (jsonObj.has("interactContent"))
                setInteractContent(jsonObj.optString("interactContent"));
            if (jsonObj.has("giftType"))
                setGiftType(jsonObj.optInt("giftType"));
            if (jsonObj.has("dynamicEffect"))
                setDynamicEffect(jsonObj.optString("dynamicEffect"));
            if (jsonObj.has("giftSource"))
                setGiftSource(jsonObj.optInt("giftSource"));
            if (jsonObj.has("showRemind"))
                setShowRemind(jsonObj.optInt("showRemind"));
            if (jsonObj.has("luckGitAwardName"))
                setLuckGitAwardName(jsonObj.optString("luckGitAwardName"));

            // This block has no has() guard. optInt and optLong return 0 and optString returns ""
            // for a missing key, so a payload without receiverName yields "" rather than null,
            // unlike giftName, which stays null.
            setTotalGiftAmount(jsonObj.optInt("totalGiftAmount"));
            setLuckGitAwardDiamond(jsonObj.optInt("luckGitAwardDiamond"));
            setTotalLuckGitAwardDiamond(jsonObj.optInt("totalLuckGitAwardDiamond"));
            setLastMsgId(jsonObj.optLong("lastMsgId"));
            setTotalCharmsNum(jsonObj.optInt("totalCharmsNum"));
            setTotalDeductDiamondNum(jsonObj.optInt("totalDeductDiamondNum"));
            setReceiveProfilePicture(jsonObj.optString("receiveProfilePicture"));
            setSenderProfilePicture(jsonObj.optString("senderProfilePicture"));
            setSenderId(jsonObj.optInt("senderId"));
            setReceiverName(jsonObj.optString("receiverName"));
            if (jsonObj.has("nickNameColor"))
                setNickNameColor(jsonObj.optString("nickNameColor"));
            if (jsonObj.has("headframeUrl"))
                setHeadframeUrl(jsonObj.optString("headframeUrl"));
            // The key is present only when the encoding side had a non-null list, because encode
            // drops the key for a null list.
            if (jsonObj.has("headframeUrlList"))
                setHeadframeUrlList(MessageUtil.INSTANCE.parseJSONArrayToList(jsonObj.optJSONArray("headframeUrlList")));
            if (jsonObj.has("nickSpanBgUrl"))
                setNickSpanBgUrl(jsonObj.optString("nickSpanBgUrl"));
            if (jsonObj.has("nickSpanText"))
                setNickSpanText(jsonObj.optString("nickSpanText"));
            // The has() guard matters here because optDouble returns NaN for a missing key. A NaN
            // size would then make a later encode fail and return null.
            if (jsonObj.has("nickSpanSize"))
                setNickSpanSize((float) jsonObj.optDouble("nickSpanSize"));
            if (jsonObj.has("nickSpanTextColor"))
                setNickSpanTextColor(jsonObj.optString("nickSpanTextColor"));
            if (jsonObj.has("nickSpanStrokeSize"))
                setNickSpanStrokeSize((float) jsonObj.optDouble("nickSpanStrokeSize"));
            if (jsonObj.has("nickSpanStrokeColor"))
                setNickSpanStrokeColor(jsonObj.optString("nickSpanStrokeColor"));
            if (jsonObj.has("sourceType"))
                setSourceType(jsonObj.optInt("sourceType"));
            if (jsonObj.has("girlSentText"))
                setGirlSentText(jsonObj.optString("girlSentText"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * encode reads the diamond count through this getter rather than the field, so the result is
     * the same either way.
     */
    public int getDeductDiamondNum() {
        return deductDiamondNum;
    }

    /**
     * Meant for logging. giftType, dynamicEffect, totalCharmsNum, totalDeductDiamondNum and
     * luckGitAwardName do not appear in the output.
     */
    @Override
    public String toString() {
        return "PrivateGiftMessage{" +
                "giftAmount=" + giftAmount +
                ", giftImgUrl='" + giftImgUrl + '\'' +
                ", giftName='" + giftName + '\'' +
                ", receiverId=" + receiverId +
                ", senderName='" + senderName + '\'' +
                ", srcUrl='" + srcUrl + '\'' +
                ", isDashan=" + isDashan +
                ", srcUrl540='" + srcUrl540 + '\'' +
                ", deductDiamondNum=" + deductDiamondNum +
                ", incCharmsNum=" + incCharmsNum +
                ", noticeStr='" + noticeStr + '\'' +
                ", sign='" + sign + '\'' +
                ", giftId=" + giftId +
                ", isInteractGift=" + isInteractGift +
                ", interactContent='" + interactContent +  '\'' +
                ", totalGiftAmount=" + totalGiftAmount +
                ", luckGitAwardDiamond=" + luckGitAwardDiamond +
                ", totalLuckGitAwardDiamond=" + totalLuckGitAwardDiamond +
                ", lastMsgId=" + lastMsgId +
                ", giftSource='" + giftSource + '\'' +
                ", showRemind='" + showRemind + '\'' +
                ", receiveProfilePicture'" + receiveProfilePicture + '\'' +
                ", senderProfilePicture'" + senderProfilePicture + '\'' +
                ", senderId'" + senderId + '\'' +
                ", receiverName'" + receiverName + '\'' +
                ", nickNameColor='" + nickNameColor + '\'' +
                ", headframeUrl='" + headframeUrl + '\'' +
                ", headframeUrlList='" + headframeUrlList + '\'' +
                ", nickSpanBgUrl='" + nickSpanBgUrl + '\'' +
                ", nickSpanText='" + nickSpanText + '\'' +
                ", nickSpanSize='" + nickSpanSize + '\'' +
                ", nickSpanTextColor='" + nickSpanTextColor + '\'' +
                ", nickSpanStrokeSize='" + nickSpanStrokeSize + '\'' +
                ", nickSpanStrokeColor='" + nickSpanStrokeColor + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", girlSentText='" + girlSentText + '\'' +
                '}';
    }

    public void setDeductDiamondNum(int deductDiamondNum) {
        this.deductDiamondNum = deductDiamondNum;
    }

    public int getIncCharmsNum() {
        return incCharmsNum;
    }

    /**
     * senderId is decoded without a has() check, so a payload that lacks it yields 0.
     */
    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setIncCharmsNum(int incCharmsNum) {
        this.incCharmsNum = incCharmsNum;
    }

    /**
     * Stays null unless set or decoded; encode writes the key only when the value is non-null.
     */
    public String getNoticeStr() {
        return noticeStr;
    }

    public void setNoticeStr(String noticeStr) {
        this.noticeStr = noticeStr;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Like noticeStr, encode writes sign only when it is non-null, and the reader sets it only
     * when the key is present.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsDashan() {
        return isDashan;
    }

    public void setIsDashan(int isDashan) {
        this.isDashan = isDashan;
    }

    public String getSrcUrl540() {
        return srcUrl540;
    }

    public void setSrcUrl540(String srcUrl540) {
        this.srcUrl540 = srcUrl540;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getIsInteractGift() {
        return isInteractGift;
    }

    public void setIsInteractGift(int isInteractGift) {
        this.isInteractGift = isInteractGift;
    }

    /**
     * Null unless set or decoded; encode writes this key only for a non-null value, just as it
     * does for noticeStr and sign.
     */
    public String getInteractContent() {
        return interactContent;
    }

    public void setInteractContent(String interactContent) {
        this.interactContent = interactContent;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getDynamicEffect() {
        return dynamicEffect;
    }

    public void setDynamicEffect(String dynamicEffect) {
        this.dynamicEffect = dynamicEffect;
    }

    /**
     * Holds -1 after a byte[] decode whose JSON lacks giftSource or fails to parse; otherwise it
     * holds the sent or constructor value.
     */
    public int getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(int giftSource) {
        this.giftSource = giftSource;
    }

    public int getShowRemind() {
        return showRemind;
    }

    public void setShowRemind(int showRemind) {
        this.showRemind = showRemind;
    }

    public int getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public void setTotalGiftAmount(int totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public int getLuckGitAwardDiamond() {
        return luckGitAwardDiamond;
    }

    public void setLuckGitAwardDiamond(int luckGitAwardDiamond) {
        this.luckGitAwardDiamond = luckGitAwardDiamond;
    }

    public int getTotalLuckGitAwardDiamond() {
        return totalLuckGitAwardDiamond;
    }

    public void setTotalLuckGitAwardDiamond(int totalLuckGitAwardDiamond) {
        this.totalLuckGitAwardDiamond = totalLuckGitAwardDiamond;
    }

    /**
     * The value comes from optLong without a has() check, so a missing key gives 0.
     */
    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getTotalCharmsNum() {
        return totalCharmsNum;
    }

    public void setTotalCharmsNum(int totalCharmsNum) {
        this.totalCharmsNum = totalCharmsNum;
    }

    public int getTotalDeductDiamondNum() {
        return totalDeductDiamondNum;
    }

    public void setTotalDeductDiamondNum(int totalDeductDiamondNum) {
        this.totalDeductDiamondNum = totalDeductDiamondNum;
    }

    /**
     * Decoded only when the key exists; since encode drops it for a null value, a null name stays
     * null on the receiving side.
     */
    public String getLuckGitAwardName() {
        return luckGitAwardName;
    }

    public void setLuckGitAwardName(String luckGitAwardName) {
        this.luckGitAwardName = luckGitAwardName;
    }


    public String getReceiveProfilePicture() {
        return receiveProfilePicture;
    }

    public void setReceiveProfilePicture(String receiveProfilePicture) {
        this.receiveProfilePicture = receiveProfilePicture;
    }

    public String getSenderProfilePicture() {
        return senderProfilePicture;
    }

    public void setSenderProfilePicture(String senderProfilePicture) {
        this.senderProfilePicture = senderProfilePicture;
    }

    /**
     * Decoded without a has() check, so this is "" rather than null when the payload had no
     * receiverName.
     */
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public String getHeadframeUrl() {
        return headframeUrl;
    }

    public void setHeadframeUrl(String headframeUrl) {
        this.headframeUrl = headframeUrl;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the list show up in later
     * encode and writeToParcel calls.
     */
    public List<String> getHeadframeUrlList() {
        return headframeUrlList;
    }

    /**
     * Stores the given reference. Null is allowed: encode then omits the key and writeToParcel
     * writes an empty list.
     */
    public void setHeadframeUrlList(List<String> headframeUrlList) {
        this.headframeUrlList = headframeUrlList;
    }

    public String getNickSpanBgUrl() {
        return nickSpanBgUrl;
    }

    public void setNickSpanBgUrl(String nickSpanBgUrl) {
        this.nickSpanBgUrl = nickSpanBgUrl;
    }

    public String getNickSpanText() {
        return nickSpanText;
    }

    public void setNickSpanText(String nickSpanText) {
        this.nickSpanText = nickSpanText;
    }

    public float getNickSpanSize() {
        return nickSpanSize;
    }

    /**
     * Any finite value encodes normally; NaN or an infinity makes encode return null.
     */
    public void setNickSpanSize(float nickSpanSize) {
        this.nickSpanSize = nickSpanSize;
    }

    public String getNickSpanTextColor() {
        return nickSpanTextColor;
    }

    public void setNickSpanTextColor(String nickSpanTextColor) {
        this.nickSpanTextColor = nickSpanTextColor;
    }

    public float getNickSpanStrokeSize() {
        return nickSpanStrokeSize;
    }

    public void setNickSpanStrokeSize(float nickSpanStrokeSize) {
        this.nickSpanStrokeSize = nickSpanStrokeSize;
    }

    public String getNickSpanStrokeColor() {
        return nickSpanStrokeColor;
    }

    public void setNickSpanStrokeColor(String nickSpanStrokeColor) {
        this.nickSpanStrokeColor = nickSpanStrokeColor;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * The existing comment names 1 and 2, but any int is stored and carried through both formats
     * unchecked.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getGirlSentText() {
        return girlSentText;
    }

    /**
     * girlSentText is the last value written and read in both parcel methods, so a new field
     * appended after it must be added at the end of both.
     */
    public void setGirlSentText(String girlSentText) {
        this.girlSentText = girlSentText;
    }
}
