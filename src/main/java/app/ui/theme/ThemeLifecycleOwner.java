/*
 * Exposes a ThemeFragment's lifecycle through a separate LifecycleOwner, so observers bound to it
 * start and stop with that fragment.
 */
package app.ui.theme;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.draromex.digital.compass.ui.fragments.ThemeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeLifecycleOwner implements LifecycleOwner {
    public final ThemeFragment fragment;

    public ThemeLifecycleOwner(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    /**
     * Throws if the fragment reference is null, before it delegates.
     */
    @Override
    public final Lifecycle getLifecycle() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Delegates to the fragment's own lifecycle
        return fragment.getLifecycle();
    }
}
