/*
 * Binds a preview with a voice button, nickname, a circular progress view, a user head image and
 * secondary text, inflated straight into a parent supplied by the caller. inflate adds the views
 * under parent and binds against parent itself. bind accepts any View root without a cast and
 * throws a NullPointerException naming the first of its five ids that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenleVelVoicePreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final TextView voiceNickName;

    /**
     * Typed as the app's CircleProgressView. A view with R.id.voiceProgressBar of any other class
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final CircleProgressView voiceProgressBar;

    @NonNull
    public final ImageView voiceUserHead;

    /**
     * Bound from R.id.voiceUserOther.
     */
    @NonNull
    public final TextView voiceUserOtherText;

    public RenleVelVoicePreviewBinding(@NonNull View rootView, @NonNull ImageView voiceButton,
            @NonNull TextView voiceNickName, @NonNull CircleProgressView voiceProgressBar,
            @NonNull ImageView voiceUserHead, @NonNull TextView voiceUserOtherText) {
        this.rootView = rootView;
        this.voiceButton = voiceButton;
        this.voiceNickName = voiceNickName;
        this.voiceProgressBar = voiceProgressBar;
        this.voiceUserHead = voiceUserHead;
        this.voiceUserOtherText = voiceUserOtherText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag: inflating always attaches to parent. Calling this twice on
     * the same parent adds a second copy of the views.
     */
    @NonNull
    public static RenleVelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Makes a null parent fail here with the message parent, before any inflation runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because the root argument is non-null. Its
        // return value is ignored.
        inflater.inflate(R.layout.view_drift_bottle_voice_preview, parent);
        // parent itself becomes rootView, so getRoot() returns the caller's container.
        return bind(parent);
    }

    @NonNull
    public static RenleVelVoicePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.voiceButton;
            ImageView voiceButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.voiceNickName;
            TextView voiceNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voiceNickName == null) {
                break missingId;
            }

            id = R.id.voiceProgressBar;
            CircleProgressView voiceProgressBar = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressBar == null) {
                break missingId;
            }

            id = R.id.voiceUserHead;
            ImageView voiceUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceUserHead == null) {
                break missingId;
            }

            id = R.id.voiceUserOther;
            TextView voiceUserOtherText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voiceUserOtherText == null) {
                break missingId;
            }

            // rootView is stored as given, which after inflate is the caller's parent.
            return new RenleVelVoicePreviewBinding(rootView, voiceButton, voiceNickName,
                    voiceProgressBar, voiceUserHead, voiceUserOtherText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
