/*
 * Handles two events for the history screen's favourites, both through fields of the same
 * MyHistoryActivity. When an ad flow ends, onComplete resets the ad counter if an ad was shown,
 * closes the activity's dialog and starts DeleteAllFavoritesTask on an IO coroutine. When a new
 * favourites list arrives, onChanged swaps the empty-state text and the clear-all button and
 * refills the adapter. The activity's dialog, views and adapter must be set before either callback
 * runs.
 */
package app.injection;

import kotlinx.coroutines.Dispatchers;

import app.adapters.FavoriteAdapter;

import ads.AdCompletionListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Serves MyHistoryActivity in two ways: as its ad completion listener, and as the receiver of the
 * favourites List in onChanged(Object).
 */
public final class FavoriteObserver implements Observer<Object>, AdCompletionListener {
    public final MyHistoryActivity activity;

    public FavoriteObserver(MyHistoryActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean adShown) {
        MyHistoryActivity myHistoryActivity = this.activity;
        Intrinsics.checkNotNullParameter(myHistoryActivity, "this$0");
        // Only a shown ad resets the counter to 0; when no ad was shown the counter is left as is,
        // but the dialog still closes and the deletion still starts.
        if (adShown) {
            myHistoryActivity.getPrefHelper().setAdCounter(0);
        }
        AlertDialog dialog = myHistoryActivity.getDialog();
        // getDialog() must return a dialog here; if it is null, checkNotNull throws before the
        // deletion is launched.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        // The task runs on Dispatchers.IO in a new scope, so onComplete returns at once without
        // waiting for the deletion; null is passed as the task's second constructor argument.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllFavoritesTask(myHistoryActivity, null));
    }

    @Override
    public void onChanged(Object value) {
        MyHistoryActivity myHistoryActivity = this.activity;
        // The observed value must be a List or the cast throws ClassCastException; a null value
        // passes the cast and then fails at isEmpty().
        List list = (List) value;
        Intrinsics.checkNotNullParameter(myHistoryActivity, "this$0");
        // An empty list shows noFavoriteFound and hides clearAllBtn as GONE, with no space kept; a
        // non-empty list does the reverse. An unset view ends in a NullPointerException from throw
        // null.
        if (list.isEmpty()) {
            TextView noFavoriteFound = myHistoryActivity.noFavoriteFound;
            if (noFavoriteFound != null) {
                noFavoriteFound.setVisibility(View.VISIBLE);
                LinearLayout clearAllBtn = myHistoryActivity.clearAllBtn;
                if (clearAllBtn != null) {
                    clearAllBtn.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clearAllBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("noFavoriteFound");
                throw null;
            }
        } else {
            TextView noFavoriteFound = myHistoryActivity.noFavoriteFound;
            if (noFavoriteFound != null) {
                noFavoriteFound.setVisibility(View.GONE);
                LinearLayout clearAllBtn = myHistoryActivity.clearAllBtn;
                if (clearAllBtn != null) {
                    clearAllBtn.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clearAllBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("noFavoriteFound");
                throw null;
            }
        }
        FavoriteAdapter favoriteAdapter = myHistoryActivity.adapter;
        if (favoriteAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "list");
            // The adapter keeps its own list instance: it is cleared and refilled with the
            // received items, and notifyDataSetChanged then redraws every row, so an empty list
            // leaves no rows.
            favoriteAdapter.translatedList.clear();
            favoriteAdapter.translatedList.addAll(list);
            favoriteAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
