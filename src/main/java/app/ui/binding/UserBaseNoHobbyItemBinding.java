/*
 * Binds the item layout user_base_no_hobby_item, a ConstraintLayout root holding two ImageViews
 * and one TextView. Only the three-argument inflate exists, so callers always pass a parent, or
 * null, and say whether to attach. inflate hands the inflated root to bind, which finds
 * hobbyImage, hobbyRight and hobbyValue in that order or throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UserBaseNoHobbyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView hobbyImage;

    @NonNull
    public final ImageView hobbyRight;

    @NonNull
    public final TextView hobbyValue;

    public UserBaseNoHobbyItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView hobbyImage, @NonNull ImageView hobbyRight,
                                      @NonNull TextView hobbyValue) {
        this.rootView = rootView;
        this.hobbyImage = hobbyImage;
        this.hobbyRight = hobbyRight;
        this.hobbyValue = hobbyValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserBaseNoHobbyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned View is the item root itself; the parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.user_base_no_hobby_item, parent, false);
        // Attaching here rather than through the inflater keeps root pointing at the item view.
        // Passing true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserBaseNoHobbyItemBinding bind(@NonNull View rootView) {
        int id;
        // If hobbyRight is missing, the break leaves id on hobbyRight and hobbyValue is never
        // searched.
        missingId: {
            id = R.id.hobbyImage;
            ImageView hobbyImage = ViewBindings.findChildViewById(rootView, id);
            if (hobbyImage == null) {
                break missingId;
            }

            id = R.id.hobbyRight;
            ImageView hobbyRight = ViewBindings.findChildViewById(rootView, id);
            if (hobbyRight == null) {
                break missingId;
            }

            id = R.id.hobbyValue;
            TextView hobbyValue = ViewBindings.findChildViewById(rootView, id);
            if (hobbyValue == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws.
            return new UserBaseNoHobbyItemBinding((ConstraintLayout) rootView, hobbyImage, hobbyRight,
                    hobbyValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
