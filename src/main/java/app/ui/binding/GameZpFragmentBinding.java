/*
 * Gives typed access to the nine required views of a fragment layout that holds a GameZPLayout and
 * a GameZpResultLayout plus several images and texts. inflate creates the tree from
 * R.layout.fragment_game_zp and passes its root to bind. bind looks up each child by id in a fixed
 * order, casts it to the field's type and builds the binding only when every lookup succeeds. A
 * missing child ends bind with a NullPointerException naming its resource id. A child of the wrong
 * class fails its cast with ClassCastException.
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
import zyx.unico.sdk.main.game.zp.widgets.GameZPLayout;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;

/**
 * ViewBinding class for fragment_game_zp layout
 */
public final class GameZpFragmentBinding implements ViewBinding {
    /**
     * rootView is the view handed to bind and is what getRoot() returns. The nine other fields are
     * required children found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameZPLayout gameView;

    @NonNull
    public final GameZpResultLayout layRewardResult;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView rank;

    /**
     * Typed only as View, so bind accepts any view class with id R.id.rewardFlag and needs no
     * cast.
     */
    @NonNull
    public final View rewardFlag;

    @NonNull
    public final TextView tip;

    @NonNull
    public final ImageView titleFlag;

    @NonNull
    public final TextView todayResult;

    /**
     * Found by R.id.zpContent among the root's descendants, so it is a separate view from rootView
     * even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout zpContent;

    public GameZpFragmentBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull GameZPLayout gameView,
                                 @NonNull GameZpResultLayout layRewardResult,
                                 @NonNull ImageView more,
                                 @NonNull ImageView rank,
                                 @NonNull View rewardFlag,
                                 @NonNull TextView tip,
                                 @NonNull ImageView titleFlag,
                                 @NonNull TextView todayResult,
                                 @NonNull ConstraintLayout zpContent) {
        this.rootView = rootView;
        this.gameView = gameView;
        this.layRewardResult = layRewardResult;
        this.more = more;
        this.rank = rank;
        this.rewardFlag = rewardFlag;
        this.tip = tip;
        this.titleFlag = titleFlag;
        this.todayResult = todayResult;
        this.zpContent = zpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameZpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against parent so that its layout_* attributes become LayoutParams
        // for that parent, and attaching is left to the next step. attachToParent true needs a
        // non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_game_zp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameZpFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // pointing at the first child not found. The lines after the block report that child.
        missingId:
        {
            id = R.id.gameView;
            GameZPLayout gameView = (GameZPLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            id = R.id.layRewardResult;
            GameZpResultLayout layRewardResult = (GameZpResultLayout) ViewBindings.findChildViewById(rootView, id);
            if (layRewardResult == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.rank;
            ImageView rank = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.rewardFlag;
            View rewardFlag = ViewBindings.findChildViewById(rootView, id);
            if (rewardFlag == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.titleFlag;
            ImageView titleFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleFlag == null) {
                break missingId;
            }

            id = R.id.todayResult;
            TextView todayResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (todayResult == null) {
                break missingId;
            }

            id = R.id.zpContent;
            ConstraintLayout zpContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (zpContent == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null. The cast of rootView throws
            // ClassCastException if the layout root is some other type.
            return new GameZpFragmentBinding((ConstraintLayout) rootView, gameView, layRewardResult,
                    more, rank, rewardFlag, tip, titleFlag, todayResult, zpContent);
        }
        // getResourceName turns the int id into its resource name, so the exception text
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
