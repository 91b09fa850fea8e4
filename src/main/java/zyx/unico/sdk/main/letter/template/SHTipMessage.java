/*
 * Chat message content registered with the IM library under the type tag app:cardTips with flag 3,
 * carrying two profile picture URLs, a content text and a background URL, all strings. encode
 * turns them into UTF-8 JSON and the byte[] constructor parses that back, while writeToParcel, the
 * Parcel constructor and CREATOR move the same four strings through an Android Parcel.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:cardTips",flag = 3)
public class SHTipMessage extends MessageContent {
    private String profilePicture, otherProfilePicture, contentText, backgroundUrl;

    /**
     * Leaves all four fields null; encoding such an instance gives the bytes of {} because put
     * drops null values.
     */
    public SHTipMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("profilePicture",getProfilePicture());
            json.put("otherProfilePicture",getOtherProfilePicture());
            json.put("contentText",getContentText());
            json.put("backgroundUrl",getBackgroundUrl());
            // Returning inside the try means a failed put yields no partial JSON.
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; callers then receive null rather than a byte array.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes must match the reads in the Parcel constructor string for
        // string.
        parcel.writeString(profilePicture);
        parcel.writeString(otherProfilePicture);
        parcel.writeString(contentText);
        parcel.writeString(backgroundUrl);
    }

    /**
     * Fields are assigned as given, with no null checks; a null argument is later left out of
     * encode.
     */
    public SHTipMessage(String profilePicture, String otherProfilePicture, String contentText, String backgroundUrl) {
        this.profilePicture = profilePicture;
        this.otherProfilePicture = otherProfilePicture;
        this.contentText = contentText;
        this.backgroundUrl = backgroundUrl;
    }

    public SHTipMessage(Parcel p){
        profilePicture = p.readString();
        otherProfilePicture = p.readString();
        contentText = p.readString();
        backgroundUrl = p.readString();
    }

    /**
     * Used by Android to recreate instances from a Parcel via the Parcel constructor.
     */
    public static final Parcelable.Creator<SHTipMessage> CREATOR =new Creator<SHTipMessage>() {
        @Override
        public SHTipMessage createFromParcel(Parcel parcel) {
            return new SHTipMessage(parcel);
        }

        @Override
        public SHTipMessage[] newArray(int i) {
            return new SHTipMessage[i];
        }
    };

    public SHTipMessage(byte[] data){
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Keys absent from the JSON leave their fields null; the setters are called only for
            // keys that exist.
            if (json.has("profilePicture"))
                setProfilePicture(json.optString("profilePicture"));
            if (json.has("otherProfilePicture"))
                setOtherProfilePicture(json.optString("otherProfilePicture"));
            if (json.has("contentText"))
                setContentText(json.optString("contentText"));
            if (json.has("backgroundUrl"))
                setBackgroundUrl(json.optString("backgroundUrl"));
        } catch (JSONException e) {
            // Malformed JSON throws in the JSONObject constructor, so every field stays null and
            // the error is only logged.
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

    public String getContentText() {
        return contentText;
    }

    public String getOtherProfilePicture() {
        return otherProfilePicture;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setOtherProfilePicture(String otherProfilePicture) {
        this.otherProfilePicture = otherProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    @Override
    public String toString() {
        return "SHTipMessage{" +
                "profilePicture=" + profilePicture +
                ", otherProfilePicture='" + otherProfilePicture + '\'' +
                ", contentText='" + contentText + '\'' +
                ", backgroundUrl=" + backgroundUrl +
                '}';
    }
}
