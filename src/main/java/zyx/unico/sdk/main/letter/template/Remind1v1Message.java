/*
 * Chat message content registered with the IM library under the type tag app:1v1Remind with flag
 * 1, holding a member id plus picture, title, text and button strings. It has two wire forms:
 * encode writes the fields as a UTF-8 JSON object that the byte[] constructor parses back, and
 * writeToParcel with the Parcel constructor, reached through CREATOR, copies them through an
 * Android Parcel in a fixed order. The JSON path reads and writes the fields through the getters
 * and setters.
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

@MessageTag(value = "app:1v1Remind",flag = 1)
public class Remind1v1Message extends MessageContent {
    /**
     * Holds 0 when the instance was decoded from bytes that lacked this key or failed to parse.
     */
    private int memberId;
    private String profilePicture;
    private String title;
    private String text;
    private String button;

    public Remind1v1Message(int memberId, String profilePicture, String title, String text, String button) {
        this.memberId = memberId;
        this.profilePicture = profilePicture;
        this.title = title;
        this.text = text;
        this.button = button;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // These keys must match the ones the byte[] constructor checks; a renamed key silently
            // drops that field on the next decode.
            json.put("memberId",getMemberId());
            // JSONObject.put with a null value removes the key instead of writing JSON null, so
            // any null string field is absent from the output and comes back as null.
            json.put("profilePicture",getProfilePicture());
            json.put("title",getTitle());
            json.put("text",getText());
            json.put("button",getButton());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes must stay in the same order and types as the reads in the Parcel constructor,
        // since a Parcel carries no field names.
        parcel.writeInt(memberId);
        parcel.writeString(profilePicture);
        parcel.writeString(title);
        parcel.writeString(text);
        parcel.writeString(button);
    }

    public Remind1v1Message(Parcel p){
        memberId = p.readInt();
        profilePicture = p.readString();
        title = p.readString();
        text = p.readString();
        button = p.readString();
    }

    public static final Parcelable.Creator<Remind1v1Message> CREATOR =new Creator<Remind1v1Message>() {
        @Override
        public Remind1v1Message createFromParcel(Parcel parcel) {
            return new Remind1v1Message(parcel);
        }

        @Override
        public Remind1v1Message[] newArray(int i) {
            return new Remind1v1Message[i];
        }
    };

    public Remind1v1Message(byte[] data){
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing key leaves the field at its default; optInt also falls back to 0 when the
            // value is not numeric, e.g. "abc".
            if (json.has("memberId"))
                setMemberId(json.optInt("memberId",0));
            if (json.has("profilePicture"))
                setProfilePicture(json.optString("profilePicture"));
            if (json.has("title"))
                setTitle(json.optString("title"));
            if (json.has("text"))
                setText(json.optString("text"));
            if (json.has("button"))
                setButton(json.optString("button"));
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so malformed bytes yield a message
            // with every field at its default and a logged stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getButton() {
        return button;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NotNull
    @Override
    public String toString() {
        return "RemindGiftMessage{" +
                "memberId='" + memberId + '\'' +
                "profilePicture='" + profilePicture + '\'' +
                "title='" + title + '\'' +
                "text='" + text + '\'' +
                "button='" + button + '\'' +
                '}';
    }
}
