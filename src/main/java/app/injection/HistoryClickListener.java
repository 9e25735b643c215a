/*
 * Click handler for the history screen where mode picks the action. Mode 0 shows an interstitial
 * ad and hands a FavoriteObserver the job of closing the dialog and deleting all favourites when
 * the ad flow ends. Any other mode only dismisses the dialog.
 */
package app.injection;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final MyHistoryActivity activity;

    public HistoryClickListener(MyHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MyHistoryActivity myHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(myHistoryActivity, "this$0");
                InterstitialAdManager.getInstance().showAd(myHistoryActivity, new FavoriteObserver(myHistoryActivity, 1), true);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog dialog = activity.getDialog();
                // getDialog() must not return null here, or checkNotNull throws.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
        }
    }
}
