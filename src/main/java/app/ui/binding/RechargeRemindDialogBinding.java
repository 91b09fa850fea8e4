/*
 * Binds the views of a recharge reminder dialog layout: a title, a message, and cancel and confirm
 * texts next to a ConstraintLayout with id R.id.menus. inflate builds the tree from
 * R.layout.dialog_fragment_t1v1_recharge_remind and passes its root to bind. bind looks up the
 * five required views by id and throws for the first one missing.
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

/**
 * 充值提醒弹窗的ViewBinding
 */
public final class RechargeRemindDialogBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind, not a looked-up child, and getRoot() returns it. The other
     * fields are required descendants and are never null once constructed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ConstraintLayout menus;

    /**
     * Looked up by R.id.message, so the field name and the id differ.
     */
    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView title;

    public RechargeRemindDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView cancel,
                                       @NonNull TextView confirm,
                                       @NonNull ConstraintLayout menus,
                                       @NonNull TextView messageView,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.menus = menus;
        this.messageView = messageView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeRemindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create LayoutParams for the new root. Attaching follows
        // separately, and only when attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_fragment_t1v1_recharge_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeRemindDialogBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, control leaves this block with id holding that view's id. If
        // cancel and title are both absent, cancel is reported because it is checked first.
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.menus;
            // menus is found among the descendants by its own id; nothing here requires cancel and
            // confirm to lie inside it.
            ConstraintLayout menus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (menus == null) {
                break missingId;
            }

            id = R.id.message;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root of any class other than ConstraintLayout throws ClassCastException at this
            // cast.
            return new RechargeRemindDialogBinding((ConstraintLayout) rootView, cancel, confirm, menus,
                    messageView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
