/*
 * Binds the fragment_auth_real_name_info layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind finds nine child views by id and takes the root itself as
 * rootLayout, then either builds the holder or throws an error naming the first id it could not
 * find. root and rootLayout end up as the same ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds the views of the fragment_auth_real_name_info layout.
 */
public final class AuthRealNameInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView idCardText;

    @NonNull
    public final TextView confirm;

    /**
     * Not looked up by id: bind fills this field with the root view, so it is the same object as
     * root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView editIDCard;

    @NonNull
    public final TextView editNickname;

    @NonNull
    public final View layIDCard;

    @NonNull
    public final View layNickname;

    @NonNull
    public final ConstraintLayout menus;

    @NonNull
    public final TextView nicknameText;

    /**
     * Typed as AppToolbar, so the lookup of R.id.toolbar in bind fails with ClassCastException if
     * the view with that id is of another class.
     */
    @NonNull
    public final AppToolbar toolbar;

    public AuthRealNameInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView idCardText,
                                    @NonNull TextView confirm, @NonNull ConstraintLayout rootLayout, @NonNull TextView editIDCard,
                                    @NonNull TextView editNickname, @NonNull View layIDCard, @NonNull View layNickname,
                                    @NonNull ConstraintLayout menus, @NonNull TextView nicknameText, @NonNull AppToolbar toolbar) {
        this.root = root;
        this.idCardText = idCardText;
        this.confirm = confirm;
        this.rootLayout = rootLayout;
        this.editIDCard = editIDCard;
        this.editNickname = editNickname;
        this.layIDCard = layIDCard;
        this.layNickname = layNickname;
        this.menus = menus;
        this.nicknameText = nicknameText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AuthRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and a parent that may be null. The parent only
        // supplies layout params for the root, and attaching is done by hand below, so the
        // returned view is always the layout's root.
        View root = inflater.inflate(R.layout.fragment_auth_real_name_info, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthRealNameInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the throw below, leaving id at the id that
        // failed.
        missingId: {
            // The id is IDCardText with capitals, while the field is idCardText, so the layout
            // must use the capitalised id. Lookups run in this order, so if IDCardText and menus
            // are both absent, only IDCardText is reported.
            id = R.id.IDCardText;
            TextView idCardText = ViewBindings.findChildViewById(rootView, id);
            if (idCardText == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The root is cast here, between lookups, rather than found by id. A root that is not
            // a ConstraintLayout throws ClassCastException at this point, before editIDCard and
            // the later ids are checked, instead of the missing-id error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.editIDCard;
            TextView editIDCard = ViewBindings.findChildViewById(rootView, id);
            if (editIDCard == null) {
                break missingId;
            }

            id = R.id.editNickname;
            TextView editNickname = ViewBindings.findChildViewById(rootView, id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.layIDCard;
            View layIDCard = ViewBindings.findChildViewById(rootView, id);
            if (layIDCard == null) {
                break missingId;
            }

            id = R.id.layNickname;
            View layNickname = ViewBindings.findChildViewById(rootView, id);
            if (layNickname == null) {
                break missingId;
            }

            id = R.id.menus;
            ConstraintLayout menus = ViewBindings.findChildViewById(rootView, id);
            if (menus == null) {
                break missingId;
            }

            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // root and rootLayout receive the same object, so the two fields refer to one view.
            return new AuthRealNameInfoBinding((ConstraintLayout) rootView, idCardText, confirm,
                    rootLayout, editIDCard, editNickname, layIDCard, layNickname, menus, nicknameText,
                    toolbar);
        }
        // getResourceName yields the package:type/entry name of the failing id, for example one
        // ending in :id/menus, and that name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
