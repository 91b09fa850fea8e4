/*
 * Binds the fragment_girl_video_price_config layout to typed fields. inflate produces the view
 * tree and hands its root to bind. bind looks up eleven child views by id in a fixed order, then
 * either passes them with the root to the constructor or throws an error naming the first missing
 * id. Several fields have longer names than the ids they are read from, so the id each field comes
 * from is fixed only in bind.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_girl_video_price_config layout.
 */
public final class GirlVideoPriceConfigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView background;

    @NonNull
    public final View cardFlag;

    @NonNull
    public final ImageView decrease;

    @NonNull
    public final ImageView increase;

    /**
     * A ProgressBar read from R.id.loading. It is a separate view from viewLoading, which is a
     * ConstraintLayout read from its own id.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView levelInfo;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView rule;

    @NonNull
    public final TextView ruleTitle;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ConstraintLayout viewLoading;

    /**
     * Assigns the fields as given, with no checks. Only bind ensures that every argument came from
     * the layout and is non-null.
     */
    public GirlVideoPriceConfigBinding(@NonNull ConstraintLayout root, @NonNull ImageView background,
                                        @NonNull View cardFlag, @NonNull ImageView decrease,
                                        @NonNull ImageView increase, @NonNull ProgressBar loading, @NonNull TextView levelInfo,
                                        @NonNull TextView price, @NonNull TextView rule, @NonNull TextView ruleTitle,
                                        @NonNull TextView unitText, @NonNull ConstraintLayout viewLoading) {
        this.root = root;
        this.background = background;
        this.cardFlag = cardFlag;
        this.decrease = decrease;
        this.increase = increase;
        this.loading = loading;
        this.levelInfo = levelInfo;
        this.price = price;
        this.rule = rule;
        this.ruleTitle = ruleTitle;
        this.unitText = unitText;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GirlVideoPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, passing the parent only for layout params. The root
        // is added to parent by hand below, so the method always returns the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_girl_video_price_config, parent, false);
        // Needs a non-null parent whenever attachToParent is true, because addView is invoked on
        // it. The view is added before bind runs, so a bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GirlVideoPriceConfigBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labels the block that every failed lookup exits. Breaking out skips the return and
        // reaches the throw, with id holding the id that failed.
        missingId:
        {
            // Several fields differ from their ids: background is bg, decrease is dec, increase is
            // inc, levelInfo is lvInfo and viewLoading is viewLoading. The layout must match the
            // id, not the field name.
            id = R.id.bg;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cardFlag;
            View cardFlag = ViewBindings.findChildViewById(rootView, id);
            if (cardFlag == null) {
                break missingId;
            }

            id = R.id.dec;
            ImageView decrease = ViewBindings.findChildViewById(rootView, id);
            if (decrease == null) {
                break missingId;
            }

            id = R.id.inc;
            ImageView increase = ViewBindings.findChildViewById(rootView, id);
            if (increase == null) {
                break missingId;
            }

            // Lookups go alphabetically by id, so if both loading and viewLoading are absent, the
            // message names loading.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lvInfo;
            TextView levelInfo = ViewBindings.findChildViewById(rootView, id);
            if (levelInfo == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rule;
            TextView rule = ViewBindings.findChildViewById(rootView, id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.ruleTitle;
            TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitle == null) {
                break missingId;
            }

            id = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            ConstraintLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. Casting rootView expects the
            // layout's top element to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new GirlVideoPriceConfigBinding((ConstraintLayout) rootView, background, cardFlag,
                    decrease, increase, loading, levelInfo, price, rule, ruleTitle, unitText, viewLoading);
        }
        // getResourceName converts the id to its package:type/entry name. A missing dec view is
        // therefore reported with a name ending in :id/dec, not :id/decrease.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
