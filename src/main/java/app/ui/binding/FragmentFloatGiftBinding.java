/*
 * Binds the fragment_float_gift layout: a ConstraintLayout root holding a FloatGiftRecyclerView.
 * Only the three-argument inflate exists, so callers must pass a parent and an attach flag, and
 * bind throws if the list view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.floatgift.FloatGiftRecyclerView;

/**
 * Binding class for layout file R.layout.fragment_float_gift
 */
public final class FragmentFloatGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatGiftRecyclerView recyclerView;

    public FragmentFloatGiftBinding(@NonNull ConstraintLayout root,
            @NonNull FloatGiftRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFloatGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params; with true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_float_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFloatGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            // The result is assigned to FloatGiftRecyclerView, so a plain RecyclerView under this
            // ID causes ClassCastException rather than the missing-view error.
            FloatGiftRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A ConstraintLayout root is required by this cast.
            return new FragmentFloatGiftBinding((ConstraintLayout) rootView, recyclerView);
        }
        // id here can only be R.id.recyclerView, the single required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
