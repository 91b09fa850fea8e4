/*
 * Holds typed references to the views of the activity_first_recharge_discount layout, so callers
 * need not look each one up by id. Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or they call bind directly on a tree they already have. bind
 * resolves seven child ids in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. All fields are final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * View binding for the {@code activity_first_recharge_discount} layout.
 */
public final class ActivityFirstRechargeDiscountBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final TextView helpDesc;

    @NonNull
    public final TextView helpTitle;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the references as given and checks none of them; bind is the path that ensures each
     * one was found before this runs.
     */
    public ActivityFirstRechargeDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull ImageView headImg, @NonNull TextView helpDesc, @NonNull TextView helpTitle,
            @NonNull TextView hint, @NonNull TextView rechargeButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headImg = headImg;
        this.helpDesc = helpDesc;
        this.helpTitle = helpTitle;
        this.hint = hint;
        this.rechargeButton = rechargeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstRechargeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied and the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstRechargeDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it, so the binding always wraps the inflated root rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_first_recharge_discount, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstRechargeDiscountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before the null check, so breaking out of this block
        // leaves id holding the first view that was not found, and the later lookups are skipped.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.headImg;
            ImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.helpDesc;
            TextView helpDesc = ViewBindings.findChildViewById(rootView, id);
            if (helpDesc == null) {
                break missingId;
            }

            id = R.id.helpTitle;
            TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpTitle == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.rechargeButton;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new ActivityFirstRechargeDiscountBinding((ConstraintLayout) rootView,
                    closeButton, headImg, helpDesc, helpTitle, hint, rechargeButton, recyclerView);
        }
        // Example: if hint is absent, id is R.id.hint here and getResourceName returns a name of
        // the form package:id/hint, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
