/*
 * Shows the activity's clearUpperTextIcon while the watched text holds at least one character, and
 * hides it when the text is empty. Only afterTextChanged acts; the other two callbacks just
 * null-check their argument.
 */
package app.injection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;

public final class ClearIconWatcher implements TextWatcher {
    /**
     * Read on every edit, so the activity must set clearUpperTextIcon before any text change
     * reaches this watcher.
     */
    public final MyMultiTranslatorActivity activity;

    public ClearIconWatcher(MyMultiTranslatorActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        int visibility;
        ImageView clearIcon;
        Intrinsics.checkNotNullParameter(s, "s");
        // Example: typing "a" gives length 1 and the icon turns VISIBLE; deleting it gives length
        // 0 and INVISIBLE, which keeps the icon's layout space so nearby views do not shift.
        if (s.toString().length() > 0) {
            clearIcon = this.activity.clearUpperTextIcon;
            if (clearIcon != null) {
                visibility = View.VISIBLE;
            } else {
                // Intrinsics.throwUninitializedPropertyAccessException throws, naming the unset
                // field, so the throw null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("clearUpperTextIcon");
                throw null;
            }
        } else {
            clearIcon = this.activity.clearUpperTextIcon;
            if (clearIcon != null) {
                visibility = View.INVISIBLE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clearUpperTextIcon");
                throw null;
            }
        }
        clearIcon.setVisibility(visibility);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
