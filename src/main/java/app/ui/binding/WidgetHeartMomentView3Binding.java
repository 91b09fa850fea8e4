/*
 * Binds the layout widget_heart_moment_view3, inflated directly into a caller's container, and
 * exposes the ImageViews heartBg and heartWave while the container itself is the root. inflate
 * checks parent, inflates into it and runs bind on it. bind returns both views or throws for a
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class WidgetHeartMomentView3Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView heartBg;

    @NonNull
    public final ImageView heartWave;

    public WidgetHeartMomentView3Binding(@NonNull View rootView, @NonNull ImageView heartBg,
                                         @NonNull ImageView heartWave) {
        this.rootView = rootView;
        this.heartBg = heartBg;
        this.heartWave = heartWave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetHeartMomentView3Binding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // The explicit check throws with the message parent instead of letting a null reach the
        // inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_heart_moment_view3, parent);
        // Binding on parent, not on a returned view, matches the attach-into-parent inflate above;
        // getRoot yields the container.
        return bind(parent);
    }

    @NonNull
    public static WidgetHeartMomentView3Binding bind(@NonNull View rootView) {
        int id;
        // heartBg is searched before heartWave, so when both are absent the error names heartBg.
        missingId: {
            id = R.id.heartBg;
            ImageView heartBg = ViewBindings.findChildViewById(rootView, id);
            if (heartBg == null) {
                break missingId;
            }

            id = R.id.heartWave;
            ImageView heartWave = ViewBindings.findChildViewById(rootView, id);
            if (heartWave == null) {
                break missingId;
            }

            return new WidgetHeartMomentView3Binding(rootView, heartBg, heartWave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
