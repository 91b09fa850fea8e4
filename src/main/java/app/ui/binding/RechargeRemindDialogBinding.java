package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import pa.z0.q5;
import pa.z0.w4;

/**
 * 充值提醒弹窗的ViewBinding
 */
public final class RechargeRemindDialogBinding implements q5 {
    /**
     * rootView is the view passed to bind, not a looked-up child, and q5() returns it. The other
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

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    public RechargeRemindDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView cancel,
                                       @NonNull TextView confirm,
                                       @NonNull ConstraintLayout menus,
                                       @NonNull TextView message,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.menus = menus;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout q5() {
        return rootView;
    }

    /**
     * The inflater always gets attachToRoot false, so it returns the new root rather than parent,
     * and bind receives the layout root. Attaching happens afterwards through addView, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static RechargeRemindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_t1v1_recharge_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order. The first null result breaks out of the labeled block
     * while id still holds that view's id, so only the first missing view is reported. A root that
     * is not a ConstraintLayout throws ClassCastException at construction.
     */
    @NonNull
    public static RechargeRemindDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = (TextView) w4.q5(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) w4.q5(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.menus;
            ConstraintLayout menus = (ConstraintLayout) w4.q5(rootView, id);
            if (menus == null) {
                break missingId;
            }

            // Both this id and title's id come from R classes in other packages. The layout must
            // declare exactly those ids or the lookup returns null.
            id = io.rong.imkit.R.id.message;
            TextView message = (TextView) w4.q5(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = com.faceunity.R.id.title;
            TextView title = (TextView) w4.q5(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RechargeRemindDialogBinding((ConstraintLayout) rootView, cancel, confirm, menus,
                    message, title);
        }
        // Reached only through a break, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
