/*
 * Binds the fragment_game_mining_dialog layout to typed fields, several of them custom game
 * widgets. inflate creates the tree and calls bind, which looks up twelve child ids in a fixed
 * order. bind either throws on the first one it cannot find or builds an immutable binding whose
 * getRoot returns the ConstraintLayout root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.game.mining.GameMiningZpLayout;
import zyx.unico.sdk.main.game.mining.history.GameMiningHistoryLayout;
import zyx.unico.sdk.main.game.mining.tip.GameMiningZpTipLayout;
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView;

public final class DialogGameMiningBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout once every child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView balanceImage;

    @NonNull
    public final ImageView balanceImage2;

    /**
     * bgPart1 and bgPart2 are typed only as View, so they accept any view class under those ids.
     */
    @NonNull
    public final View bgPart1;

    @NonNull
    public final View bgPart2;

    /**
     * The lookup returns whatever type the local variable declares. A view with this id but of
     * another class therefore fails with a ClassCastException at the assignment in bind, not with
     * the missing-view error.
     */
    @NonNull
    public final GameMiningZpLayout gameLayout;

    @NonNull
    public final GameMiningHistoryLayout historyLayout;

    @NonNull
    public final MiningLuckyAnimView luckyAnimView;

    @NonNull
    public final ImageView menuMore;

    /**
     * Taken from the layout as it is; this binding only holds the reference and does not set up
     * its refresh listener.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView selfBalance;

    @NonNull
    public final TextView selfBalanceHz;

    @NonNull
    public final GameMiningZpTipLayout tipLayout;

    /**
     * Takes the root plus twelve children in field order and stores each without checking it.
     */
    public DialogGameMiningBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView balanceImage, @NonNull ImageView balanceImage2,
            @NonNull View bgPart1, @NonNull View bgPart2, @NonNull GameMiningZpLayout gameLayout,
            @NonNull GameMiningHistoryLayout historyLayout,
            @NonNull MiningLuckyAnimView luckyAnimView, @NonNull ImageView menuMore,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView selfBalance,
            @NonNull TextView selfBalanceHz, @NonNull GameMiningZpTipLayout tipLayout) {
        this.rootView = rootView;
        this.balanceImage = balanceImage;
        this.balanceImage2 = balanceImage2;
        this.bgPart1 = bgPart1;
        this.bgPart2 = bgPart2;
        this.gameLayout = gameLayout;
        this.historyLayout = historyLayout;
        this.luckyAnimView = luckyAnimView;
        this.menuMore = menuMore;
        this.refreshLayout = refreshLayout;
        this.selfBalance = selfBalance;
        this.selfBalanceHz = selfBalanceHz;
        this.tipLayout = tipLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers always pass a parent and a flag. Passing null
     * with false gives a detached root, and passing a parent with false gives layout params from
     * it without adding the root.
     */
    @NonNull
    public static DialogGameMiningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the returned view is the layout root, which bind
        // casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_game_mining_dialog, parent, false);
        // A true flag with a null parent cannot work, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameMiningBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each step first writes the id it is about to look up, so a break leaves that id behind.
        // If menuMore is absent, the lookups from balanceImage through luckyAnimView have already
        // succeeded, id holds R.id.menuMore, and the remaining four are never tried.
        missingId: {
            id = R.id.balanceImage;
            ImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
            if (balanceImage == null) {
                break missingId;
            }

            id = R.id.balanceImage2;
            ImageView balanceImage2 = ViewBindings.findChildViewById(rootView, id);
            if (balanceImage2 == null) {
                break missingId;
            }

            id = R.id.bgPart1;
            View bgPart1 = ViewBindings.findChildViewById(rootView, id);
            if (bgPart1 == null) {
                break missingId;
            }

            id = R.id.bgPart2;
            View bgPart2 = ViewBindings.findChildViewById(rootView, id);
            if (bgPart2 == null) {
                break missingId;
            }

            id = R.id.gameLayout;
            GameMiningZpLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            GameMiningHistoryLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.luckyAnimView;
            MiningLuckyAnimView luckyAnimView = ViewBindings.findChildViewById(rootView, id);
            if (luckyAnimView == null) {
                break missingId;
            }

            id = R.id.menuMore;
            ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.selfBalance;
            TextView selfBalance = ViewBindings.findChildViewById(rootView, id);
            if (selfBalance == null) {
                break missingId;
            }

            id = R.id.selfBalanceHz;
            TextView selfBalanceHz = ViewBindings.findChildViewById(rootView, id);
            if (selfBalanceHz == null) {
                break missingId;
            }

            id = R.id.tipLayout;
            GameMiningZpTipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new DialogGameMiningBinding((ConstraintLayout) rootView, balanceImage,
                    balanceImage2, bgPart1, bgPart2, gameLayout, historyLayout, luckyAnimView,
                    menuMore, refreshLayout, selfBalance, selfBalanceHz, tipLayout);
        }
        // The message carries the full resource name of the id that failed, for example one ending
        // in id/tipLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
