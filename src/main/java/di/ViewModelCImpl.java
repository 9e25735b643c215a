/*
 * Serves as the component used to create view models. Its constructor makes one SwitchingProvider
 * per view model, numbered 0 to 4, and getHiltViewModelMap exposes them under their class names.
 * The providers are not wrapped in DoubleCheck, so each get() builds a new view model, and the two
 * that need data receive a new CountryRepository over the shared database. The saved state handle
 * and lifecycle given to the constructor are not kept, so no view model here receives them.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import java.util.HashMap;
import javax.inject.Provider;


import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.DictionaryViewModel;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.PopulateDBViewModel;
import com.norrara.translate.language.translator.voicetranslator.viewmodel.SelectLanguageViewModel;

import java.util.Collections;
import java.util.Map;

public final class ViewModelCImpl extends ViewModelComponentBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to each SwitchingProvider, which does not store it.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<ActivityToFragmentViewModel> activityToFragmentViewModelProvider;

    public Provider<DictionaryViewModel> dictionaryViewModelProvider;

    public Provider<PopulateDBViewModel> populateDBViewModelProvider;

    public Provider<RoomDBViewModel> roomDBViewModelProvider;

    public Provider<SelectLanguageViewModel> selectLanguageViewModelProvider;

    public ViewModelCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandleParam,
            ViewModelLifecycle viewModelLifecycleParam,
            AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        // The number given to each provider must match the case in SwitchingProvider.get() that
        // builds that type, for example 3 for RoomDBViewModel.
        this.activityToFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.dictionaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.populateDBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.roomDBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.selectLanguageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
    }

    /**
     * The raw Map casts are needed because a Provider of one specific view model is not a
     * Provider<ViewModel> under Java generics; the unchecked warning is suppressed for them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for five entries; the keys must equal the names listed in ActivityCImpl.getHiltInternalFactoryFactory().
        Map<String, Provider<ViewModel>> mapBuilder = new HashMap<>(5);
        ((Map) mapBuilder).put("com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel", activityToFragmentViewModelProvider);
        ((Map) mapBuilder).put("com.norrara.translate.language.translator.voicetranslator.viewmodel.DictionaryViewModel", dictionaryViewModelProvider);
        ((Map) mapBuilder).put("com.norrara.translate.language.translator.voicetranslator.viewmodel.PopulateDBViewModel", populateDBViewModelProvider);
        ((Map) mapBuilder).put("com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel", roomDBViewModelProvider);
        ((Map) mapBuilder).put("com.norrara.translate.language.translator.voicetranslator.viewmodel.SelectLanguageViewModel", selectLanguageViewModelProvider);
        // After five puts the map is never empty, so the unmodifiable view is returned; a new map
        // is built on each call.
        return mapBuilder.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        public final int id;

        /**
         * Only the application component and the id are kept; the other two arguments are ignored.
         */
        public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // An id outside 0 to 4 throws AssertionError carrying the id.
            switch (id) {

                case 0:
                    return (T) new ActivityToFragmentViewModel();
                case 1:
                    return (T) new DictionaryViewModel();
                case 2:

                    // Cases 2 and 3 each call provideCountryRepository, so every such view model
                    // gets its own repository.
                    return (T) new PopulateDBViewModel(SingletonCImpl.provideCountryRepository(singletonCImpl));
                case 3:
                    return (T) new RoomDBViewModel(SingletonCImpl.provideCountryRepository(singletonCImpl));
                case 4:
                    return (T) new SelectLanguageViewModel();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
