/*
 * Gathers typed references to the eighteen required child views of a user info card layout, among
 * them linear layouts, a horizontal scroll view, image views, text views and a RecyclerView.
 * inflate attaches the layout to a non-null parent and binds that parent, so the binding's root is
 * the parent; bind can also be called on any view already holding these children. bind checks each
 * id in turn and throws on the first one that is absent, so a binding it returns has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Filled from the id named item, not itemImage, so a layout change to that id must be matched
     * in bind.
     */
    @NonNull
    public final ImageView itemImage;
    /**
     * The layContent and tagImage fields cover only the numbers 1, 2, 4 and 6, exactly the ids
     * that bind looks up.
     */
    @NonNull
    public final LinearLayout layContent1;
    @NonNull
    public final LinearLayout layContent2;
    @NonNull
    public final LinearLayout layContent4;
    @NonNull
    public final LinearLayout layContent6;
    @NonNull
    public final HorizontalScrollView layPics2;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final ImageView pic2;
    @NonNull
    public final ImageView pic3;
    @NonNull
    public final ImageView pic4;
    @NonNull
    public final ImageView pic5;
    @NonNull
    public final RecyclerView tabImageRecycler;
    @NonNull
    public final TextView tag4Text;
    @NonNull
    public final ImageView tagImage1;
    @NonNull
    public final ImageView tagImage2;
    @NonNull
    public final ImageView tagImage4;
    @NonNull
    public final ImageView tagImage6;
    @NonNull
    public final TextView userBaseText;

    public UserInfoCardBinding(@NonNull View rootView, @NonNull ImageView itemImage,
            @NonNull LinearLayout layContent1, @NonNull LinearLayout layContent2,
            @NonNull LinearLayout layContent4, @NonNull LinearLayout layContent6,
            @NonNull HorizontalScrollView layPics2, @NonNull ImageView pic1, @NonNull ImageView pic2,
            @NonNull ImageView pic3, @NonNull ImageView pic4, @NonNull ImageView pic5,
            @NonNull RecyclerView tabImageRecycler, @NonNull TextView tag4Text,
            @NonNull ImageView tagImage1, @NonNull ImageView tagImage2,
            @NonNull ImageView tagImage4, @NonNull ImageView tagImage6,
            @NonNull TextView userBaseText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.layContent1 = layContent1;
        this.layContent2 = layContent2;
        this.layContent4 = layContent4;
        this.layContent6 = layContent6;
        this.layPics2 = layPics2;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
        this.tabImageRecycler = tabImageRecycler;
        this.tag4Text = tag4Text;
        this.tagImage1 = tagImage1;
        this.tagImage2 = tagImage2;
        this.tagImage4 = tagImage4;
        this.tagImage6 = tagImage6;
        this.userBaseText = userBaseText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message "parent" on null before inflating, since the inflated views need
        // somewhere to attach.
        Objects.requireNonNull(parent, "parent");
        // This inflate call attaches the layout's views under parent; bind then searches parent,
        // whose earlier children are searched before the new ones.
        inflater.inflate(R.layout.layout_user_info_card, parent);
        return bind(parent);
    }

    /**
     * Takes any view whose descendants include all eighteen ids; it does not inflate anything
     * itself, so the caller supplies an already populated hierarchy.
     */
    @NonNull
    public static UserInfoCardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that a break leaves the failing id behind for the
        // message after the block.
        int id;
        missingId: {
            // The lookup order follows the field order, and that order decides which id is
            // reported when several are missing.
            id = R.id.item;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.layContent1;
            LinearLayout layContent1 = ViewBindings.findChildViewById(rootView, id);
            if (layContent1 == null) {
                break missingId;
            }

            id = R.id.layContent2;
            LinearLayout layContent2 = ViewBindings.findChildViewById(rootView, id);
            if (layContent2 == null) {
                break missingId;
            }

            id = R.id.layContent4;
            LinearLayout layContent4 = ViewBindings.findChildViewById(rootView, id);
            if (layContent4 == null) {
                break missingId;
            }

            id = R.id.layContent6;
            LinearLayout layContent6 = ViewBindings.findChildViewById(rootView, id);
            if (layContent6 == null) {
                break missingId;
            }

            id = R.id.layPics2;
            // Each lookup also casts to the declared class here, so a view under layPics2 that is
            // not a HorizontalScrollView throws ClassCastException, not the missing-view error.
            HorizontalScrollView layPics2 = ViewBindings.findChildViewById(rootView, id);
            if (layPics2 == null) {
                break missingId;
            }

            id = R.id.pic1;
            ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
            if (pic1 == null) {
                break missingId;
            }

            id = R.id.pic2;
            ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
            if (pic2 == null) {
                break missingId;
            }

            id = R.id.pic3;
            ImageView pic3 = ViewBindings.findChildViewById(rootView, id);
            if (pic3 == null) {
                break missingId;
            }

            id = R.id.pic4;
            ImageView pic4 = ViewBindings.findChildViewById(rootView, id);
            if (pic4 == null) {
                break missingId;
            }

            id = R.id.pic5;
            ImageView pic5 = ViewBindings.findChildViewById(rootView, id);
            if (pic5 == null) {
                break missingId;
            }

            id = R.id.tabImageRecycler;
            // tabImageRecycler is only found here, not configured; no adapter or layout manager is
            // set anywhere in this class.
            RecyclerView tabImageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tabImageRecycler == null) {
                break missingId;
            }

            id = R.id.tag4Text;
            TextView tag4Text = ViewBindings.findChildViewById(rootView, id);
            if (tag4Text == null) {
                break missingId;
            }

            id = R.id.tagImage1;
            ImageView tagImage1 = ViewBindings.findChildViewById(rootView, id);
            if (tagImage1 == null) {
                break missingId;
            }

            id = R.id.tagImage2;
            ImageView tagImage2 = ViewBindings.findChildViewById(rootView, id);
            if (tagImage2 == null) {
                break missingId;
            }

            id = R.id.tagImage4;
            ImageView tagImage4 = ViewBindings.findChildViewById(rootView, id);
            if (tagImage4 == null) {
                break missingId;
            }

            id = R.id.tagImage6;
            ImageView tagImage6 = ViewBindings.findChildViewById(rootView, id);
            if (tagImage6 == null) {
                break missingId;
            }

            id = R.id.userBaseText;
            TextView userBaseText = ViewBindings.findChildViewById(rootView, id);
            if (userBaseText == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups return non-null, with the arguments in the
            // constructor's parameter order.
            return new UserInfoCardBinding(rootView, itemImage, layContent1, layContent2,
                    layContent4, layContent6, layPics2, pic1, pic2, pic3, pic4, pic5,
                    tabImageRecycler, tag4Text, tagImage1, tagImage2, tagImage4, tagImage6,
                    userBaseText);
        }
        // For example, if pic2 and tagImage4 are both missing, the pic2 check comes first, so the
        // message ends in id/pic2 and tagImage4 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
