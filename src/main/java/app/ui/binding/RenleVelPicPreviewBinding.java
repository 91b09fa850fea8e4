/*
 * Binds the views of view_drift_bottle_pic_preview by inflating that layout directly into a
 * caller-supplied parent, which then serves as the binding's root. bind resolves the name, mask,
 * picture, input text, head image and extra text views in a fixed order. It throws on the first
 * missing ID and keeps the root as a plain View.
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

public final class RenleVelPicPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final View picMask;

    @NonNull
    public final ImageView picUrl;

    @NonNull
    public final TextView textInput;

    @NonNull
    public final ImageView userHeadIv;

    @NonNull
    public final TextView userOther;

    public RenleVelPicPreviewBinding(@NonNull View rootView, @NonNull TextView nickName,
            @NonNull View picMask, @NonNull ImageView picUrl, @NonNull TextView textInput,
            @NonNull ImageView userHeadIv, @NonNull TextView userOther) {
        this.rootView = rootView;
        this.nickName = nickName;
        this.picMask = picMask;
        this.picUrl = picUrl;
        this.textInput = textInput;
        this.userHeadIv = userHeadIv;
        this.userOther = userOther;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Rejects a null parent explicitly, since the annotation is not checked at runtime. The
     * layout's views become children of parent, and bind then searches parent, so getRoot on the
     * result returns the caller's own container rather than a newly created view.
     */
    @NonNull
    public static RenleVelPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_drift_bottle_pic_preview, parent);
        return bind(parent);
    }

    @NonNull
    public static RenleVelPicPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order; if picUrl and textInput were both absent, the message would
        // name picUrl, because the first break ends the search.
        missingId: {
            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.picMask;
            View picMask = ViewBindings.findChildViewById(rootView, id);
            if (picMask == null) {
                break missingId;
            }

            id = R.id.picUrl;
            ImageView picUrl = ViewBindings.findChildViewById(rootView, id);
            if (picUrl == null) {
                break missingId;
            }

            id = R.id.textInput;
            TextView textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.userHeadIv;
            ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (userHeadIv == null) {
                break missingId;
            }

            id = R.id.userOther;
            TextView userOther = ViewBindings.findChildViewById(rootView, id);
            if (userOther == null) {
                break missingId;
            }

            return new RenleVelPicPreviewBinding(rootView, nickName, picMask, picUrl, textInput,
                    userHeadIv, userOther);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
