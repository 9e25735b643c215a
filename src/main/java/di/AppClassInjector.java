/*
 * Declares the single injection method the application component must implement for AppClass.
 */
package di;

import com.norrara.translate.language.translator.voicetranslator.AppClass;

public interface AppClassInjector {
    void injectAppClass(AppClass appClass);
}
