/*
 * Binds a background ImageView, an icon ImageView and a status TextView that the layout adds
 * directly into a caller's container. inflate attaches the layout's views to that container and
 * binds against it, so rootView and getRoot() are the container itself. bind finds the three ids
 * in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVideoCoverStatusBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView statusText;

    public ViewVideoCoverStatusBinding(@NonNull View rootView, @NonNull ImageView bg, @NonNull ImageView icon, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bg = bg;
        this.icon = icon;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVideoCoverStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at run time, failing with the message parent before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent; the return value is not kept because bind searches parent itself.
        inflater.inflate(R.layout.view_video_cover_status, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewVideoCoverStatusBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Order is bg, icon, statusText; if icon and statusText are both absent, only icon is
        // named in the error.
        missingId: {
            id = R.id.bg;
            ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ViewVideoCoverStatusBinding(rootView, bg, icon, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
