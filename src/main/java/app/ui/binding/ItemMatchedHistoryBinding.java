/*
 * Provides typed access to the seven child views of item_matched_history and to its
 * ConstraintLayout root. inflate builds the tree, may add it to the parent, then passes it to
 * bind. bind checks age, avatar, desc, gender, info, layDesc and type in that order and returns a
 * binding only if all of them are present. A missing id ends in a NullPointerException that names
 * it.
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

public final class ItemMatchedHistoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final TextView info;

    @NonNull
    public final ConstraintLayout layDesc;

    @NonNull
    public final ImageView type;

    public ItemMatchedHistoryBinding(@NonNull ConstraintLayout root, @NonNull TextView age,
                                      @NonNull ImageView avatar, @NonNull TextView desc, @NonNull ImageView gender,
                                      @NonNull TextView info, @NonNull ConstraintLayout layDesc, @NonNull ImageView type) {
        this.rootView = root;
        this.age = age;
        this.avatar = avatar;
        this.desc = desc;
        this.gender = gender;
        this.info = info;
        this.layDesc = layDesc;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMatchedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_matched_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchedHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after the nested checks fall through it still
        // holds the first id that was not found.
        int id;

        id = R.id.age;
        // The generic findChildViewById takes its target type from the assignment. A view of
        // another type under this id therefore raises ClassCastException here rather than coming
        // back as null.
        TextView age = ViewBindings.findChildViewById(rootView, id);
        if (age != null) {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.desc;
                TextView desc = ViewBindings.findChildViewById(rootView, id);
                if (desc != null) {
                    id = R.id.gender;
                    ImageView gender = ViewBindings.findChildViewById(rootView, id);
                    if (gender != null) {
                        id = R.id.info;
                        TextView info = ViewBindings.findChildViewById(rootView, id);
                        if (info != null) {
                            id = R.id.layDesc;
                            ConstraintLayout layDesc = ViewBindings.findChildViewById(rootView, id);
                            if (layDesc != null) {
                                id = R.id.type;
                                ImageView type = ViewBindings.findChildViewById(rootView, id);
                                if (type != null) {
                                    // rootView is cast only after all seven lookups succeed, so a
                                    // root that isn't a ConstraintLayout fails with
                                    // ClassCastException at this point.
                                    return new ItemMatchedHistoryBinding((ConstraintLayout) rootView, age, avatar, desc, gender, info, layDesc, type);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
