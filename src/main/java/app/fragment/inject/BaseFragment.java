/*
 * Builds the Hilt fragment component lazily on its first request and injects the fields on the
 * first attach only. Later attaches skip injection because baseInjected stays true.
 */
package app.fragment.inject;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SpinAnimationFragment: builds the fragment component from the host activity's one
 * and injects the fragment's fields once it is attached.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Set before the inject call, so a fragment that is detached and attached again is not
     * injected twice.
     */
    public boolean baseInjected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        if (!baseInjected) {
            baseInjected = true;
            ((SpinAnimationFragmentInjector) getHostComponent()).injectSpinAnimationFragment((SpinAnimationFragment) this);
        }
    }

    public Object getHostComponent() {
        return generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first request and reused after that, so injection and
        // later lookups share one component.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models Hilt knows about come from the component and
        // any others come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
