/*
 * Hands the ViewModelProvider a RoomDBViewModel built around the one CountryRepository given at
 * construction, and throws IllegalArgumentException for any other requested class. The extras
 * overload ignores its extras and delegates.
 */
package app.roomdb;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDBViewModelFactory implements ViewModelProvider.Factory {
    public final CountryRepository repository;

    public RoomDBViewModelFactory(final CountryRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for RoomDBViewModel and for any of its supertypes, so asking
        // for ViewModel itself also yields a RoomDBViewModel.
        if (modelClass.isAssignableFrom(RoomDBViewModel.class)) {
            return (T) new RoomDBViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
