package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.SplashActivity;

/**
 * Interface defining the injection for SplashActivity using Dagger Hilt.
 *
 * This interface is used by the Dagger Hilt framework to inject dependencies
 * into the SplashActivity.
 */
public interface SplashInjector {

    /**
     * Injects dependencies into the SplashActivity.
     *
     * @param activity The SplashActivity instance to inject dependencies into.
     */
    void injectSplash(SplashActivity activity);
}
