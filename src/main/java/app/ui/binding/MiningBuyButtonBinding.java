/*
 * Binds views that are inflated straight into a caller-supplied parent. inflate adds the layout's
 * views to parent and then binds against parent, so the parent itself becomes rootView. bind
 * accepts any View as root without a cast, requires four child ids, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class MiningBuyButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView buyImage;

    @NonNull
    public final ImageView buyImageFlag;

    @NonNull
    public final TextView buyText;

    @NonNull
    public final ImageView stateImage;

    public MiningBuyButtonBinding(@NonNull View rootView, @NonNull ImageView buyImage,
            @NonNull ImageView buyImageFlag, @NonNull TextView buyText,
            @NonNull ImageView stateImage) {
        this.rootView = rootView;
        this.buyImage = buyImage;
        this.buyImageFlag = buyImageFlag;
        this.buyText = buyText;
        this.stateImage = stateImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is mandatory because the inflated views are attached under it and then looked up
     * from it.
     */
    @NonNull
    public static MiningBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message parent, even if the
        // annotation is not enforced.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent. Its return value is unused
        // because bind works from parent.
        inflater.inflate(R.layout.view_mining_buy_button, parent);
        return bind(parent);
    }

    @NonNull
    public static MiningBuyButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buyImage;
            ImageView buyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buyImage == null) {
                break missingId;
            }

            id = R.id.buyImageFlag;
            ImageView buyImageFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buyImageFlag == null) {
                break missingId;
            }

            id = R.id.buyText;
            TextView buyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyText == null) {
                break missingId;
            }

            // Bound from R.id.state into the field stateImage.
            id = R.id.state;
            ImageView stateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            // rootView is passed without a cast, unlike the bindings whose root must be a
            // ConstraintLayout.
            return new MiningBuyButtonBinding(rootView, buyImage, buyImageFlag, buyText,
                    stateImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
