// Stand-in for the Mobile Ads limiter shared through DefaultsHolder: holds its limit.
package app.web;

public final class Limiter {
    public final int limit;

    public Limiter(int limit) {
        this.limit = limit;
    }
}
