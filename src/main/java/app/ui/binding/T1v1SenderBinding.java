/*
 * Holds typed references to five FrameLayout children of the fragment_t1v1_sender layout. inflate
 * builds the layout without attaching it, optionally adds it to parent, and then calls bind. bind
 * looks up activity, animGift, panel, preparing and renderer in that order. It throws with the
 * resource name of the first one missing, so a binding returned from bind has all five. The root
 * is cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class T1v1SenderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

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

    public T1v1SenderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout activity,
            @NonNull FrameLayout animGift, @NonNull FrameLayout panel, @NonNull FrameLayout preparing,
            @NonNull FrameLayout renderer) {
        this.rootView = rootView;
        this.activity = activity;
        this.animGift = animGift;
        this.panel = panel;
        this.preparing = preparing;
        this.renderer = renderer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static T1v1SenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, and parent only supplies layout params. The attach happens
        // explicitly below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_t1v1_sender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static T1v1SenderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before every lookup, so the error path below always names the child that
        // was not found. With several children missing, the first one in this order is reported.
        missingId: {
            id = R.id.activity;
            // Every child is assigned to a FrameLayout local. A view of another class under one of
            // these ids throws ClassCastException instead of taking the missing-view path.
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

            // Reached only when all five lookups succeeded. The cast fails if the root of the
            // layout is not a ConstraintLayout.
            return new T1v1SenderBinding((ConstraintLayout) rootView, activity, animGift, panel, preparing,
                    renderer);
        }
        // getResourceName maps the integer id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
