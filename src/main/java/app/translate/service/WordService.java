package app.translate.service;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class WordService implements CoroutineScope {
    public final CoroutineScope delegate;

    /**
     * Eager singleton: the delegate is built once when the class loads, and e() only forwards to
     * it.
     */
    public static final WordService instance = new WordService();

    public WordService() {
        CompletableJob accept = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher logLevel = Dispatchers.getDefault();
        MainCoroutineDispatcher builderModifier = Dispatchers.getMain();

        CoroutineContext httpClientInterface = accept.plus(builderModifier);
        this.delegate = CoroutineScopeKt.CoroutineScope(httpClientInterface);
    }


    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }


    /**
     * Starts the request of TranslateTextCoroutine.kt in this scope; the listener hears the result
     * on the main thread.
     */
    public static Job translateText(String sl, String tl, String textToTranslate, WordListener callback) {
        return BuildersKt.launch(instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TranslateTextCoroutineKt.translateText(sl, tl, textToTranslate, callback, continuation));
    }
}
