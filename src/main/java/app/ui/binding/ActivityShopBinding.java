/*
 * Gives typed access to the activity_shop layout: a ConstraintLayout root with two images, a
 * title, a TabLayout and a ViewPager below it. inflate always builds a tree that is not yet
 * attached, optionally adds it to a parent, and then calls bind. bind resolves each child by id in
 * declaration order, and only if all of them are found does it cast the root and build the
 * binding. The first missing id is reported by its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

public final class ActivityShopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final ImageView pageBack;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    public ActivityShopBinding(@NonNull ConstraintLayout root, @NonNull ImageView fitsSys,
            @NonNull ImageView pageBack, @NonNull TextView pageTitle, @NonNull TabLayout tab,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.fitsSys = fitsSys;
        this.pageBack = pageBack;
        this.pageTitle = pageTitle;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because the attach is done once
        // by addView below. The parent is still used to create layout params for the root.
        View view = inflater.inflate(R.layout.activity_shop, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Lookups stop at the first failure, so at most one missing id is reported per call,
            // even when several are absent.
            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(view, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.pageBack;
            ImageView pageBack = ViewBindings.findChildViewById(view, id);
            if (pageBack == null) {
                break missingId;
            }

            id = R.id.pageTitle;
            TextView pageTitle = ViewBindings.findChildViewById(view, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(view, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // This must be a ViewPager from androidx.viewpager. A view of another class with this
            // id fails at this assignment with ClassCastException.
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens last, so a wrong root type surfaces only after
            // every child lookup has succeeded.
            return new ActivityShopBinding((ConstraintLayout) view, fitsSys, pageBack, pageTitle, tab,
                    viewPager);
        }
        // getResourceName turns the int id into text of the form package:id/tab. An id unknown to
        // these resources would throw Resources.NotFoundException here instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
