/*
 * Binds one view of the noble_bag_admission_item layout. It exposes an image, three TextViews
 * under the ids pendantEndTime, pendantSelectButton and pendantTitle, and one more child held as
 * plain View. inflate creates the view detached, optionally adds it to a parent, and then binds
 * it. bind checks five child ids in order and casts the root to ConstraintLayout. getRoot returns
 * the same object bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoblePendantBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView pendImageView;

    @NonNull
    public final TextView pendantEndTime;

    @NonNull
    public final TextView pendantSelectButton;

    @NonNull
    public final TextView pendantTitle;

    @NonNull
    public final View pendantView;

    /**
     * Stores the references without checks. Direct callers must supply the non-null views bind
     * would have found.
     */
    public NoblePendantBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ImageView pendImageView,
                               @NonNull TextView pendantEndTime,
                               @NonNull TextView pendantSelectButton,
                               @NonNull TextView pendantTitle,
                               @NonNull View pendantView) {
        this.rootLayout = rootLayout;
        this.pendImageView = pendImageView;
        this.pendantEndTime = pendantEndTime;
        this.pendantSelectButton = pendantSelectButton;
        this.pendantTitle = pendantTitle;
        this.pendantView = pendantView;
    }

    @NonNull
    public static NoblePendantBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // When given, parent supplies layout parameters, but the view is not attached yet.
        View root = inflater.inflate(R.layout.noble_bag_admission_item, parent, false);
        // true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoblePendantBinding bind(@NonNull View rootView) {
        // The first absent id in this order is the one reported. If pendantTitle and pendantView
        // are both missing, pendantTitle is named.
        int id = R.id.pendImageView;
        ImageView pendImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pendImageView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.pendantEndTime;
        TextView pendantEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pendantEndTime == null) {
            throw missingId(rootView, id);
        }
        id = R.id.pendantSelectButton;
        TextView pendantSelectButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pendantSelectButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.pendantTitle;
        TextView pendantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pendantTitle == null) {
            throw missingId(rootView, id);
        }
        id = R.id.pendantView;
        View pendantView = ViewBindings.findChildViewById(rootView, id);
        if (pendantView == null) {
            throw missingId(rootView, id);
        }
        // The root cast runs after all child checks. A wrong root type surfaces as
        // ClassCastException only when every child exists.
        return new NoblePendantBinding((ConstraintLayout) rootView, pendImageView, pendantEndTime,
                pendantSelectButton, pendantTitle, pendantView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The resource name, in package:type/name form, replaces the raw integer in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
