package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/** Opens the package-private FragmentManagerViewModel constructor to the app. */
public final class FragmentViewModelAccess {
    public static ViewModel newFragmentManagerViewModel(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }
}
