/*
 * Wraps the views of the game_history_lucky_item layout in typed final fields so callers reach
 * them without their own lookups. Callers get an instance through inflate, which builds a new view
 * tree, or through bind, which takes a tree that already exists; inflate always ends in bind. bind
 * looks up the eight child views one after another and constructs the binding only when every one
 * is found. Otherwise it throws, naming the first absent id. Instances hold no other state, and
 * the fields never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GameHistoryLuckyItemBinding implements ViewBinding {
    /**
     * The root the layout was bound from, the same object passed to bind and cast to
     * ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView giftCount;

    @NonNull
    public final TextView gamePrizeStatus;

    @NonNull
    public final View giftBackgroundView;

    @NonNull
    public final ImageView prizeGiftIcon;

    @NonNull
    public final Group prizeGroup;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Arguments map to fields in declaration order, and bind passes them in exactly that order.
     * Several share a type, so a swap here or at the call would still compile but wire the wrong
     * views.
     */
    public GameHistoryLuckyItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull ImageView imageView, @NonNull Group group, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.giftCount = textView;
        this.gamePrizeStatus = textView2;
        this.giftBackgroundView = view;
        this.prizeGiftIcon = imageView;
        this.prizeGroup = group;
        this.rightLayout = constraintLayout2;
        this.time = textView3;
        this.title = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameHistoryLuckyItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup while attachToRoot is false lets the inflater build layout params from
        // the parent without adding the view; adding happens in the next step, and only when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.game_history_lucky_item, viewGroup, false);
        // When z is true, viewGroup must not be null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GameHistoryLuckyItemBinding bind(@NonNull View view) {
        // i is set to each id before its lookup, so when the chain breaks it still holds the id
        // that was not found. For example, if GiftCount and gamePrizeStatus exist but
        // giftBackgroundView does not, the exception names giftBackgroundView. The giftCount field
        // is bound from the id GiftCount.
        int i = R.id.GiftCount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.GiftCount);
        if (textView != null) {
            i = R.id.gamePrizeStatus;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.gamePrizeStatus);
            if (textView2 != null) {
                i = R.id.giftBackgroundView;
                View view2 = ViewBindings.findChildViewById(view, R.id.giftBackgroundView);
                if (view2 != null) {
                    i = R.id.prizeGiftIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.prizeGiftIcon);
                    if (imageView != null) {
                        i = R.id.prizeGroup;
                        Group group = (Group) ViewBindings.findChildViewById(view, R.id.prizeGroup);
                        if (group != null) {
                            i = R.id.rightLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rightLayout);
                            if (constraintLayout != null) {
                                i = R.id.time;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                                if (textView3 != null) {
                                    i = R.id.title;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (textView4 != null) {
                                        return new GameHistoryLuckyItemBinding((ConstraintLayout) view, textView, textView2, view2, imageView, group, constraintLayout, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a name of the form package:type/entry, so the message is the fixed
        // prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
