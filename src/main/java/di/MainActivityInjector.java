/*
 * Declares the injection method an activity component must provide for MainActivity;
 * ContextAvailableListener calls it.
 */
package di;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
