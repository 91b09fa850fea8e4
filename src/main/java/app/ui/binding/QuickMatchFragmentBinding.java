/*
 * Collects the ten required views of a quick-match screen layout into typed final fields. inflate
 * creates the tree from R.layout.fragment_t1v1_receiver_quick_match and forwards the root to bind.
 * bind searches for each id in turn and throws at the first absent one; otherwise it casts the
 * root to ConstraintLayout and builds the binding. The beauty and window groups each appear as a
 * plain View plus an ImageView and a TextView, all looked up separately.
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

/**
 * ViewBinding类，用于fragment_t1v1_receiver_quick_match.xml布局
 */
public final class QuickMatchFragmentBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind and getRoot() returns it. Ten required descendants follow,
     * checked by bind in this order.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.back. Several other fields also use shorter ids: beautyView from
     * R.id.beauty, fitsSysImage from R.id.fitsSys, matchText from R.id.match, tipText from
     * R.id.tip and windowView from R.id.window.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Held as View with no cast, so the layout may use any view class for R.id.beauty. The same
     * holds for windowView and R.id.window.
     */
    @NonNull
    public final View beautyView;

    @NonNull
    public final ImageView beautyImage;

    @NonNull
    public final TextView beautyText;

    @NonNull
    public final ImageView fitsSysImage;

    @NonNull
    public final TextView matchText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final View windowView;

    @NonNull
    public final ImageView windowImage;

    @NonNull
    public final TextView windowText;

    public QuickMatchFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView backImage,
                                     @NonNull View beautyView,
                                     @NonNull ImageView beautyImage,
                                     @NonNull TextView beautyText,
                                     @NonNull ImageView fitsSysImage,
                                     @NonNull TextView matchText,
                                     @NonNull TextView tipText,
                                     @NonNull View windowView,
                                     @NonNull ImageView windowImage,
                                     @NonNull TextView windowText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.beautyView = beautyView;
        this.beautyImage = beautyImage;
        this.beautyText = beautyText;
        this.fitsSysImage = fitsSysImage;
        this.matchText = matchText;
        this.tipText = tipText;
        this.windowView = windowView;
        this.windowImage = windowImage;
        this.windowText = windowText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams and the root is not attached here. Attaching
        // happens afterwards when asked, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_t1v1_receiver_quick_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickMatchFragmentBinding bind(@NonNull View view) {
        int id;
        // id is set before each search, so breaking out leaves the failing id in it. The order
        // below decides which id is reported: if R.id.beauty and R.id.window are both absent, the
        // message names beauty.
        missingId:
        {
            id = R.id.back;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.beauty;
            View beautyView = ViewBindings.findChildViewById(view, id);
            if (beautyView == null) {
                break missingId;
            }

            id = R.id.beautyImage;
            // R.id.beautyImage is searched independently of R.id.beauty; nothing here requires it
            // to sit inside that view.
            ImageView beautyImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (beautyImage == null) {
                break missingId;
            }

            id = R.id.beautyText;
            TextView beautyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (beautyText == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSysImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fitsSysImage == null) {
                break missingId;
            }

            id = R.id.match;
            TextView matchText = (TextView) ViewBindings.findChildViewById(view, id);
            if (matchText == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.window;
            View windowView = ViewBindings.findChildViewById(view, id);
            if (windowView == null) {
                break missingId;
            }

            id = R.id.windowImage;
            ImageView windowImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (windowImage == null) {
                break missingId;
            }

            id = R.id.windowText;
            TextView windowText = (TextView) ViewBindings.findChildViewById(view, id);
            if (windowText == null) {
                break missingId;
            }

            // Reached only once all ten lookups succeed. The constructor arguments follow the same
            // order as the lookups above.
            return new QuickMatchFragmentBinding((ConstraintLayout) view, backImage, beautyView,
                    beautyImage, beautyText, fitsSysImage, matchText, tipText, windowView, windowImage,
                    windowText);
        }
        // The numeric id is converted to its resource name, so the message identifies the absent
        // view readably.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
