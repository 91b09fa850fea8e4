/*
 * Binds the layout view_relationship_lv_up_anim after it is inflated straight into a given
 * container, which then serves as the root. inflate rejects a null parent, inflates into it and
 * calls bind on the parent. bind resolves eleven child views by id, from animBg to lvUpText, and
 * either returns them all or throws a NullPointerException naming the first id it did not find.
 * The root is stored as a plain View, so any container type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.quaratia.xiaohuanle.R;

public final class ViewRelationshipLvUpAnimBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The view under animBg must be an SVGAImageView, or bind throws ClassCastException at the
     * assignment.
     */
    @NonNull
    public final SVGAImageView animBg;

    @NonNull
    public final ImageView avatarOther;

    @NonNull
    public final ImageView avatarOtherBorder;

    /**
     * Plain View type, so bind places no class requirement on avatarOtherFlag; avatarSelfFlag is
     * the same.
     */
    @NonNull
    public final View avatarOtherFlag;

    @NonNull
    public final ImageView avatarSelf;

    @NonNull
    public final ImageView avatarSelfBorder;

    @NonNull
    public final View avatarSelfFlag;

    @NonNull
    public final ImageView center;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final TextView lvUpDesc;

    @NonNull
    public final TextView lvUpText;

    /**
     * Stores references only. It checks neither for null nor that the views share one tree; bind
     * ensures both by finding every view under a single root.
     */
    public ViewRelationshipLvUpAnimBinding(@NonNull View rootView, @NonNull SVGAImageView animBg,
                                           @NonNull ImageView avatarOther,
                                           @NonNull ImageView avatarOtherBorder,
                                           @NonNull View avatarOtherFlag,
                                           @NonNull ImageView avatarSelf,
                                           @NonNull ImageView avatarSelfBorder,
                                           @NonNull View avatarSelfFlag, @NonNull ImageView center,
                                           @NonNull ImageView centerImage,
                                           @NonNull TextView lvUpDesc, @NonNull TextView lvUpText) {
        this.rootView = rootView;
        this.animBg = animBg;
        this.avatarOther = avatarOther;
        this.avatarOtherBorder = avatarOtherBorder;
        this.avatarOtherFlag = avatarOtherFlag;
        this.avatarSelf = avatarSelf;
        this.avatarSelfBorder = avatarSelfBorder;
        this.avatarSelfFlag = avatarSelfFlag;
        this.center = center;
        this.centerImage = centerImage;
        this.lvUpDesc = lvUpDesc;
        this.lvUpText = lvUpText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRelationshipLvUpAnimBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // parent, before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this two-argument inflate attaches the layout to parent. The
        // returned view is not kept, since the next step binds through parent.
        inflater.inflate(R.layout.view_relationship_lv_up_anim, parent);
        // Binding on parent means getRoot returns the caller's container, not a view created by
        // this inflate.
        return bind(parent);
    }

    @NonNull
    public static ViewRelationshipLvUpAnimBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run in field order, with id reassigned before each. For example, if
        // avatarSelf is missing, the four lookups before it succeed, the break leaves id on
        // avatarSelf, and the six after it are never searched.
        missingId: {
            id = R.id.animBg;
            SVGAImageView animBg = ViewBindings.findChildViewById(rootView, id);
            if (animBg == null) {
                break missingId;
            }

            id = R.id.avatarOther;
            ImageView avatarOther = ViewBindings.findChildViewById(rootView, id);
            if (avatarOther == null) {
                break missingId;
            }

            id = R.id.avatarOtherBorder;
            ImageView avatarOtherBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarOtherBorder == null) {
                break missingId;
            }

            id = R.id.avatarOtherFlag;
            View avatarOtherFlag = ViewBindings.findChildViewById(rootView, id);
            if (avatarOtherFlag == null) {
                break missingId;
            }

            id = R.id.avatarSelf;
            ImageView avatarSelf = ViewBindings.findChildViewById(rootView, id);
            if (avatarSelf == null) {
                break missingId;
            }

            id = R.id.avatarSelfBorder;
            ImageView avatarSelfBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarSelfBorder == null) {
                break missingId;
            }

            id = R.id.avatarSelfFlag;
            View avatarSelfFlag = ViewBindings.findChildViewById(rootView, id);
            if (avatarSelfFlag == null) {
                break missingId;
            }

            id = R.id.center;
            ImageView center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.centerImage;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.lvUpDesc;
            TextView lvUpDesc = ViewBindings.findChildViewById(rootView, id);
            if (lvUpDesc == null) {
                break missingId;
            }

            id = R.id.lvUpText;
            TextView lvUpText = ViewBindings.findChildViewById(rootView, id);
            if (lvUpText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new ViewRelationshipLvUpAnimBinding(rootView, animBg, avatarOther,
                    avatarOtherBorder, avatarOtherFlag, avatarSelf, avatarSelfBorder, avatarSelfFlag,
                    center, centerImage, lvUpDesc, lvUpText);
        }
        // Reached only through a break, so id names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
