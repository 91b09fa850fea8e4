/*
 * Binds a gift-sending panel made of a divider, two nested ConstraintLayout containers, a custom
 * tab layout, a user selector layout and a ViewPager. Two inflate overloads lead to the same path:
 * the one-argument form passes no parent and no attachment, and the full form inflates and hands
 * the root to bind. bind resolves six children in a fixed order and either wraps them with the
 * root or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import audio.lpt.room.dialogs.TpRoomGiftTabLayout;
import audio.lpt.room.dialogs.TpRoomGiftUserLayout;

import com.quaratia.xiaohuanle.R;

public final class TpRoomGiftToSingleBinding implements ViewBinding {
    /**
     * Outer root of the panel; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    /**
     * normalLayout and realContent are separate ConstraintLayouts found anywhere below the root,
     * so they may be nested inside each other or be siblings.
     */
    @NonNull
    public final ConstraintLayout normalLayout;

    @NonNull
    public final ConstraintLayout realContent;

    @NonNull
    public final TpRoomGiftTabLayout tabLayout;

    @NonNull
    public final TpRoomGiftUserLayout userLayout;

    @NonNull
    public final ViewPager viewPager;

    public TpRoomGiftToSingleBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
            @NonNull ConstraintLayout normalLayout, @NonNull ConstraintLayout realContent,
            @NonNull TpRoomGiftTabLayout tabLayout, @NonNull TpRoomGiftUserLayout userLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.line1 = line1;
        this.normalLayout = normalLayout;
        this.realContent = realContent;
        this.tabLayout = tabLayout;
        this.userLayout = userLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpRoomGiftToSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, so
        // whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpRoomGiftToSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets its layout params apply while keeping the
        // panel root as the returned view.
        View root = inflater.inflate(R.layout.fragment_tp_room_gift_to_single, parent, false);
        // Attaching requires a non-null parent; the one-argument overload never reaches this
        // branch because it passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpRoomGiftToSingleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in order and stop at the first miss. For example, if line1, normalLayout and
        // realContent are present but tabLayout is not, id stays at R.id.tabLayout and userLayout
        // and viewPager are never searched.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.normalLayout;
            ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.realContent;
            ConstraintLayout realContent = ViewBindings.findChildViewById(rootView, id);
            if (realContent == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The generic lookup takes its type from this assignment, so a view with this id of
            // another type throws ClassCastException here rather than falling through to the
            // missing-id path.
            TpRoomGiftTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.userLayout;
            TpRoomGiftUserLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a missing child is
            // reported first.
            return new TpRoomGiftToSingleBinding((ConstraintLayout) rootView, line1, normalLayout,
                    realContent, tabLayout, userLayout, viewPager);
        }
        // Resolving the id to its resource name gives the exception a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
