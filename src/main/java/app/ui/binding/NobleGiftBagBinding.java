/*
 * Holds typed references to the nineteen children of the fragment_noble_gift_bag layout, including
 * custom views from the sdk widget packages. Callers get a binding from one of the two inflate
 * overloads, which end in bind, or from bind on an existing root. bind resolves the children in a
 * fixed order and passes them all to the constructor, which only stores them. Binding fails with a
 * NullPointerException naming the first id not found, so a binding produced by bind never holds a
 * null view. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.wallet.widgets.FirstRechargeDiscountButton3;
import zyx.unico.sdk.widgets.giftbag.ChatBackpackIndicatorView;
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView;

public final class NobleGiftBagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView backpackEmpty;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final TextView coins;

    @NonNull
    public final TextView coins2;

    @NonNull
    public final View countBg;

    @NonNull
    public final ConstraintLayout giftContainer;

    @NonNull
    public final ChatBackpackIndicatorView giftIndicator;

    @NonNull
    public final ProgressBar giftLoading;

    @NonNull
    public final GiftSendView giftSendView;

    @NonNull
    public final ViewPager giftViewPager;

    @NonNull
    public final TextView menuSendGift;

    @NonNull
    public final FirstRechargeDiscountButton3 recharge;

    @NonNull
    public final ImageView sendArrow;

    @NonNull
    public final ConstraintLayout sendBorder;

    @NonNull
    public final ConstraintLayout sendBorderLeft;

    @NonNull
    public final ConstraintLayout sendBorderRight;

    @NonNull
    public final TextView sendCount;

    @NonNull
    public final ProgressBar sendingView;

    @NonNull
    public final TextView txtCharge;

    /**
     * Stores each reference as given, without checks. Only bind ensures that every argument is
     * present and of the declared class.
     */
    public NobleGiftBagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backpackEmpty,
            @NonNull ConstraintLayout bottom, @NonNull TextView coins, @NonNull TextView coins2,
            @NonNull View countBg, @NonNull ConstraintLayout giftContainer,
            @NonNull ChatBackpackIndicatorView giftIndicator, @NonNull ProgressBar giftLoading,
            @NonNull GiftSendView giftSendView, @NonNull ViewPager giftViewPager, @NonNull TextView menuSendGift,
            @NonNull FirstRechargeDiscountButton3 recharge, @NonNull ImageView sendArrow,
            @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
            @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount, @NonNull ProgressBar sendingView,
            @NonNull TextView txtCharge) {
        this.rootView = rootView;
        this.backpackEmpty = backpackEmpty;
        this.bottom = bottom;
        this.coins = coins;
        this.coins2 = coins2;
        this.countBg = countBg;
        this.giftContainer = giftContainer;
        this.giftIndicator = giftIndicator;
        this.giftLoading = giftLoading;
        this.giftSendView = giftSendView;
        this.giftViewPager = giftViewPager;
        this.menuSendGift = menuSendGift;
        this.recharge = recharge;
        this.sendArrow = sendArrow;
        this.sendBorder = sendBorder;
        this.sendBorderLeft = sendBorderLeft;
        this.sendBorderRight = sendBorderRight;
        this.sendCount = sendCount;
        this.sendingView = sendingView;
        this.txtCharge = txtCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NobleGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false. The root is therefore built without
        // layout params from any parent and is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NobleGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies layout params,
        // and the attaching is done by hand below. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_noble_gift_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NobleGiftBagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The nineteen lookups run in field order, and each one sets id first. A break therefore
        // leaves id holding the first child that could not be found, even if later children are
        // also missing.
        missingId: {
            id = R.id.backpackEmpty;
            TextView backpackEmpty = ViewBindings.findChildViewById(rootView, id);
            if (backpackEmpty == null) {
                break missingId;
            }

            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = ViewBindings.findChildViewById(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.coins2;
            TextView coins2 = ViewBindings.findChildViewById(rootView, id);
            if (coins2 == null) {
                break missingId;
            }

            id = R.id.countBg;
            // countBg is declared as a plain View, so any view class with this id binds. The other
            // lookups add a cast to their declared type.
            View countBg = ViewBindings.findChildViewById(rootView, id);
            if (countBg == null) {
                break missingId;
            }

            id = R.id.giftContainer;
            ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.giftIndicator;
            // The result of the generic lookup is cast to ChatBackpackIndicatorView on assignment.
            // A view of another class under this id throws ClassCastException rather than breaking
            // to the missing-view path.
            ChatBackpackIndicatorView giftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (giftIndicator == null) {
                break missingId;
            }

            id = R.id.giftLoading;
            ProgressBar giftLoading = ViewBindings.findChildViewById(rootView, id);
            if (giftLoading == null) {
                break missingId;
            }

            id = R.id.giftSendView;
            // The same typed cast applies to GiftSendView.
            GiftSendView giftSendView = ViewBindings.findChildViewById(rootView, id);
            if (giftSendView == null) {
                break missingId;
            }

            id = R.id.giftViewPager;
            ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
            if (giftViewPager == null) {
                break missingId;
            }

            id = R.id.menuSendGift;
            TextView menuSendGift = ViewBindings.findChildViewById(rootView, id);
            if (menuSendGift == null) {
                break missingId;
            }

            id = R.id.recharge;
            // recharge must be a FirstRechargeDiscountButton3 in the layout, or the assignment
            // fails with ClassCastException.
            FirstRechargeDiscountButton3 recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.sendArrow;
            ImageView sendArrow = ViewBindings.findChildViewById(rootView, id);
            if (sendArrow == null) {
                break missingId;
            }

            id = R.id.sendBorder;
            ConstraintLayout sendBorder = ViewBindings.findChildViewById(rootView, id);
            if (sendBorder == null) {
                break missingId;
            }

            id = R.id.sendBorderLeft;
            ConstraintLayout sendBorderLeft = ViewBindings.findChildViewById(rootView, id);
            if (sendBorderLeft == null) {
                break missingId;
            }

            id = R.id.sendBorderRight;
            ConstraintLayout sendBorderRight = ViewBindings.findChildViewById(rootView, id);
            if (sendBorderRight == null) {
                break missingId;
            }

            id = R.id.sendCount;
            TextView sendCount = ViewBindings.findChildViewById(rootView, id);
            if (sendCount == null) {
                break missingId;
            }

            id = R.id.sendingView;
            ProgressBar sendingView = ViewBindings.findChildViewById(rootView, id);
            if (sendingView == null) {
                break missingId;
            }

            id = R.id.txtCharge;
            TextView txtCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtCharge == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views. The cast of rootView
            // fails if the layout's top element is not a ConstraintLayout.
            return new NobleGiftBagBinding((ConstraintLayout) rootView, backpackEmpty, bottom, coins, coins2,
                    countBg, giftContainer, giftIndicator, giftLoading, giftSendView, giftViewPager, menuSendGift,
                    recharge, sendArrow, sendBorder, sendBorderLeft, sendBorderRight, sendCount, sendingView,
                    txtCharge);
        }
        // getResourceName maps the integer id to its resource name, so the message shows which
        // entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
