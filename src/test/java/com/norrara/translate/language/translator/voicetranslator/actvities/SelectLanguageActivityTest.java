/*
 * Tests the language picker end to end from MainActivity. A language button on the translate or
 * chat tab starts SelectLanguageActivity for a result, and the test builds that picker from the
 * request. Its rows are bound by hand and inspected, and a tapped row's result intent is fed back
 * to MainActivity before AppPreferences and the caller's label are checked. The fields main,
 * request, picker and list carry this state between helpers, so pick must run before row,
 * tapAndReturn or names.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {
    private MainActivity main;
    /**
     * The intent MainActivity started for its result; tapAndReturn returns it along with the
     * picker's answer so MainActivity can match the request.
     */
    private Intent request;
    private SelectLanguageActivity picker;
    private RecyclerView list;

    @Before
    public void start() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Rows load and filters run on worker threads, their results reach the main looper. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 rounds of a 10 ms sleep plus a looper drain, so it gives up after
        // about two seconds without failing. The caller's next assertion then reports the timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Taps the caller's language button and opens the picker it asked for. */
    private void pick(int button) throws InterruptedException {
        main.findViewById(button).performClick();
        // The click's work is drained from the looper before the started intent is read.
        shadowOf(getMainLooper()).idle();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(SelectLanguageActivity.class, request).setup().get();
        list = picker.findViewById(R.id.select_country_recycler_view);
        // The list stays empty until the worker-thread load reaches the main looper.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** The row at a position, as the list binds it. */
    private View row(int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly means any position can be inspected, whether or
        // not the RecyclerView has laid it out. Each call returns a freshly bound view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private View row(String name) {
        // Scans positions from 0 and returns a newly bound row for the first exact name match,
        // trailing space included, as in "German ".
        for (int i = 0; ; i++) {
            if (name.equals(text(row(i), R.id.country_name_txt))) {
                return row(i);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Name, native name, flag and tick of a language row. */
    private static String shown(View row) {
        // getCreatedFromResId gives the drawable's source resource id, or 0 when it came from no
        // resource, which shown reports as " no flag".
        int flag = shadowOf(((ImageView) row.findViewById(R.id.flag_img_id)).getDrawable()).getCreatedFromResId();
        // Name and native text are joined with nothing between them, so "Spanish " and "
        // (Español)" read "Spanish  (Español)". A visible check icon appends " ticked".
        return text(row, R.id.country_name_txt) + text(row, R.id.country_native_txt_id)
                + (flag == 0 ? " no flag" : "") + (row.findViewById(R.id.icon_check).getVisibility() == View.VISIBLE ? " ticked" : "");
    }

    /** Taps a row and hands the picker's answer back to the caller. */
    private void tapAndReturn(String name) {
        row(name).findViewById(R.id.r_layout_id).performClick();
        assertTrue(picker.isFinishing());
        // The picker and MainActivity are built separately, so the picker's result intent is
        // delivered to MainActivity by hand, then the looper is drained.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void translateTabPickersListTheLanguagesAndStoreTheTappedOne() throws Exception {
        pick(R.id.to_home_layout_id);
        // Position 0 is the "A" alphabet heading, with the language part of the row hidden.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.heading_txt).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.r_layout_id).getVisibility());
        assertEquals("A", text(row(0), R.id.heading_txt));
        // Spanish carries the tick before any choice, and German does not. After the tap, German's
        // code, name and flag resource are stored.
        assertEquals("Spanish  (Español) ticked", shown(row("Spanish ")));
        assertEquals("German  (Deutsch)", shown(row("German ")));
        tapAndReturn("German ");
        AppPreferences prefs = AppPreferences.getInstance(main);
        // Code, name and flag id are joined with spaces, for example "de German  " followed by the
        // id of R.drawable.flag_dem.
        assertEquals("de German  " + R.drawable.flag_dem, prefs.getToLangCode() + " " + prefs.getToLanguageName() + " " + AppPreferences.prefs.getInt("setToLangFlag12", 0));
        assertEquals("German ", text(main.getWindow().getDecorView(), R.id.to_lang_text_id));

        // The from picker ticks English instead, so the tick follows the button that opened the
        // picker.
        pick(R.id.from_home_layout_id);
        assertEquals("English(English) ticked", shown(row("English")));
        tapAndReturn("French ");
        assertEquals("fr French  " + R.drawable.flag_fr_fr, prefs.getFromLangCode() + " " + prefs.getFromLanguageName() + " " + prefs.getFromLangFlag());
        assertEquals("French ", text(main.getWindow().getDecorView(), R.id.from_lang_text_id));
    }

    @Test
    public void chatTabPickersTickTheSideLanguageAndStoreTheTappedOne() throws Exception {
        // The chat tab supplies the left and right language buttons that pick then clicks.
        main.bottomNavigation.setSelectedItemId(R.id.chat_nav_id);
        shadowOf(getMainLooper()).idle();
        pick(R.id.right_lang_layout_id);
        assertEquals("Spanish  (Español) ticked", shown(row("Spanish ")));
        // On a device a filter pass runs on a worker thread: the rows change only when it is published.
        int all = list.getAdapter().getItemCount();
        // Called by reflection, performFiltering runs without publishing its results. An unchanged
        // count therefore shows that computing a filter alone leaves the shown rows as they were.
        ReflectionHelpers.callInstanceMethod(((Filterable) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "ger"));
        assertEquals(all, list.getAdapter().getItemCount());
        // English, the left side's language, carries no tick on the right picker.
        assertEquals("English(English)", shown(row("English")));
        tapAndReturn("German ");
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertEquals("de German  " + R.drawable.flag_dem, prefs.getRightLangCode() + " " + prefs.getRightLangName() + " " + AppPreferences.prefs.getInt("setRightCountryFlag", 0));
        assertEquals("German ", text(main.getWindow().getDecorView(), R.id.right_lang_text_id));

        pick(R.id.left_lang_layout_id);
        assertEquals("English(English) ticked", shown(row("English")));
        tapAndReturn("French ");
        assertEquals("fr French  " + R.drawable.flag_fr_fr, prefs.getLeftLangCode() + " " + prefs.getLeftLangName() + " " + AppPreferences.prefs.getInt("setLeftCountryFlag", 0));
        assertEquals("French ", text(main.getWindow().getDecorView(), R.id.left_lang_text_id));
    }

    @Test
    public void searchFiltersByNameOnlyAndBackFirstClosesIt() throws Exception {
        pick(R.id.from_home_layout_id);
        int all = list.getAdapter().getItemCount();
        picker.findViewById(R.id.search_language_icon).performClick();
        EditText search = picker.findViewById(R.id.search_country_et_id);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The search field is hidden until the icon is tapped. "GER" in capitals still finds
        // German, so the match ignores case.
        search.setText("GER");
        waitFor(() -> list.getAdapter().getItemCount() != all);
        assertEquals("[German ]", names());
        search.setText("deutsch"); // native names are not searched
        // Here the expected end state is no rows at all, so waitFor watches for a count of zero.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("[]", names());

        // The first back press only closes search: it hides and clears the field, every row comes
        // back, and the picker stays open. The second press finishes it.
        picker.onBackPressed();
        waitFor(() -> list.getAdapter().getItemCount() == all);
        assertEquals(View.GONE, search.getVisibility());
        assertEquals("", search.getText().toString());
        assertEquals(all, list.getAdapter().getItemCount());
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    /**
     * Collects the names of all current rows in order, formatted by List.toString, as in "[German
     * ]".
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.country_name_txt));
        }
        return names.toString();
    }
}
