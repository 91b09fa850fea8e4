/*
 * Binds the fragment_t1v1_receiver layout, whose root ConstraintLayout holds five FrameLayout
 * children named activity, animGift, panel, preparing and renderer. inflate creates the tree
 * detached, adds it to the parent when asked and passes it to bind. bind looks each child up in
 * that order and builds the binding only when all five are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_t1v1_receiver} layout.
 */
public final class FragmentT1v1ReceiverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout activity;

    @NonNull
    public final FrameLayout animGift;

    @NonNull
    public final FrameLayout panel;

    @NonNull
    public final FrameLayout preparing;

    @NonNull
    public final FrameLayout renderer;

    /**
     * All five children share the FrameLayout type, so only parameter order ties each argument to
     * its field. bind must pass them in the matching order.
     */
    public FragmentT1v1ReceiverBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout activity, @NonNull FrameLayout animGift,
            @NonNull FrameLayout panel, @NonNull FrameLayout preparing,
            @NonNull FrameLayout renderer) {
        this.root = root;
        this.activity = activity;
        this.animGift = animGift;
        this.panel = panel;
        this.preparing = preparing;
        this.renderer = renderer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentT1v1ReceiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root rather than parent, as bind's
        // ConstraintLayout cast requires.
        View root = inflater.inflate(R.layout.fragment_t1v1_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentT1v1ReceiverBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so on a break it names the missing child. A layout
        // lacking preparing reports preparing, and renderer is never checked.
        int id;
        missingId: {
            id = R.id.activity;
            FrameLayout activity = ViewBindings.findChildViewById(rootView, id);
            if (activity == null) {
                break missingId;
            }

            id = R.id.animGift;
            FrameLayout animGift = ViewBindings.findChildViewById(rootView, id);
            if (animGift == null) {
                break missingId;
            }

            id = R.id.panel;
            FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.preparing;
            FrameLayout preparing = ViewBindings.findChildViewById(rootView, id);
            if (preparing == null) {
                break missingId;
            }

            id = R.id.renderer;
            FrameLayout renderer = ViewBindings.findChildViewById(rootView, id);
            if (renderer == null) {
                break missingId;
            }

            return new FragmentT1v1ReceiverBinding((ConstraintLayout) rootView, activity, animGift,
                    panel, preparing, renderer);
        }
        // Resolves the integer id to a package:type/entry name, giving readable text for the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
