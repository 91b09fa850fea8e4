/*
 * Gives typed access to the views of the fragment_bind_ali_pay layout, so callers do not repeat id
 * lookups. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind looks up each required child in field order. It then either builds
 * the binding or throws an exception naming the first id it could not find. Every field is set
 * once in the constructor, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;

public final class BindAliPayBinding implements ViewBinding {
    /**
     * Outermost view of the bound tree. bind casts it to ConstraintLayout without a check, so a
     * root of another class throws ClassCastException, but only after every child lookup has
     * succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.account, not an id matching this field's name, so renaming the field does
     * not change which view it binds.
     */
    @NonNull
    public final CustomSpaceEditText accountInput;

    @NonNull
    public final TextView alipayAccountHint;

    @NonNull
    public final CustomSpaceEditText alipayName;

    @NonNull
    public final TextView bandIDCardHint;

    @NonNull
    public final TextView commitButton;

    @NonNull
    public final TextView commitCount;

    @NonNull
    public final ConstraintLayout hintLayout;

    @NonNull
    public final CustomSpaceEditText idCard;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView nameHint;

    /**
     * Found under R.id.phone, so this field's name and its layout id differ and must be changed
     * separately.
     */
    @NonNull
    public final CustomSpaceEditText phoneInput;

    @NonNull
    public final TextView phoneHint;

    @NonNull
    public final TextView prompt;

    /**
     * Stores each argument as given with no null checks, so any caller other than bind must supply
     * the non-null views the annotations promise.
     */
    public BindAliPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomSpaceEditText accountInput, @NonNull TextView alipayAccountHint,
            @NonNull CustomSpaceEditText alipayName, @NonNull TextView bandIDCardHint,
            @NonNull TextView commitButton, @NonNull TextView commitCount,
            @NonNull ConstraintLayout hintLayout, @NonNull CustomSpaceEditText idCard,
            @NonNull ConstraintLayout inputLayout, @NonNull TextView nameHint,
            @NonNull CustomSpaceEditText phoneInput, @NonNull TextView phoneHint,
            @NonNull TextView prompt) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.alipayAccountHint = alipayAccountHint;
        this.alipayName = alipayName;
        this.bandIDCardHint = bandIDCardHint;
        this.commitButton = commitButton;
        this.commitCount = commitCount;
        this.hintLayout = hintLayout;
        this.idCard = idCard;
        this.inputLayout = inputLayout;
        this.nameHint = nameHint;
        this.phoneInput = phoneInput;
        this.phoneHint = phoneHint;
        this.prompt = prompt;
    }

    /**
     * Meets the ViewBinding contract by returning the outermost view, the same object that bind
     * received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindAliPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params for the root. With a
        // null parent the root gets no params from a container.
        View root = inflater.inflate(R.layout.fragment_bind_ali_pay, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind throws, the root is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all thirteen children in declaration order and stops at the first null. For
     * example, if alipayName is absent, account and alipayAccountHint are found, id becomes
     * R.id.alipayName, and no later lookup runs.
     */
    @NonNull
    public static BindAliPayBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The label is only a jump target. Every break leaves with id set, and the success path
        // returns from inside the block, so the code after the block runs only on failure.
        missingId: {
            id = R.id.account;
            // The generic return type is taken from the local's type. A view of the wrong class
            // under this id therefore throws ClassCastException here, not through the missing-view
            // path.
            CustomSpaceEditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }

            id = R.id.alipayAccountHint;
            TextView alipayAccountHint = ViewBindings.findChildViewById(rootView, id);
            if (alipayAccountHint == null) {
                break missingId;
            }

            id = R.id.alipayName;
            CustomSpaceEditText alipayName = ViewBindings.findChildViewById(rootView, id);
            if (alipayName == null) {
                break missingId;
            }

            id = R.id.bandIDCardHint;
            TextView bandIDCardHint = ViewBindings.findChildViewById(rootView, id);
            if (bandIDCardHint == null) {
                break missingId;
            }

            id = R.id.commitButton;
            TextView commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.commitCount;
            TextView commitCount = ViewBindings.findChildViewById(rootView, id);
            if (commitCount == null) {
                break missingId;
            }

            id = R.id.hintLayout;
            ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.idCard;
            CustomSpaceEditText idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.nameHint;
            TextView nameHint = ViewBindings.findChildViewById(rootView, id);
            if (nameHint == null) {
                break missingId;
            }

            id = R.id.phone;
            CustomSpaceEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.phoneHint;
            TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
            if (phoneHint == null) {
                break missingId;
            }

            id = R.id.prompt;
            TextView prompt = ViewBindings.findChildViewById(rootView, id);
            if (prompt == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. Arguments must follow the
            // constructor's parameter order, because several neighbours share a type and a swap
            // would still compile.
            return new BindAliPayBinding((ConstraintLayout) rootView, accountInput,
                    alipayAccountHint, alipayName, bandIDCardHint, commitButton, commitCount,
                    hintLayout, idCard, inputLayout, nameHint, phoneInput, phoneHint, prompt);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
