/*
 * Binds the views of view_letter_top_new_message, whose contents inflate adds straight into a
 * caller's parent before treating that parent as the root. bind collects the avatar, description,
 * nickname and image views plus the topMessageContent container, and throws an exception naming
 * the first absent ID. The root is typed as plain View, so bind accepts any container without a
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LetterTopNewMessageBinding2 implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was given to bind; it is stored uncast,
     * so any View type is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * The fields with a 2 suffix are separate views with their own IDs, and bind requires both
     * members of each pair.
     */
    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView nickname2;

    @NonNull
    public final ImageView realBg;

    @NonNull
    public final ImageView realContent;

    @NonNull
    public final ConstraintLayout topMessageContent;

    public LetterTopNewMessageBinding2(@NonNull View rootView, @NonNull ImageView avatar,
            @NonNull ImageView avatar2, @NonNull TextView desc, @NonNull TextView desc2,
            @NonNull TextView nickname, @NonNull TextView nickname2, @NonNull ImageView realBg,
            @NonNull ImageView realContent, @NonNull ConstraintLayout topMessageContent) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatar2 = avatar2;
        this.desc = desc;
        this.desc2 = desc2;
        this.nickname = nickname;
        this.nickname2 = nickname2;
        this.realBg = realBg;
        this.realContent = realContent;
        this.topMessageContent = topMessageContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterTopNewMessageBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_letter_top_new_message, parent);
        // bind receives the parent, not the view that inflate returned, so the lookups search the
        // parent's whole subtree; a view with the same ID placed earlier in that parent would be
        // found instead.
        return bind(parent);
    }

    @NonNull
    public static LetterTopNewMessageBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.nickname2;
            TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
            if (nickname2 == null) {
                break missingId;
            }

            id = R.id.realBg;
            ImageView realBg = ViewBindings.findChildViewById(rootView, id);
            if (realBg == null) {
                break missingId;
            }

            id = R.id.realContent;
            ImageView realContent = ViewBindings.findChildViewById(rootView, id);
            if (realContent == null) {
                break missingId;
            }

            id = R.id.topMessageContent;
            ConstraintLayout topMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (topMessageContent == null) {
                break missingId;
            }

            // rootView is stored exactly as passed, with no cast, unlike the bindings whose root
            // must be a ConstraintLayout.
            return new LetterTopNewMessageBinding2(rootView, avatar, avatar2, desc, desc2, nickname,
                    nickname2, realBg, realContent, topMessageContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
