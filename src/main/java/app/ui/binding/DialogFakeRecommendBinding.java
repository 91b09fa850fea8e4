/*
 * Holds typed references to the views of the fake_recomment_v2_dialog layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first absent one with a NullPointerException, and
 * otherwise hands every found view plus the root to the constructor. Every field is final and set
 * once, and getRoot returns the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class DialogFakeRecommendBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to this type, so a root of any other
     * class fails with a ClassCastException instead of producing a binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Typed as a plain View, so only View methods are available without a cast; the TextViews
     * button1Text and button1Content are found under their own ids and held in separate fields.
     */
    @NonNull
    public final View button1;

    @NonNull
    public final TextView button1Content;

    @NonNull
    public final TextView button1Text;

    @NonNull
    public final View button2;

    @NonNull
    public final TextView button2Content;

    @NonNull
    public final TextView button2Text;

    @NonNull
    public final CardView cardLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final ImageView selectClose;

    @NonNull
    public final TextView selectPrice;

    /**
     * videoView and videoViewContainer share the AppVideoView type but are found by separate ids,
     * so each field refers to its own view.
     */
    @NonNull
    public final AppVideoView videoView;

    @NonNull
    public final AppVideoView videoViewContainer;

    public DialogFakeRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull View button1,
            @NonNull TextView button1Content, @NonNull TextView button1Text, @NonNull View button2,
            @NonNull TextView button2Content, @NonNull TextView button2Text,
            @NonNull CardView cardLayout, @NonNull ConstraintLayout container,
            @NonNull View contentView, @NonNull TextView nickName,
            @NonNull ImageView selectClose, @NonNull TextView selectPrice,
            @NonNull AppVideoView videoView, @NonNull AppVideoView videoViewContainer) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.button1 = button1;
        this.button1Content = button1Content;
        this.button1Text = button1Text;
        this.button2 = button2;
        this.button2Content = button2Content;
        this.button2Text = button2Text;
        this.cardLayout = cardLayout;
        this.container = container;
        this.contentView = contentView;
        this.nickName = nickName;
        this.selectClose = selectClose;
        this.selectPrice = selectPrice;
        this.videoView = videoView;
        this.videoViewContainer = videoViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached form: with no parent the root's layout_* attributes get no parent-built layout
     * params and the root is added nowhere, so the caller must place getRoot() itself.
     */
    @NonNull
    public static DialogFakeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFakeRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent build the root's layout params
        // while the call still returns the layout root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fake_recomment_v2_dialog, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it directly;
        // the root becomes the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFakeRecommendBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump to the shared error path; id holds the id
        // of the lookup that just ran, so after a break it names the missing view. Lookups run in
        // field order, so if nickName and selectPrice were both absent, only nickName would be
        // reported.
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.button1;
            View button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button1Content;
            TextView button1Content = ViewBindings.findChildViewById(rootView, id);
            if (button1Content == null) {
                break missingId;
            }

            id = R.id.button1Text;
            TextView button1Text = ViewBindings.findChildViewById(rootView, id);
            if (button1Text == null) {
                break missingId;
            }

            id = R.id.button2;
            View button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button2Content;
            TextView button2Content = ViewBindings.findChildViewById(rootView, id);
            if (button2Content == null) {
                break missingId;
            }

            id = R.id.button2Text;
            TextView button2Text = ViewBindings.findChildViewById(rootView, id);
            if (button2Text == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.selectClose;
            ImageView selectClose = ViewBindings.findChildViewById(rootView, id);
            if (selectClose == null) {
                break missingId;
            }

            id = R.id.selectPrice;
            TextView selectPrice = ViewBindings.findChildViewById(rootView, id);
            if (selectPrice == null) {
                break missingId;
            }

            id = R.id.videoView;
            AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoViewContainer;
            AppVideoView videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            return new DialogFakeRecommendBinding((ConstraintLayout) rootView, bottomLayout, button1,
                    button1Content, button1Text, button2, button2Content, button2Text, cardLayout,
                    container, contentView, nickName, selectClose, selectPrice, videoView,
                    videoViewContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // cardLayout gives a message ending in id/cardLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
