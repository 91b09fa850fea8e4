/*
 * Defines an "app:tips" message type for the io.rong IM library that carries four strings:
 * content, zqContent, action and desc. These four fields move two ways: encode and the byte-array
 * constructor turn them into and out of a UTF-8 JSON object, while writeToParcel, the Parcel
 * constructor and CREATOR copy them through an Android Parcel in a fixed order. Two transient
 * fields belong to neither form: a display spannable that callers set, and a PaoDaoInfo parsed
 * lazily from zqContent.
 */
package zyx.unico.sdk.main.letter.template;

import android.os.Parcel;
import android.text.Spannable;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import zyx.unico.sdk.bean.PaoDaoInfo;
import zyx.unico.sdk.tools.Util;

@MessageTag(value = "app:tips", flag = 1)
public class NormalNotificationMessage extends MessageContent {
    private String content, zqContent, action, desc;
    private transient Spannable uiContentSpannable;
    /**
     * Cache for getRealContent; once filled it is kept even if setZqContent later changes
     * zqContent.
     */
    private transient PaoDaoInfo realContent;

    public NormalNotificationMessage(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // In org.json, putting a null value removes the key, so null fields are left out of the
        // JSON and stay null when decoded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", getContent());
            jsonObject.put("zqContent", getZqContent());
            jsonObject.put("action", getAction());
            jsonObject.put("desc", getDesc());
        } catch (JSONException e) {
            // If a put throws, the keys already added are still encoded below.
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        return json.getBytes(StandardCharsets.UTF_8);
    }

    // Parses zqContent on first use and caches the result.
    public PaoDaoInfo getRealContent() {
        if (realContent != null)
            return realContent;
        // Null or empty zqContent returns null without caching, so later calls check the string
        // again.
        if (TextUtils.isEmpty(zqContent))
            return null;
        // The assignment stores the parsed object and also returns it, so only the first
        // successful call parses.
        return realContent = Util.Companion.fromJson2(zqContent, PaoDaoInfo.class);
    }

    /**
     * Each field is set only when its key is present, so missing keys leave it null; malformed
     * JSON leaves all four null after the trace is printed.
     */
    public NormalNotificationMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));

            if (jsonObject.has("zqContent"))
                setZqContent(jsonObject.optString("zqContent"));

            if (jsonObject.has("action"))
                setAction(jsonObject.optString("action"));

            if (jsonObject.has("desc"))
                setDesc(jsonObject.optString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the four strings back in this same order, so both places
        // must change together.
        parcel.writeString(content);
        parcel.writeString(zqContent);
        parcel.writeString(action);
        parcel.writeString(desc);
    }

    public NormalNotificationMessage(Parcel parcel) {
        content = parcel.readString();
        zqContent = parcel.readString();
        action = parcel.readString();
        desc = parcel.readString();
    }

    public static final Creator<NormalNotificationMessage> CREATOR = new Creator<NormalNotificationMessage>() {
        @Override
        public NormalNotificationMessage createFromParcel(Parcel parcel) {
            return new NormalNotificationMessage(parcel);
        }

        @Override
        public NormalNotificationMessage[] newArray(int i) {
            return new NormalNotificationMessage[i];
        }
    };

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public Spannable getUiContentSpannable() {
        return uiContentSpannable;
    }

    public String getZqContent() {
        return zqContent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUiContentSpannable(Spannable uiContentSpannable) {
        this.uiContentSpannable = uiContentSpannable;
    }

    public void setZqContent(String zqContent) {
        this.zqContent = zqContent;
    }

    @Override
    public @NotNull
    String toString() {
        return "NormalNotificationMessage{" +
                "content='" + content +
                "'zqContent='" + zqContent +
                "'action='" + action +
                "'desc='" + desc + "'}";
    }
}
