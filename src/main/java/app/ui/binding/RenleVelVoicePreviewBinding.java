package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;

import pa.z0.q5;
import pa.z0.w4;

/**
 * rootView is typed View because bind() receives the caller's parent, into which the layout's
 * content was inflated, rather than a root created here.
 */
public final class RenleVelVoicePreviewBinding implements q5 {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final TextView voiceNickNameText;

    @NonNull
    public final CircleProgressView voiceProgressBar;

    @NonNull
    public final ImageView voiceUserHeadImage;

    @NonNull
    public final TextView voiceUserOtherText;

    public RenleVelVoicePreviewBinding(@NonNull View rootView, @NonNull ImageView voiceButton,
            @NonNull TextView voiceNickNameText, @NonNull CircleProgressView voiceProgressBar,
            @NonNull ImageView voiceUserHeadImage, @NonNull TextView voiceUserOtherText) {
        this.rootView = rootView;
        this.voiceButton = voiceButton;
        this.voiceNickNameText = voiceNickNameText;
        this.voiceProgressBar = voiceProgressBar;
        this.voiceUserHeadImage = voiceUserHeadImage;
        this.voiceUserOtherText = voiceUserOtherText;
    }

    @Override
    @NonNull
    public View q5() {
        return rootView;
    }

    @NonNull
    public static RenleVelVoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time. A null parent is rejected here, with the parameter
        // name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated content to
        // parent. The children are then found by searching parent, so the return value is not
        // needed.
        inflater.inflate(R.layout.view_drift_bottle_voice_preview, parent);
        // parent itself becomes rootView, so q5() returns the caller's container.
        return bind(parent);
    }

    @NonNull
    public static RenleVelVoicePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each null check, so a break leaves it naming the first missing view.
        missingId: {
            id = R.id.voiceButton;
            ImageView voiceButton = (ImageView) w4.q5(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.voiceNickName;
            TextView voiceNickNameText = (TextView) w4.q5(rootView, id);
            if (voiceNickNameText == null) {
                break missingId;
            }

            id = R.id.voiceProgressBar;
            CircleProgressView voiceProgressBar = (CircleProgressView) w4.q5(rootView, id);
            if (voiceProgressBar == null) {
                break missingId;
            }

            id = R.id.voiceUserHead;
            ImageView voiceUserHeadImage = (ImageView) w4.q5(rootView, id);
            if (voiceUserHeadImage == null) {
                break missingId;
            }

            id = R.id.voiceUserOther;
            TextView voiceUserOtherText = (TextView) w4.q5(rootView, id);
            if (voiceUserOtherText == null) {
                break missingId;
            }

            return new RenleVelVoicePreviewBinding(rootView, voiceButton, voiceNickNameText,
                    voiceProgressBar, voiceUserHeadImage, voiceUserOtherText);
        }
        // getResourceName gives the package:type/entry form of the failing id. It throws
        // Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
