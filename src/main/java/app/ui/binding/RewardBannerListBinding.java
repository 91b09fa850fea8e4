/*
 * Holds the single required RecyclerView of a reward list layout. inflate attaches that layout to
 * a non-null parent and binds the parent, so the parent is the root; bind alone works on any view
 * that contains a child with the rewardListView id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardBannerListBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView rewardListView;

    public RewardBannerListBinding(@NonNull View rootView, @NonNull RecyclerView rewardListView) {
        this.rootView = rootView;
        this.rewardListView = rewardListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardBannerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.reward_banner_list_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RewardBannerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so the throw below can only ever name rewardListView.
            id = R.id.rewardListView;
            // A child with that id that is not a RecyclerView fails the cast here with
            // ClassCastException rather than the missing-view error.
            RecyclerView rewardListView = ViewBindings.findChildViewById(rootView, id);
            if (rewardListView == null) {
                break missingId;
            }

            return new RewardBannerListBinding(rootView, rewardListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
