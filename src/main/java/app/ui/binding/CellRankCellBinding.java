/*
 * Caches the views of the cell_rank_cell layout: a ConstraintLayout root plus eight children for
 * avatar, position image and text, nickname, gender-age and vip flags, description and reward.
 * This class has no single-argument inflate, so callers must pass a parent and an attach flag.
 * bind looks the children up in a fixed order and aborts with a NullPointerException at the first
 * absent ID. As a result, a binding is either complete or never created.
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

import zyx.unico.sdk.widgets.AvatarView;

/**
 * Binding class for layout file R.layout.cell_rank_cell
 */
public final class CellRankCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView genderAgeFlag;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageView posImage;

    @NonNull
    public final TextView posText;

    @NonNull
    public final TextView reward;

    @NonNull
    public final ImageView vipFlag;

    /**
     * Fields are final and assigned only here, so a binding keeps the same view objects for its
     * whole life. No argument is checked.
     */
    public CellRankCellBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar,
            @NonNull TextView desc, @NonNull TextView genderAgeFlag, @NonNull TextView nickname,
            @NonNull ImageView posImage, @NonNull TextView posText, @NonNull TextView reward,
            @NonNull ImageView vipFlag) {
        this.root = root;
        this.avatar = avatar;
        this.desc = desc;
        this.genderAgeFlag = genderAgeFlag;
        this.nickname = nickname;
        this.posImage = posImage;
        this.posText = posText;
        this.reward = reward;
        this.vipFlag = vipFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellRankCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root gets parent's layout params but is not added. With
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.cell_rank_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellRankCellBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the eight lookups, so the failure message names the
        // first missing child in this order. If both posImage and reward were absent, only
        // posImage would be reported.
        int id;
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.genderAgeFlag;
            TextView genderAgeFlag = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeFlag == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.posImage;
            ImageView posImage = ViewBindings.findChildViewById(rootView, id);
            if (posImage == null) {
                break missingId;
            }

            id = R.id.posText;
            TextView posText = ViewBindings.findChildViewById(rootView, id);
            if (posText == null) {
                break missingId;
            }

            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.vipFlag;
            ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
            if (vipFlag == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new CellRankCellBinding((ConstraintLayout) rootView, avatar, desc, genderAgeFlag,
                    nickname, posImage, posText, reward, vipFlag);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
