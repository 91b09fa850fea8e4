/*
 * Wraps the recharge_zp_record_item layout, whose root is a single TextView, so there are no child
 * lookups. bind casts the root and stores it in both fields. inflate optionally attaches the view
 * to a parent before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

public final class RechargeRecordItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    /**
     * When built by bind, both arguments are the same object.
     */
    public RechargeRecordItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static RechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.recharge_zp_record_item, parent, false);
        // true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeRecordItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check produces an exception that names the
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        TextView root = (TextView) rootView;
        return new RechargeRecordItemBinding(root, root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
