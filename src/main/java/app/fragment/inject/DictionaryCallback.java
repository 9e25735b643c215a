/*
 * Holds the dictionary fragment for use as a `DictionaryLookupTask` callback and adds no methods
 * of its own.
 */
package app.fragment.inject;

import app.translate.service.DictionaryLookupTask;
import com.norrara.translate.language.translator.voicetranslator.fragments.DictionaryFragment;

public class DictionaryCallback implements DictionaryLookupTask.Callback {
    public final DictionaryFragment fragment;

    public DictionaryCallback(DictionaryFragment fragment) {
        this.fragment = fragment;
    }
}
