/*
 * Carries one string as io.rong.imlib message content under the tag "app:translucent", in two
 * forms: a UTF-8 JSON object {"content": ...} written by encode and read by the byte[]
 * constructor, and a single Parcel string written by writeToParcel and read back by the Parcel
 * constructor through CREATOR.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:translucent", flag = 16)
public class TranslucentMsg extends MessageContent {

    private String content;

    public TranslucentMsg(String content) {
        this.content=content;
    }

    /**
     * A null content is dropped by Android's JSONObject.put, so the bytes are "{}" and decoding
     * leaves content null; null is returned only if put throws.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", getContent());
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing "content" key or malformed JSON leaves content null; the JSONException is logged,
     * not thrown.
     */
    public TranslucentMsg(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @NotNull
    @Override
    public String toString() {
        return "TranslucentMsg{" +
                "content='" + content + '\'' +
                '}';
    }

    /**
     * Writes one string, which the Parcel constructor reads back in the same single step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public TranslucentMsg(Parcel in) {
        content = in.readString();
    }

    /**
     * Parcelable hook the platform uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<TranslucentMsg> CREATOR = new Creator<TranslucentMsg>() {
        @Override
        public TranslucentMsg createFromParcel(Parcel source) {
            return new TranslucentMsg(source);
        }

        @Override
        public TranslucentMsg[] newArray(int size) {
            return new TranslucentMsg[size];
        }
    };

}
