/*
 * Wraps the views of the invite_member_view_holder layout in one object, so callers reach the
 * avatar, the text views and the inner layout through final fields instead of repeated lookups.
 * inflate builds the view tree and hands its root to bind. bind finds each required child under
 * that root and passes them, with the root cast to ConstraintLayout, to the constructor. A caller
 * that already has an inflated view can call bind directly. A missing child makes bind throw
 * before any binding exists, so every field of a constructed instance holds a view.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteMemberViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView pos;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public InviteMemberViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView content,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView pos,
            @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.contentLayout = contentLayout;
        this.pos = pos;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteMemberViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets LayoutInflater build the root's layout
        // params from parent, while still returning the inflated root rather than parent. When
        // attachToParent is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.invite_member_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteMemberViewHolderBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.pos;
            TextView pos = ViewBindings.findChildViewById(rootView, id);
            if (pos == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new InviteMemberViewHolderBinding((ConstraintLayout) rootView, avatar, content,
                    contentLayout, pos, title, value);
        }
        // id still holds the last id tried, which is the missing one. For example, if avatar is
        // found but content is not, the message names the content id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
