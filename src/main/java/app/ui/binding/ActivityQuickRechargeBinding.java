/*
 * Wraps a root ConstraintLayout holding two payment button layouts, a product RecyclerView with a
 * text label, an agreement CheckBox, a plain checkbox view, a QuickRechargeTopLayout and a content
 * container. bind walks the ids in a fixed order and casts each hit to its field's type. It builds
 * the binding only when every lookup succeeds. The first absent id becomes a NullPointerException
 * naming that resource, and inflate always routes its freshly built root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.wallet.widgets.QuickRechargeTopLayout;

public final class ActivityQuickRechargeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout aliPayButton;
    /**
     * Typed as View, so bind accepts any view class under R.id.checkbox without a cast.
     */
    @NonNull
    public final View checkbox;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Not looked up by id: bind fills it from the root itself.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView moreProduct;
    @NonNull
    public final RecyclerView productListView;
    @NonNull
    public final CheckBox rechargeAgreementCheckbox;
    @NonNull
    public final QuickRechargeTopLayout topLayout;
    @NonNull
    public final ConstraintLayout wxPayButton;

    public ActivityQuickRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aliPayButton, @NonNull View checkbox, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout main, @NonNull TextView moreProduct, @NonNull RecyclerView productListView, @NonNull CheckBox rechargeAgreementCheckbox, @NonNull QuickRechargeTopLayout topLayout, @NonNull ConstraintLayout wxPayButton) {
        this.rootView = rootView;
        this.aliPayButton = aliPayButton;
        this.checkbox = checkbox;
        this.contentLayout = contentLayout;
        this.main = main;
        this.moreProduct = moreProduct;
        this.productListView = productListView;
        this.rechargeAgreementCheckbox = rechargeAgreementCheckbox;
        this.topLayout = topLayout;
        this.wxPayButton = wxPayButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQuickRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; when attachToParent is
        // true that root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_quick_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes give it no params until a caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickRechargeBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Each failed lookup breaks straight out of this labeled block with id still set to the id
        // that missed, so code after the block runs only on that path.
        missingId: {
            id = R.id.aliPayButton;
            ConstraintLayout aliPayButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (aliPayButton == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // No cast here, matching the View-typed field.
            View checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // main reuses rootView instead of searching for it, so it needs no id and never takes
            // the missing-view path; because this cast sits between lookups, a root that is not a
            // ConstraintLayout throws ClassCastException before moreProduct and the later ids are
            // checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.moreProduct;
            TextView moreProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreProduct == null) {
                break missingId;
            }

            id = R.id.productListView;
            RecyclerView productListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.rechargeAgreementCheckbox;
            CheckBox rechargeAgreementCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (rechargeAgreementCheckbox == null) {
                break missingId;
            }

            id = R.id.topLayout;
            // The cast fails with ClassCastException if the layout puts a view of another class
            // under this id.
            QuickRechargeTopLayout topLayout = (QuickRechargeTopLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.wxPayButton;
            ConstraintLayout wxPayButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (wxPayButton == null) {
                break missingId;
            }

            // main is passed twice, as rootView and as the main field, so getRoot() and main return the
            // same object.
            return new ActivityQuickRechargeBinding(main, aliPayButton, checkbox, contentLayout, main,
                    moreProduct, productListView, rechargeAgreementCheckbox, topLayout,
                    wxPayButton);
        }
        // Example: with topLayout and wxPayButton both absent, id still holds R.id.topLayout here,
        // because the lookups stopped at it, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
