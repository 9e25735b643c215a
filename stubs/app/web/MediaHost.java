// Stand-in for the mediation side of the Mobile Ads WebView host.
package app.web;

public interface MediaHost {
    AdMediator getAdMediatorValue();

    AdMetrics getAdMetrics();
}
