/*
 * Turns the activity_add_jallalix layout into a holder of typed references to its root and
 * nineteen child views. inflate builds the view tree from the layout resource and hands the root
 * to bind. bind looks up each child id in a fixed order, then either passes all the found views to
 * the constructor or throws an error naming the first id it could not find. The resulting object
 * only stores references, and getRoot returns the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_add_jallalix layout. Every field is required and non-null once
 * bind returns.
 */
public final class ActivityAddJallalixBinding implements ViewBinding {
    /**
     * The layout's top-level view and the same object bind received. getRoot returns it, and
     * inflate attaches it to a parent.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView addImageOrVideoButton;

    @NonNull
    public final TextView addTextButton;

    @NonNull
    public final ImageView chatVoiceClose;

    @NonNull
    public final TextView commitButton;

    @NonNull
    public final EditText content;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView fileTips;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView inputLength;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View redLine;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView voiceContent;

    @NonNull
    public final TextView voiceDuration;

    /**
     * A ConstraintLayout Group is a helper, not a container. Its visibility is applied to the
     * views it references, so hiding the group hides those views together.
     */
    @NonNull
    public final Group voiceGroup;

    @NonNull
    public final ConstraintLayout voiceLayout;

    @NonNull
    public final ImageView voiceStart;

    @NonNull
    public final TextView voiceTips;

    /**
     * Stores the given views without checking them. bind returns only when every lookup is
     * non-null, so callers who build an instance directly must supply real views themselves.
     */
    public ActivityAddJallalixBinding(@NonNull ConstraintLayout root,
                                     @NonNull CardView addImageOrVideoButton, @NonNull TextView addTextButton,
                                     @NonNull ImageView chatVoiceClose, @NonNull TextView commitButton,
                                     @NonNull EditText content, @NonNull ImageView deleteButton, @NonNull TextView fileTips,
                                     @NonNull ImageView image, @NonNull TextView inputLength, @NonNull ImageView ivBack,
                                     @NonNull View redLine, @NonNull ConstraintLayout toolbar, @NonNull TextView title,
                                     @NonNull ImageView voiceContent, @NonNull TextView voiceDuration, @NonNull Group voiceGroup,
                                     @NonNull ConstraintLayout voiceLayout, @NonNull ImageView voiceStart,
                                     @NonNull TextView voiceTips) {
        this.root = root;
        this.addImageOrVideoButton = addImageOrVideoButton;
        this.addTextButton = addTextButton;
        this.chatVoiceClose = chatVoiceClose;
        this.commitButton = commitButton;
        this.content = content;
        this.deleteButton = deleteButton;
        this.fileTips = fileTips;
        this.image = image;
        this.inputLength = inputLength;
        this.ivBack = ivBack;
        this.redLine = redLine;
        this.toolbar = toolbar;
        this.title = title;
        this.voiceContent = voiceContent;
        this.voiceDuration = voiceDuration;
        this.voiceGroup = voiceGroup;
        this.voiceLayout = voiceLayout;
        this.voiceStart = voiceStart;
        this.voiceTips = voiceTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container from which to derive layout params.
     * The root's layout_ attributes from the XML are therefore not applied to the returned view.
     */
    @NonNull
    public static ActivityAddJallalixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddJallalixBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. The parent
        // only decides which LayoutParams type the root's layout attributes become, and attaching
        // is done by hand below. The returned View is therefore the layout's root, not the parent.
        View root = inflater.inflate(R.layout.activity_add_jallalix, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. Attaching happens before bind, so a missing id still throws after the view has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddJallalixBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw below. At that point id still holds the id that failed.
        missingId: {
            // Lookups run in alphabetical order of id, so only the first absent one is reported.
            // For example, if both redLine and voiceTips are missing, the message names redLine.
            id = R.id.addImageOrVideoButton;
            // findChildViewById returns null when no view below rootView has the id. Its generic
            // result is cast to the declared type on assignment, so a view of the wrong class
            // fails here with ClassCastException rather than the missing-id error.
            CardView addImageOrVideoButton = ViewBindings.findChildViewById(rootView, id);
            if (addImageOrVideoButton == null) {
                break missingId;
            }

            id = R.id.addTextButton;
            TextView addTextButton = ViewBindings.findChildViewById(rootView, id);
            if (addTextButton == null) {
                break missingId;
            }

            id = R.id.chatVoiceClose;
            ImageView chatVoiceClose = ViewBindings.findChildViewById(rootView, id);
            if (chatVoiceClose == null) {
                break missingId;
            }

            id = R.id.commitButton;
            TextView commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.fileTips;
            TextView fileTips = ViewBindings.findChildViewById(rootView, id);
            if (fileTips == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.inputLength;
            TextView inputLength = ViewBindings.findChildViewById(rootView, id);
            if (inputLength == null) {
                break missingId;
            }

            // ivBack is bound from ivBack and title from tvTitle. Renaming a field leaves the
            // looked-up id unchanged.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.redLine;
            View redLine = ViewBindings.findChildViewById(rootView, id);
            if (redLine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.voiceContent;
            ImageView voiceContent = ViewBindings.findChildViewById(rootView, id);
            if (voiceContent == null) {
                break missingId;
            }

            id = R.id.voiceDuration;
            TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
            if (voiceDuration == null) {
                break missingId;
            }

            id = R.id.voiceGroup;
            Group voiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (voiceGroup == null) {
                break missingId;
            }

            id = R.id.voiceLayout;
            ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.voiceStart;
            ImageView voiceStart = ViewBindings.findChildViewById(rootView, id);
            if (voiceStart == null) {
                break missingId;
            }

            id = R.id.voiceTips;
            TextView voiceTips = ViewBindings.findChildViewById(rootView, id);
            if (voiceTips == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null. The cast expects the
            // layout's root element to be a ConstraintLayout; any other root type fails here with
            // ClassCastException, after every child lookup has passed.
            return new ActivityAddJallalixBinding((ConstraintLayout) rootView, addImageOrVideoButton,
                    addTextButton, chatVoiceClose, commitButton, content, deleteButton, fileTips, image,
                    inputLength, ivBack, redLine, toolbar, title, voiceContent, voiceDuration,
                    voiceGroup, voiceLayout, voiceStart, voiceTips);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // toolbar yields a message ending in :id/toolbar. It throws Resources.NotFoundException if
        // the id has no name in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise made by both bind and
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
