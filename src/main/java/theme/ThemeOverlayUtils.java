/*
 * Builds a Context for a view that applies the materialThemeOverlay given in its attributes or
 * default style. With no overlay, or when the context already wraps that overlay, the original
 * context is returned unchanged. Otherwise a new ContextThemeWrapper is created, and the view's
 * own theme attribute is applied on top of the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.norrara.translate.language.translator.voicetranslator.R;

import androidx.appcompat.view.ContextThemeWrapper;

//用于主题叠加的主题工具类
public class ThemeOverlayUtils {

    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };


    public static Context createThemedContext( Context context,  AttributeSet attrs,  int defAttr, int defStyle) {
        TypedArray themeEnabledAttributes = context.obtainStyledAttributes(attrs, overlayAttrs, defAttr, defStyle);
        // A resource id of 0 means no overlay was set in the attributes or the default style.
        int themeOverlay = themeEnabledAttributes.getResourceId(0, 0);
        themeEnabledAttributes.recycle();

        // Prevents wrapping the same overlay a second time when the given context already carries
        // it.
        boolean contextHasThemeOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

        if (themeOverlay != 0 && !contextHasThemeOverlay) {//确认有叠加

            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlay);

            // These are read from the original context, so the view's theme attributes are
            // resolved without the overlay.
            TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId  = a.getResourceId(0, 0);
            // Index 0 is android:theme and index 1 is app:theme, matching the order in themeAttrs.
            int themeOrStyle    = a.getResourceId(1, 0);
            a.recycle();

            //Prefer the android:theme attribute over app:theme
            themeOrStyle = androidThemeId != 0 ?androidThemeId : themeOrStyle;
            if (themeOrStyle != 0) {
                // Passing true for force lets the view's theme replace values that the overlay
                // already set.
                themedContext.getTheme().applyStyle(themeOrStyle, true);
            }

            return themedContext;
        }

        return context;
    }
}
