/*
 * Binds one row of layout grandprize_day_item, exposing its gift count, top image, gift icon, rank
 * name, user count and user name views as typed fields. inflate creates the row detached and
 * optionally adds it to a parent. bind then resolves the six child ids in a fixed order. The first
 * absent id stops the search and is reported in a NullPointerException; otherwise a binding
 * holding all six views is returned.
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

public final class GrandPrizeDayItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the layout id GiftCount, whose capital G differs from the field name.
     */
    @NonNull
    public final TextView giftCountText;

    @NonNull
    public final ImageView itemTopImage;

    @NonNull
    public final ImageView prizeGiftIcon;

    @NonNull
    public final TextView prizeRankNameText;

    @NonNull
    public final TextView prizeUserCountText;

    @NonNull
    public final TextView prizeUserNameText;

    public GrandPrizeDayItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView giftCountText, @NonNull ImageView itemTopImage,
            @NonNull ImageView prizeGiftIcon, @NonNull TextView prizeRankNameText,
            @NonNull TextView prizeUserCountText, @NonNull TextView prizeUserNameText) {
        this.rootView = rootView;
        this.giftCountText = giftCountText;
        this.itemTopImage = itemTopImage;
        this.prizeGiftIcon = prizeGiftIcon;
        this.prizeRankNameText = prizeRankNameText;
        this.prizeUserCountText = prizeUserCountText;
        this.prizeUserNameText = prizeUserNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrandPrizeDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps parent only as the source of layout params.
        // The optional addView then attaches the row, and a null parent combined with true fails
        // there.
        View root = inflater.inflate(R.layout.grandprize_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrandPrizeDayItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when the labeled block is left early, it still holds
        // the id that returned null.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, only the first one
            // reached here appears in the error. For example, missing GiftCount and prizeUserName
            // reports GiftCount.
            id = R.id.GiftCount;
            TextView giftCountText = ViewBindings.findChildViewById(rootView, id);
            if (giftCountText == null) {
                break missingId;
            }

            id = R.id.itemTopImage;
            ImageView itemTopImage = ViewBindings.findChildViewById(rootView, id);
            if (itemTopImage == null) {
                break missingId;
            }

            id = R.id.prizeGiftIcon;
            ImageView prizeGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeGiftIcon == null) {
                break missingId;
            }

            id = R.id.prizeRankName;
            TextView prizeRankNameText = ViewBindings.findChildViewById(rootView, id);
            if (prizeRankNameText == null) {
                break missingId;
            }

            id = R.id.prizeUserCount;
            TextView prizeUserCountText = ViewBindings.findChildViewById(rootView, id);
            if (prizeUserCountText == null) {
                break missingId;
            }

            id = R.id.prizeUserName;
            TextView prizeUserNameText = ViewBindings.findChildViewById(rootView, id);
            if (prizeUserNameText == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a wrong root type surfaces as
            // ClassCastException only when all six children exist.
            return new GrandPrizeDayItemBinding((ConstraintLayout) rootView, giftCountText,
                    itemTopImage, prizeGiftIcon, prizeRankNameText, prizeUserCountText,
                    prizeUserNameText);
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
