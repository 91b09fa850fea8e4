/*
 * Gives typed access to the activity_wallet_details layout: a ConstraintLayout root holding a back
 * image, a tool bar, a TabLayout and a ViewPager2. inflate creates the tree, attaches it to a
 * parent only on request, and calls bind. bind finds each child below the root in a set order and
 * casts the root last. A missing child ends the search with an exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

public final class ActivityWalletDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A second ConstraintLayout, found by id below the root. It is a different object from root.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityWalletDetailsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolBar,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree with no parent layout params, and the caller must place its
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but never lets the inflater attach. The optional
        // addView below does the attaching, so the view is added once.
        View view = inflater.inflate(R.layout.activity_wallet_details, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWalletDetailsBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // The order here decides which id is reported. If ivBack and viewPager are both
            // missing, only ivBack is named.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            ConstraintLayout toolBar = ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // A plain androidx.viewpager ViewPager with this id fails this assignment with
            // ClassCastException, because the field needs ViewPager2.
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // A non-ConstraintLayout root throws ClassCastException here, after all four child
            // lookups have succeeded.
            return new ActivityWalletDetailsBinding((ConstraintLayout) view, ivBack, tabLayout,
                    toolBar, viewPager);
        }
        // id holds the failed lookup at this point, so a missing toolBar gives a message ending in
        // a name of the form package:id/toolBar.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
