/*
 * Supplies tab labels to a TabLayoutMediator, which calls onConfigureTab once per page with that
 * page's index.
 */
package app.ui.theme;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.draromex.digital.compass.ui.fragments.ThemeFragment;

/**
 * Titles the theme fragment's tabs from its view model's tabTitles, one per page.
 */
public final class ThemeCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final ThemeFragment fragment;

    public ThemeCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    /**
     * The titles list must hold at least position + 1 entries, and it is read afresh for every
     * tab.
     */
    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(fragment.viewModel.getTabTitles().get(position));
    }
}
