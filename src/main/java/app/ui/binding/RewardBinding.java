/*
 * Binds the layout_new_reward layout. It is inflated directly into a parent, which then serves as
 * the root. The binding exposes an image and five TextViews under the ids timeDot1, timeDot2,
 * timeH, timeM and timeS. bind resolves these six ids in a fixed order and throws on the first one
 * missing. Nothing here writes to the views; the binding only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final TextView timeDot1;

    @NonNull
    public final TextView timeDot2;

    @NonNull
    public final TextView timeHour;

    @NonNull
    public final TextView timeMinute;

    @NonNull
    public final TextView timeSecond;

    /**
     * Assigns references without validation. Direct callers must pass the views bind would have
     * found, in the same order.
     */
    public RewardBinding(@NonNull View rootView,
                         @NonNull ImageView ivReward,
                         @NonNull TextView timeDot1,
                         @NonNull TextView timeDot2,
                         @NonNull TextView timeHour,
                         @NonNull TextView timeMinute,
                         @NonNull TextView timeSecond) {
        this.rootView = rootView;
        this.ivReward = ivReward;
        this.timeDot1 = timeDot1;
        this.timeDot2 = timeDot2;
        this.timeHour = timeHour;
        this.timeMinute = timeMinute;
        this.timeSecond = timeSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null is reported by argument name before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns it. That is why parent, not the
        // call's result, is bound.
        inflater.inflate(R.layout.layout_new_reward, parent);
        return bind(parent);
    }

    @NonNull
    public static RewardBinding bind(@NonNull View rootView) {
        // Order is the image, then both dots, then hour, minute and second. If timeDot2 and timeS
        // are both absent, timeDot2 is the one reported.
        int id = R.id.iv_reward;
        ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivReward == null) {
            throw missingId(rootView, id);
        }
        id = R.id.timeDot1;
        TextView timeDot1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeDot1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.timeDot2;
        TextView timeDot2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeDot2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.timeH;
        TextView timeHour = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeHour == null) {
            throw missingId(rootView, id);
        }
        id = R.id.timeM;
        TextView timeMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeMinute == null) {
            throw missingId(rootView, id);
        }
        id = R.id.timeS;
        TextView timeSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeSecond == null) {
            throw missingId(rootView, id);
        }
        // The root is stored uncast, so any View serves as root.
        return new RewardBinding(rootView, ivReward, timeDot1, timeDot2, timeHour, timeMinute, timeSecond);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName supplies package:type/name text for the message instead of the integer
        // id.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
