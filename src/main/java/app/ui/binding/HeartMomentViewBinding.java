/*
 * Binds two image views from a layout that is inflated straight into a container the caller
 * supplies. Other bindings inflate a separate root, but here inflate adds the layout's views to
 * parent and then binds parent itself. root is therefore the container, and both lookups search
 * its children.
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

public final class HeartMomentViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView heartBg;

    @NonNull
    public final ImageView heartWave;

    public HeartMomentViewBinding(@NonNull View root, @NonNull ImageView heartBg,
                                   @NonNull ImageView heartWave) {
        this.root = root;
        this.heartBg = heartBg;
        this.heartWave = heartWave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HeartMomentViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the views to parent and returns parent.
        // That is why the return value is not kept and parent is passed to bind.
        inflater.inflate(R.layout.widget_heart_moment_view2, parent);
        return bind(parent);
    }

    @NonNull
    public static HeartMomentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A missing heartBg stops the search before heartWave, so only the first absent id is
            // named in the exception.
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

            return new HeartMomentViewBinding(rootView, heartBg, heartWave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
