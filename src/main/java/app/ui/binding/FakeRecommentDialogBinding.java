/*
 * Binds the fake_recomment_dialog layout to eighteen final child fields under its root
 * ConstraintLayout: two button groups, a card, a video view, a nickname and several select
 * controls. inflate creates the view tree and passes it to bind. bind resolves every child in
 * alphabetical field order and constructs the binding only if all eighteen are found. The object
 * only holds references; it sets no listeners and changes no properties on the children, so
 * whoever uses it owns the view tree.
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

/**
 * View binding for the {@code fake_recomment_dialog} layout.
 */
public final class FakeRecommentDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bottomLayout;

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
    public final TextView isRuning;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final View noClickableView;

    @NonNull
    public final ImageView selectClose;

    @NonNull
    public final ImageView selectDef;

    @NonNull
    public final TextView selectNext;

    @NonNull
    public final TextView selectPrice;

    @NonNull
    public final AppVideoView videoView;

    public FakeRecommentDialogBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout bottomLayout, @NonNull View button1,
            @NonNull TextView button1Content, @NonNull TextView button1Text, @NonNull View button2,
            @NonNull TextView button2Content, @NonNull TextView button2Text,
            @NonNull CardView cardLayout, @NonNull ConstraintLayout container,
            @NonNull View contentView, @NonNull TextView isRuning, @NonNull TextView nickName,
            @NonNull View noClickableView, @NonNull ImageView selectClose,
            @NonNull ImageView selectDef, @NonNull TextView selectNext,
            @NonNull TextView selectPrice, @NonNull AppVideoView videoView) {
        this.root = root;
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
        this.isRuning = isRuning;
        this.nickName = nickName;
        this.noClickableView = noClickableView;
        this.selectClose = selectClose;
        this.selectDef = selectDef;
        this.selectNext = selectNext;
        this.selectPrice = selectPrice;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FakeRecommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and detached, so the root's layout attributes have no parent
        // to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FakeRecommentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs because it casts that view to ConstraintLayout. The manual addView then
        // attaches it when requested, and that requires parent to be non-null.
        View root = inflater.inflate(R.layout.fake_recomment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FakeRecommentDialogBinding bind(@NonNull View rootView) {
        // Every lookup writes its id here first, so on any break the id of the first absent view
        // is the one reported. When all eighteen are present, the labeled block returns and this
        // value is never read again.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            // findChildViewById returns a generic type, so the assignment to ConstraintLayout
            // casts. A view with this id but another type throws ClassCastException here instead
            // of breaking out.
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
            // contentView, button1, button2 and noClickableView are typed as plain View, so any
            // view class with these ids is accepted.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.isRuning;
            TextView isRuning = ViewBindings.findChildViewById(rootView, id);
            if (isRuning == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.noClickableView;
            View noClickableView = ViewBindings.findChildViewById(rootView, id);
            if (noClickableView == null) {
                break missingId;
            }

            id = R.id.selectClose;
            ImageView selectClose = ViewBindings.findChildViewById(rootView, id);
            if (selectClose == null) {
                break missingId;
            }

            id = R.id.selectDef;
            ImageView selectDef = ViewBindings.findChildViewById(rootView, id);
            if (selectDef == null) {
                break missingId;
            }

            id = R.id.selectNext;
            TextView selectNext = ViewBindings.findChildViewById(rootView, id);
            if (selectNext == null) {
                break missingId;
            }

            id = R.id.selectPrice;
            TextView selectPrice = ViewBindings.findChildViewById(rootView, id);
            if (selectPrice == null) {
                break missingId;
            }

            id = R.id.videoView;
            // AppVideoView comes from the zyx.unico.sdk widgets package. The lookup requires a
            // view with this id to exist and to be of that class.
            AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all eighteen checks pass. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FakeRecommentDialogBinding((ConstraintLayout) rootView, bottomLayout,
                    button1, button1Content, button1Text, button2, button2Content, button2Text,
                    cardLayout, container, contentView, isRuning, nickName, noClickableView,
                    selectClose, selectDef, selectNext, selectPrice, videoView);
        }
        // Resolves the failing id to its resource name. For example, a missing selectPrice yields
        // a message ending in id/selectPrice after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so callers can treat a
        // returned binding as fully populated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
