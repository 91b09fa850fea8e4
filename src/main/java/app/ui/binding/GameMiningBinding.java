/*
 * Collects typed references to the nineteen required child views of a mining-game layout into one
 * object. inflate attaches the layout's views to a caller-given parent and hands that parent to
 * bind, while bind can also be called directly on any view that already contains those children.
 * bind looks the ids up in a fixed order and either builds the binding with every reference filled
 * or throws on the first id it cannot find, so an instance produced by bind never holds a null
 * view. Every field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.mining.GameMiningBuyModeView;
import zyx.unico.sdk.main.game.mining.GameMiningItemView;

public final class GameMiningBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView balanceImage;
    @NonNull
    public final ConstraintLayout balanceLayout;
    @NonNull
    public final GameMiningBuyModeView buyMode1;
    @NonNull
    public final GameMiningBuyModeView buyMode2;
    @NonNull
    public final GameMiningBuyModeView buyMode3;
    @NonNull
    public final TextView buyModeTitle;
    @NonNull
    public final TextView buyNum;
    @NonNull
    public final TextView buyTitle;
    @NonNull
    public final TextView playingCountdown;
    @NonNull
    public final TextView playingTitle;
    @NonNull
    public final TextView selfBalance;
    @NonNull
    public final GameMiningItemView item1;
    @NonNull
    public final GameMiningItemView item2;
    @NonNull
    public final GameMiningItemView item3;
    @NonNull
    public final GameMiningItemView item4;
    @NonNull
    public final GameMiningItemView item5;
    @NonNull
    public final GameMiningItemView item6;
    @NonNull
    public final GameMiningItemView item7;
    @NonNull
    public final GameMiningItemView item8;

    public GameMiningBinding(@NonNull View rootView, @NonNull ImageView balanceImage,
            @NonNull ConstraintLayout balanceLayout, @NonNull GameMiningBuyModeView buyMode1,
            @NonNull GameMiningBuyModeView buyMode2, @NonNull GameMiningBuyModeView buyMode3,
            @NonNull TextView buyModeTitle, @NonNull TextView buyNum, @NonNull TextView buyTitle,
            @NonNull TextView playingCountdown, @NonNull TextView playingTitle,
            @NonNull TextView selfBalance, @NonNull GameMiningItemView item1,
            @NonNull GameMiningItemView item2, @NonNull GameMiningItemView item3,
            @NonNull GameMiningItemView item4, @NonNull GameMiningItemView item5,
            @NonNull GameMiningItemView item6, @NonNull GameMiningItemView item7,
            @NonNull GameMiningItemView item8) {
        this.rootView = rootView;
        this.balanceImage = balanceImage;
        this.balanceLayout = balanceLayout;
        this.buyMode1 = buyMode1;
        this.buyMode2 = buyMode2;
        this.buyMode3 = buyMode3;
        this.buyModeTitle = buyModeTitle;
        this.buyNum = buyNum;
        this.buyTitle = buyTitle;
        this.playingCountdown = playingCountdown;
        this.playingTitle = playingTitle;
        this.selfBalance = selfBalance;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent itself becomes the root, so getRoot after this returns the same parent object the
     * caller passed in.
     */
    @NonNull
    public static GameMiningBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the new views to parent, so its
        // return value is not needed.
        inflater.inflate(R.layout.layout_game_mining2, parent);
        // bind searches all of parent, so a matching id among children that parent held before
        // inflation can be found ahead of the new one.
        return bind(parent);
    }

    @NonNull
    public static GameMiningBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id that failed,
        // which the code after the block turns into a readable name.
        int id;
        // Every break jumps past the return to the throw below; only when all nineteen lookups
        // succeed is the constructor reached.
        missingId: {
            id = R.id.balanceImage;
            // The result is cast to the declared type at this assignment, so a view with the right
            // id but an incompatible class throws ClassCastException instead of being reported as
            // missing.
            ImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
            if (balanceImage == null) {
                break missingId;
            }

            id = R.id.balanceLayout;
            ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.buyMode1;
            GameMiningBuyModeView buyMode1 = ViewBindings.findChildViewById(rootView, id);
            if (buyMode1 == null) {
                break missingId;
            }

            id = R.id.buyMode2;
            GameMiningBuyModeView buyMode2 = ViewBindings.findChildViewById(rootView, id);
            if (buyMode2 == null) {
                break missingId;
            }

            id = R.id.buyMode3;
            GameMiningBuyModeView buyMode3 = ViewBindings.findChildViewById(rootView, id);
            if (buyMode3 == null) {
                break missingId;
            }

            id = R.id.buyModeTitle;
            TextView buyModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyModeTitle == null) {
                break missingId;
            }

            id = R.id.buyNum;
            TextView buyNum = ViewBindings.findChildViewById(rootView, id);
            if (buyNum == null) {
                break missingId;
            }

            id = R.id.buyTitle;
            TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyTitle == null) {
                break missingId;
            }

            id = R.id.playingCountdown;
            TextView playingCountdown = ViewBindings.findChildViewById(rootView, id);
            if (playingCountdown == null) {
                break missingId;
            }

            id = R.id.playingTitle;
            TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
            if (playingTitle == null) {
                break missingId;
            }

            id = R.id.selfBalance;
            TextView selfBalance = ViewBindings.findChildViewById(rootView, id);
            if (selfBalance == null) {
                break missingId;
            }

            // The ids are view1 to view8 while the fields are item1 to item8, so renaming an id in
            // the layout has to be matched here, and the error message shows the view name, not
            // the item name.
            id = R.id.view1;
            // item1 to item8 are each required. Removing one from the layout makes bind throw
            // instead of leaving a gap.
            GameMiningItemView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.view2;
            GameMiningItemView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.view3;
            GameMiningItemView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.view4;
            GameMiningItemView item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.view5;
            GameMiningItemView item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.view6;
            GameMiningItemView item6 = ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }

            id = R.id.view7;
            GameMiningItemView item7 = ViewBindings.findChildViewById(rootView, id);
            if (item7 == null) {
                break missingId;
            }

            id = R.id.view8;
            GameMiningItemView item8 = ViewBindings.findChildViewById(rootView, id);
            if (item8 == null) {
                break missingId;
            }

            return new GameMiningBinding(rootView, balanceImage, balanceLayout, buyMode1, buyMode2,
                    buyMode3, buyModeTitle, buyNum, buyTitle, playingCountdown, playingTitle,
                    selfBalance, item1, item2, item3, item4, item5, item6, item7, item8);
        }
        // For example, if only the view with id view3 is absent, every check through view2 passes,
        // id is left at R.id.view3, and this yields the full package:type/entry name ending in
        // id/view3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
