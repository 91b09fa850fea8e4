/*
 * Binds ten text views of the layout_user_base_info_boy layout. inflate adds them directly into a
 * caller's container, which then serves as the root. bind looks them up in a fixed order and
 * passes them, with the uncast root, to the constructor. The first missing view stops the chain
 * and is reported by resource name. Several fields differ from the ids they come from, so error
 * messages use id names such as buyCarValue rather than field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUserBaseInfoBoyBinding implements ViewBinding {
    /**
     * Holds the container given to inflate or bind. The layout's views are its descendants, not
     * the container itself.
     */
    @NonNull
    public final View rootView;

    /**
     * Filled from R.id.buyCarValue, and houseValue below from R.id.buyHouseValue.
     */
    @NonNull
    public final TextView carValue;

    @NonNull
    public final TextView houseValue;

    @NonNull
    public final TextView constellationValue;

    @NonNull
    public final TextView heightValue;

    @NonNull
    public final TextView homeTownValue;

    @NonNull
    public final TextView incomeValue;

    @NonNull
    public final TextView jobValue;

    @NonNull
    public final TextView locationValue;

    @NonNull
    public final TextView topBaseTip;

    @NonNull
    public final TextView weightValue;

    /**
     * All ten view parameters are TextViews, so their order must match bind's call exactly. A
     * swapped argument would compile and put text into the wrong view.
     */
    public LayoutUserBaseInfoBoyBinding(@NonNull View rootView, @NonNull TextView carValue,
            @NonNull TextView houseValue, @NonNull TextView constellationValue,
            @NonNull TextView heightValue, @NonNull TextView homeTownValue,
            @NonNull TextView incomeValue, @NonNull TextView jobValue,
            @NonNull TextView locationValue, @NonNull TextView topBaseTip,
            @NonNull TextView weightValue) {
        this.rootView = rootView;
        this.carValue = carValue;
        this.houseValue = houseValue;
        this.constellationValue = constellationValue;
        this.heightValue = heightValue;
        this.homeTownValue = homeTownValue;
        this.incomeValue = incomeValue;
        this.jobValue = jobValue;
        this.locationValue = locationValue;
        this.topBaseTip = topBaseTip;
        this.weightValue = weightValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserBaseInfoBoyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the inflated views to
        // parent, so each call adds another copy of them.
        inflater.inflate(R.layout.layout_user_base_info_boy, parent);
        // parent is bound as the root, so the lookups search all of parent's descendants.
        return bind(parent);
    }

    @NonNull
    public static LayoutUserBaseInfoBoyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The lookups follow this id sequence rather than field order, and the first missing
            // id in the sequence is the one reported.
            id = R.id.buyCarValue;
            TextView carValue = ViewBindings.findChildViewById(rootView, id);
            if (carValue == null) {
                break missingId;
            }

            id = R.id.buyHouseValue;
            TextView houseValue = ViewBindings.findChildViewById(rootView, id);
            if (houseValue == null) {
                break missingId;
            }

            id = R.id.constellationValue;
            TextView constellationValue = ViewBindings.findChildViewById(rootView, id);
            if (constellationValue == null) {
                break missingId;
            }

            id = R.id.heightValue;
            TextView heightValue = ViewBindings.findChildViewById(rootView, id);
            if (heightValue == null) {
                break missingId;
            }

            id = R.id.homeTownValue;
            TextView homeTownValue = ViewBindings.findChildViewById(rootView, id);
            if (homeTownValue == null) {
                break missingId;
            }

            id = R.id.incomeValue;
            TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
            if (incomeValue == null) {
                break missingId;
            }

            id = R.id.jobValue;
            TextView jobValue = ViewBindings.findChildViewById(rootView, id);
            if (jobValue == null) {
                break missingId;
            }

            id = R.id.locationValue;
            TextView locationValue = ViewBindings.findChildViewById(rootView, id);
            if (locationValue == null) {
                break missingId;
            }

            id = R.id.topBaseTip;
            TextView topBaseTip = ViewBindings.findChildViewById(rootView, id);
            if (topBaseTip == null) {
                break missingId;
            }

            id = R.id.weightValue;
            TextView weightValue = ViewBindings.findChildViewById(rootView, id);
            if (weightValue == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, and the root is passed without a cast.
            return new LayoutUserBaseInfoBoyBinding(rootView, carValue, houseValue,
                    constellationValue, heightValue, homeTownValue, incomeValue, jobValue,
                    locationValue, topBaseTip, weightValue);
        }
        // For example, with only weightValue missing, all nine earlier lookups pass and the
        // message names R.id.weightValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
