/*
 * Binds a daily-reward dialog layout that holds a background image, a RecyclerView for the reward
 * list and a TextView. Callers use either inflate overload, which builds the tree from
 * R.layout.dialog_svip_today_reward, or call bind on an existing root. If any of the three views
 * is absent, bind throws with that view's id name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * SVIP每日奖励领取对话框布局绑定类
 */
public final class SvipRewardDialogBinding implements ViewBinding {
    /**
     * rootView is the view handed to bind and is returned by getRoot(). The three other views must all
     * exist in the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from R.id.bgImage, and rewardRecyclerView comes from R.id.rewardRecyView, so the field
     * names differ from the ids.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RecyclerView rewardRecyclerView;

    @NonNull
    public final TextView subButton;

    public SvipRewardDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView backgroundImage,
                                   @NonNull RecyclerView rewardRecyclerView,
                                   @NonNull TextView subButton) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.rewardRecyclerView = rewardRecyclerView;
        this.subButton = subButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvipRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes produce no LayoutParams, so whoever
        // adds the view to a container must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvipRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines so bind always receives the layout root.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_svip_today_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvipRewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a break out of the block leaves the absent one
        // in id. The order is bgImage, then rewardRecyView, then subButton, and the first absent
        // one is reported.
        missingId:
        {
            id = R.id.bgImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.rewardRecyView;
            RecyclerView rewardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rewardRecyclerView == null) {
                break missingId;
            }

            id = R.id.subButton;
            TextView subButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subButton == null) {
                break missingId;
            }

            return new SvipRewardDialogBinding((ConstraintLayout) rootView, backgroundImage,
                    rewardRecyclerView, subButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
