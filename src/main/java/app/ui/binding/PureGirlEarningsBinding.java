/*
 * Holds typed references to the views of the earnings screen layout: a root ConstraintLayout, two
 * ConstraintLayout sections, a toolbar and six TextViews. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up the nine children by ID in a fixed order and builds
 * the instance only when all are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

import zyx.unico.sdk.widgets.AppToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PureGirlEarningsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout part1;

    @NonNull
    public final ConstraintLayout part2;

    /**
     * text11View through text22View are resolved from R.id.text11, R.id.text12, R.id.text21 and
     * R.id.text22. value1Text and value2Text below come from R.id.value1 and R.id.value2.
     */
    @NonNull
    public final TextView text11View;

    @NonNull
    public final TextView text12View;

    @NonNull
    public final TextView text21View;

    @NonNull
    public final TextView text22View;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView value1Text;

    @NonNull
    public final TextView value2Text;

    public PureGirlEarningsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout part1,
            @NonNull ConstraintLayout part2,
            @NonNull TextView text11View,
            @NonNull TextView text12View,
            @NonNull TextView text21View,
            @NonNull TextView text22View,
            @NonNull AppToolbar toolbar,
            @NonNull TextView value1Text,
            @NonNull TextView value2Text
    ) {
        this.rootLayout = rootLayout;
        this.part1 = part1;
        this.part2 = part2;
        this.text11View = text11View;
        this.text12View = text12View;
        this.text21View = text21View;
        this.text22View = text22View;
        this.toolbar = toolbar;
        this.value1Text = value1Text;
        this.value2Text = value2Text;
    }

    /**
     * Returns rootLayout, which bind obtained by casting the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the caller must place
     * the root in a hierarchy itself.
     */
    @NonNull
    public static PureGirlEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PureGirlEarningsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The attach flag passed here is always false, so the inflater returns the layout root
        // itself, and a given parent only supplies layout parameters. With attachToParent true,
        // parent must be non-null or addView below throws.
        View rootView = inflater.inflate(R.layout.activity_pure_girl_earnings, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each lookup is nested inside the success of the previous one; the order from part1 to value2
     * decides which missing view the exception reports.
     */
    @NonNull
    public static PureGirlEarningsBinding bind(@NonNull View rootView) {
        // Keeps the last attempted ID so the throw at the end can report it after control falls
        // out of the nesting.
        int id;
        id = R.id.part1;
        ConstraintLayout part1 = ViewBindings.findChildViewById(rootView, id);
        if (part1 != null) {
            id = R.id.part2;
            ConstraintLayout part2 = ViewBindings.findChildViewById(rootView, id);
            if (part2 != null) {
                id = R.id.text11;
                TextView text11View = ViewBindings.findChildViewById(rootView, id);
                if (text11View != null) {
                    id = R.id.text12;
                    TextView text12View = ViewBindings.findChildViewById(rootView, id);
                    if (text12View != null) {
                        id = R.id.text21;
                        TextView text21View = ViewBindings.findChildViewById(rootView, id);
                        if (text21View != null) {
                            id = R.id.text22;
                            TextView text22View = ViewBindings.findChildViewById(rootView, id);
                            if (text22View != null) {
                                id = R.id.toolbar;
                                AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.value1;
                                    TextView value1Text = ViewBindings.findChildViewById(rootView, id);
                                    if (value1Text != null) {
                                        id = R.id.value2;
                                        TextView value2Text = ViewBindings.findChildViewById(rootView, id);
                                        if (value2Text != null) {
                                            // The cast requires a ConstraintLayout root. Any other
                                            // root type throws a ClassCastException here, after
                                            // all nine children were already found.
                                            return new PureGirlEarningsBinding(
                                                    (ConstraintLayout) rootView,
                                                    part1,
                                                    part2,
                                                    text11View,
                                                    text12View,
                                                    text21View,
                                                    text22View,
                                                    toolbar,
                                                    value1Text,
                                                    value2Text
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if text21 is missing, id holds R.id.text21, the lookups from text22 onward
        // are never tried, and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
