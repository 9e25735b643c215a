package app.fragment.inject;

/**
 * Implemented by the fragment component; BaseFragment calls it once per fragment to fill
 * SpinAnimationFragment's fields (ChatFragment, CameraFragment, DictionaryFragment).
 */
public interface SpinAnimationFragmentInjector {
    void injectSpinAnimationFragment(SpinAnimationFragment fragment);
}
