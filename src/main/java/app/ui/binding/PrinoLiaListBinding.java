/*
 * Binds the views of the activity_prinolia_list layout into typed final fields. inflate creates
 * the layout, without a parent or attached to one, and passes the new root to bind. bind looks up
 * six child views by id in a fixed order. It stops at the first missing id and throws, and
 * otherwise casts the root to ConstraintLayout and calls the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PrinoLiaListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final TextView giftCount;

    @NonNull
    public final RecyclerView prinoLiaRecyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Stores the views as given. Parameters of the same type must stay in the order used by bind.
     */
    public PrinoLiaListBinding(@NonNull ConstraintLayout root, @NonNull ImageView backIv,
                                @NonNull ImageView fitsSys, @NonNull TextView giftCount,
                                @NonNull RecyclerView prinoLiaRecyclerView, @NonNull TextView title,
                                @NonNull ConstraintLayout titleLayout) {
        this.root = root;
        this.backIv = backIv;
        this.fitsSys = fitsSys;
        this.giftCount = giftCount;
        this.prinoLiaRecyclerView = prinoLiaRecyclerView;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrinoLiaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinoLiaListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent shape the root's layout params while
        // returning the root itself. That returned root is what bind needs.
        View root = inflater.inflate(R.layout.activity_prinolia_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinoLiaListBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. A break out of the labelled block then leaves the
        // first missing id in place for the message, and later ids are not searched.
        int id;
        missingId:
        {
            // The backIv field is bound from the id backIv.
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.giftCount;
            TextView giftCount = ViewBindings.findChildViewById(rootView, id);
            if (giftCount == null) {
                break missingId;
            }

            id = R.id.prinoLiaRecyclerView;
            RecyclerView prinoLiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (prinoLiaRecyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. A different root type
            // throws ClassCastException only after all six lookups succeed.
            return new PrinoLiaListBinding((ConstraintLayout) rootView, backIv, fitsSys,
                    giftCount, prinoLiaRecyclerView, title, titleLayout);
        }
        // The id is resolved to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
