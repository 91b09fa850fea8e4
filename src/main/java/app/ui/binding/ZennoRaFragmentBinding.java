/*
 * Binds the noble_bag_fragment layout, exposing a RecyclerView and an empty-state group made of a
 * layout, a text view and an image view. inflate creates the tree and hands its root to bind. bind
 * finds the four children in order, casts the root to ConstraintLayout and builds the binding, or
 * throws naming the first missing child.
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

public final class ZennoRaFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    public ZennoRaFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTextView,
            @NonNull ImageView emptyView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZennoRaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated here is noble_bag_fragment, and bind checks for ids from that
        // layout. parent only supplies layout params, and attaching afterwards needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.noble_bag_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZennoRaFragmentBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the inflated layout is not a
            // ConstraintLayout.
            return new ZennoRaFragmentBinding((ConstraintLayout) rootView, emptyLayout,
                    emptyTextView, emptyView, recyclerView);
        }
        // If emptyLayout and emptyView are both missing, the chain stops at emptyLayout and only
        // its id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
