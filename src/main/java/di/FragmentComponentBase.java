/*
 * Gathers the two fragment injector interfaces with the Hilt fragment entry points, so
 * FragmentCImpl must implement both injection methods and the view model factory accessor.
 */
package di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.fragment.inject.HomeFragmentInjector;
import app.fragment.inject.SpinAnimationFragmentInjector;

public abstract class FragmentComponentBase implements SpinAnimationFragmentInjector, HomeFragmentInjector, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
