package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Utility class for wrapping a context with the {@code materialThemeOverlay} so that Material Design components can get
 * themed values for the overlay.
 */
public class ThemeOverlays {
    /**
     * Index 0 is the framework android:theme and index 1 the library theme attribute;
     * readThemeResId reads them by these positions.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    /**
     * Returns a wrapped context with the {@code materialThemeOverlay} applied if available.
     *
     * @param context      to wrap.
     * @param attrs        to search for the {@code android:theme} and {@code theme} attribute values. If a theme is
     *                     provided, it is applied on top of the wrapping context's theme. If null, only the overlay
     *                     theme is used.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
     *                     that supplies default values for the view. Can be 0 to not look for defaults.
     * @param defStyleRes  A resource identifier of a style resource that supplies default values for
     *                     the view, used only if defStyleAttr is 0 or can not be found in the theme.
     *                     Can be 0 to not look for defaults.
     * @return a context wrapped with the {@code materialThemeOverlay} theme.
     */
    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // Zero means neither attrs, defStyleAttr nor defStyleRes set an overlay.
        @StyleRes final int materialThemeOverlayId = readOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already carries this same overlay, so nested views do
        // not stack identical wrappers.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
        boolean shouldWrap = materialThemeOverlayId != 0 && !alreadyWrapped;
        if (!shouldWrap) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, materialThemeOverlayId);
        // Read from the unwrapped context and applied after the overlay with force true, so a
        // theme set in the layout wins over the overlay.
        @StyleRes final int themeResId = readThemeResId(context, attrs);
        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }
        return wrappedContext;
    }

    @StyleRes
    public static int readThemeResId(@NonNull Context context, AttributeSet attrs) {
        // With null attrs, both entries read as 0 and the method returns 0.
        TypedArray themeAttrValues = context.obtainStyledAttributes(attrs, themeAttrs);
        @StyleRes int androidThemeId = themeAttrValues.getResourceId(0, 0);
        @StyleRes int appCompatThemeId = themeAttrValues.getResourceId(1, 0);
        themeAttrValues.recycle();
        // android:theme takes precedence; the library theme is used only when the framework one is
        // 0.
        return androidThemeId != 0 ? androidThemeId : appCompatThemeId;
    }

    @StyleRes
    public static int readOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // Looks in attrs first, then defStyleAttr in the theme, then defStyleRes; 0 when none sets
        // the overlay.
        TypedArray materialThemeOverlayAttrValue =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        @StyleRes int materialThemeOverlayId = materialThemeOverlayAttrValue.getResourceId(0, 0);
        // The TypedArray is recycled here and must not be read after this line.
        materialThemeOverlayAttrValue.recycle();
        return materialThemeOverlayId;
    }
}
