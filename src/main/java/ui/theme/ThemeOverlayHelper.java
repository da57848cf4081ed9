package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

    /**
     * Index 0 is the platform android:theme and index 1 is R.attr.theme. resolveThemeOverlay reads
     * them by these positions.
     */
    private static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = new int[] {R.attr.materialThemeOverlay};

    private static int resolveThemeOverlay(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int resId = ta.getResourceId(0, 0);
        int resIdCompat = ta.getResourceId(1, 0);
        ta.recycle();
        // The platform attribute wins when both are set. Otherwise the R.attr.theme value is used,
        // and 0 means neither is set.
        return resId == 0 ? resIdCompat : resId;
    }

    private static int resolveStyleResource(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int themeResource = ta.getResourceId(0, 0);
        ta.recycle();
        return themeResource;
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeResource = resolveStyleResource(context, attrs, defStyleAttr, defStyleRes);
        final boolean isThemeWrapper = context instanceof ContextThemeWrapper;
        // Skips rewrapping a context that already carries this style resource, so the same theme
        // is not layered twice.
        final boolean alreadyThemed = isThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResource;
        if (themeResource != 0 && !alreadyThemed) {
            Context themedContext = new ContextThemeWrapper(context, themeResource);
            // The overlay attributes are read through the original context.
            int themeOverlayResource = resolveThemeOverlay(context, attrs);
            if (themeOverlayResource != 0) {
                // With force set to true, values from the overlay replace those already supplied
                // by themeResource.
                themedContext.getTheme().applyStyle(themeOverlayResource, true);
            }
            return themedContext;
        }
        return context;
    }
}
