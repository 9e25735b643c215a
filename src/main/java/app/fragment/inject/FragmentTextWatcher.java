/*
 * Keeps HomeFragment's clear icon in step with the input field. After each edit the icon shows
 * when there is text and hides when the field is empty. The other two TextWatcher callbacks do
 * nothing, so only the final text after an edit matters.
 */
package app.fragment.inject;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

public final class FragmentTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public FragmentTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space in the layout. Emptying the input also clears the
        // previous translation.
        int visibility = s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE;
        // Only the empty branch touches translatedTV, so typing leaves any shown translation in
        // place.
        if (visibility == View.INVISIBLE) {
            fragment.translatedTV.setText("");
            fragment.clearUpperTxtIcon.setVisibility(visibility);
        } else {
            fragment.clearUpperTxtIcon.setVisibility(visibility);
        }
    }
}
