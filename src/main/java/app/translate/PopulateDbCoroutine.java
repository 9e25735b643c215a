package app.translate;

import app.roomdb.CountryRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body SplashActivity launches: the first fill of all_country_table
 * (checkAndPopulateDb in PopulateDbCoroutine.kt). The second constructor argument is the
 * completion a generated coroutine body takes; launch supplies its own, so it is not kept.
 */
public class PopulateDbCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CountryRepository repository;

    public PopulateDbCoroutine(CountryRepository repository, Continuation<? super Unit> completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return PopulateDbCoroutineKt.checkAndPopulateDb(repository, continuation);
    }
}
