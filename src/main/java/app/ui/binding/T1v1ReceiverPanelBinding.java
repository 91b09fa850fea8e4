/*
 * Binds R.layout.fragment_t1v1_receiver_panel2, exposing its root ConstraintLayout and 27 child
 * views of stock and custom types such as AvatarView, T1v1RechargeRemindView, GameEnterView and
 * RecyclerView. inflate creates the tree without attaching it, optionally adds it to parent, and
 * passes the root to bind. bind looks up the children one at a time in alphabetical field order,
 * keeping the current id in a local. It either builds the binding from all 27 or throws for the
 * first id that is absent, so a binding returned by bind never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.GameEnterView;
import zyx.unico.sdk.main.t1v1.panel.T1v1RechargeRemindView;
import zyx.unico.sdk.widgets.AvatarView;

public final class T1v1ReceiverPanelBinding implements ViewBinding {
    /**
     * The same object that bind receives and casts, and the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView age;

    /**
     * AvatarView is fetched with the same generic lookup as the stock views, so the view inflated
     * under R.id.avatar must be an AvatarView or a subclass.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView boyOrderPrice;

    @NonNull
    public final TextView centerCountdownText;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final TextView follow;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final ImageView gift;

    @NonNull
    public final ImageView layBottom;

    @NonNull
    public final ConstraintLayout layDesc;

    @NonNull
    public final LinearLayout layInfo;

    @NonNull
    public final TextView layInput;

    @NonNull
    public final ConstraintLayout layUser;

    @NonNull
    public final TextView linkedTime;

    @NonNull
    public final ImageView minWindowButton;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView nickname;

    /**
     * rechargeRemind is a T1v1RechargeRemindView, while rechargeRemind2 below is a plain
     * ConstraintLayout. The two are separate views with separate ids.
     */
    @NonNull
    public final T1v1RechargeRemindView rechargeRemind;

    @NonNull
    public final ConstraintLayout rechargeRemind2;

    @NonNull
    public final TextView rechargeRemind2Text;

    @NonNull
    public final TextView rechargeRemind2Text2;

    /**
     * Only located here: this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView remind;

    @NonNull
    public final ImageView sh;

    /**
     * Must be a GameEnterView, matching the cast applied to the generic lookup in bind.
     */
    @NonNull
    public final GameEnterView zp;

    /**
     * Arguments are positional and types repeat: eleven TextViews, eight ImageViews and three
     * ConstraintLayouts besides the root. Swapping two of the same type compiles but attaches the
     * wrong view to a field, and bind passes them in field order.
     */
    public T1v1ReceiverPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull AvatarView avatar, @NonNull TextView boyOrderPrice,
            @NonNull TextView centerCountdownText, @NonNull ImageView close, @NonNull TextView desc,
            @NonNull ImageView fitsSys, @NonNull TextView follow, @NonNull ImageView gender,
            @NonNull ImageView gift, @NonNull ImageView layBottom,
            @NonNull ConstraintLayout layDesc, @NonNull LinearLayout layInfo,
            @NonNull TextView layInput, @NonNull ConstraintLayout layUser,
            @NonNull TextView linkedTime, @NonNull ImageView minWindowButton, @NonNull ImageView more,
            @NonNull TextView nickname, @NonNull T1v1RechargeRemindView rechargeRemind,
            @NonNull ConstraintLayout rechargeRemind2, @NonNull TextView rechargeRemind2Text,
            @NonNull TextView rechargeRemind2Text2, @NonNull RecyclerView recyclerView,
            @NonNull TextView remind, @NonNull ImageView sh, @NonNull GameEnterView zp) {
        // Only stores references, with no lookups and no null checks. Direct callers must pass
        // views from the inflated tree themselves.
        this.rootView = rootView;
        this.age = age;
        this.avatar = avatar;
        this.boyOrderPrice = boyOrderPrice;
        this.centerCountdownText = centerCountdownText;
        this.close = close;
        this.desc = desc;
        this.fitsSys = fitsSys;
        this.follow = follow;
        this.gender = gender;
        this.gift = gift;
        this.layBottom = layBottom;
        this.layDesc = layDesc;
        this.layInfo = layInfo;
        this.layInput = layInput;
        this.layUser = layUser;
        this.linkedTime = linkedTime;
        this.minWindowButton = minWindowButton;
        this.more = more;
        this.nickname = nickname;
        this.rechargeRemind = rechargeRemind;
        this.rechargeRemind2 = rechargeRemind2;
        this.rechargeRemind2Text = rechargeRemind2Text;
        this.rechargeRemind2Text2 = rechargeRemind2Text2;
        this.recyclerView = recyclerView;
        this.remind = remind;
        this.sh = sh;
        this.zp = zp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static T1v1ReceiverPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root instead of parent, while the
        // parent still provides layout params. An attachToParent of true with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_t1v1_receiver_panel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static T1v1ReceiverPanelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // id is assigned before each search, not after, because a break leaves it holding the
            // id that was being searched.
            id = R.id.age;
            // findChildViewById searches the children of rootView, and its generic result is cast
            // to the local's type on assignment. A view of another class under this id throws
            // ClassCastException instead of reaching the missing-view message.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.boyOrderPrice;
            TextView boyOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (boyOrderPrice == null) {
                break missingId;
            }

            id = R.id.centerCountdownText;
            TextView centerCountdownText = ViewBindings.findChildViewById(rootView, id);
            if (centerCountdownText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.follow;
            TextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.gender;
            ImageView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.gift;
            ImageView gift = ViewBindings.findChildViewById(rootView, id);
            if (gift == null) {
                break missingId;
            }

            id = R.id.layBottom;
            ImageView layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            // Containers such as layDesc are found like any leaf view. Later lookups still search
            // from rootView rather than from inside them.
            id = R.id.layDesc;
            ConstraintLayout layDesc = ViewBindings.findChildViewById(rootView, id);
            if (layDesc == null) {
                break missingId;
            }

            id = R.id.layInfo;
            LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
            if (layInfo == null) {
                break missingId;
            }

            id = R.id.layInput;
            TextView layInput = ViewBindings.findChildViewById(rootView, id);
            if (layInput == null) {
                break missingId;
            }

            id = R.id.layUser;
            ConstraintLayout layUser = ViewBindings.findChildViewById(rootView, id);
            if (layUser == null) {
                break missingId;
            }

            id = R.id.linkedTime;
            TextView linkedTime = ViewBindings.findChildViewById(rootView, id);
            if (linkedTime == null) {
                break missingId;
            }

            id = R.id.minWindowButton;
            ImageView minWindowButton = ViewBindings.findChildViewById(rootView, id);
            if (minWindowButton == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.rechargeRemind;
            // The custom T1v1RechargeRemindView comes through the same generic call. Its
            // constructor already ran during inflation, before this lookup.
            T1v1RechargeRemindView rechargeRemind = ViewBindings.findChildViewById(rootView, id);
            if (rechargeRemind == null) {
                break missingId;
            }

            id = R.id.rechargeRemind2;
            ConstraintLayout rechargeRemind2 = ViewBindings.findChildViewById(rootView, id);
            if (rechargeRemind2 == null) {
                break missingId;
            }

            id = R.id.rechargeRemind2Text;
            TextView rechargeRemind2Text = ViewBindings.findChildViewById(rootView, id);
            if (rechargeRemind2Text == null) {
                break missingId;
            }

            id = R.id.rechargeRemind2Text2;
            TextView rechargeRemind2Text2 = ViewBindings.findChildViewById(rootView, id);
            if (rechargeRemind2Text2 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remind;
            TextView remind = ViewBindings.findChildViewById(rootView, id);
            if (remind == null) {
                break missingId;
            }

            id = R.id.sh;
            ImageView sh = ViewBindings.findChildViewById(rootView, id);
            if (sh == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the constructor call below means all 27 ids
            // resolved.
            id = R.id.zp;
            GameEnterView zp = ViewBindings.findChildViewById(rootView, id);
            if (zp == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child is found. A root
            // of another class throws ClassCastException rather than the missing-view error.
            return new T1v1ReceiverPanelBinding((ConstraintLayout) rootView, age, avatar,
                    boyOrderPrice, centerCountdownText, close, desc, fitsSys, follow, gender, gift,
                    layBottom, layDesc, layInfo, layInput, layUser, linkedTime, minWindowButton,
                    more, nickname, rechargeRemind, rechargeRemind2, rechargeRemind2Text,
                    rechargeRemind2Text2, recyclerView, remind, sh, zp);
        }
        // Example: if every view through nickname is found but rechargeRemind is missing, id still
        // holds R.id.rechargeRemind. The message is the prefix followed by a resource name ending
        // in id/rechargeRemind, and no later ids are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
