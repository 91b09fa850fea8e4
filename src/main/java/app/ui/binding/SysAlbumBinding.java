package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * System album view binding: album list, empty state, loading indicators and submit button.
 */
public final class SysAlbumBinding implements ViewBinding {
    // The root view of this binding.
    @NonNull
    public final ConstraintLayout rootView;
    // Empty-state layout.
    @NonNull
    public final ConstraintLayout empty;
    // Empty-state icon.
    @NonNull
    public final ImageView emptyIcon;
    // Empty-state text.
    @NonNull
    public final TextView emptyText;
    // The fits-system image view.
    @NonNull
    public final ImageView fitsSys;
    // Loading indicator.
    @NonNull
    public final ProgressBar loading;
    // Loading indicator for submitting.
    @NonNull
    public final ProgressBar loadingSubmitProgress;
    // Back button for the album page.
    @NonNull
    public final ImageView pageBack;
    // Album page title.
    @NonNull
    public final TextView pageTitle;
    // Album item list.
    @NonNull
    public final RecyclerView recyclerView;
    // Submit button.
    @NonNull
    public final TextView submit;

    /**
     * Stores the views as given. Several field names differ from their ids, so bind() is the only
     * place that ties them together.
     */
    public SysAlbumBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout empty,
                           @NonNull ImageView emptyIcon,
                           @NonNull TextView emptyText,
                           @NonNull ImageView fitsSys,
                           @NonNull ProgressBar loading,
                           @NonNull ProgressBar loadingSubmitProgress,
                           @NonNull ImageView pageBack,
                           @NonNull TextView pageTitle,
                           @NonNull RecyclerView recyclerView,
                           @NonNull TextView submit) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.fitsSys = fitsSys;
        this.loading = loading;
        this.loadingSubmitProgress = loadingSubmitProgress;
        this.pageBack = pageBack;
        this.pageTitle = pageTitle;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the system album binding.
     *
     * @param inflater inflater used to create the layout.
     * @param parent optional parent view.
     * @param attachToParent true when the root should be added to parent.
     */
    @NonNull
    public static SysAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated against parent for layout params only. Adding the root happens below, and it
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_sys_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the system album binding from an existing root view.
     *
     * @param rootView view returned by {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    public static SysAlbumBinding bind(@NonNull View rootView) {
        // On failure, reports the resource name of the first required view that is missing.
        int id;
        // Lookups run in field order, and the first missing view ends the block with id still set
        // to it.
        missingId: {
            // The id entry is empty, while the field is empty, so a failure here names empty
            // in the message.
            id = R.id.empty;
            ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The id entry is fitsSys, while the field is fitsSys. A missing view is reported
            // under fitsSys.
            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            // This id comes from io.rong.imkit.R rather than the app's R. The layout's progress
            // bar must use that id, and the message names loading, not loading.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The id entry is loadingsubmit in lower case, which differs from the field name
            // loadingSubmitProgress.
            id = R.id.loadingsubmit;
            ProgressBar loadingSubmitProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingSubmitProgress == null) {
                break missingId;
            }

            id = R.id.pageBack;
            ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
            if (pageBack == null) {
                break missingId;
            }

            id = R.id.pageTitle;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only when all ten views exist. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new SysAlbumBinding((ConstraintLayout) rootView, empty, emptyIcon,
                    emptyText, fitsSys, loading, loadingSubmitProgress, pageBack,
                    pageTitle, recyclerView, submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the system album binding without attaching it to a parent.
     *
     * @param inflater inflater used to create the layout.
     */
    @NonNull
    public static SysAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout root are not applied as layout
        // params.
        return inflate(inflater, null, false);
    }
}
