/*
 * Binds the view_drift_bottle_text_preview layout. It is inflated straight into a caller's parent,
 * so that parent becomes the root. The binding exposes three TextViews and one ImageView. bind
 * resolves their four ids in order, stops at the first absent one and reports it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenleVelTextPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView textInputView;

    @NonNull
    public final ImageView userHeadIv;

    @NonNull
    public final TextView userOther;

    /**
     * Stores references without checks. Direct callers must pass the same non-null views bind
     * would find.
     */
    public RenleVelTextPreviewBinding(@NonNull View rootView,
                                         @NonNull TextView nickNameText,
                                         @NonNull TextView textInputView,
                                         @NonNull ImageView userHeadIv,
                                         @NonNull TextView userOther) {
        this.rootView = rootView;
        this.nickNameText = nickNameText;
        this.textInputView = textInputView;
        this.userHeadIv = userHeadIv;
        this.userOther = userOther;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RenleVelTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime. This check names the null argument before
        // inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the content to parent and returns parent. Binding parent means the search spans
        // all of its children, including any added earlier.
        inflater.inflate(R.layout.view_drift_bottle_text_preview, parent);
        return bind(parent);
    }

    @NonNull
    public static RenleVelTextPreviewBinding bind(@NonNull View rootView) {
        // Checked in field order. If nickName and userOther are both absent, nickName is the id
        // reported.
        int id = R.id.nickName;
        TextView nickNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nickNameText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.textInput;
        TextView textInputView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textInputView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.userHeadIv;
        ImageView userHeadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (userHeadIv == null) {
            throw missingId(rootView, id);
        }
        id = R.id.userOther;
        TextView userOther = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (userOther == null) {
            throw missingId(rootView, id);
        }
        // The root is kept as given, with no cast, so any View is accepted.
        return new RenleVelTextPreviewBinding(rootView, nickNameText, textInputView, userHeadIv, userOther);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The id becomes package:type/name text, so the message identifies the missing layout
        // element.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
