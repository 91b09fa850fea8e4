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

import pa.z0.q5;
import pa.z0.w4;

/**
 * ViewBinding类，用于fragment_user_edit_sign.xml布局
 */
public final class UserEditSignFragmentBinding implements q5 {
    /**
     * rootView and main end up as the same ConstraintLayout instance, both taken from the view
     * passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView limit;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView submit;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * bind always passes the same object for rootView and main.
     */
    public UserEditSignFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView back,
                                       @NonNull EditText edit,
                                       @NonNull TextView limit,
                                       @NonNull ConstraintLayout main,
                                       @NonNull TextView submit,
                                       @NonNull RelativeLayout toolbar,
                                       @NonNull TextView tvTitle,
                                       @NonNull View viewLine) {
        this.rootView = rootView;
        this.back = back;
        this.edit = edit;
        this.limit = limit;
        this.main = main;
        this.submit = submit;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout q5() {
        return rootView;
    }

    @NonNull
    public static UserEditSignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_edit_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and the first null breaks out. id names that view in the
     * exception.
     */
    @NonNull
    public static UserEditSignFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back;
            ImageView back = (ImageView) w4.q5(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.edit;
            // The view under R.id.edit must be an EditText or a subclass, or the cast throws
            // ClassCastException.
            EditText edit = (EditText) w4.q5(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.limit;
            TextView limit = (TextView) w4.q5(rootView, id);
            if (limit == null) {
                break missingId;
            }

            // main is the root itself, not a lookup, so it can never be reported missing. A root
            // that is not a ConstraintLayout throws ClassCastException here, before submit is
            // checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.submit;
            TextView submit = (TextView) w4.q5(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) w4.q5(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) w4.q5(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The resource id is view_line while the field is viewLine; renaming the id in the
            // layout breaks this lookup.
            id = R.id.view_line;
            View viewLine = w4.q5(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // main fills both the rootView and main parameters.
            return new UserEditSignFragmentBinding(main, back, edit, limit, main,
                    submit, toolbar, tvTitle, viewLine);
        }
        // Only reached by break, so id is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
