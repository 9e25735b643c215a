/*
 * Runs the main screen. It hosts the navigation graph with a bottom bar and a side drawer, and it
 * routes every drawer and toolbar click through a single onClick that switches on view id. On the
 * home destination, the back key opens an exit dialog with a rating bar; elsewhere it navigates
 * back. onCreate must bind the views and listeners first, then the optional native ad, navigation,
 * the shared view model and the in-app update check. The listener classes in di/ take this
 * activity and read its public fields, and onResume resumes any immediate update already in
 * progress.
 */
package com.norrara.translate.language.translator.voicetranslator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel;

import ads.AdCompletionListener;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import app.fragment.inject.OnClearListener;
import app.translate.AppPreferences;
import app.translate.TranslationSpeaker;

import kotlin.jvm.internal.Intrinsics;

import di.AppUpdateSuccessListener;
import di.DialogClickListener;
import di.DialogDismissListener;
import di.GeneratedActivity;
import di.MenuItemListener;
import di.NavigationListener;
import di.RatingChangeListener;
import di.ThemeRadioListener;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import androidx.navigation.ui.NavigationUI;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

public class MainActivity extends GeneratedActivity implements View.OnClickListener, OnClearListener {

    public DrawerLayout drawerLayout;
    public ImageView favoriteIcon;
    public TextView toolbarText;
    public BottomNavigationView bottomNavigation;
    public static final int DEFAULT_INDEX = 0;
    public AppPreferences appPreferences;
    public NavHostFragment navHostFragment;
    public NavController navController;
    /**
     * Rebuilt on every home back press, so it always refers to the most recent exit dialog.
     */
    public AlertDialog exitDialog;
    /**
     * Inflated once and then reused by every later exit dialog, so rating bar state carries over
     * between showings.
     */
    public View exitView;
    public LinearLayout clearButton;
    /**
     * Activity-scoped through ViewModelProvider(this), so fragments asking for the activity's
     * instance share this one and receive its clear-history events.
     */
    public ActivityToFragmentViewModel viewModel;
    /**
     * Stays null if creation in onCreate throws; onResume catches the resulting exception.
     */
    public AppUpdateManager appUpdateManager;
    // The names the listeners in di/ read: the favourites icon (home only), the clear button (chat
    // only) and the injected preferences.
    public View homeHeaderView;
    public View actionView;
    public AppPreferences prefHelper;

    @Override
    public void onBackPressed() {

        // Speech playback stops on every back press, whichever branch follows.
        TranslationSpeaker.stop();

        // An open drawer consumes the back press; the dialog and navigation below run only when it
        // is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            NavDestination currentDestination = NavHostFragment.findNavController(navHostFragment).getCurrentDestination();
            assert currentDestination != null;
            // Only the home destination asks for confirmation; every other destination gets the
            // dispatcher's default back handling.
            switch (currentDestination.getId()) {
                case R.id.home_nav_id:
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    if (exitView == null) {
                        exitView = LayoutInflater.from(MainActivity.this).inflate(R.layout.exit_dialog, null);
                    }
                    // A view can have only one parent, so the reused layout is detached from the
                    // previous dialog before setView. Otherwise adding it again would throw
                    // IllegalStateException.
                    if (exitView.getParent() != null) {
                        ((ViewGroup) exitView.getParent()).removeAllViews();
                    }
                    TextView yesButton = exitView.findViewById(R.id.exit_btn_yes);
                    TextView noButton = exitView.findViewById(R.id.exit__btn_no);
                    RatingBar ratingBar = exitView.findViewById(R.id.rating_bar);
                    builder.setView(exitView);
                    exitDialog = builder.create();
                    // The yes and no buttons share one listener class and are told apart by the
                    // codes 0 and 1.
                    yesButton.setOnClickListener(new DialogClickListener(MainActivity.this, 0));
                    noButton.setOnClickListener(new DialogClickListener(MainActivity.this, 1));
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(MainActivity.this));
                    exitDialog.setCancelable(true);
                    // Back still dismisses the dialog, but a tap outside it does not.
                    exitDialog.setCanceledOnTouchOutside(false);
                    // A transparent window background lets the inflated layout draw its own shape.
                    if(exitDialog.getWindow() !=null)
                        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exitDialog.show();
                    break;
                    default:
                        getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // The hamburger icon toggles the start drawer and stops any speech first, as back does.
        if (id == R.id.icon_hamburger_icon_id) {
            TranslationSpeaker.stop();
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                View drawerView = drawerLayout.findViewById(R.id.drawer_start_view_id);
                // openDrawer needs the actual drawer child, so a layout without this id fails
                // loudly instead of silently doing nothing.
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity LEFT");
                }
                drawerLayout.openDrawer(drawerView, true);
            }
        }else if (id == R.id.icon_fvrt_id) {
            // History opens only after the interstitial flow reports completion. The action
            // counter is reset to 0 only when adShown is true.
            InterstitialAdManager.getInstance().showAd(MainActivity.this, new AdCompletionListener() {
                @Override
                public void onComplete(boolean adShown) {
                    if (adShown) {
                        appPreferences.setUserActionCounter(0);
                    }
                    startActivity(new Intent(MainActivity.this, MyHistoryActivity.class));
                }
            }, true);
        } else if (id == R.id.privacy_btn_set_id) {
            closeDrawer();
            // A missing browser is only logged, and any other failure is ignored, so the click
            // never crashes the screen.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policies.example/privacy-policy.html")));
            } catch (ActivityNotFoundException e) {
                Log.d("TAG", "openPrivacyPolicy: ");
            } catch (Exception ignored) {

            }
        } else if (id == R.id.rate_us_btn_set_id) {
            closeDrawer();
            rateApp();
        } else if (id == R.id.share_btn_set_id) {
            closeDrawer();
            String link = " http://play.google.com/store/apps/details?id=" + getPackageName();
            // A plain-text ACTION_SEND carries the app name as subject and the store link built
            // from getPackageName as body, shown through a chooser.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, link);
            try {
                startActivity(Intent.createChooser(share, "Share via"));
            } catch (Exception ignored) {
            }
        } else if (id == R.id.more_app_btn_set_id) {
            closeDrawer();
            // The market scheme is tried first; with no app to handle it, the same publisher
            // search opens as a web URL.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.account_name))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.account_name))));
            }
        }else if (id == R.id.history_btn_set_id) {
            closeDrawer();
            // Unlike the favourites icon, the drawer's history entry opens directly without an
            // interstitial.
            startActivity(new Intent(this, MyHistoryActivity.class));
        } else if (id == R.id.theme_btn_set_id) {
            closeDrawer();
            // Opening the theme dialog counts as one user action, and the counter is raised before
            // the dialog is built.
            appPreferences.setUserActionCounter(appPreferences.getUserActionCounter() + 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            View themeDialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.theme_dialog, null);
            // The dialog is created first and then given its view, so AlertDialog.setView is used
            // rather than the builder's.
            AlertDialog themeDialog = builder.create();
            themeDialog.setView(themeDialogView);
            RadioButton lightTheme = themeDialogView.findViewById(R.id.light_radio);
            RadioButton darkTheme = themeDialogView.findViewById(R.id.dark_radio);
            RadioButton systemDefault = themeDialogView.findViewById(R.id.system_default);
            RadioGroup themeRadioGroup = themeDialogView.findViewById(R.id.radio_group);
            ImageView closeIcon = themeDialogView.findViewById(R.id.close_bottom_sheet_icon_id);
            // The stored theme maps as 0 to system default and 1 to light, and any other value
            // checks dark.
            if (appPreferences.getAppTheme() == 0) {
                systemDefault.setChecked(true);
            } else if (appPreferences.getAppTheme() == 1) {
                lightTheme.setChecked(true);
            } else {
                darkTheme.setChecked(true);
            }
            closeIcon.setOnClickListener(new DialogDismissListener(MainActivity.this, themeDialog));
            // Both listeners receive the dialog itself, since closing and theme selection act on
            // this instance.
            themeRadioGroup.setOnCheckedChangeListener(new ThemeRadioListener(MainActivity.this, themeDialog));
            themeDialog.setCancelable(true);
            themeDialog.setCanceledOnTouchOutside(false);

            if(themeDialog.getWindow() !=null)
                themeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            themeDialog.show();
        } else if (id == R.id.clear_btn_id) {
            // The fixed string is only an event signal on the shared LiveData. setValue needs the
            // main thread, which click callbacks run on.
            viewModel.getClearHistoryLiveData().setValue("clear");

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById, or every lookup below returns
        // null.
        setContentView(R.layout.activity_main);
        toolbarText = findViewById(R.id.toolbar_txt_id);
        drawerLayout = findViewById(R.id.drawer_layout_id);
        bottomNavigation = findViewById(R.id.bottom_nav_id);
        clearButton = findViewById(R.id.clear_btn_id);
        favoriteIcon = findViewById(R.id.icon_fvrt_id);
        // These aliases hold the same view references under the names the di/ listeners read.
        homeHeaderView = favoriteIcon;
        actionView = clearButton;
        // Copies the reference appPreferences holds at this point, after super.onCreate; a later
        // reassignment of appPreferences would not update prefHelper.
        prefHelper = appPreferences;
        findViewById(R.id.more_app_btn_set_id).setOnClickListener(this);
        findViewById(R.id.rate_us_btn_set_id).setOnClickListener(this);
        findViewById(R.id.share_btn_set_id).setOnClickListener(this);
        findViewById(R.id.privacy_btn_set_id).setOnClickListener(this);
        findViewById(R.id.icon_hamburger_icon_id).setOnClickListener(this);
        findViewById(R.id.theme_btn_set_id).setOnClickListener(this);
        findViewById(R.id.icon_fvrt_id).setOnClickListener(this);
        findViewById(R.id.history_btn_set_id).setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The native ad loads only when enabled for the main screen. Otherwise its container is
        // hidden only when the disappear flag is set, and left as laid out when it is not.
        if (appPreferences.getIsNativeAdShowMain()) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            FrameLayout containerFrameLayout = findViewById(R.id.native_ad_container_id);
            nativeAdLoader.loadNativeAd(this, containerFrameLayout);
        } else if(appPreferences.isNativeAdDisappear()){
            findViewById(R.id.native_ad_container_id).setVisibility(View.GONE);
        }

        // Without a host fragment in the layout, all navigation setup is skipped, and
        // navController stays unset.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            if (navController == null) {
                // Guards the host fragment's controller before it is stored and used for wiring.
                throw new IllegalStateException("NavController is not available before onCreate()");
            }
            this.navController = navController;

            // These throw NullPointerException if the layout lacks the bottom bar, before
            // NavigationUI is touched.
            Intrinsics.checkNotNullParameter(bottomNavigation, "navigationBarView");
            Intrinsics.checkNotNullParameter(navController, "navController");
            NavigationUI.setupWithNavController(bottomNavigation, navController);
            navController.addOnDestinationChangedListener(new NavigationListener(this));
            try {
                // This is set after setupWithNavController. The bar keeps one item-selected
                // listener, so MenuItemListener replaces the one NavigationUI installed.
                bottomNavigation.setOnNavigationItemSelectedListener(new MenuItemListener(this));
            } catch (Exception ignored) {
            }

        }
        viewModel = new ViewModelProvider(this).get(ActivityToFragmentViewModel.class);

        try {
            // In-App Update
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            // The update result is handled asynchronously by AppUpdateSuccessListener. Any
            // exception from creating the manager or querying it is only logged.
            appUpdateInfoTask.addOnSuccessListener(new AppUpdateSuccessListener(MainActivity.this));
        } catch (Exception e) {
            Log.d("TAG", "checkForUpdate: ");
        }
    }

    @Override
    public void onResult(boolean isCleared) {
        // Called back when a clear finishes: the clear button hides once history is cleared and
        // shows again otherwise.
        if (isCleared) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);

        }
    }

    public void closeDrawer() {
        // Checking first makes this a no-op when the drawer is already closed, so every drawer
        // click handler can call it unconditionally.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public final void rateApp() {
        String appPackageName = getPackageName();
        try {
            // The store app is tried first; with no handler for the market scheme, the web listing
            // for the same package opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The update info is queried again on every resume. If appUpdateManager is null, the
            // exception is caught and logged.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // Only an update already started by the app is resumed; other availability
                    // states are ignored here.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        try {
                            // 1122 is the request code that the update flow's result is returned
                            // with.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 1122);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.d("TAG", "onResume: ");
        }
    }
}
