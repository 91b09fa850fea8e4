/*
 * Binds a dialog layout with a confirm TextView, a container, a RecyclerView, a tip text and a top
 * image. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates the layout, attaches it if asked, and passes the new root to bind, which resolves five
 * ids in order and builds the instance.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeResultDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.confirm. Despite the name confirmButton, the field is typed and cast as a
     * TextView.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.tip.
     */
    @NonNull
    public final TextView tipText;

    /**
     * Bound from R.id.top.
     */
    @NonNull
    public final ImageView topImage;

    public RechargeResultDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirmButton, @NonNull ConstraintLayout container,
            @NonNull RecyclerView recyclerView, @NonNull TextView tipText,
            @NonNull ImageView topImage) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes are therefore not turned into
     * LayoutParams, and nothing is attached.
     */
    @NonNull
    public static RechargeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens through addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.recharge_zp_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeResultDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the throw below can name the one that failed. Ids
        // are checked in the order confirm, container, recyclerView, tip, top.
        missingId: {
            id = R.id.confirm;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast throws
            // ClassCastException if the layout root is another type.
            return new RechargeResultDialogBinding((ConstraintLayout) rootView, confirmButton,
                    container, recyclerView, tipText, topImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
