package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

/**
 * This class is responsible for injecting dependencies into the MyHistoryActivity instance.
 */
public class HiltActivityInjector implements OnContextAvailableListener {

  /**
   * Must be a MyHistoryActivity at runtime, because onContextAvailable(Context) casts it and would otherwise throw
   * ClassCastException.
   */
  public final HiltBaseActivity activity;


  /**
   * Constructor for HiltActivityInjector.
   *
   * @param activity The activity to which dependencies will be injected.
   */
  public HiltActivityInjector(HiltBaseActivity activity) {
    this.activity = activity;
  }

  /**
   * Injects dependencies into the activity.
   *
   * @param context The context of the activity.
   */
  @Override
  public void onContextAvailable(Context context) {
    // The flag is raised before injecting, so an injection that throws is never retried.
    HiltBaseActivity activity = this.activity;


    // Check if the activity has already been injected to avoid duplicate injection
    if (!activity.injected) {

      // Mark the activity as injected
      activity.injected = true;

      // Get the HistoryInjector and inject dependencies into the MyHistoryActivity
      ((HistoryInjector) activity.generatedComponent()).injectHistory((MyHistoryActivity) activity);
    }
  }
}
