/*
 * Holds the views of the activity_search layout under a ConstraintLayout root: input field, clear
 * and search icons, a cancel text, a history layout, a result tip, a refresh layout with its
 * RecyclerView, and a LinearLayout toolbar. inflate builds the tree and passes it to bind, which
 * resolves eleven children in a fixed order and throws at the first one absent. Several fields
 * carry names unlike their IDs, so bind and the constructor are the only places that link them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.search.SearchHistoryLayout;

/**
 * Binding class for layout file R.layout.activity_search
 */
public final class SearchActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final EditText searchInput;

    /**
     * Bound from R.id.fitsSys and typed ImageView.
     */
    @NonNull
    public final ImageView statusBarSpace;

    @NonNull
    public final SearchHistoryLayout historyLayout;

    /**
     * Typed as plain View, so the layInput element may be any widget, and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchDelete;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TextView searchResultTip;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Parameters keep the ID names and are mapped to field names: cancel1 to cancelButton,
     * etSearch to searchInput, fitsSys to statusBarSpace, layHistory to historyLayout and layInput
     * to inputLayout. The remaining six match.
     */
    public SearchActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel1,
            @NonNull EditText etSearch, @NonNull ImageView fitsSys,
            @NonNull SearchHistoryLayout layHistory, @NonNull View layInput,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView searchDelete, @NonNull ImageView searchImage,
            @NonNull TextView searchResultTip, @NonNull LinearLayout toolbar) {
        this.root = root;
        this.cancelButton = cancel1;
        this.searchInput = etSearch;
        this.statusBarSpace = fitsSys;
        this.historyLayout = layHistory;
        this.inputLayout = layInput;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchDelete = searchDelete;
        this.searchImage = searchImage;
        this.searchResultTip = searchResultTip;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Because addView is called later, attachToParent true
        // with a null parent fails.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so a break reports the exact view missing. For
        // example, a layout with every view but searchResultTip fails after ten successful lookups
        // and names searchResultTip.
        int id;
        missingId: {
            // cancelButton is found under R.id.cancel1, so renaming that ID in the layout needs
            // this line changed too.
            id = R.id.cancel1;
            TextView cancel1 = ViewBindings.findChildViewById(rootView, id);
            if (cancel1 == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.layHistory;
            SearchHistoryLayout layHistory = ViewBindings.findChildViewById(rootView, id);
            if (layHistory == null) {
                break missingId;
            }

            id = R.id.layInput;
            // layInput accepts any View, so unlike the typed lookups here it can fail only by
            // being absent, never by a wrong widget class.
            View layInput = ViewBindings.findChildViewById(rootView, id);
            if (layInput == null) {
                break missingId;
            }

            // recyclerView and refreshLayout are looked up independently from the root, so this
            // does not check that one is nested in the other.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchDelete;
            ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
            if (searchDelete == null) {
                break missingId;
            }

            id = R.id.searchImage;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.searchResultTip;
            TextView searchResultTip = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTip == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new SearchActivityBinding((ConstraintLayout) rootView, cancel1, etSearch,
                    fitsSys, layHistory, layInput, recyclerView, refreshLayout, searchDelete,
                    searchImage, searchResultTip, toolbar);
        }
        // Only a break reaches here; getResourceName gives the full name of the failing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
