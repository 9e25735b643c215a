package di;

import app.fragment.inject.HomeFragmentInjector;
import app.fragment.inject.SpinAnimationFragmentInjector;

/**
 * FragmentCImpl extends this and fills SpinAnimationFragment and HomeFragment fields.
 */
public abstract class FragmentComponentBase implements SpinAnimationFragmentInjector, HomeFragmentInjector, b9.a_2.b_2, e9.a_2 {}
