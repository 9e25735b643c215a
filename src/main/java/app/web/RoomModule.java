package app.web;

/**
 * Database bindings module handed to SingletonCImpl; the database itself is built there.
 */
public final class RoomModule {
}
