/*
 * Binds the six views of a voice file playback layout: background, icon and playing images, plus
 * check, playing time and record labels. inflate adds the layout's views directly into a required
 * parent and binds that parent, so the root is the caller's view group. bind searches each id in
 * declaration order and throws a NullPointerException with the resource name of the first missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class VoiceFilePlayBinding implements androidx.viewbinding.ViewBinding {
    /**
     * When set from inflate, this is the parent passed in rather than a view created from the
     * layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView checkText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView playingImage;

    @NonNull
    public final TextView playingTimeText;

    @NonNull
    public final TextView recordText;

    public VoiceFilePlayBinding(@NonNull View rootView, @NonNull ImageView bg,
            @NonNull TextView checkText, @NonNull ImageView icon, @NonNull ImageView playingImage,
            @NonNull TextView playingTimeText, @NonNull TextView recordText) {
        this.rootView = rootView;
        this.bg = bg;
        this.checkText = checkText;
        this.icon = icon;
        this.playingImage = playingImage;
        this.playingTimeText = playingTimeText;
        this.recordText = recordText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceFilePlayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Needed because @NonNull is not checked at runtime; this fails before inflation with the
        // argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the views to it; the returned
        // view is not used.
        inflater.inflate(R.layout.view_voice_file_play, parent);
        return bind(parent);
    }

    @NonNull
    public static VoiceFilePlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if playingImage is missing, bg, checkText and icon are found and id is left at
        // R.id.playingImage. The last two lookups never run, and the message names playingImage.
        missingId: {
            id = R.id.bg;
            // When a view with the right id has the wrong type, the cast throws
            // ClassCastException, not the NullPointerException below.
            ImageView bg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.checkText;
            TextView checkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.playingImage;
            ImageView playingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playingImage == null) {
                break missingId;
            }

            id = R.id.playingTimeText;
            TextView playingTimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playingTimeText == null) {
                break missingId;
            }

            id = R.id.recordText;
            TextView recordText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recordText == null) {
                break missingId;
            }

            return new VoiceFilePlayBinding(rootView, bg, checkText, icon, playingImage,
                    playingTimeText, recordText);
        }
        // getResourceName gives the id's full resource name, so the message shows the view's name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
