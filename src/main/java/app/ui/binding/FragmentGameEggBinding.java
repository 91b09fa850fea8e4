/*
 * Binds the fragment_game_egg layout, a root ConstraintLayout holding thirteen children: a
 * background, an egg image and its animation image, three EggButtonView buttons, three
 * ProgressBars, a reward-result layout, a tip text, a title image and a more image. Only the
 * three-argument inflate exists, so callers always state a parent and whether to attach. It
 * inflates detached, optionally adds the root to the parent, then calls bind. bind checks the
 * thirteen ids in alphabetical order and stops at the first absent one.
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
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;

/**
 * View binding for the {@code fragment_game_egg} layout.
 */
public final class FragmentGameEggBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final EggButtonView button1;

    @NonNull
    public final EggButtonView button2;

    @NonNull
    public final EggButtonView button3;

    @NonNull
    public final ImageView eggView;

    @NonNull
    public final ImageView eggViewAnim;

    @NonNull
    public final GameZpResultLayout layRewardResult;

    @NonNull
    public final ProgressBar loading1;

    @NonNull
    public final ProgressBar loading2;

    @NonNull
    public final ProgressBar loading3;

    @NonNull
    public final ImageView moreView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView titleView;

    /**
     * Takes the thirteen children in field order. bind passes them by position, so reordering
     * parameters here without changing that call would silently swap same-typed views such as
     * button1 and button3.
     */
    public FragmentGameEggBinding(@NonNull ConstraintLayout root, @NonNull View backgroundView,
            @NonNull EggButtonView button1, @NonNull EggButtonView button2,
            @NonNull EggButtonView button3, @NonNull ImageView eggView,
            @NonNull ImageView eggViewAnim, @NonNull GameZpResultLayout layRewardResult,
            @NonNull ProgressBar loading1, @NonNull ProgressBar loading2,
            @NonNull ProgressBar loading3, @NonNull ImageView moreView, @NonNull TextView tipText,
            @NonNull ImageView titleView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.eggView = eggView;
        this.eggViewAnim = eggViewAnim;
        this.layRewardResult = layRewardResult;
        this.loading1 = loading1;
        this.loading2 = loading2;
        this.loading3 = loading3;
        this.moreView = moreView;
        this.tipText = tipText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameEggBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout root rather
        // than parent. parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_game_egg, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameEggBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it identifies the first missing view.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.button1;
            // The three buttons share the EggButtonView type, so only the ids keep them apart. A
            // view with one of these ids but another class fails with ClassCastException.
            EggButtonView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            EggButtonView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            EggButtonView button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.eggView;
            ImageView eggView = ViewBindings.findChildViewById(rootView, id);
            if (eggView == null) {
                break missingId;
            }

            id = R.id.eggViewAnim;
            ImageView eggViewAnim = ViewBindings.findChildViewById(rootView, id);
            if (eggViewAnim == null) {
                break missingId;
            }

            id = R.id.layRewardResult;
            // GameZpResultLayout comes from the zp game widgets package, yet it is required here:
            // the egg layout must include a view of that class with this id.
            GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
            if (layRewardResult == null) {
                break missingId;
            }

            id = R.id.loading1;
            // loading1 to loading3 are checked one by one. If loading2 is missing while loading1
            // exists, the exception names loading2 and loading3 is never looked up.
            ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
            if (loading1 == null) {
                break missingId;
            }

            id = R.id.loading2;
            ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
            if (loading2 == null) {
                break missingId;
            }

            id = R.id.loading3;
            ProgressBar loading3 = ViewBindings.findChildViewById(rootView, id);
            if (loading3 == null) {
                break missingId;
            }

            id = R.id.moreView;
            ImageView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.titleView;
            ImageView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast requires the top element of fragment_game_egg to be a
            // ConstraintLayout.
            return new FragmentGameEggBinding((ConstraintLayout) rootView, backgroundView, button1,
                    button2, button3, eggView, eggViewAnim, layRewardResult, loading1, loading2,
                    loading3, moreView, tipText, titleView);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
