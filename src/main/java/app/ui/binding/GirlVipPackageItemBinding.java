/*
 * Binds R.layout.girl_vip_package_item: a root ConstraintLayout, an ImageView, four TextViews and
 * a nested ConstraintLayout, each child found by id. Both inflate overloads end in bind. bind
 * looks the six children up in declaration order and throws for the first one missing, so a
 * binding it returns has every field set.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GirlVipPackageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView discountIcon;

    @NonNull
    public final TextView svipDiscountDesc;

    @NonNull
    public final TextView svipPgNowPrice;

    @NonNull
    public final TextView svipPgOldPrice;

    @NonNull
    public final TextView svipPgTitle;

    @NonNull
    public final ConstraintLayout vipPgLayout;

    public GirlVipPackageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView discountIcon, @NonNull TextView svipDiscountDesc,
            @NonNull TextView svipPgNowPrice, @NonNull TextView svipPgOldPrice,
            @NonNull TextView svipPgTitle, @NonNull ConstraintLayout vipPgLayout) {
        this.rootView = rootView;
        this.discountIcon = discountIcon;
        this.svipDiscountDesc = svipDiscountDesc;
        this.svipPgNowPrice = svipPgNowPrice;
        this.svipPgOldPrice = svipPgOldPrice;
        this.svipPgTitle = svipPgTitle;
        this.vipPgLayout = vipPgLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GirlVipPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. The root then gets no layout params from a
        // parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GirlVipPackageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than parent, and bind
        // needs that root. An attachToParent of true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.girl_vip_package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GirlVipPackageItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.discountIcon;
            ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
            if (discountIcon == null) {
                break missingId;
            }

            id = R.id.svipDiscountDesc;
            TextView svipDiscountDesc = ViewBindings.findChildViewById(rootView, id);
            if (svipDiscountDesc == null) {
                break missingId;
            }

            id = R.id.svipPgNowPrice;
            TextView svipPgNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (svipPgNowPrice == null) {
                break missingId;
            }

            id = R.id.svipPgOldPrice;
            TextView svipPgOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (svipPgOldPrice == null) {
                break missingId;
            }

            id = R.id.svipPgTitle;
            TextView svipPgTitle = ViewBindings.findChildViewById(rootView, id);
            if (svipPgTitle == null) {
                break missingId;
            }

            // vipPgLayout is a nested ConstraintLayout found by id. It is separate from the root,
            // which is cast to ConstraintLayout below.
            id = R.id.vipPgLayout;
            ConstraintLayout vipPgLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipPgLayout == null) {
                break missingId;
            }

            // Constructor arguments are positional and four of them are TextViews. Reordering them
            // still compiles but binds the wrong views to fields.
            return new GirlVipPackageItemBinding((ConstraintLayout) rootView, discountIcon,
                    svipDiscountDesc, svipPgNowPrice, svipPgOldPrice, svipPgTitle, vipPgLayout);
        }
        // Worked case: if discountIcon and svipDiscountDesc are found but svipPgNowPrice is not,
        // id still holds R.id.svipPgNowPrice. The message then ends with a resource name of the
        // form package:id/svipPgNowPrice, and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
