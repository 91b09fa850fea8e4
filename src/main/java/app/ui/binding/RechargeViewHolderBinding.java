/*
 * Binds a layout showing one recharge option: a content area, description, count, icon, price, and
 * left and right icons. inflate creates the layout, using the parent only for layout parameters,
 * and hands the root to bind. bind looks up seven child ids in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds a holder whose fields
 * reference those views directly.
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

public final class RechargeViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View because bind does no cast for R.id.contentLayout, so the layout may use
     * any view class for it.
     */
    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView rechargeDescText;

    /**
     * Bound from R.id.rechargeDouCount. The Text suffix on field names is not part of the ids.
     */
    @NonNull
    public final TextView rechargeDouCountText;

    @NonNull
    public final ImageView rechargeDouIcon;

    /**
     * Bound from R.id.rechargeDouPrice.
     */
    @NonNull
    public final TextView rechargeDouPriceText;

    @NonNull
    public final ImageView rechargeLeftIcon;

    @NonNull
    public final ImageView rechargeRightIcon;

    /**
     * Only assigns fields and checks nothing. Callers other than bind must supply non-null views
     * themselves.
     */
    public RechargeViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View contentLayout,
            @NonNull TextView rechargeDescText, @NonNull TextView rechargeDouCountText,
            @NonNull ImageView rechargeDouIcon, @NonNull TextView rechargeDouPriceText,
            @NonNull ImageView rechargeLeftIcon, @NonNull ImageView rechargeRightIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.rechargeDescText = rechargeDescText;
        this.rechargeDouCountText = rechargeDouCountText;
        this.rechargeDouIcon = rechargeDouIcon;
        this.rechargeDouPriceText = rechargeDouPriceText;
        this.rechargeLeftIcon = rechargeLeftIcon;
        this.rechargeRightIcon = rechargeRightIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from the parent's type without adding the root to it. With attachToParent true, the
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.viewholder_recharge_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup, so a break leaves it holding the id that failed.
        // The code after the block resolves that id for the message.
        missingId: {
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rechargeDesc;
            TextView rechargeDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeDescText == null) {
                break missingId;
            }

            id = R.id.rechargeDouCount;
            TextView rechargeDouCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeDouCountText == null) {
                break missingId;
            }

            id = R.id.rechargeDouIcon;
            ImageView rechargeDouIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeDouIcon == null) {
                break missingId;
            }

            id = R.id.rechargeDouPrice;
            TextView rechargeDouPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeDouPriceText == null) {
                break missingId;
            }

            id = R.id.rechargeLeftIcon;
            ImageView rechargeLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeLeftIcon == null) {
                break missingId;
            }

            id = R.id.rechargeRightIcon;
            ImageView rechargeRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeRightIcon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all seven lookups have succeeded. A
            // different root type throws ClassCastException.
            return new RechargeViewHolderBinding((ConstraintLayout) rootView, contentLayout,
                    rechargeDescText, rechargeDouCountText, rechargeDouIcon, rechargeDouPriceText,
                    rechargeLeftIcon, rechargeRightIcon);
        }
        // The message joins the fixed prefix with the resource name, so for a missing rechargeDesc
        // it ends in id/rechargeDesc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
