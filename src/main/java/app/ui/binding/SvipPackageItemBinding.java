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
 * Holds the views of R.layout.svip_package_item, all of them required. The item's top-level
 * ConstraintLayout is rootView.
 */
public final class SvipPackageItemBinding implements q5 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView svipDiscountDesc;
    @NonNull
    public final TextView svipGiveDotCount;
    @NonNull
    public final TextView svipPgNowPrice;
    @NonNull
    public final TextView svipPgOldPrice;
    @NonNull
    public final TextView svipPgTitle;
    @NonNull
    public final ConstraintLayout vipPgLayout;

    public SvipPackageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView svipDiscountDesc, @NonNull TextView svipGiveDotCount, @NonNull TextView svipPgNowPrice, @NonNull TextView svipPgOldPrice, @NonNull TextView svipPgTitle, @NonNull ConstraintLayout vipPgLayout) {
        this.rootView = rootView;
        this.svipDiscountDesc = svipDiscountDesc;
        this.svipGiveDotCount = svipGiveDotCount;
        this.svipPgNowPrice = svipPgNowPrice;
        this.svipPgOldPrice = svipPgOldPrice;
        this.svipPgTitle = svipPgTitle;
        this.vipPgLayout = vipPgLayout;
    }

    /**
     * Returns the same ConstraintLayout that was stored as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout q5() {
        return this.rootView;
    }

    @NonNull
    public static SvipPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params, then attaches by hand
        // when asked. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.svip_package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvipPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvipPackageItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Lookups run in field order. The first null breaks out with id still set to that view, so
        // the exception names only that one and later views are never looked up.
        missingId: {
            id = R.id.svipDiscountDesc;
            TextView svipDiscountDesc = (TextView) w4.q5(rootView, id);
            if (svipDiscountDesc == null) {
                break missingId;
            }

            id = R.id.svipGiveDotCount;
            TextView svipGiveDotCount = (TextView) w4.q5(rootView, id);
            if (svipGiveDotCount == null) {
                break missingId;
            }

            id = R.id.svipPgNowPrice;
            TextView svipPgNowPrice = (TextView) w4.q5(rootView, id);
            if (svipPgNowPrice == null) {
                break missingId;
            }

            id = R.id.svipPgOldPrice;
            TextView svipPgOldPrice = (TextView) w4.q5(rootView, id);
            if (svipPgOldPrice == null) {
                break missingId;
            }

            id = R.id.svipPgTitle;
            TextView svipPgTitle = (TextView) w4.q5(rootView, id);
            if (svipPgTitle == null) {
                break missingId;
            }

            id = R.id.vipPgLayout;
            ConstraintLayout vipPgLayout = (ConstraintLayout) w4.q5(rootView, id);
            if (vipPgLayout == null) {
                break missingId;
            }

            // rootView is cast without a check, so bind throws ClassCastException unless the root
            // is a ConstraintLayout.
            return new SvipPackageItemBinding((ConstraintLayout) rootView, svipDiscountDesc, svipGiveDotCount,
                    svipPgNowPrice, svipPgOldPrice, svipPgTitle, vipPgLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
