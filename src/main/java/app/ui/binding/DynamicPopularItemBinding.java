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
    /**
     * root and contentLayout hold the same view, the inflated root cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout topLeftLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView comment;

    @NonNull
    public final AvatarView head;

    @NonNull
    public final TextView like;

    @NonNull
    public final ImageView more;

    @NonNull
    public final SWDynamicCommentsLayout comments;

    @NonNull
    public final PicturesLayout pictures;

    @NonNull
    public final ImageView letterButton;

    @NonNull
    public final TextView letterButtonText;

    @NonNull
    public final TextView addressAndTime;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView subText;

    public DynamicPopularItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull ConstraintLayout topLayout,
                                      @NonNull ConstraintLayout topLeftLayout,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull TextView comment, @NonNull AvatarView head, @NonNull TextView like,
                                      @NonNull ImageView more, @NonNull SWDynamicCommentsLayout comments,
                                      @NonNull PicturesLayout pictures, @NonNull ImageView letterButton,
                                      @NonNull TextView letterButtonText, @NonNull TextView addressAndTime,
                                      @NonNull TextView content, @NonNull TextView nickname, @NonNull TextView subText) {
        this.root = root;
        this.topLayout = topLayout;
        this.topLeftLayout = topLeftLayout;
        this.contentLayout = contentLayout;
        this.comment = comment;
        this.head = head;
        this.like = like;
        this.more = more;
        this.comments = comments;
        this.pictures = pictures;
        this.letterButton = letterButton;
        this.letterButtonText = letterButtonText;
        this.addressAndTime = addressAndTime;
        this.content = content;
        this.nickname = nickname;
        this.subText = subText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is always inflated unattached and then added by hand, so parent only supplies
     * layout params. When attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    @NonNull
    public static DynamicPopularItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sw_item_dynamic_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null, and id keeps the failed id for the exception message.
     * Reordering the checks therefore changes which view is reported when several are absent. The
     * root is cast to ConstraintLayout before the third lookup, so a root of another type throws
     * ClassCastException even if later children are missing.
     */
    @NonNull
    public static DynamicPopularItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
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

            // Each lookup is cast to the declared type on assignment. A layout view of another
            // type under one of these ids throws ClassCastException instead of reaching the
            // missing-id message.
            id = R.id.imgDynamicPopularComment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            AvatarView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularMore;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // comments and pictures are the app's own widget types. Their ids must name views of
            // those classes or their subclasses.
            id = R.id.layComments;
            SWDynamicCommentsLayout comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.layPictures;
            PicturesLayout pictures = ViewBindings.findChildViewById(rootView, id);
            if (pictures == null) {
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

            id = R.id.txtDynamicPopularAddressAndTime;
            TextView addressAndTime = ViewBindings.findChildViewById(rootView, id);
            if (addressAndTime == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularContent;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

           id = R.id.txtDynamicPopularNickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id =R.id.txtDynamicSubText;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            // root and contentLayout both receive the same rootView.
            return new DynamicPopularItemBinding((ConstraintLayout) rootView,
                    topLayout, topLeftLayout, contentLayout, comment, head, like, more, comments,
                    pictures, letterButton, letterButtonText, addressAndTime, content, nickname,
                    subText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
