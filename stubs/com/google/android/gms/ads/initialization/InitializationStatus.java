// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served); the
// stand-in has no mediation adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
