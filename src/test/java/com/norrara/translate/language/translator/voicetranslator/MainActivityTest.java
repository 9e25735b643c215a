/*
 * Drives MainActivity under Robolectric: the drawer and its entries, the theme dialog, the exit
 * dialog and its rating, bottom-navigation tabs, the chat clear button and the update check.
 * start() clears the AppPreferences statics and builds a new activity before each test. click()
 * performs a click and then advances the looper and the drawer's slide frame by frame. next()
 * names the next started activity by class, or by action and data.
 */
package com.norrara.translate.language.translator.voicetranslator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;
import com.norrara.translate.language.translator.voicetranslator.fragments.ChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.translate.AppPreferences;
import models.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetNightMode() {
        // Several tests change the night mode, which AppCompatDelegate holds statically. Without
        // this reset it would carry into the next test's activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        for (int frame = 0; frame < 20; frame++) { // Robolectric draws no frames: run the drawer's slide
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each call advances the drawer's slide by the looper time just passed. Twenty steps
            // of 50 ms give a second to settle, so isDrawerOpen reflects the end state.
            activity.drawerLayout.computeScroll();
        }
    }

    private String next() {
        // Explicit intents give their class name, and others give action plus data, so a chooser
        // with no data reads as the action followed by 'null'. Each call consumes one started
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() + " " + intent.getDataString();
    }

    private int tab() {
        // The id of the navigation graph's current destination. The tests compare it with
        // bottom-menu item ids, which match the destination ids.
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void hamburgerOpensAndClosesTheDrawer() {
        click(R.id.icon_hamburger_icon_id);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(R.id.icon_hamburger_icon_id);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerEntriesStartTheirScreens() {
        // Each click must start exactly the intent checked right after it, because next() takes
        // intents from the queue in order.
        String id = activity.getPackageName();
        click(R.id.privacy_btn_set_id);
        assertEquals("android.intent.action.VIEW https://app-policies.example/privacy-policy.html", next());
        click(R.id.rate_us_btn_set_id);
        assertEquals("android.intent.action.VIEW market://details?id=" + id, next());
        click(R.id.share_btn_set_id);
        assertEquals(Intent.ACTION_CHOOSER + " null", next());
        click(R.id.more_app_btn_set_id);
        assertEquals("android.intent.action.VIEW market://search?q=pub:" + activity.getString(R.string.account_name), next());
        click(R.id.history_btn_set_id);
        assertEquals(MyHistoryActivity.class.getName(), next());
    }

    @Test
    public void themeDialogStoresTheChoiceAndAppliesNightMode() {
        click(R.id.theme_btn_set_id);
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        // Each row holds the radio id, the value stored in preferences, and the expected AppCompat
        // night mode (2 is MODE_NIGHT_YES, 1 is MODE_NIGHT_NO, -1 is MODE_NIGHT_FOLLOW_SYSTEM).
        int[][] choices = {{R.id.dark_radio, 2, 2}, {R.id.light_radio, 1, 1}, {R.id.system_default, 0, -1}};
        for (int[] choice : choices) {
            group.check(choice[0]);
            assertEquals(choice[1], activity.appPreferences.getAppTheme());
            assertEquals(choice[2], AppCompatDelegate.getDefaultNightMode());
        }
        // By the end of the choices the dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The text keeps a contrast of at least 4.5 on the background of the view that holds it. */
    private static void assertReadable(View holder, int textId) {
        int text = ((TextView) holder.findViewById(textId)).getCurrentTextColor();
        // The holder's background must be a ColorDrawable, otherwise the cast throws
        // ClassCastException.
        int background = ((ColorDrawable) holder.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(text, background) >= 4.5);
    }

    @Test
    public void afterARestartInTheDarkThemeTheDrawerAndDialogsStayReadable() {
        // The night mode is set before building a second activity so that activity starts in the
        // dark configuration. It replaces the activity built in start().
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertReadable(activity.findViewById(R.id.drawer_start_view_id), R.id.theme_btn_set_id);
        click(R.id.theme_btn_set_id);
        // In the theme dialog, the radio group's parent carries the background that the text is
        // measured against.
        assertReadable((View) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group).getParent(), R.id.dark_radio);
        // Back on the home tab shows the exit dialog, whose view is checked next.
        activity.onBackPressed();
        assertReadable(activity.exitView, R.id.exit__btn_no);
        activity.bottomNavigation.setSelectedItemId(R.id.chat_nav_id);
        shadowOf(getMainLooper()).idle();
        // After the looper has run the navigation, the chat tab's fragment is the nav host's
        // primary navigation fragment.
        ChatFragment chat = (ChatFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // A message is added before the clear click, and the chat's dialogView is then checked for
        // readable buttons.
        chat.messages.add(new ChatMessage("hello", "hola", R.drawable.flag_en_uk, R.drawable.flag_es_es, false));
        click(R.id.clear_btn_id);
        assertReadable(chat.dialogView, R.id.no_btn_id);
    }

    @Test
    public void bottomNavigationChangesTabAndTitleAndCountsAnAction() {
        // The counter is read before switching tabs, so the test only needs a rise of one,
        // whatever earlier actions counted.
        int actions = activity.appPreferences.getUserActionCounter();
        activity.bottomNavigation.setSelectedItemId(R.id.camera_nav_id);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.camera_nav_id, tab());
        assertEquals(activity.getString(R.string.main_title_camera), activity.toolbarText.getText().toString());
        assertEquals(actions + 1, activity.appPreferences.getUserActionCounter());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        // The first back shows the exit dialog. 'No' dismisses it and keeps the activity, while a
        // second back followed by 'yes' finishes it.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitView.findViewById(R.id.exit__btn_no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitView.findViewById(R.id.exit_btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHighRatingOpensTheStoreAndALowOneThanksAndLeaves() {
        activity.onBackPressed();
        RatingBar rating = activity.exitView.findViewById(R.id.rating_bar);
        // A rating of 4 opens the store details for this package and keeps the activity. Lowering
        // it to 3 shows the thanks toast and finishes.
        rating.setRating(4);
        assertEquals("android.intent.action.VIEW market://details?id=" + activity.getPackageName(), next());
        assertFalse(activity.isFinishing());
        rating.setRating(3);
        assertEquals(activity.getString(R.string.thanks_for_feed_back), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backElsewhereGoesBack() {
        activity.bottomNavigation.setSelectedItemId(R.id.camera_nav_id);
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Back from another tab returns to home without creating the exit dialog, so that field
        // stays null.
        assertEquals(R.id.home_nav_id, tab());
        assertNull(activity.exitDialog);
    }

    @Test
    public void clearButtonSendsClearToTheChatTab() {
        click(R.id.clear_btn_id);
        // The button works without visiting the chat tab: it sets the shared view model's clear
        // value to 'clear'.
        assertEquals("clear", activity.viewModel.getClearHistoryLiveData().getValue());
    }

    @Test
    public void updateCheckWithNoStoreLetsTheScreenGoOn() {
        assertNotNull(activity.appUpdateManager);
        // Five seconds of looper time let the update check run. With no store it must neither
        // start an activity nor finish the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
