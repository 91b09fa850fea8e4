/* Stand-in for RongCloud's TextMessage ("RC:TxtMsg"): text, extra, and the zqContent field of the app's SDK build; JSON encoded. */
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;
    private String zqContent;

    protected TextMessage() {
    }

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
            zqContent = json.optString("zqContent", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TextMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
        zqContent = in.readString();
    }

    /**
     * Unlike RongCloud's TextMessage, this encode writes no sender user info or mentioned info
     * into the JSON, so neither survives a round trip through bytes.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("extra", extra);
            json.put("zqContent", zqContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getZqContent() {
        return zqContent;
    }

    public void setZqContent(String zqContent) {
        this.zqContent = zqContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel also drops the user info, mentioned info and destruct fields that RongCloud's
     * class writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(zqContent);
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
