// Stand-in for the Mobile Ads internal ad request parcel.
package app.web;

public class AdRequest {
}
