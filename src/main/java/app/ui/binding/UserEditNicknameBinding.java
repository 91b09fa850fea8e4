/*
 * Binds R.layout.fragment_user_edit_nickname: a root ConstraintLayout, an ImageView, an EditText,
 * two TextViews, a RelativeLayout and a plain View. inflate creates the tree and passes it to
 * bind, which finds each child by id in order and throws for the first missing one. contentLayout
 * is not looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserEditNicknameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText edit;

    /**
     * Always the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView submit;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Bound from the id tvTitle, and viewLine below from view_line, so field and id names differ
     * here.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View viewLine;

    public UserEditNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull EditText edit, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView submit, @NonNull RelativeLayout toolbar, @NonNull TextView titleText,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.back = back;
        this.edit = edit;
        this.contentLayout = contentLayout;
        this.submit = submit;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than parent. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_user_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserEditNicknameBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            // findChildViewById searches only children, so the root is reused by casting instead
            // of a lookup. A root that is not a ConstraintLayout throws ClassCastException here,
            // before the submit lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Worked case: if back, edit, submit and toolbar are found but tvTitle is not, id
            // holds R.id.tvTitle. The message then ends with id/tvTitle, not titleText.
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as plain View, so any view class under view_line is accepted without a cast
            // failure.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new UserEditNicknameBinding((ConstraintLayout) rootView, back, edit,
                    contentLayout, submit, toolbar, titleText, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
