/*
 * Tests MyHistoryActivity, the saved-translations list. One test follows the full path from
 * translating on MainActivity through the favorites icon; the others insert FavoriteTable rows
 * directly through the screen's repository. waitFor, row and text are shared with
 * MyMultiTranslatorActivityTest. resetPreferences clears the AppPreferences statics before every
 * test.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.roomdb.FavoriteTable;
import app.translate.AppPreferences;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MyHistoryActivityTest {
    private MyHistoryActivity history;

    @Before
    public void resetPreferences() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds, and idles the main looper each
     * round so posted LiveData and UI work run. It returns quietly on timeout and leaves the
     * caller's assertions to fail.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Opens the screen over these saved rows (stored as the translate tab stores them). */
    private void open(FavoriteTable... rows) throws Exception {
        // The rows are inserted after the activity is set up, so the list must pick them up as the
        // database changes.
        history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        for (FavoriteTable row : rows) {
            // Each insert is a suspend call run to completion on Dispatchers.IO, with the lambda
            // passing the continuation c through.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> history.dbRepo.insertFavorite(row, c));
        }
        // Waits until the adapter holds every given row and the empty note shows only when no rows
        // were given.
        waitFor(() -> history.adapter.getItemCount() == rows.length && history.noFavoriteFound.getVisibility() == (rows.length == 0 ? View.VISIBLE : View.GONE));
    }

    /** The list's row at a position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1080x1920 so that the scroll takes effect
        // and the row's view exists. findViewByPosition gives null for a row that isn't laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aTranslationIsListedOnTheScreenTheToolbarIconOpens() throws Exception {
        TranslationServer server = new TranslationServer();
        server.start(0);
        System.setProperty("voicetranslator.translate.url", server.baseUrl());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Right after setup, the home tab is the nav host's first child fragment.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getFragments().get(0);
            home.etTextToTranslate.setText("Hello my friend");
            main.findViewById(R.id.translate_btn_id).performClick();
            // This waits for any translated text; the exact reply is checked on the history row
            // below.
            waitFor(() -> home.translatedTV.getText().length() > 0);
            // The favorites icon starts MyHistoryActivity, and that same intent builds the screen.
            // The single row found there shows that the translation was saved.
            main.findViewById(R.id.icon_fvrt_id).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(MyHistoryActivity.class.getName(), opened.getComponent().getClassName());
            history = Robolectric.buildActivity(MyHistoryActivity.class, opened).setup().get();
            waitFor(() -> history.adapter.getItemCount() == 1);
            View row = row(history.favoriteRecyclerView, 0);
            assertEquals("Hello my friend", text(row, R.id.fvrt_top_text_id));
            assertEquals("Hola mi amigo", text(row, R.id.fvrt_bottom_text_id));
            // With a row present, the clear-all button is shown.
            assertEquals(View.VISIBLE, history.clearAllBtn.getVisibility());
        } finally {
            server.stop();
            System.clearProperty("voicetranslator.translate.url");
        }
    }

    @Test
    public void withNoFavouritesTheNoteShowsAndClearAllHides() throws Exception {
        open();
        assertEquals(View.VISIBLE, history.noFavoriteFound.getVisibility());
        assertEquals(View.GONE, history.clearAllBtn.getVisibility());
    }

    @Test
    public void aRowsDeleteIconRemovesThatRow() throws Exception {
        open(new FavoriteTable(R.drawable.flag_en_uk, R.drawable.flag_es_es, "Hello", "Hola", 0),
                new FavoriteTable(R.drawable.flag_en_uk, R.drawable.flag_fr_fr, "Thanks", "Merci", 0));
        row(history.favoriteRecyclerView, 0).findViewById(R.id.delete_fvrt_icon_id).performClick();
        // The wait requires the remaining row to read 'Thanks', so the deleted row 0 must have
        // been the 'Hello' row.
        waitFor(() -> history.adapter.getItemCount() == 1 && text(row(history.favoriteRecyclerView, 0), R.id.fvrt_top_text_id).equals("Thanks"));
        assertEquals("Merci", text(row(history.favoriteRecyclerView, 0), R.id.fvrt_bottom_text_id));
    }

    @Test
    public void clearAllAsksFirstNoKeepsTheListYesEmptiesIt() throws Exception {
        open(new FavoriteTable(R.drawable.flag_en_uk, R.drawable.flag_es_es, "Hello", "Hola", 0));
        history.clearAllBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog must carry the history-specific question.
        assertEquals(history.getString(R.string.are_you_suree_history), ((TextView) dialog.findViewById(R.id.desc_text)).getText().toString());
        dialog.findViewById(R.id.no_btn_id).performClick();
        assertFalse(dialog.isShowing());
        // Answering 'no' keeps the single row.
        assertEquals(1, history.adapter.getItemCount());

        history.clearAllBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_clear_id).performClick();
        // Answering 'yes' empties the list, and the empty note shows again.
        waitFor(() -> history.adapter.getItemCount() == 0);
        assertEquals(0, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.noFavoriteFound.getVisibility());
    }

    @Test
    public void backReturnsAndCountsOneAction() throws Exception {
        open();
        // The counter is read before the back icon is pressed, so the check is for a rise of
        // exactly one.
        int before = history.prefHelper.getUserActionCounter();
        history.findViewById(R.id.icon_back_press_id).performClick();
        assertEquals(before + 1, history.prefHelper.getUserActionCounter());
        assertTrue(history.isFinishing());
    }
}
