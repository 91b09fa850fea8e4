/*
 * Inflates or binds R.layout.item_girl_heart_level_jallalix and holds its root ConstraintLayout
 * plus TextViews found by id. inflate creates the tree and hands it to bind. bind looks up each
 * child in a fixed order and either builds the binding or throws for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_girl_heart_level_jallalix, with three required TextViews.
 */
public final class GirlHeartLevelJallalixItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView jallaLixContent;

    @NonNull
    public final TextView jallaLixTitle;

    @NonNull
    public final TextView value;

    public GirlHeartLevelJallalixItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView jallaLixContent, @NonNull TextView jallaLixTitle, @NonNull TextView value) {
        this.rootView = rootView;
        this.jallaLixContent = jallaLixContent;
        this.jallaLixTitle = jallaLixTitle;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GirlHeartLevelJallalixItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than parent. When
        // attachToParent is true the root is added afterwards, and a null parent then makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_girl_heart_level_jallalix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GirlHeartLevelJallalixItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.jallaLixContent;
            // findChildViewById is generic, so its result is cast to TextView on assignment. A
            // view of another class under this id throws ClassCastException here rather than
            // breaking to the error path.
            TextView jallaLixContent = ViewBindings.findChildViewById(rootView, id);
            if (jallaLixContent == null) {
                break missingId;
            }

            id = R.id.jallaLixTitle;
            TextView jallaLixTitle = ViewBindings.findChildViewById(rootView, id);
            if (jallaLixTitle == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root cast runs only after all three children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException, not the missing-view error.
            return new GirlHeartLevelJallalixItemBinding((ConstraintLayout) rootView, jallaLixContent,
                    jallaLixTitle, value);
        }
        // Reports only the first missing view, for example one ending in id/jallaLixTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
