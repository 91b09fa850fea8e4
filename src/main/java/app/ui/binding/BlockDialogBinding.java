/*
 * Holds typed references to the views of the tp_block_dialog layout, so callers reach its
 * container, tab strip, title and pager without repeated id lookups. inflate builds the view tree
 * detached, optionally adds it to a parent, and then passes it to bind. bind resolves each child
 * id in turn and fails on the first one that is absent. The root itself must be a
 * ConstraintLayout, and getRoot returns that same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    public BlockDialogBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ConstraintLayout containerLayout,
                              @NonNull TabLayout tabLayout,
                              @NonNull TextView titleText,
                              @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout parameters
        // for the new root. Attaching is left to the check below, so it happens at most once.
        View root = inflater.inflate(R.layout.tp_block_dialog, parent, false);
        // Passing true needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockDialogBinding bind(@NonNull View rootView) {
        // Each lookup reuses id, so the failure path can report exactly which resource was absent.
        // The first missing view ends binding.
        int id = R.id.container;
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.textTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.viewPager2;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw missingId(rootView, id);
        }
        // This cast throws ClassCastException if the root is not a ConstraintLayout. It comes
        // after all child checks, so a missing child is reported first.
        return new BlockDialogBinding((ConstraintLayout) rootView, containerLayout, tabLayout,
                titleText, viewPager);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The message carries the resource name in package:type/name form, such as package:id/tab,
        // rather than the raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
