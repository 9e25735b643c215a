package app.injection;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;

/**
 * Shows clearUpperTextIcon only while the field holds text.
 */
public final class ClearIconWatcher implements TextWatcher {
    public final MyMultiTranslatorActivity activity;

    public ClearIconWatcher(MyMultiTranslatorActivity myMultiTranslatorActivity) {
        this.activity = myMultiTranslatorActivity;
    }

    public void afterTextChanged(Editable editable) {
        int i;
        ImageView imageView;
        Intrinsics.checkNotNullParameter(editable, "s");
        // Empty text uses INVISIBLE (4) rather than GONE, so the icon keeps its space and the
        // layout does not shift. Any text makes it VISIBLE (0).
        if (editable.toString().length() > 0) {
            imageView = this.activity.clearUpperTextIcon;
            if (imageView != null) {
                i = 0;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clearUpperTextIcon");
                throw null;
            }
        } else {
            imageView = this.activity.clearUpperTextIcon;
            if (imageView != null) {
                i = 4;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clearUpperTextIcon");
                throw null;
            }
        }
        imageView.setVisibility(i);
    }

    /**
     * Only afterTextChanged changes the icon.
     */
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
