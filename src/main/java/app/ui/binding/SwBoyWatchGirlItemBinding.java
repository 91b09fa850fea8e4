/*
 * Exposes typed references to the seventeen child views of the sw_item_boy_see_girl layout,
 * together with its ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent, and passes its root to bind. bind looks up each id in the same order as the
 * constructor's parameters and stops at the first one that is missing, reporting it in a
 * NullPointerException. There is no single-argument inflate, so every caller states a parent,
 * which may be null, and whether to attach.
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

/**
 * View binding for the {@code sw_item_boy_see_girl} layout.
 */
public final class SwBoyWatchGirlItemBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the given view to ConstraintLayout, so a root of another type
     * fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView chatFlag;

    @NonNull
    public final ImageView jallaLixButton;

    @NonNull
    public final ImageView floatTip;

    @NonNull
    public final ImageView imgFriendsGirlHead;

    @NonNull
    public final ImageView letterButton;

    @NonNull
    public final ImageView onlineStatus;

    /**
     * pic1 to pic4 are four separate required ImageViews; bind fails if any one of them is absent,
     * even when the others are present.
     */
    @NonNull
    public final ImageView pic1;

    @NonNull
    public final ImageView pic2;

    @NonNull
    public final ImageView pic3;

    @NonNull
    public final ImageView pic4;

    /**
     * Also a ConstraintLayout, separate from the root; its lookup comes after the four pictures.
     */
    @NonNull
    public final ConstraintLayout picLayout;

    /**
     * Typed as plain View, like underLine, so only View methods are available on it without a
     * cast; bind only checks that some view carries the id.
     */
    @NonNull
    public final View rightMenus;

    @NonNull
    public final TextView txtFriendsGirlName;

    @NonNull
    public final TextView txtSignature;

    @NonNull
    public final View underLine;

    @NonNull
    public final TextView userPosition;

    @NonNull
    public final ImageView videoButton;

    /**
     * Takes the references as given with no checks; bind is what ensures none of the eighteen
     * arguments is missing.
     */
    public SwBoyWatchGirlItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatFlag,
            @NonNull ImageView jallaLixButton, @NonNull ImageView floatTip,
            @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView letterButton,
            @NonNull ImageView onlineStatus, @NonNull ImageView pic1, @NonNull ImageView pic2,
            @NonNull ImageView pic3, @NonNull ImageView pic4,
            @NonNull ConstraintLayout picLayout, @NonNull View rightMenus,
            @NonNull TextView txtFriendsGirlName, @NonNull TextView txtSignature,
            @NonNull View underLine, @NonNull TextView userPosition,
            @NonNull ImageView videoButton) {
        this.rootView = rootView;
        this.chatFlag = chatFlag;
        this.jallaLixButton = jallaLixButton;
        this.floatTip = floatTip;
        this.imgFriendsGirlHead = imgFriendsGirlHead;
        this.letterButton = letterButton;
        this.onlineStatus = onlineStatus;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.picLayout = picLayout;
        this.rightMenus = rightMenus;
        this.txtFriendsGirlName = txtFriendsGirlName;
        this.txtSignature = txtSignature;
        this.underLine = underLine;
        this.userPosition = userPosition;
        this.videoButton = videoButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwBoyWatchGirlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, supplies the root's layout params; attachToRoot stays false so
        // the returned view is the item root, which bind needs, and not parent.
        View root = inflater.inflate(R.layout.sw_item_boy_see_girl, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwBoyWatchGirlItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before its null check, so a break leaves id on the first missing
        // view and skips all later lookups.
        missingId: {
            id = R.id.chatFlag;
            TextView chatFlag = ViewBindings.findChildViewById(rootView, id);
            if (chatFlag == null) {
                break missingId;
            }

            id = R.id.jallaLixButton;
            ImageView jallaLixButton = ViewBindings.findChildViewById(rootView, id);
            if (jallaLixButton == null) {
                break missingId;
            }

            id = R.id.floatTip;
            ImageView floatTip = ViewBindings.findChildViewById(rootView, id);
            if (floatTip == null) {
                break missingId;
            }

            id = R.id.imgFriendsGirlHead;
            ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, id);
            if (imgFriendsGirlHead == null) {
                break missingId;
            }

            id = R.id.letterButton;
            ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
            if (letterButton == null) {
                break missingId;
            }

            id = R.id.onlineStatus;
            ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatus == null) {
                break missingId;
            }

            // Example: if pic3 is absent, pic1 and pic2 are found, id becomes R.id.pic3, the check
            // breaks, and pic4 through videoButton are never looked up.
            id = R.id.pic1;
            ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
            if (pic1 == null) {
                break missingId;
            }

            id = R.id.pic2;
            ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
            if (pic2 == null) {
                break missingId;
            }

            id = R.id.pic3;
            ImageView pic3 = ViewBindings.findChildViewById(rootView, id);
            if (pic3 == null) {
                break missingId;
            }

            id = R.id.pic4;
            ImageView pic4 = ViewBindings.findChildViewById(rootView, id);
            if (pic4 == null) {
                break missingId;
            }

            id = R.id.picLayout;
            ConstraintLayout picLayout = ViewBindings.findChildViewById(rootView, id);
            if (picLayout == null) {
                break missingId;
            }

            id = R.id.rightMenus;
            View rightMenus = ViewBindings.findChildViewById(rootView, id);
            if (rightMenus == null) {
                break missingId;
            }

            id = R.id.txtFriendsGirlName;
            TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, id);
            if (txtFriendsGirlName == null) {
                break missingId;
            }

            id = R.id.txtSignature;
            TextView txtSignature = ViewBindings.findChildViewById(rootView, id);
            if (txtSignature == null) {
                break missingId;
            }

            id = R.id.underLine;
            View underLine = ViewBindings.findChildViewById(rootView, id);
            if (underLine == null) {
                break missingId;
            }

            id = R.id.userPosition;
            TextView userPosition = ViewBindings.findChildViewById(rootView, id);
            if (userPosition == null) {
                break missingId;
            }

            id = R.id.videoButton;
            ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view.
            return new SwBoyWatchGirlItemBinding((ConstraintLayout) rootView, chatFlag,
                    jallaLixButton, floatTip, imgFriendsGirlHead, letterButton, onlineStatus, pic1,
                    pic2, pic3, pic4, picLayout, rightMenus, txtFriendsGirlName, txtSignature,
                    underLine, userPosition, videoButton);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
