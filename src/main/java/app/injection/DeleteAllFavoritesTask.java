package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body started after a confirmed clear-all: deletes every favourite through the
 * DAO. The list empties itself through the favourites LiveData the screen observes.
 */
public final class DeleteAllFavoritesTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MyHistoryActivity activity;

    public DeleteAllFavoritesTask(MyHistoryActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return activity.dbRepo.dao.deleteAllFavorites(continuation);
    }
}
