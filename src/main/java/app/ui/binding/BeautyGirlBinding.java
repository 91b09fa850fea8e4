package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for the beauty girl activity layout.
 */
public final class BeautyGirlBinding implements ViewBinding {
    /**
     * Each field is assigned only after its lookup in bind has succeeded, so none of these is null
     * on an instance built there.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final ImageView fitsSysImage;

    @NonNull
    public final ConstraintLayout countdownLayout;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    public BeautyGirlBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
            @NonNull TextView countdownText, @NonNull ImageView fitsSysImage,
            @NonNull ConstraintLayout countdownLayout, @NonNull TextView secondaryText,
            @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.countdownText = countdownText;
        this.fitsSysImage = fitsSysImage;
        this.countdownLayout = countdownLayout;
        this.secondaryText = secondaryText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BeautyGirlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeautyGirlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach false, so layout params come from parent but the
        // inflated root is what bind receives. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_beauty_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeautyGirlBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so that the message below names the first view not found.
        id = R.id.back;
        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            id = R.id.countdownValue;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText != null) {
                id = R.id.fitsSys;
                ImageView fitsSysImage = ViewBindings.findChildViewById(rootView, id);
                if (fitsSysImage != null) {
                    id = R.id.layCountdown;
                    ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
                    if (countdownLayout != null) {
                        // This id comes from another package's R class, not the app's own. The
                        // layout must use that exact id for this text view.
                        id = com.faceunity.R.id.text2;
                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            id = R.id.titlePart;
                            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.tvTitle;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.viewpager;
                                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // rootView must be a ConstraintLayout, or this cast throws
                                        // after all lookups have passed.
                                        return new BeautyGirlBinding((ConstraintLayout) rootView,
                                                backImage, countdownText, fitsSysImage, countdownLayout,
                                                secondaryText, titleLayout, titleText, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
