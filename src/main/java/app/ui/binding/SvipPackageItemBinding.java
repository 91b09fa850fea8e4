/*
 * Gives typed access to the views of one item: a root ConstraintLayout, five TextViews and an
 * inner ConstraintLayout. bind resolves six ids under the root, casts each one, and fails fast
 * with a NullPointerException naming the first id it cannot find. inflate builds
 * R.layout.svip_package_item and always passes its root to bind.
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

public final class SvipPackageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Filled from R.id.svipDiscountDesc; several fields here do not match their id names, so
     * search the layout by id, not by field name.
     */
    @NonNull
    public final TextView discountDesc;
    @NonNull
    public final TextView giveDotCount;
    @NonNull
    public final TextView nowPrice;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final TextView svipPgTitle;
    /**
     * Filled from R.id.vipPgLayout, an inner ConstraintLayout distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout vipLayout;

    public SvipPackageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountDesc, @NonNull TextView giveDotCount, @NonNull TextView nowPrice, @NonNull TextView oldPrice, @NonNull TextView svipPgTitle, @NonNull ConstraintLayout vipLayout) {
        this.rootView = rootView;
        this.discountDesc = discountDesc;
        this.giveDotCount = giveDotCount;
        this.nowPrice = nowPrice;
        this.oldPrice = oldPrice;
        this.svipPgTitle = svipPgTitle;
        this.vipLayout = vipLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SvipPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here: attachToRoot stays false so root is the
        // layout's top view, and it is added by hand when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.svip_package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvipPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvipPackageItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Ids are checked in field order, so with svipPgNowPrice and svipPgTitle both missing the
        // error names svipPgNowPrice only.
        missingId: {
            id = R.id.svipDiscountDesc;
            TextView discountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountDesc == null) {
                break missingId;
            }

            id = R.id.svipGiveDotCount;
            TextView giveDotCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (giveDotCount == null) {
                break missingId;
            }

            id = R.id.svipPgNowPrice;
            TextView nowPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nowPrice == null) {
                break missingId;
            }

            id = R.id.svipPgOldPrice;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.svipPgTitle;
            TextView svipPgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (svipPgTitle == null) {
                break missingId;
            }

            id = R.id.vipPgLayout;
            ConstraintLayout vipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            return new SvipPackageItemBinding((ConstraintLayout) rootView, discountDesc, giveDotCount,
                    nowPrice, oldPrice, svipPgTitle, vipLayout);
        }
        // The message carries the resource name, for example ending in id/svipPgOldPrice, not the
        // Java field name oldPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
