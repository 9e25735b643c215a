package app.fragment.inject;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

public final class FragmentTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public FragmentTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps the icon's space in the
        // layout. Emptying the input also clears the previous translation.
        int visibility = editable.toString().length() > 0 ? 0 : 4;
        if (visibility == 4) {
            fragment.translatedTV.setText("");
            fragment.clearUpperTxtIcon.setVisibility(visibility);
        } else {
            fragment.clearUpperTxtIcon.setVisibility(visibility);
        }
    }
}
