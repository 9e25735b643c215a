package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

/**
 * Interface to inject dependencies into the MyHistoryActivity.
 * This interface is used by the Hilt framework to generate the necessary code for dependency injection.
 */
public interface HistoryInjector {

    /**
     * Injects the dependencies into the MyHistoryActivity.
     *
     * @param activity the MyHistoryActivity instance where dependencies need to be injected.
     */
    void injectHistory(MyHistoryActivity activity);
}
