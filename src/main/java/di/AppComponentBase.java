package di;

/**
 * SingletonCImpl extends this; it owns the prefs and database providers.
 */
public abstract class AppComponentBase implements AppClassInjector, z8.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, e9.a_2 {
}
