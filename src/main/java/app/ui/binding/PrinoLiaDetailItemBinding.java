/*
 * Gives typed access to the row views of viewholder_prinolia_detail_item: two text views and a
 * nested RecyclerView below a ConstraintLayout root. inflate creates the row and passes it to
 * bind. bind looks up the three children in order and either builds the binding or throws an
 * exception naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrinoLiaDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView giftMoreButton;

    @NonNull
    public final TextView giftNameType;

    @NonNull
    public final RecyclerView recyclerView;

    public PrinoLiaDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView giftMoreButton, @NonNull TextView giftNameType,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.giftMoreButton = giftMoreButton;
        this.giftNameType = giftNameType;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching gives layout parameters suited to that parent
     * while leaving the row detached; with attachToParent true the row is added by addView, which
     * needs a non-null parent.
     */
    @NonNull
    public static PrinoLiaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_prinolia_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinoLiaDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it identifies the missing view, for
        // example recyclerView when both text views were found.
        missingId: {
            id = R.id.giftMoreButton;
            TextView giftMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (giftMoreButton == null) {
                break missingId;
            }

            id = R.id.giftNameType;
            TextView giftNameType = ViewBindings.findChildViewById(rootView, id);
            if (giftNameType == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // after every lookup has succeeded.
            return new PrinoLiaDetailItemBinding((ConstraintLayout) rootView, giftMoreButton,
                    giftNameType, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
