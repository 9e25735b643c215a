/*
 * Hilt-style base for HomeFragment. On attach it wraps the fragment's context once in a
 * FragmentComponentManager context wrapper, then injects dependencies through
 * HomeFragmentInjector, obtained from the host component. The same wrapper backs getContext() and
 * the cloned layout inflater, so views inflated here see the injecting context. The injected flag
 * makes inject() run at most once per instance. The older onAttach(Activity) also checks that the
 * fragment is not attached again to a different activity.
 */
package app.fragment.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeFragmentBase extends SpinAnimationFragment {

    /**
     * Built on first need by ensureContext and not replaced afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read in ensureContext; while it is false, getContext() returns null whenever the base
     * context is null.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        boolean sameActivity = true;
        // On the first attach contextWrapper is still null, so the check passes; on a later attach
        // the stored wrapper must unwrap to this same activity.
        if (context != null) {
            // Unwrap down to the activity the fragment was attached to before
            while (true) {
                boolean isWrapper = context instanceof ContextWrapper;
                if (!isWrapper || (context instanceof Activity)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // super.getContext() is used rather than the overridden getContext(), which calls
            // ensureContext and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a second onAttach does not inject again.
            injected = true;
            ((HomeFragmentInjector) getHostComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
