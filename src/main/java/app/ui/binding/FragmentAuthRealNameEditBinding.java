/*
 * Gives typed access to the fragment_auth_real_name_edit layout: two edit fields with their labels
 * and container views, a left-count text, a message, a menus container, a confirm text and an
 * AppToolbar. The only inflate builds the tree, attaches it on request, and calls bind. bind looks
 * up eleven children by id in a fixed order and stops at the first missing one with an exception
 * naming that id. Unlike the other bindings, it casts the root partway through the lookups. The
 * cast root is stored twice, as root and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class FragmentAuthRealNameEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView idCardText;

    @NonNull
    public final TextView confirm;

    /**
     * Always the same object as root. The constructor takes them as separate arguments, but bind
     * passes the cast root view to both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText idCardEdit;

    @NonNull
    public final EditText editNickname;

    /**
     * Declared as a plain View, so any view class with this id passes the lookup. The same holds
     * for layNickname.
     */
    @NonNull
    public final View layIDCard;

    @NonNull
    public final View layNickname;

    @NonNull
    public final TextView leftCount;

    @NonNull
    public final ConstraintLayout menus;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView nicknameText;

    /**
     * The type is AppToolbar from the SDK package. A view of another class with the toolbar id
     * fails at its assignment in bind.
     */
    @NonNull
    public final AppToolbar toolbar;

    public FragmentAuthRealNameEditBinding(@NonNull ConstraintLayout root,
            @NonNull TextView idCardText, @NonNull TextView confirm,
            @NonNull ConstraintLayout rootLayout, @NonNull EditText idCardEdit,
            @NonNull EditText editNickname, @NonNull View layIDCard, @NonNull View layNickname,
            @NonNull TextView leftCount, @NonNull ConstraintLayout menus, @NonNull TextView message,
            @NonNull TextView nicknameText, @NonNull AppToolbar toolbar) {
        this.root = root;
        this.idCardText = idCardText;
        this.confirm = confirm;
        this.rootLayout = rootLayout;
        this.idCardEdit = idCardEdit;
        this.editNickname = editNickname;
        this.layIDCard = layIDCard;
        this.layNickname = layNickname;
        this.leftCount = leftCount;
        this.menus = menus;
        this.message = message;
        this.nicknameText = nicknameText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This is the only inflate overload here, so callers always pass a parent, which may be null,
     * and the attach flag.
     */
    @NonNull
    public static FragmentAuthRealNameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, and the parent only supplies layout params for the
        // root. Attaching happens once, below.
        View view = inflater.inflate(R.layout.fragment_auth_real_name_edit, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, after
            // inflation.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAuthRealNameEditBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Field names differ from the ids: idCardText uses IDCardText, idCardEdit uses
            // editIDCard, and editNickname uses editNickname. Rename an id and its line here
            // together.
            id = R.id.IDCardText;
            TextView idCardText = ViewBindings.findChildViewById(view, id);
            if (idCardText == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }

            // The cast happens after IDCardText and confirm are found but before the other nine
            // lookups. A root that is not a ConstraintLayout throws ClassCastException here, and
            // id still holds R.id.confirm, though nothing reports it.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            id = R.id.editIDCard;
            EditText idCardEdit = ViewBindings.findChildViewById(view, id);
            if (idCardEdit == null) {
                break missingId;
            }

            id = R.id.editNickname;
            EditText editNickname = ViewBindings.findChildViewById(view, id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.layIDCard;
            View layIDCard = ViewBindings.findChildViewById(view, id);
            if (layIDCard == null) {
                break missingId;
            }

            id = R.id.layNickname;
            View layNickname = ViewBindings.findChildViewById(view, id);
            if (layNickname == null) {
                break missingId;
            }

            id = R.id.leftCount;
            TextView leftCount = ViewBindings.findChildViewById(view, id);
            if (leftCount == null) {
                break missingId;
            }

            id = R.id.menus;
            // menus must be a ConstraintLayout. A view of another class with this id fails this
            // assignment with ClassCastException, not the missing-view error.
            ConstraintLayout menus = ViewBindings.findChildViewById(view, id);
            if (menus == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(view, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(view, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootLayout appears twice, filling both the root and rootLayout parameters with the
            // same view.
            return new FragmentAuthRealNameEditBinding(rootLayout, idCardText, confirm,
                    rootLayout, idCardEdit, editNickname, layIDCard, layNickname, leftCount, menus,
                    message, nicknameText, toolbar);
        }
        // Because of the lookup order, if editIDCard is missing, the message ends in a name of the
        // form package:id/editIDCard, even when editNickname, layIDCard and others are also
        // absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
