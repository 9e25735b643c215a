package app.web;

/**
 * Application-wide bindings module handed to SingletonCImpl; it has no bindings of its own.
 */
public final class ApplicationModule {
}
