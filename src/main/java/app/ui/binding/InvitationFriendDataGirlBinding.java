/*
 * Gives typed access to the export text, tab strip, toolbar and page container of the
 * activity_invitation_friend_data_girl layout. Callers get an instance from one of the inflate
 * overloads, which create the tree and hand it to bind, or call bind directly on a tree they
 * already have. bind fails with an exception naming the first absent ID.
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
import zyx.unico.sdk.widgets.AppToolbar;

public final class InvitationFriendDataGirlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView export;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public InvitationFriendDataGirlBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView export, @NonNull TabLayout tabLayout, @NonNull AppToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.export = export;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the inflated root gets no layout parameters
     * from a container.
     */
    @NonNull
    public static InvitationFriendDataGirlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to inflate only to build layout parameters and attaches the view afterwards by
     * hand; a true attachToParent requires a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static InvitationFriendDataGirlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invitation_friend_data_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitationFriendDataGirlBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left on the view that was missing; success returns
        // from inside the block, so the lines after it form the failure path only.
        missingId: {
            id = R.id.export;
            TextView export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only the four children are looked up; the root is cast as given, so it must itself
            // be a ConstraintLayout or ClassCastException follows.
            return new InvitationFriendDataGirlBinding((ConstraintLayout) rootView, export,
                    tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
