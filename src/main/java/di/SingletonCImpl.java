package di;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.AppClass;
import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDB;

import app.roomdb.CountryDao;
import app.roomdb.CountryRepository;
import app.translate.AppPreferences;
import app.web.ApplicationModule;
import app.web.RoomModule;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Application-wide component; activity, fragment and view model components reach prefs and the
 * database through it.
 */
public final class SingletonCImpl extends AppComponentBase {
    public final ApplicationModule applicationModule;

    public final RoomModule roomModule;

    public final c9.a_2 appContextModule;

    public final SingletonCImpl singletonCImpl = this;

    public g9.a_2<AppPreferences> prefsManagerProvider;

    public g9.a_2<RoomDB> roomDbProvider;

    public SingletonCImpl(
            ApplicationModule applicationModuleParam, c9.a_2 appContextModuleParam, RoomModule roomModuleParam, AccessMarker marker) {

        // Modules are stored before providers are created; providers read appContextModule only
        // inside get(), so the context must be set by the first get().
        this.applicationModule = applicationModuleParam;
        this.appContextModule = appContextModuleParam;
        this.roomModule = roomModuleParam;

        // Each provider is wrapped in a caching provider so a single instance is shared.
        g9.a_2 prefsProvider = new SwitchingProvider<>(singletonCImpl, 0);
        // Provider ids 0 and 1 must match the cases in SwitchingProvider.get().
        this.prefsManagerProvider =
                !(prefsProvider instanceof f9.a_2) ? new f9.a_2<>(prefsProvider) : prefsProvider;
        g9.a_2 roomProvider = new SwitchingProvider<>(singletonCImpl, 1);
        this.roomDbProvider =
                !(roomProvider instanceof f9.a_2) ? new f9.a_2<>(roomProvider) : roomProvider;
    }

    /**
     * Each call returns a new CountryRepository wrapping the DAO of the single database object.
     */
    public static CountryRepository provideAppDao(SingletonCImpl singletonCImpl) {
        RoomDB db = singletonCImpl.roomDbProvider.get();
        CountryDao appDao = db.getTranslationDao();

        // A null DAO fails here with a NullPointerException instead of reaching a repository.
        Objects.requireNonNull(appDao, "Cannot return null from a non-@Nullable @Provides method");
        return new CountryRepository(appDao);
    }

    @Override
    public Set<Boolean> a() {
        return Collections.emptySet();
    }

    @Override
    public void injectAppClass(AppClass appClass) {
    }

    @Override
    public a9.b_2 c() {
        return new ServiceComponentBuilderImpl(singletonCImpl, null);
    }

    /**
     * One class serves both singleton bindings, chosen by id; an id other than 0 or 1 fails only
     * when get() is called.
     */
    public static final class SwitchingProvider<T> implements g9.a_2<T> {
        public final SingletonCImpl singletonCImpl;

        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    Context context = singletonCImpl.appContextModule.a;
                    // A null application context throws a NullPointerException before any object
                    // is built.
                    context = Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) AppPreferences.getPrefIns(context);
                case 1:
                    Context appContext = singletonCImpl.appContextModule.a;
                    appContext = Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    // Every get() with id 1 uses the same database file name.
                    return (T) k1.v_2.a(appContext, RoomDB.class, "skytooucdb.db").b();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
