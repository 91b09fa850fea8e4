/*
 * Binds the views of a sign-editing screen layout: a toolbar with a back image and a title, an
 * EditText with a limit text, a submit text and a separator view. inflate builds the tree from
 * R.layout.fragment_user_edit_sign and passes its root to bind. bind looks up seven descendants by
 * id in order and throws for the first one missing. main is not searched for: it is the root
 * itself, so the binding holds that view in two fields.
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

/**
 * ViewBinding类，用于fragment_user_edit_sign.xml布局
 */
public final class UserEditSignFragmentBinding implements ViewBinding {
    /**
     * Always the same object as main, since bind passes the root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.back. The other renamed fields are editText from R.id.edit, limitText from
     * R.id.limit, submitText from R.id.submit and viewLine from R.id.view_line.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView submitText;

    /**
     * bind casts this view to RelativeLayout, so changing its class in the layout requires
     * changing this field type too.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    public UserEditSignFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView backImage,
                                       @NonNull EditText editText,
                                       @NonNull TextView limitText,
                                       @NonNull ConstraintLayout main,
                                       @NonNull TextView submitText,
                                       @NonNull RelativeLayout toolbar,
                                       @NonNull TextView tvTitle,
                                       @NonNull View viewLine) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.editText = editText;
        this.limitText = limitText;
        this.main = main;
        this.submitText = submitText;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserEditSignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root LayoutParams for it without attaching.
        // attachToParent true then calls addView on parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_user_edit_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserEditSignFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id set to the view just searched. If R.id.edit and
        // R.id.submit are both absent, the message names edit, because edit is checked earlier.
        missingId:
        {
            id = R.id.back;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.limit;
            TextView limitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }

            // main is the root itself, not a lookup, so it can never be reported missing. A root
            // that is not a ConstraintLayout throws ClassCastException here, before submitText is
            // checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.submit;
            TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // main fills both the rootView and main parameters, and all seven lookups are known to
            // be non-null at this point.
            return new UserEditSignFragmentBinding(main, backImage, editText, limitText, main,
                    submitText, toolbar, tvTitle, viewLine);
        }
        // getResourceName gives the name of the absent id, so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
