/*
 * Inflates the activity_cp_send_gift layout and collects typed references to its ConstraintLayout
 * root and eighteen child views: thirteen ImageViews and five TextViews. Callers go through either
 * inflate overload, which hands the inflated tree to bind. bind searches the descendants by id in
 * the same order as the constructor parameters. It stops at the first view it cannot find and
 * throws with that view's resource name, so a returned binding always has all eighteen fields
 * filled. Every field is final, which ties an instance to one inflated tree for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * CP 送礼页面视图绑定
 */
public final class CpSendGiftBinding implements ViewBinding {

    /**
     * Returned by getRoot. When built through bind, this is the inflated layout root cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When this object comes from bind, this field and the seventeen that follow each refer to a
     * view that bind actually found beneath rootView.
     */
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView buttomTip;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView descTip;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final ImageView giftBg;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNewPrice;

    @NonNull
    public final TextView giftOldPrice;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView otherGift;

    @NonNull
    public final ImageView otherHead;

    @NonNull
    public final ImageView otherHeadBg;

    @NonNull
    public final ImageView selfGift;

    @NonNull
    public final ImageView selfHead;

    @NonNull
    public final ImageView selfHeadBg;

    @NonNull
    public final ImageView twoWayIcon;

    /**
     * Stores the views as given, with no null or type checks of its own. The non-null guarantees
     * therefore come from bind, not from this constructor.
     */
    public CpSendGiftBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView bgImage,
            @NonNull TextView buttomTip,
            @NonNull TextView confirm,
            @NonNull TextView descTip,
            @NonNull ImageView fitsSys,
            @NonNull ImageView giftBg,
            @NonNull ImageView giftIcon,
            @NonNull TextView giftName,
            @NonNull TextView giftNewPrice,
            @NonNull TextView giftOldPrice,
            @NonNull ImageView ivBack,
            @NonNull ImageView otherGift,
            @NonNull ImageView otherHead,
            @NonNull ImageView otherHeadBg,
            @NonNull ImageView selfGift,
            @NonNull ImageView selfHead,
            @NonNull ImageView selfHeadBg,
            @NonNull ImageView twoWayIcon) {
        this.rootView = root;
        this.bgImage = bgImage;
        this.buttomTip = buttomTip;
        this.confirm = confirm;
        this.descTip = descTip;
        this.fitsSys = fitsSys;
        this.giftBg = giftBg;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.giftNewPrice = giftNewPrice;
        this.giftOldPrice = giftOldPrice;
        this.ivBack = ivBack;
        this.otherGift = otherGift;
        this.otherHead = otherHead;
        this.otherHeadBg = otherHeadBg;
        this.selfGift = selfGift;
        this.selfHead = selfHead;
        this.selfHeadBg = selfHeadBg;
        this.twoWayIcon = twoWayIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpSendGiftBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the new layout root itself; attaching by hand
        // afterwards keeps that return value. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_cp_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpSendGiftBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Since it is assigned before each search, after a
        // break it identifies the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which id gets reported when several views are missing. Only
            // the first missing view in this sequence is named.
            id = R.id.bgImage;
            // The result is cast to the local's declared type. A descendant with this id but a
            // different view class raises ClassCastException here instead of reaching the
            // missing-id path.
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.buttomTip;
            TextView buttomTip = ViewBindings.findChildViewById(rootView, id);
            if (buttomTip == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.descTip;
            TextView descTip = ViewBindings.findChildViewById(rootView, id);
            if (descTip == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.giftBg;
            ImageView giftBg = ViewBindings.findChildViewById(rootView, id);
            if (giftBg == null) {
                break missingId;
            }

            id = R.id.giftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.giftName;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.giftNewPrice;
            TextView giftNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftNewPrice == null) {
                break missingId;
            }

            id = R.id.giftOldPrice;
            TextView giftOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftOldPrice == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.otherGift;
            ImageView otherGift = ViewBindings.findChildViewById(rootView, id);
            if (otherGift == null) {
                break missingId;
            }

            id = R.id.otherHead;
            ImageView otherHead = ViewBindings.findChildViewById(rootView, id);
            if (otherHead == null) {
                break missingId;
            }

            id = R.id.otherHeadBg;
            ImageView otherHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (otherHeadBg == null) {
                break missingId;
            }

            id = R.id.selfGift;
            ImageView selfGift = ViewBindings.findChildViewById(rootView, id);
            if (selfGift == null) {
                break missingId;
            }

            id = R.id.selfHead;
            ImageView selfHead = ViewBindings.findChildViewById(rootView, id);
            if (selfHead == null) {
                break missingId;
            }

            id = R.id.selfHeadBg;
            ImageView selfHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (selfHeadBg == null) {
                break missingId;
            }

            id = R.id.twoWayIcon;
            ImageView twoWayIcon = ViewBindings.findChildViewById(rootView, id);
            if (twoWayIcon == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The cast requires the
            // layout root to be a ConstraintLayout, otherwise ClassCastException is thrown.
            return new CpSendGiftBinding(
                    (ConstraintLayout) rootView,
                    bgImage,
                    buttomTip,
                    confirm,
                    descTip,
                    fitsSys,
                    giftBg,
                    giftIcon,
                    giftName,
                    giftNewPrice,
                    giftOldPrice,
                    ivBack,
                    otherGift,
                    otherHead,
                    otherHeadBg,
                    selfGift,
                    selfHead,
                    selfHeadBg,
                    twoWayIcon);
        }

        // Worked case: if giftName is missing, the first seven lookups succeed, giftName's fails,
        // and the remaining ten are never searched. getResourceName then turns giftName's id into
        // its full resource name for the message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
