package app.translate;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrara.translate.language.translator.voicetranslator.R;

import app.injection.PreferenceUtil;

/**
 * Wraps one SharedPreferences file. Both the instance and the prefs handle are static, so every
 * AppPreferences object reads and writes the same file.
 */
public class AppPreferences {


    public static AppPreferences instance;
    public static SharedPreferences prefs;
    /** prefs under the name the language pickers' click listeners read (always the same object). */
    public static SharedPreferences sharedPreferences;
    /** prefs under the name the dictionary's language listener reads (always the same object). */
    public static SharedPreferences preferences;

    public AppPreferences(Context context) {

        if (prefs == null) {
            // The file name is the app_name string resource. Changing that string makes later
            // reads open a different file, and previously saved values stop being visible.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        sharedPreferences = prefs;
        preferences = prefs;
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {

            instance = new AppPreferences(context);

            // This runs only when the first instance is created. It opens the same file as the
            // constructor, because both use app_name.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        sharedPreferences = prefs;
        preferences = prefs;
        return instance;
    }


    /** The shared prefs handle, for Kotlin callers that read it as prefHelper.prefs. */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public int getAppTheme() {
        // Each getter and its setter must use the identical key literal. Renaming a key leaves old
        // values unread, and the default is returned instead.
        return prefs.getInt("setAppTheme11092", 0);
    }

    public void setAppTheme(int  appTheme) {
        PreferenceUtil.putIntPreference(prefs, "setAppTheme11092", appTheme);
    }

    public int getUserActionCounter() {
        return prefs.getInt("setUserActionCounter1234", 0);
    }

    public void setUserActionCounter(int  counter) {
        PreferenceUtil.putIntPreference(prefs, "setUserActionCounter1234", counter);
    }

    /** setUserActionCounter under the name the history and multi-translation screens call it by. */
    public void setAdCounter(int counter) {
        setUserActionCounter(counter);
    }

    /** getFromLangCode under the name the translate tab's handler calls it by. */
    public String getFromLanguageCode() {
        return getFromLangCode();
    }

    /** setUserActionCounter under the name the translate tab's handler calls it by. */
    public void setActionCount(int counter) {
        setUserActionCounter(counter);
    }

    public String getFromLangCode() {
        // These defaults apply until a value is stored. "en" and "es" both exist as codes in
        // LanguageList.
        return prefs.getString("setFromLangCode", "en");
    }

    public String getFromLanguageName() {
        return prefs.getString("setFromLanguageName", "English");
    }
    public String getToLangCode() {
        return prefs.getString("setToLangCode", "es");
    }

    public String getToLanguageName() {
        return prefs.getString("setToLanguageName", "Spanish");
    }




    public int getFromLangFlag() {
        // Stores a generated R.drawable id rather than a name. Ids are assigned at build time, so
        // a stored value is tied to the build that wrote it.
        return prefs.getInt("setFromLangFlag12", R.drawable.flag_en_uk);
    }

    public String getLeftLangCode() {
        return prefs.getString("setLeftLangCode", "en");
    }

    public String getLeftLangName() {
        return prefs.getString("setLeftLangName", "English");
    }

    public String getRightLangCode() {
        return prefs.getString("setRightLangCode", "es");
    }

    public String getRightLangName() {
        return prefs.getString("setRightLangName", "Spanish");
    }

    public boolean isNativeAdDisappear() {
        // Returns true when nothing has been stored, while isShowAd falls back to false.
        return prefs.getBoolean("getIsNativeAdDisappear", true);
    }

    public boolean isShowAd() {
        return prefs.getBoolean("getIsShowAd12", false);
    }

    public boolean getIsNativeAdShowMain() {
        // Written by ConfigFetchListener from remote config's isNativeAdShowMain.
        return prefs.getBoolean("getIsNativeAdShowMain11", false);
    }


}
