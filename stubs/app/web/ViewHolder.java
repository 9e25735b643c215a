// Stand-in for the view side of the Mobile Ads WebView host.
package app.web;

import android.view.View;

public interface ViewHolder {
    View getAsView();

    void setBackgroundColor(int color);
}
