/*
 * Gives typed access to the fragment_red_envelope_create_dialog layout: its three edit fields,
 * labels, progress bar, image and buttons. inflate creates the tree without attaching it, adds it
 * to parent on request, and calls bind. bind resolves seventeen children in declaration order and
 * either builds the binding or throws, naming the first missing id. All references are set once by
 * the constructor and stay tied to that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class RedEnvelopeCreateDialogBinding implements ViewBinding {
    /**
     * Must be a ConstraintLayout, because bind casts the given root to this type without a check.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View. Any view class under R.id.countLayout passes the lookup, and only View
     * methods are available without a further cast.
     */
    @NonNull
    public final View countLayout;

    @NonNull
    public final TextView countTitle;

    @NonNull
    public final TextView countUnit;

    /**
     * Bound as EditText, so the view under R.id.inputCount must be an EditText or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final EditText inputCount;

    @NonNull
    public final EditText inputInfo;

    @NonNull
    public final EditText inputMoney;

    @NonNull
    public final ProgressBar loading;

    /**
     * Like countLayout, this is a plain View, so the lookup accepts any view class under
     * R.id.moneyLayout.
     */
    @NonNull
    public final View moneyLayout;

    @NonNull
    public final TextView moneyTitle;

    @NonNull
    public final TextView moneyUnit;

    @NonNull
    public final TextView recharge;

    @NonNull
    public final ImageView rect;

    @NonNull
    public final TextView selfBalance;

    @NonNull
    public final TextView selfBalanceTip;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    /**
     * Eighteen parameters, many of them TextView in a row. A swapped pair still compiles, so the
     * order here and in bind's call must stay in step.
     */
    public RedEnvelopeCreateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull View countLayout, @NonNull TextView countTitle, @NonNull TextView countUnit,
            @NonNull EditText inputCount, @NonNull EditText inputInfo, @NonNull EditText inputMoney,
            @NonNull ProgressBar loading, @NonNull View moneyLayout, @NonNull TextView moneyTitle,
            @NonNull TextView moneyUnit, @NonNull TextView recharge, @NonNull ImageView rect,
            @NonNull TextView selfBalance, @NonNull TextView selfBalanceTip,
            @NonNull TextView subTitle, @NonNull TextView submit, @NonNull TextView title) {
        this.rootView = rootView;
        this.countLayout = countLayout;
        this.countTitle = countTitle;
        this.countUnit = countUnit;
        this.inputCount = inputCount;
        this.inputInfo = inputInfo;
        this.inputMoney = inputMoney;
        this.loading = loading;
        this.moneyLayout = moneyLayout;
        this.moneyTitle = moneyTitle;
        this.moneyUnit = moneyUnit;
        this.recharge = recharge;
        this.rect = rect;
        this.selfBalance = selfBalance;
        this.selfBalanceTip = selfBalanceTip;
        this.subTitle = subTitle;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedEnvelopeCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params and the root is not yet in
        // the hierarchy.
        View root = inflater.inflate(R.layout.fragment_red_envelope_create_dialog, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. Attachment happens before bind, so a bind failure leaves the root
        // already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks seventeen children in field order. If only submit is missing, the first fifteen are
     * found, id ends as R.id.submit, and title is never searched for.
     */
    @NonNull
    public static RedEnvelopeCreateDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Each break leaves with id holding the failing lookup. The success path returns inside
        // the block, so the lines after it run only on failure.
        missingId: {
            id = R.id.countLayout;
            // Because the target type is View, this lookup can only fail by returning null, never
            // by a type mismatch.
            View countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.countTitle;
            TextView countTitle = ViewBindings.findChildViewById(rootView, id);
            if (countTitle == null) {
                break missingId;
            }

            id = R.id.countUnit;
            TextView countUnit = ViewBindings.findChildViewById(rootView, id);
            if (countUnit == null) {
                break missingId;
            }

            id = R.id.inputCount;
            // The assignment casts the found view to EditText. A different class under this id
            // throws ClassCastException rather than being reported as missing.
            EditText inputCount = ViewBindings.findChildViewById(rootView, id);
            if (inputCount == null) {
                break missingId;
            }

            id = R.id.inputInfo;
            EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
            if (inputInfo == null) {
                break missingId;
            }

            id = R.id.inputMoney;
            EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
            if (inputMoney == null) {
                break missingId;
            }

            id = R.id.loading;
            // The ProgressBar lookup follows the same rule: a view of another class here throws
            // ClassCastException at assignment.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.moneyLayout;
            View moneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (moneyLayout == null) {
                break missingId;
            }

            id = R.id.moneyTitle;
            TextView moneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (moneyTitle == null) {
                break missingId;
            }

            id = R.id.moneyUnit;
            TextView moneyUnit = ViewBindings.findChildViewById(rootView, id);
            if (moneyUnit == null) {
                break missingId;
            }

            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.rect;
            // R.id.rect must hold an ImageView or a subclass. Otherwise the assignment throws
            // before the missing-view check.
            ImageView rect = ViewBindings.findChildViewById(rootView, id);
            if (rect == null) {
                break missingId;
            }

            id = R.id.selfBalance;
            TextView selfBalance = ViewBindings.findChildViewById(rootView, id);
            if (selfBalance == null) {
                break missingId;
            }

            id = R.id.selfBalanceTip;
            TextView selfBalanceTip = ViewBindings.findChildViewById(rootView, id);
            if (selfBalanceTip == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. Here the root is cast without a
            // check, so a root of another class throws ClassCastException.
            return new RedEnvelopeCreateDialogBinding((ConstraintLayout) rootView, countLayout,
                    countTitle, countUnit, inputCount, inputInfo, inputMoney, loading, moneyLayout,
                    moneyTitle, moneyUnit, recharge, rect, selfBalance, selfBalanceTip, subTitle,
                    submit, title);
        }
        // getResourceName turns the numeric id into its full resource name for the message. An
        // unresolvable id throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
