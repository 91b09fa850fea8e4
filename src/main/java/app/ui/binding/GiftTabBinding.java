package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewBindings;

/**
 * Binds layout_tp_room_gift_tab into an existing parent, which becomes the root. The two
 * indicators are held as plain View, so any view type is accepted for them.
 */
public final class GiftTabBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View backpackIndicator;

    @NonNull
    public final View giftIndicator;

    @NonNull
    public final TextView backpackTab;

    @NonNull
    public final TextView giftTab;

    public GiftTabBinding(@NonNull View rootView,
                          @NonNull View backpackIndicator,
                          @NonNull View giftIndicator,
                          @NonNull TextView backpackTab,
                          @NonNull TextView giftTab) {
        this.rootView = rootView;
        this.backpackIndicator = backpackIndicator;
        this.giftIndicator = giftIndicator;
        this.backpackTab = backpackTab;
        this.giftTab = giftTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Rejects a null parent before inflating, then attaches the children to parent and binds from
     * it.
     */
    @NonNull
    public static GiftTabBinding inflate(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_tp_room_gift_tab, parent);
        return bind(parent);
    }

    /**
     * Only the two tabs are cast to TextView. If any of the four ids is missing, the bind throws
     * with that resource's name.
     */
    @NonNull
    public static GiftTabBinding bind(@NonNull View rootView) {
        int id = R.id.indicatorBackpack;
        View backpackIndicator = ViewBindings.findChildViewById(rootView, id);
        if (backpackIndicator == null) {
            throw missingId(rootView, id);
        }
        id = R.id.indicatorGift;
        View giftIndicator = ViewBindings.findChildViewById(rootView, id);
        if (giftIndicator == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabBackpack;
        TextView backpackTab = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (backpackTab == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabGift;
        TextView giftTab = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (giftTab == null) {
            throw missingId(rootView, id);
        }
        return new GiftTabBinding(rootView, backpackIndicator, giftIndicator, backpackTab, giftTab);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
