/*
 * Binds the views of one item from the sw_item_dynamic_popular layout into typed final fields.
 * inflate creates the item and passes its root to bind. bind looks up fourteen child views by id
 * in a fixed order, stops at the first one missing, and otherwise builds the binding through the
 * constructor. The root is stored twice, as root and as contentLayout, so both fields refer to the
 * same ConstraintLayout. Several fields have names that differ from their ids, so renaming an id
 * in the layout means changing the matching lookup here, not the field.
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

import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.main.dynamic.widgets.SWDynamicCommentsLayout;
import zyx.unico.sdk.widgets.AvatarView;

/**
 * 动态item view Binding
 */
public final class DynamicPopularItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout topLeftLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView imgDynamicPopularComment;

    @NonNull
    public final AvatarView imgDynamicPopularHead;

    @NonNull
    public final TextView imgDynamicPopularLike;

    @NonNull
    public final ImageView imgDynamicPopularMore;

    @NonNull
    public final SWDynamicCommentsLayout layComments;

    @NonNull
    public final PicturesLayout layPictures;

    @NonNull
    public final ImageView letterButton;

    @NonNull
    public final TextView letterButtonText;

    @NonNull
    public final TextView addressAndTime;

    @NonNull
    public final TextView txtDynamicPopularContent;

    @NonNull
    public final TextView txtDynamicPopularNickname;

    @NonNull
    public final TextView subText;

    /**
     * Stores the views as given. The argument order must match the call at the end of bind,
     * because many parameters share a type and a swap would still compile but bind the wrong view.
     */
    public DynamicPopularItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull ConstraintLayout topLayout,
                                      @NonNull ConstraintLayout topLeftLayout,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull TextView imgDynamicPopularComment, @NonNull AvatarView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike,
                                      @NonNull ImageView imgDynamicPopularMore, @NonNull SWDynamicCommentsLayout layComments,
                                      @NonNull PicturesLayout layPictures, @NonNull ImageView letterButton,
                                      @NonNull TextView letterButtonText, @NonNull TextView addressAndTime,
                                      @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularNickname, @NonNull TextView subText) {
        this.root = root;
        this.topLayout = topLayout;
        this.topLeftLayout = topLeftLayout;
        this.contentLayout = contentLayout;
        this.imgDynamicPopularComment = imgDynamicPopularComment;
        this.imgDynamicPopularHead = imgDynamicPopularHead;
        this.imgDynamicPopularLike = imgDynamicPopularLike;
        this.imgDynamicPopularMore = imgDynamicPopularMore;
        this.layComments = layComments;
        this.layPictures = layPictures;
        this.letterButton = letterButton;
        this.letterButtonText = letterButtonText;
        this.addressAndTime = addressAndTime;
        this.txtDynamicPopularContent = txtDynamicPopularContent;
        this.txtDynamicPopularNickname = txtDynamicPopularNickname;
        this.subText = subText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DynamicPopularItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated item, not parent, is returned, while parent still
        // supplies its layout params. The item is added to parent by hand only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.sw_item_dynamic_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPopularItemBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. When a view is missing, the break leaves the
        // labelled block and this variable still names that view for the exception below.
        int id;
        missingId:
        {
            // topLayout is filled from the id conDynamicPopularTop and topLeftLayout from
            // conDynamicPopularTopLeft. findChildViewById searches only the children of rootView
            // and their subtrees, so neither id may sit on the root itself.
            id = R.id.conDynamicPopularTop;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularTopLeft;
            ConstraintLayout topLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLeftLayout == null) {
                break missingId;
            }

            // 根布局本身
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // imgDynamicPopularComment and imgDynamicPopularLike are typed as TextView, so the
            // views behind those ids must be TextViews or subclasses. A view of another type fails
            // with a ClassCastException at the assignment rather than with the missing-id
            // exception.
            id = R.id.imgDynamicPopularComment;
            TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularComment == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            AvatarView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularHead == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularLike == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularMore;
            ImageView imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularMore == null) {
                break missingId;
            }

            // layComments and layPictures are the app's own widget types. Their ids must name views of
            // those classes or their subclasses.
            id = R.id.layComments;
            SWDynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
            if (layComments == null) {
                break missingId;
            }

            id = R.id.layPictures;
            PicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
            if (layPictures == null) {
                break missingId;
            }

            id = R.id.letterButton;
            ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
            if (letterButton == null) {
                break missingId;
            }

            id = R.id.letterButtonText;
            TextView letterButtonText = ViewBindings.findChildViewById(rootView, id);
            if (letterButtonText == null) {
                break missingId;
            }

            // The field addressAndTime is filled from the id txtDynamicPopularAddressAndTime.
            id = R.id.txtDynamicPopularAddressAndTime;
            TextView addressAndTime = ViewBindings.findChildViewById(rootView, id);
            if (addressAndTime == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularContent;
            TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicPopularContent == null) {
                break missingId;
            }

           id = R.id.txtDynamicPopularNickname;
            TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicPopularNickname == null) {
                break missingId;
            }

            // subText comes from txtDynamicSubText. Because it is the last id checked, it is
            // reported as missing only when every earlier view was found.
            id =R.id.txtDynamicSubText;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            // root receives the same object as contentLayout. The root was already cast to
            // ConstraintLayout before the comment lookup. A root of another type therefore throws
            // ClassCastException there, after only the two top layouts were looked up, and never
            // reaches this line.
            return new DynamicPopularItemBinding((ConstraintLayout) rootView,
                    topLayout, topLeftLayout, contentLayout, imgDynamicPopularComment, imgDynamicPopularHead, imgDynamicPopularLike, imgDynamicPopularMore, layComments,
                    layPictures, letterButton, letterButtonText, addressAndTime, txtDynamicPopularContent, txtDynamicPopularNickname,
                    subText);
        }
        // The resolved package:type/entry name of the first missing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
