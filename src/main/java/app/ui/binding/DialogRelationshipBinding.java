/*
 * Binds the dialog_relationship_v3 layout, a level and intimacy display with a list, two progress
 * bars and several labels, to typed fields. Both inflate overloads end in bind, which looks up
 * twelve required ids. bind throws a NullPointerException naming the first missing view, or
 * returns a binding whose final fields and getRoot stay fixed for its lifetime.
 */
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRelationshipBinding implements ViewBinding {
    /**
     * Same class as the constraintLayout field below, but this is the root handed to bind, not a
     * child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by its own id beneath the root; it is a separate view from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Field name kept exactly as the layout id; renaming it here without changing the id breaks
     * the R.id.leveLRecylerView lookup in bind.
     */
    @NonNull
    public final RecyclerView leveLRecylerView;

    @NonNull
    public final ImageView levelHelp;

    @NonNull
    public final TextView levelNextDesc;

    /**
     * levelProgress and todayAddProgressV2 are both ProgressBar, found by separate ids; the
     * binding sets neither their range nor their value.
     */
    @NonNull
    public final ProgressBar levelProgress;

    @NonNull
    public final TextView levelVal;

    @NonNull
    public final TextView nextLevel;

    @NonNull
    public final TextView nowLevel;

    @NonNull
    public final ImageView reserveHelpV2;

    @NonNull
    public final TextView reserveIntimacyV2;

    @NonNull
    public final TextView todayAddIntimacyV2;

    @NonNull
    public final ProgressBar todayAddProgressV2;

    /**
     * Parameter order matches the field order, and the call in bind passes its arguments in that
     * same order.
     */
    public DialogRelationshipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView leveLRecylerView,
            @NonNull ImageView levelHelp, @NonNull TextView levelNextDesc,
            @NonNull ProgressBar levelProgress, @NonNull TextView levelVal,
            @NonNull TextView nextLevel, @NonNull TextView nowLevel,
            @NonNull ImageView reserveHelpV2, @NonNull TextView reserveIntimacyV2,
            @NonNull TextView todayAddIntimacyV2, @NonNull ProgressBar todayAddProgressV2) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.leveLRecylerView = leveLRecylerView;
        this.levelHelp = levelHelp;
        this.levelNextDesc = levelNextDesc;
        this.levelProgress = levelProgress;
        this.levelVal = levelVal;
        this.nextLevel = nextLevel;
        this.nowLevel = nowLevel;
        this.reserveHelpV2 = reserveHelpV2;
        this.reserveIntimacyV2 = reserveIntimacyV2;
        this.todayAddIntimacyV2 = todayAddIntimacyV2;
        this.todayAddProgressV2 = todayAddProgressV2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root keeps no parent-built layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false still lets its layout params apply to the
        // root, and the call returns the root itself.
        View root = inflater.inflate(R.layout.dialog_relationship_v3, parent, false);
        // A true flag with a null parent is not allowed, since addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRelationshipBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so on a break it identifies the failing view. If
        // levelVal is missing, the five lookups before it have run, R.id.levelVal is reported, and
        // nextLevel onward are skipped.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.leveLRecylerView;
            RecyclerView leveLRecylerView = ViewBindings.findChildViewById(rootView, id);
            if (leveLRecylerView == null) {
                break missingId;
            }

            id = R.id.levelHelp;
            ImageView levelHelp = ViewBindings.findChildViewById(rootView, id);
            if (levelHelp == null) {
                break missingId;
            }

            id = R.id.levelNextDesc;
            TextView levelNextDesc = ViewBindings.findChildViewById(rootView, id);
            if (levelNextDesc == null) {
                break missingId;
            }

            id = R.id.levelProgress;
            ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
            if (levelProgress == null) {
                break missingId;
            }

            id = R.id.levelVal;
            TextView levelVal = ViewBindings.findChildViewById(rootView, id);
            if (levelVal == null) {
                break missingId;
            }

            id = R.id.nextLevel;
            TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
            if (nextLevel == null) {
                break missingId;
            }

            id = R.id.nowLevel;
            TextView nowLevel = ViewBindings.findChildViewById(rootView, id);
            if (nowLevel == null) {
                break missingId;
            }

            id = R.id.reserveHelpV2;
            ImageView reserveHelpV2 = ViewBindings.findChildViewById(rootView, id);
            if (reserveHelpV2 == null) {
                break missingId;
            }

            id = R.id.reserveIntimacyV2;
            TextView reserveIntimacyV2 = ViewBindings.findChildViewById(rootView, id);
            if (reserveIntimacyV2 == null) {
                break missingId;
            }

            id = R.id.todayAddIntimacyV2;
            TextView todayAddIntimacyV2 = ViewBindings.findChildViewById(rootView, id);
            if (todayAddIntimacyV2 == null) {
                break missingId;
            }

            id = R.id.todayAddProgressV2;
            ProgressBar todayAddProgressV2 = ViewBindings.findChildViewById(rootView, id);
            if (todayAddProgressV2 == null) {
                break missingId;
            }

            // rootView is cast only here, after all twelve lookups have succeeded.
            return new DialogRelationshipBinding((ConstraintLayout) rootView, constraintLayout,
                    leveLRecylerView, levelHelp, levelNextDesc, levelProgress, levelVal, nextLevel,
                    nowLevel, reserveHelpV2, reserveIntimacyV2, todayAddIntimacyV2,
                    todayAddProgressV2);
        }
        // Converts the numeric id to its package:type/entry name for the exception message, for
        // example one ending in id/nowLevel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
