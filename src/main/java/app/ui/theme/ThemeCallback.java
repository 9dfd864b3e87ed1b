package app.ui.theme;

import b.c.b.c.i0.e_2;

import com.draromex.digital.compass.ui.fragments.ThemeFragment;

/**
 * Holds only the theme fragment and defines no behaviour of its own.
 */
public final class ThemeCallback implements e_2.b_2 {
    public final ThemeFragment fragment;

    public ThemeCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }
}
