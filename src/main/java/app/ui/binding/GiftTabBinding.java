/*
 * Binds the gift tab strip layout. The layout is inflated directly into a parent, so that parent
 * becomes the root. The binding exposes two tab labels and a separate indicator view for each tab.
 * inflate attaches first and then binds the parent. bind looks up four ids in order and throws on
 * the first absent one, naming its resource.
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

public final class GiftTabBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View indicatorBackpack;

    @NonNull
    public final View indicatorGift;

    @NonNull
    public final TextView tabBackpack;

    @NonNull
    public final TextView tabGift;

    public GiftTabBinding(@NonNull View rootView,
                          @NonNull View indicatorBackpack,
                          @NonNull View indicatorGift,
                          @NonNull TextView tabBackpack,
                          @NonNull TextView tabGift) {
        this.rootView = rootView;
        this.indicatorBackpack = indicatorBackpack;
        this.indicatorGift = indicatorGift;
        this.tabBackpack = tabBackpack;
        this.tabGift = tabGift;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftTabBinding inflate(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime. This check reports a null by its
        // argument name before inflation runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This call attaches the content to parent and returns parent. So parent, not the inflated
        // content, is what bind receives.
        inflater.inflate(R.layout.layout_tp_room_gift_tab, parent);
        return bind(parent);
    }

    @NonNull
    public static GiftTabBinding bind(@NonNull View rootView) {
        // This order decides which id is reported when several are absent: indicators first, then
        // tabs. If indicatorGift and tabGift are both missing, indicatorGift is named.
        int id = R.id.indicatorBackpack;
        View indicatorBackpack = ViewBindings.findChildViewById(rootView, id);
        if (indicatorBackpack == null) {
            throw missingId(rootView, id);
        }
        id = R.id.indicatorGift;
        View indicatorGift = ViewBindings.findChildViewById(rootView, id);
        if (indicatorGift == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabBackpack;
        TextView tabBackpack = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabBackpack == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabGift;
        TextView tabGift = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabGift == null) {
            throw missingId(rootView, id);
        }
        // The root is stored exactly as given, with no cast, so any View works as root.
        return new GiftTabBinding(rootView, indicatorBackpack, indicatorGift, tabBackpack, tabGift);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // Converts the id into its package:type/name text, so the message names the layout id
        // instead of a number.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
