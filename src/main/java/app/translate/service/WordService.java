package app.translate.service;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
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
     * Eager singleton: the delegate is built once when the class loads, and getCoroutineContext()
     * only forwards to it.
     */
    public static final WordService instance = new WordService();

    public WordService() {
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

        CoroutineContext context = supervisorJob.plus(mainDispatcher);
        this.delegate = CoroutineScopeKt.CoroutineScope(context);
    }


    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }


    /**
     * Starts the request of TranslateTextCoroutine.kt in this scope; the listener hears the result
     * on the main thread.
     */
    public static Job translateText(String sourceLang, String targetLang, String textToTranslate, WordListener callback) {
        return BuildersKt.launch(instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TranslateTextCoroutineKt.translateText(sourceLang, targetLang, textToTranslate, callback, continuation));
    }
}
