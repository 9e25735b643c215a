// Stand-in for the activity-access side of the Mobile Ads WebView host.
package app.web;

import android.app.Activity;
import android.content.Context;

public interface ActivityHost {
    Activity getActivity();

    Context getContext();
}
