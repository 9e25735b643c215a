package app.injection;

import aa.e0_2;

import app.adapters.FavoriteAdapter;

import ads.AdCompletionListener;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

import d5.q8_2;

import java.util.List;

/**
 * Serves MyHistoryActivity in two ways: as its ad completion listener, and as the receiver of the
 * favourites List in g(Object).
 */
public final class FavoriteObserver implements androidx.lifecycle.x_2, AdCompletionListener {
    public final MyHistoryActivity activity;

    public FavoriteObserver(MyHistoryActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onAdCompleted(boolean z) {
        MyHistoryActivity myHistoryActivity = this.activity;
        int i = MyHistoryActivity.DEFAULT_INDEX;
        x4.f_2.e(myHistoryActivity, "this$0");
        if (z) {
            myHistoryActivity.getPrefHelper().setAdCounter(0);
        }
        e.p_2 dialog = myHistoryActivity.dialog;
        x4.f_2.b(dialog);
        dialog.dismiss();
        d.a_2.b(q8_2.a(e0_2.b), null, 0, new FavoritesLoader(myHistoryActivity, null), 3, null);
    }

    @Override
    public void g(Object obj) {
        MyHistoryActivity myHistoryActivity = this.activity;
        List list = (List) obj;
        int i = MyHistoryActivity.DEFAULT_INDEX;
        x4.f_2.e(myHistoryActivity, "this$0");
        // An empty list shows noFvrtFound and hides clearAllBtn as GONE (8), with no space kept; a
        // non-empty list does the reverse. An unset view ends in a NullPointerException from throw
        // null.
        if (list.isEmpty()) {
            TextView textView = myHistoryActivity.noFvrtFound;
            if (textView != null) {
                textView.setVisibility(0);
                LinearLayout linearLayout = myHistoryActivity.clearAllBtn;
                if (linearLayout != null) {
                    linearLayout.setVisibility(8);
                } else {
                    x4.f_2.j("clearAllBtn");
                    throw null;
                }
            } else {
                x4.f_2.j("noFvrtFound");
                throw null;
            }
        } else {
            TextView textView2 = myHistoryActivity.noFvrtFound;
            if (textView2 != null) {
                textView2.setVisibility(8);
                LinearLayout linearLayout2 = myHistoryActivity.clearAllBtn;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(0);
                } else {
                    x4.f_2.j("clearAllBtn");
                    throw null;
                }
            } else {
                x4.f_2.j("noFvrtFound");
                throw null;
            }
        }
        FavoriteAdapter favoriteAdapter = myHistoryActivity.favoriteAdapter;
        if (favoriteAdapter != null) {
            x4.f_2.e(list, "list");
            // The adapter's list is cleared and then refilled, so it holds exactly the received
            // entries and none from before.
            favoriteAdapter.favorites.clear();
            favoriteAdapter.favorites.addAll(list);
            favoriteAdapter.p.b();
            return;
        }
        x4.f_2.j("favoriteAdapter");
        throw null;
    }
}
