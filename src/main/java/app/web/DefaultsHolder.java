/*
 * Holds one shared static Limiter, built once with the value 2.
 */
package app.web;

public final class DefaultsHolder {

    public static final Limiter DEFAULT_LIMITER = new Limiter(2);
}
