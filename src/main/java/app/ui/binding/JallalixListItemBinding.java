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

import com.quaratia.xiaohuanle.R;

/**
 * Chat-up list item: title, text, image or video, voice and send button.
 */
public final class JallalixListItemBinding implements ViewBinding {
    // The root view of this binding.
    @NonNull
    public final ConstraintLayout rootView;
    // First add flag icon.
    @NonNull
    public final ImageView addFlag1;
    // Second add flag icon.
    @NonNull
    public final ImageView addFlag2;
    // Image or video preview.
    @NonNull
    public final ImageView imageOrVideo;
    // Send button.
    @NonNull
    public final TextView sendButton;
    // Text content.
    @NonNull
    public final TextView text;
    // Title text.
    @NonNull
    public final TextView title;
    // Voice view.
    @NonNull
    public final TextView voice;

    /**
     * Stores the seven views as given. Only bind() checks that they exist in the item layout.
     */
    public JallalixListItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView addFlag1,
                                 @NonNull ImageView addFlag2,
                                 @NonNull ImageView imageOrVideo,
                                 @NonNull TextView sendButton,
                                 @NonNull TextView text,
                                 @NonNull TextView title,
                                 @NonNull TextView voice) {
        this.rootView = rootView;
        this.addFlag1 = addFlag1;
        this.addFlag2 = addFlag2;
        this.imageOrVideo = imageOrVideo;
        this.sendButton = sendButton;
        this.text = text;
        this.title = title;
        this.voice = voice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the chat-up list item binding.
     *
     * @param inflater inflater used to create the layout.
     * @param parent optional parent view.
     * @param attachToParent true when the root should be added to parent.
     */
    @NonNull
    public static JallalixListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated against parent only for layout params, so the item is not attached until
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.jallalix_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the list item binding from an existing root view.
     *
     * @param rootView item root view from the chat-up list layout.
     */
    @NonNull
    public static JallalixListItemBinding bind(@NonNull View rootView) {
        // On failure, reports the resource name of the first required view that is missing.
        int id;
        // Lookups run in field order, and the first missing view ends the block with id still set
        // to it.
        missingId: {
            id = R.id.addFlag1;
            ImageView addFlag1 = ViewBindings.findChildViewById(rootView, id);
            if (addFlag1 == null) {
                break missingId;
            }

            id = R.id.addFlag2;
            ImageView addFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (addFlag2 == null) {
                break missingId;
            }

            id = R.id.imageOrVideo;
            ImageView imageOrVideo = ViewBindings.findChildViewById(rootView, id);
            if (imageOrVideo == null) {
                break missingId;
            }

            id = R.id.sendButton;
            TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // This id comes from com.faceunity.R rather than the app's R, so the item layout must
            // use that same id for its text view.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The title id also comes from com.faceunity.R, like text above.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.voice;
            TextView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The cast throws ClassCastException if the
            // item root is not a ConstraintLayout.
            return new JallalixListItemBinding((ConstraintLayout) rootView, addFlag1, addFlag2,
                    imageOrVideo, sendButton, text, title, voice);
        }
        // The message carries the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
