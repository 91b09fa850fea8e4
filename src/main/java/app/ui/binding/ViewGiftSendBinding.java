/*
 * Binds view_gift_send, whose views are inflated straight into a container the caller supplies, so
 * that container becomes the binding's root. inflate attaches the layout to parent and then runs
 * bind on parent. bind finds five children by id, or throws naming the first one missing. The root
 * is kept as a plain View, with no cast, since it is whatever container was passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;
import zyx.unico.sdk.widgets.CircularWaveView;

public final class ViewGiftSendBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final CircleProgressView progress;

    @NonNull
    public final TextView text;

    @NonNull
    public final CircularWaveView waveView;

    public ViewGiftSendBinding(@NonNull View rootView, @NonNull ImageView bg,
                               @NonNull TextView countdown, @NonNull CircleProgressView progress,
                               @NonNull TextView text, @NonNull CircularWaveView waveView) {
        this.rootView = rootView;
        this.bg = bg;
        this.countdown = countdown;
        this.progress = progress;
        this.text = text;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftSendBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so the method checks for it and throws
        // with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the layout's views to parent.
        // Its returned view is ignored because bind searches through parent.
        inflater.inflate(R.layout.view_gift_send, parent);
        // If parent already holds views with these ids, for example from an earlier inflate into
        // the same parent, each search returns the first match in child order, which may be the
        // older view.
        return bind(parent);
    }

    @NonNull
    public static ViewGiftSendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.waveView;
            CircularWaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View containing these five ids can be
            // bound.
            return new ViewGiftSendBinding(rootView, bg, countdown, progress, text, waveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
