/*
 * Gathers one list-item layout's required views into typed final fields. Callers get an instance
 * from inflate, which builds the tree from R.layout.first_recharge_list_item and passes its root
 * to bind, or they call bind directly on a root that is already inflated. bind checks each child
 * by id, then either builds the binding or throws naming the first id it could not find.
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
 * ViewBinding for first_recharge_list_item layout
 */
public final class FirstRechargeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with id R.id.constraintLayout, which is a descendant of rootView and
     * not rootView itself.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * The field names differ from the ids: contentText comes from R.id.content, dayText from
     * R.id.day and receivedFlagImage from R.id.receivedFlag.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final ImageView receivedFlagImage;

    public FirstRechargeItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout itemLayout,
                                    @NonNull TextView contentText,
                                    @NonNull TextView dayText,
                                    @NonNull ImageView receivedFlagImage) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.contentText = contentText;
        this.dayText = dayText;
        this.receivedFlagImage = receivedFlagImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes produce no LayoutParams, so whoever
        // adds the view to a container must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating against parent without attaching lets parent create the root's LayoutParams
        // while bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.first_recharge_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstRechargeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a break out of this block leaves the failing id
        // in place. If R.id.content and R.id.day are both absent, the message names content,
        // because content is checked first.
        missingId:
        {
            id = R.id.constraintLayout;
            ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.day;
            TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.receivedFlag;
            ImageView receivedFlagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (receivedFlagImage == null) {
                break missingId;
            }

            return new FirstRechargeItemBinding((ConstraintLayout) rootView, itemLayout, contentText,
                    dayText, receivedFlagImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
