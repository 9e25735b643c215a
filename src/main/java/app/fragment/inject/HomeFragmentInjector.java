/*
 * Injection entry point that HiltHomeFragmentBase calls on its host component to fill a
 * HomeFragment.
 */
package app.fragment.inject;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

public interface HomeFragmentInjector {
    // Injects dependencies into HomeFragment
    public void injectHomeFragment(HomeFragment fragment);
}
