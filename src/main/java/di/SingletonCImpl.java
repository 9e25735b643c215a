/*
 * Serves as the application-wide component. The constructor wraps two SwitchingProvider instances,
 * id 0 for AppPreferences and id 1 for the Room database, in DoubleCheck. Each object is therefore
 * created on the first get() and then shared by every activity, fragment and view model component
 * built from here. provideCountryRepository reads the shared database and makes a new
 * CountryRepository around its DAO on each call. The builder methods hand this component to new
 * ServiceComponentBuilderImpl and ActivityRetainedCImpl objects.
 */
package di;

import androidx.room.Room;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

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

public final class SingletonCImpl extends AppComponentBase {
    public final ApplicationModule applicationModule;

    public final RoomModule roomModule;

    public final ApplicationContextModule appContextModule;

    /**
     * Already set when the constructor body runs, since field initializers run first, so the
     * providers created there receive this component.
     */
    public final SingletonCImpl singletonCImpl = this;

    public Provider<AppPreferences> prefsManagerProvider;

    public Provider<RoomDB> roomDbProvider;

    public SingletonCImpl(
            ApplicationModule applicationModuleParam, ApplicationContextModule appContextModuleParam, RoomModule roomModuleParam, AccessMarker marker) {

        this.applicationModule = applicationModuleParam;
        this.appContextModule = appContextModuleParam;
        this.roomModule = roomModuleParam;

        // Each provider is wrapped in a caching provider so a single instance is shared.
        Provider prefsProvider = new SwitchingProvider<>(singletonCImpl, 0);
        // A freshly built SwitchingProvider is never a DoubleCheck, so the wrap always happens.
        this.prefsManagerProvider =
                !(prefsProvider instanceof DoubleCheck) ? DoubleCheck.provider(prefsProvider) : prefsProvider;
        Provider roomProvider = new SwitchingProvider<>(singletonCImpl, 1);
        this.roomDbProvider =
                !(roomProvider instanceof DoubleCheck) ? DoubleCheck.provider(roomProvider) : roomProvider;
    }

    public static CountryRepository provideCountryRepository(SingletonCImpl singletonCImpl) {
        RoomDB db = singletonCImpl.roomDbProvider.get();
        // Each call goes through the cached database provider, so all repositories share one
        // RoomDB.
        CountryDao countryDao = db.getCountryDao();

        // A null DAO throws NullPointerException with this message instead of producing a
        // repository.
        Objects.requireNonNull(countryDao, "Cannot return null from a non-@Nullable @Provides method");
        return new CountryRepository(countryDao);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No flag values are contributed here.
        return Collections.emptySet();
    }

    /**
     * AppClass has nothing injected by this component.
     */
    @Override
    public void injectAppClass(AppClass appClass) {
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(singletonCImpl, null);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build of the returned builder creates a separate ActivityRetainedCImpl.
        return () -> new ActivityRetainedCImpl(singletonCImpl, null);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The id picks the binding; any id other than 0 or 1 throws AssertionError carrying
            // that id.
            switch (id) {
                case 0:
                    // Both cases take the application context from the context module and throw if
                    // it is null.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.appContextModule);
                    context = Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) AppPreferences.getInstance(context);
                case 1:
                    Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.appContextModule);
                    appContext = Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    // Room builds the database from RoomDB under the fixed file name given here;
                    // DoubleCheck keeps this to one instance per SingletonCImpl.
                    return (T) Room.databaseBuilder(appContext, RoomDB.class, "skytooucdb.db").build();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
