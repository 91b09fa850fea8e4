/*
 * Carries a single string both across the IM transport, as UTF-8 JSON under the key "content", and
 * across a Parcel. encode and the byte[] constructor are inverses. writeToParcel and the Parcel
 * constructor must stay in the same read and write order. CREATOR is what the Parcel machinery
 * uses to rebuild instances.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User info card sent under the tag "app:userInfoCard". content is the JSON of a PrivateDetailBean,
 * which UserInfoCardItemProvider shows as a card. It is stored but not counted as unread.
 */
@MessageTag(value = "app:userInfoCard", flag = MessageTag.ISPERSISTED)
public class UserInfoCardMessage extends MessageContent {

    private String content;

    public UserInfoCardMessage(String content) {
        this.content = content;
    }

    /**
     * Unreadable JSON, or JSON without "content", leaves content null rather than failing.
     */
    public UserInfoCardMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserInfoCardMessage(Parcel in) {
        content = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null content encodes as "{}"
            // and decodes back to null.
            jsonObject.put("content", getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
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
        return "UserInfoCardMessage{" +
                "content='" + content + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only content, matching the single readString in the Parcel constructor.
        dest.writeString(content);
    }

    public static final Creator<UserInfoCardMessage> CREATOR = new Creator<UserInfoCardMessage>() {
        @Override
        public UserInfoCardMessage createFromParcel(Parcel source) {
            return new UserInfoCardMessage(source);
        }

        @Override
        public UserInfoCardMessage[] newArray(int size) {
            return new UserInfoCardMessage[size];
        }
    };
}
