/*
 * Maps the item_system_img_msg layout to typed fields for its six named children and its
 * ConstraintLayout root. inflate inflates without attaching, adds the view to viewGroup only if
 * asked, then binds it. bind looks up avatar, iv_arrow, msg_content, tv_msg_img, tv_msg_title and
 * tv_release_time in turn and throws on the first that is absent. Several fields drop the
 * underscores of their ids, such as ivArrow, which is found under iv_arrow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ItemSystemImgMsgBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ConstraintLayout msgContent;

    /**
     * This field is an ImageView found under tv_msg_img, and the cast in bind requires that view
     * to be an ImageView.
     */
    @NonNull
    public final ImageView tvMsgImg;

    @NonNull
    public final TextView tvMsgTitle;

    @NonNull
    public final TextView tvReleaseTime;

    public ItemSystemImgMsgBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.avatar = imageView;
        this.ivArrow = imageView2;
        this.msgContent = constraintLayout2;
        this.tvMsgImg = imageView3;
        this.tvMsgTitle = textView;
        this.tvReleaseTime = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSystemImgMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params only. When z is true it must be non-null for the
        // addView that follows.
        View inflate = layoutInflater.inflate(R.layout.item_system_img_msg, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSystemImgMsgBinding bind(@NonNull View view) {
        // Storing each id in i before its lookup keeps the failing id available to the throw. If
        // avatar, iv_arrow and msg_content exist but tv_msg_img does not, the message names
        // tv_msg_img.
        int i = R.id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (imageView != null) {
            i = R.id.iv_arrow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (imageView2 != null) {
                i = R.id.msg_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.msg_content);
                if (constraintLayout != null) {
                    i = R.id.tv_msg_img;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_msg_img);
                    if (imageView3 != null) {
                        i = R.id.tv_msg_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_title);
                        if (textView != null) {
                            i = R.id.tv_release_time;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_release_time);
                            if (textView2 != null) {
                                // The root cast runs last, so a root of the wrong type is reported
                                // only after all six children have been found.
                                return new ItemSystemImgMsgBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, imageView3, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
