/*
 * Holds typed references to a root ConstraintLayout and its children: a bottom bar, a FrameLayout
 * panel, an EmotionEditText, an emoji ImageView and a send TextView. Either inflate overload
 * builds the tree from R.layout.activity_input and passes its root to bind. bind finds each child
 * by id once and stores it in a final field. A binding is only returned when every child was
 * found; a missing child throws instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.letter.panel.EmotionEditText;

public final class ActivityInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final FrameLayout emotionLayout;
    @NonNull
    public final EmotionEditText input;
    @NonNull
    public final ImageView inputEmoji;
    @NonNull
    public final TextView inputSend;

    public ActivityInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar, @NonNull FrameLayout emotionLayout, @NonNull EmotionEditText input, @NonNull ImageView inputEmoji, @NonNull TextView inputSend) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.emotionLayout = emotionLayout;
        this.input = input;
        this.inputEmoji = inputEmoji;
        this.inputSend = inputSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
        // and parent only supplies layout params; attaching by hand below keeps the returned view
        // the same either way.
        View root = inflater.inflate(R.layout.activity_input, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // The lookups run in field order and stop at the first miss, so id keeps the id that
        // failed; if both inputEmoji and inputSend are absent, id ends at R.id.inputEmoji and only
        // that one is reported.
        missingId: {
            id = R.id.bottomBar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.emotionLayout;
            FrameLayout emotionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emotionLayout == null) {
                break missingId;
            }

            id = R.id.input;
            EmotionEditText input = (EmotionEditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputEmoji;
            ImageView inputEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputEmoji == null) {
                break missingId;
            }

            id = R.id.inputSend;
            TextView inputSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inputSend == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new ActivityInputBinding((ConstraintLayout) rootView, bottomBar, emotionLayout, input, inputEmoji,
                    inputSend);
        }
        // getResourceName gives the package:type/entry form, so the message ends in something like
        // id/inputSend rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
