// Stand-in for the Mobile Ads mediation adapter.
package app.web;

public interface AdMediator {
}
