/*
 * Binds the layout_recharge_record content, inflated directly into a caller's container, and keeps
 * that container as the root. inflate appends the layout to parent and binds against parent. bind
 * resolves intercept and then recyclerView and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class LayoutRechargeRecordBinding implements ViewBinding {
    /**
     * rootView is whatever View was passed to bind; through inflate it is the parent container,
     * not a view created from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View intercept;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutRechargeRecordBinding(@NonNull View rootView, @NonNull View intercept,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.intercept = intercept;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Each call appends another copy of the layout's views to parent.
        inflater.inflate(R.layout.layout_recharge_record, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutRechargeRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // intercept is looked up as a plain View, so any view type with this id is
            // accepted.
            id = R.id.intercept;
            View intercept = ViewBindings.findChildViewById(rootView, id);
            if (intercept == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutRechargeRecordBinding(rootView, intercept, recyclerView);
        }
        // If both views are absent, the message names intercept, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
