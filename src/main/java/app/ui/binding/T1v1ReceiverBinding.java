/*
 * Gives typed access to the views of a call receiver screen layout. Among them are two
 * conversation banner variants, a recharge discount button and several image and text views.
 * inflate builds the screen and passes its root to bind. bind resolves eight children by id in a
 * fixed order, then returns a binding or throws with the name of the first id it cannot find.
 * Lookups are generic, so each found view is cast to its field's type when it is assigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.widgets.ConversationBannerView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerViewV2;
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountButton;

public final class T1v1ReceiverBinding implements ViewBinding {
    /**
     * Root of the screen; bind casts the root view to ConstraintLayout after all eight children
     * are found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both banner fields are required, so the layout must contain the old and the new banner view
     * at the same time.
     */
    @NonNull
    public final ConversationBannerView conversationBanner;

    @NonNull
    public final ConversationBannerViewV2 conversationBannerV2;

    @NonNull
    public final ImageView fakeClose;

    @NonNull
    public final TextView fakeLinkedTime;

    /**
     * Held as a plain View, so the layout may use any view type for this id.
     */
    @NonNull
    public final View fakeUser;

    @NonNull
    public final FirstRechargeDiscountButton firstRechargeDiscount;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final TextView truthContentView;

    public T1v1ReceiverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConversationBannerView conversationBanner,
            @NonNull ConversationBannerViewV2 conversationBannerV2,
            @NonNull ImageView fakeClose, @NonNull TextView fakeLinkedTime, @NonNull View fakeUser,
            @NonNull FirstRechargeDiscountButton firstRechargeDiscount, @NonNull ImageView fitsSys,
            @NonNull TextView truthContentView) {
        this.rootView = rootView;
        this.conversationBanner = conversationBanner;
        this.conversationBannerV2 = conversationBannerV2;
        this.fakeClose = fakeClose;
        this.fakeLinkedTime = fakeLinkedTime;
        this.fakeUser = fakeUser;
        this.firstRechargeDiscount = firstRechargeDiscount;
        this.fitsSys = fitsSys;
        this.truthContentView = truthContentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static T1v1ReceiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here; whether the screen is added to it depends
        // on attachToParent below.
        View root = inflater.inflate(R.layout.fragment_t1v1_receiver_activity, parent, false);
        // Attaching needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static T1v1ReceiverBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups stop at the first miss and leave id pointing at it. For example, with both
        // banners found but fakeClose absent, id is R.id.fakeClose and the five later views are
        // not searched.
        missingId: {
            id = R.id.conversationBanner;
            // The generic lookup takes its type from this assignment, so a view with this id that
            // is not a ConversationBannerView raises ClassCastException here instead of returning
            // null.
            ConversationBannerView conversationBanner = ViewBindings.findChildViewById(rootView, id);
            if (conversationBanner == null) {
                break missingId;
            }

            id = R.id.conversationBannerV2;
            ConversationBannerViewV2 conversationBannerV2 = ViewBindings.findChildViewById(rootView, id);
            if (conversationBannerV2 == null) {
                break missingId;
            }

            id = R.id.fakeClose;
            ImageView fakeClose = ViewBindings.findChildViewById(rootView, id);
            if (fakeClose == null) {
                break missingId;
            }

            id = R.id.fakeLinkedTime;
            TextView fakeLinkedTime = ViewBindings.findChildViewById(rootView, id);
            if (fakeLinkedTime == null) {
                break missingId;
            }

            id = R.id.fakeUser;
            View fakeUser = ViewBindings.findChildViewById(rootView, id);
            if (fakeUser == null) {
                break missingId;
            }

            id = R.id.firstRechargeDiscount;
            // The same assignment cast applies: the view under this id must be a
            // FirstRechargeDiscountButton or a subclass of it.
            FirstRechargeDiscountButton firstRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (firstRechargeDiscount == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.truthContentView;
            TextView truthContentView = ViewBindings.findChildViewById(rootView, id);
            if (truthContentView == null) {
                break missingId;
            }

            // The root cast runs only on the success path, so missing children are always reported
            // before a wrong root type.
            return new T1v1ReceiverBinding((ConstraintLayout) rootView, conversationBanner,
                    conversationBannerV2, fakeClose, fakeLinkedTime, fakeUser,
                    firstRechargeDiscount, fitsSys, truthContentView);
        }
        // The id is turned into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
