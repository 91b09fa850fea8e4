/*
 * A text message with its own message tag that keeps its text in a separate content field on top
 * of the io.rong TextMessage. encode starts from the parent's JSON and overwrites "content". The
 * byte[] constructor reads that key back. The Parcel path appends the field after the parent's
 * data.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "app:AiInsertMessage")
public class AiInsertTextMessage extends TextMessage {

    private String content;


    public static final Creator<AiInsertTextMessage> CREATOR = new Creator<AiInsertTextMessage>() {
        @Override
        public AiInsertTextMessage createFromParcel(Parcel source) {
            return new AiInsertTextMessage(source);
        }

        @Override
        public AiInsertTextMessage[] newArray(int size) {
            return new AiInsertTextMessage[size];
        }
    };


    public AiInsertTextMessage(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObject;
        try {
            // Starting from the parent's JSON keeps whatever other keys it writes; if those bytes
            // are not valid JSON, the result falls back to an object holding only content.
            jsonObject = new JSONObject(new String(super.encode(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        try {
            // getContent is overridden to return this class's field. A null value makes put remove
            // the key rather than write null.
            jsonObject.put("content",getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data; the Parcel constructor reads in the same order,
        // super(in) first and then readString.
        dest.writeString(this.content);
    }

    public AiInsertTextMessage(Parcel in) {
        super(in);
        this.content = in.readString();
    }

    public AiInsertTextMessage(byte[] data) {
        // The parent parses the same bytes first. If the key is absent or the JSON fails to parse,
        // content keeps whatever it held after super(data).
        super(data);
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<AiInsertTextMessage> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @NotNull
    @Override
    public String toString() {
        return "AiInsertTextMessage{" +
                "content='" + content + '}';
    }
}
