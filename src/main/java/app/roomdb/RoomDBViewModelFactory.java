package app.roomdb;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel;

import x4.f_2;

public final class RoomDBViewModelFactory implements m0_2.b_2 {
    public final CountryRepository repository;

    public RoomDBViewModelFactory(final CountryRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends k0_2> T a(Class<T> modelClass) {
        f_2.e(modelClass, "modelClass");
        // The test passes when modelClass is RoomDBViewModel or a supertype of it; anything else
        // throws. Each call builds a new instance around the same repository.
        Class<T> assignableFrom = (Class) RoomDBViewModel.class;
        if (modelClass.isAssignableFrom(assignableFrom)) {
            return (T) new RoomDBViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public k0_2 b(Class modelClass, c1.a_2 extras) {
        return n0_2.b(this, modelClass, extras);
    }
}
