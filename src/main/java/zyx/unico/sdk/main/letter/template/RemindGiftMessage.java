/*
 * Chat message content registered with the IM library under the type tag app:sendGiftRemind with
 * flag 1, holding a member id, a gift JSON string, two background URLs and a card type. encode
 * serializes the fields to UTF-8 JSON for sending and the byte[] constructor restores them, while
 * writeToParcel, the Parcel constructor and CREATOR carry the same five fields across an Android
 * Parcel in a matching order.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:sendGiftRemind",flag = 1)
public class RemindGiftMessage extends MessageContent {
    private int memberId;
    private String giftJson;
    private String backgroundUrl;
    private String itemBackgroundUrl;
    /**
     * The four-argument constructor does not set this, so it stays null, and is omitted from
     * encode, unless setCardType runs or a decoded source carries it.
     */
    private String cardType;

    public RemindGiftMessage(int memberId, String giftJson, String backgroundUrl, String itemBackgroundUrl) {
        this.memberId = memberId;
        this.giftJson = giftJson;
        this.backgroundUrl = backgroundUrl;
        this.itemBackgroundUrl = itemBackgroundUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("memberId",getMemberId());
            // giftJson is stored as a string value, so JSON text inside it is escaped rather than
            // nested; for example {"id":1} is encoded as "{\"id\":1}".
            json.put("giftJson",getGiftJson());
            json.put("backgroundUrl",getBackgroundUrl());
            json.put("itemBackgroundUrl",getItemBackgroundUrl());
            json.put("cardType",getCardType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null fields were removed by put, so the output has only the keys whose values are
        // non-null.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A Parcel has no field names; this order must mirror the reads in the Parcel constructor
        // exactly.
        parcel.writeInt(memberId);
        parcel.writeString(giftJson);
        parcel.writeString(backgroundUrl);
        parcel.writeString(itemBackgroundUrl);
        parcel.writeString(cardType);
    }

    public RemindGiftMessage(Parcel p){
        memberId = p.readInt();
        giftJson = p.readString();
        backgroundUrl = p.readString();
        itemBackgroundUrl = p.readString();
        cardType = p.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RemindGiftMessage> CREATOR =new Creator<RemindGiftMessage>() {
        @Override
        public RemindGiftMessage createFromParcel(Parcel parcel) {
            return new RemindGiftMessage(parcel);
        }

        @Override
        public RemindGiftMessage[] newArray(int i) {
            return new RemindGiftMessage[i];
        }
    };

    /**
     * Expects the UTF-8 JSON produced by encode.
     */
    public RemindGiftMessage(byte[] data){
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Each key is applied only when present, so absent keys keep 0 or null; a non-numeric
            // memberId also falls back to 0.
            if (json.has("memberId"))
                setMemberId(json.optInt("memberId",0));
            if (json.has("giftJson"))
                setGiftJson(json.optString("giftJson"));
            if (json.has("backgroundUrl"))
                setBackgroundUrl(json.optString("backgroundUrl"));
            if (json.has("itemBackgroundUrl"))
                setItemBackgroundUrl(json.optString("itemBackgroundUrl"));
            if (json.has("cardType"))
                setCardType(json.optString("cardType"));
        } catch (JSONException e) {
            // Malformed JSON fails in the JSONObject constructor before any field is set, leaving
            // all defaults; the error is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public String getGiftJson() {
        return giftJson;
    }

    public String getItemBackgroundUrl() {
        return itemBackgroundUrl;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setGiftJson(String giftJson) {
        this.giftJson = giftJson;
    }

    public void setItemBackgroundUrl(String itemBackgroundUrl) {
        this.itemBackgroundUrl = itemBackgroundUrl;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @NotNull
    @Override
    public String toString() {
        return "RemindGiftMessage{" +
                "memberId='" + memberId + '\'' +
                "giftJson='" + giftJson + '\'' +
                "backgroundUrl='" + backgroundUrl + '\'' +
                "itemBackgroundUrl='" + itemBackgroundUrl + '\'' +
                "cardType='" + cardType + '\'' +
                '}';
    }
}
