/*
 * Declares the contract for an Android component that hosts web content. It joins fourteen role
 * interfaces with View-like methods for layout, loading, script execution, lifecycle and
 * configuration, so one reference can stand in for any of those roles. It holds no code itself.
 * Several values come as setter and getter pairs whose names differ, such as setAdRequestValue and
 * getAdRequest, or setAdMediator and getAdMediatorValue.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.ads.AdComponent;
import app.ads.AdEventListener;
import app.config.AdConfig;
import app.format.Format;

public interface WebViewHost extends ClickHandler, ImpressionHandler, WebViewContainer, MessageReceiver,
        ContentHost, OverlayHost, ScriptHandler, VisibilityObserver, MediaHost,
        AdComponent, ViewHolder, LayoutHost, VideoHost, ActivityHost {

    @Override
    void setClientListener(final ClientListener clientListener);

    boolean isAdLoaded();

    boolean applyVisibility(final boolean visible, final int duration);

    @Override
    void addJavascriptBridge(final String name,
                             final JavascriptBridge bridge);

    void clearContent();

    @Override
    CallbackStrategy getCallbacks();

    String getCurrentUrl();

    void setAutoRefresh(final boolean enabled);

    void reload();

    void setAdFormat(final Format format);

    /**
     * Takes the markup with two separate URL arguments, whereas loadData takes none and
     * loadDataWithBaseURL takes a base URL and a history URL.
     */
    void loadHtmlContent(final String htmlContent,
                         final String contentUrl,
                         final String baseUrl);

    void setMuted(final boolean muted);

    /**
     * One of three context accessors, beside the inherited getContext and getActivity; getActivity
     * is the only one typed as Activity.
     */
    Context getActivityContext();

    /**
     * Takes the same types that getAdCallbacks and getCallbacks return, a CallbackWrapper and a
     * CallbackStrategy.
     */
    void bindCallbacks(final CallbackWrapper wrapper,
                       final CallbackStrategy strategy);

    AdRequest getAdRequest();

    void setEventListener(final HostEventListener listener);

    boolean isTopmost();

    @Override
    ViewState getViewState();

    void setAdRequestValue(final AdRequest adRequest);

    void showPlaceholder();

    void setHidden(final boolean hidden);

    void setDownloadListener(final HostDownloadListener listener);

    @Override
    View getAsView();

    void addEventHandler(final String eventName,
                         final EventHandler handler);

    HostDownloadListener getDownloadListenerValue();

    WebView getWebView();

    AdConfig getAdConfig();

    void resumeTimers();

    void setBlockNetworkLoads(final boolean state);

    boolean isNetworkBlocked();

    void clearHistory();

    Format getAdFormat();

    void setAdConfig(final AdConfig adConfig);

    void setOverScroll(final boolean enabled);

    boolean canGoBack();

    void destroy();

    /**
     * Returns AdConfig, the same type as getAdConfig, yet it is declared as a separate accessor.
     */
    AdConfig getAdInfo();

    void stopLoading();

    @Override
    Context getContext();

    ViewGroup.LayoutParams getLayoutParams();

    void setOnClickListener(final View.OnClickListener listener);

    /**
     * Follows the shape of View.getLocationOnScreen, where the caller passes the array and that
     * method writes x and y into its first two elements.
     */
    void getLocationOnScreen(final int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getHeight();

    int getWidth();

    void goBack();

    @Override
    Activity getActivity();

    @Override
    ScriptBridge getScriptBridge();

    void onStart();

    /**
     * Same parameter order as WebView.loadData: content, MIME type, then encoding.
     */
    void loadData(final String data,
                  final String mimeType,
                  final String encoding);

    /**
     * Same parameter order as WebView.loadDataWithBaseURL, with the base URL first and the history
     * URL last.
     */
    void loadDataWithBaseURL(final String baseUrl,
                             final String data,
                             final String mimeType,
                             final String encoding,
                             final String historyUrl);

    void loadUrl(final String url);

    @Override
    AdEventListener getAdEventListener();

    boolean isReadyToShow();

    /**
     * Takes packed MeasureSpec values in View's convention, where the sizes are read afterwards
     * through getMeasuredWidth and getMeasuredHeight.
     */
    void measure(final int widthSpec,
                 final int heightSpec);

    @Override
    AdMetrics getAdMetrics();

    void setProgress(final int newProgress);

    void onPause();

    void onResume();

    boolean isPaused();

    void setAdMediator(final AdMediator adMediator);

    @Override
    ClientListener getClientListenerValue();

    /**
     * Takes an AdConfig under the name adInfo, the type that getAdInfo returns.
     */
    void setHeaders(final AdConfig adInfo);

    void setOnTouchListener(final View.OnTouchListener listener);

    boolean isClosed();

    @Override
    void setBackgroundColor(final int color);

    void setWebViewClient(final WebViewClient client);

    Deferred<String> getUrlFlow();

    void setWebChromeClient(final WebChromeClient chromeClient);

    /**
     * The ? super WebViewHost bound accepts a callback written for this interface or for any of
     * its supertypes; evaluateScript declares the same signature.
     */
    void runScript(final String script,
                   final HostCallback<? super WebViewHost> callback);

    @Override
    CallbackWrapper getAdCallbacks();

    NativeBridge getNativeBridge();

    void evaluateScript(final String script,
                        final HostCallback<? super WebViewHost> callback);

    @Override
    AdMediator getAdMediatorValue();

    void attachContext(final Context context);

    void setCanvasWidth(final int width);

    void hideOverlay();

    /**
     * Returns the same android.webkit type that setWebViewClient accepts.
     */
    WebViewClient getWebViewClient();

    void setInteractive(final boolean interactive);
}
