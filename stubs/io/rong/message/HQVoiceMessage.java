/* Stand-in for RongCloud's HQVoiceMessage ("RC:HQVCMsg"): a recorded voice file (local path, uploaded URL, duration, extra). */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath;
    private Uri fileUrl;
    private int duration;
    private String extra;

    public HQVoiceMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        return new HQVoiceMessage(localPath, duration);
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("remoteUrl")) fileUrl = Uri.parse(json.optString("remoteUrl"));
            if (json.has("localPath")) localPath = Uri.parse(json.optString("localPath"));
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public HQVoiceMessage(Parcel in) {
        localPath = ParcelUtils.readFromParcel(in, Uri.class);
        fileUrl = ParcelUtils.readFromParcel(in, Uri.class);
        duration = in.readInt();
        extra = in.readString();
    }

    /**
     * Unlike RongCloud's HQVoiceMessage, the JSON here carries no sender user info or mentioned
     * info, so decoding these bytes never restores them.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (fileUrl != null) json.put("remoteUrl", fileUrl.toString());
            if (localPath != null) json.put("localPath", localPath.toString());
            json.put("duration", duration);
            json.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Uri fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stub parcels only the four voice fields and drops the user info and mentioned info that
     * the RongCloud class also writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localPath);
        ParcelUtils.writeToParcel(dest, fileUrl);
        dest.writeInt(duration);
        dest.writeString(extra);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
