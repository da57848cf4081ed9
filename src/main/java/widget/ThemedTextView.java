/*
 * Text view that applies a line height from its text appearance while the Material line-height
 * flag resolves true, which is the default when unset. At construction it leaves alone a line
 * height that the view's own attributes or style give. Otherwise it reads the textAppearance id
 * and applies that appearance's line height. setTextAppearance does the same for appearances set
 * later.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import ui.theme.ThemeOverlayHelper;

public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped by ThemeOverlayHelper before it reaches the superclass.
        // getContext then returns that wrapped context, whose theme applyStyle reads.
        super(ThemeOverlayHelper.createThemedContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyle(attrs, defStyleAttr, 0);
    }

    private void applyLineHeight(Resources.Theme theme, int appearanceId) {
        TypedArray ta = theme.obtainStyledAttributes(appearanceId, R.styleable.MaterialTextAppearance);

        // The android:lineHeight index is tried before the library lineHeight index.
        int lineHeight = getFirstLineHeight(getContext(), ta, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);

        ta.recycle();

        // -1 means neither attribute resolved, so the current line height stays.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isStyleEnabled(Context context) {
        // true is the fallback when the theme does not define the attribute.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int resolveTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // -1 when neither the attributes nor the style name a textAppearance.
        int appearanceId = ta.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        ta.recycle();

        return appearanceId;
    }

    private void applyStyle(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();

        if (!isStyleEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        // A line height set on the view itself wins over the one from its text appearance
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        // Reached only when the flag is on and no line height was set on the view itself.
        int appearanceId = resolveTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);

        if (appearanceId != -1) {
            applyLineHeight(theme, appearanceId);
        }
    }

    // Returns the first line height that resolves, or -1 if none does
    private static int getFirstLineHeight(Context context, TypedArray ta, int... lineHeightAttrs) {
        int lineHeight = -1;

        // Stops at the first attribute that yields a size of 0 or more. Example: if the first
        // gives -1 and the second gives 24, the result is 24.
        for (int i = 0; i < lineHeightAttrs.length && lineHeight < 0; i++) {
            lineHeight = MaterialResources.getDimensionPixelSize(context, ta, lineHeightAttrs[i], -1);
        }

        return lineHeight;
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);

        int lineHeight = getFirstLineHeight(context, ta, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);

        ta.recycle();
        // Any resolved size, including 0, counts as a line height set on the view.
        return lineHeight != -1;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, and then the appearance's line height is
        // applied on top. Unlike the constructor, this path does not check for a line height set
        // on the view.
        super.setTextAppearance(context, resId);

        if (isStyleEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
