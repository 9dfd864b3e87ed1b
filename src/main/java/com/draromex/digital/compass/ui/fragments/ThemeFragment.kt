/*
 * Hosts the theme picker's tabs and pager. initView reads the mode argument, gets a
 * TemplateListViewModel scoped to this fragment and observes its templateFolders. Each time the
 * folders arrive, a new TemplatePagerAdapter replaces the pager's adapter, and a
 * TabLayoutMediator, whose tab setup comes from ThemeCallback, links the tabs to that adapter.
 */
package com.draromex.digital.compass.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TabPagerBaseBinding
import app.ui.click.TemplatePagerAdapter
import app.ui.template.TemplateListViewModel
import app.ui.theme.ThemeCallback
import app.ui.theme.ThemeLifecycleOwner
import app.ui.theme.ThemeTabListener
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The theme picker: the catalogue's groups in tabs over a pager of thumbnail pages. In main mode
 * each group has its page; in map mode one page lists the first group's map thumbnails.
 */
class ThemeFragment : BaseFragment<TabPagerBaseBinding>() {
    lateinit var viewModel: TemplateListViewModel

    override fun getLayoutId(): Int {
        return R.layout.theme_fragment
    }

    override fun initView(view: View) {
        val isMainMode = requireArguments().getBoolean(IS_MAIN_MODE)
        viewModel = ViewModelProvider(this).get(TemplateListViewModel::class.java)
        binding.tabLayout.addOnTabSelectedListener(ThemeTabListener(this))
        viewModel.templateFolders.observe(ThemeLifecycleOwner(this)) { groups ->
            binding.viewPager.adapter =
                TemplatePagerAdapter(requireActivity(), groups.toMutableList(), isMainMode)
            TabLayoutMediator(binding.tabLayout, binding.viewPager, ThemeCallback(this)).attach()
        }
    }

    companion object {
        private const val IS_MAIN_MODE = "isMainMode"

        @JvmField
        var defaultTheme = 0

        /** isMainMode: true from the compass screen, false from the map screen. */
        fun newInstance(isMainMode: Boolean): Fragment {
            return ThemeFragment().apply {
                arguments = Bundle().apply { putBoolean(IS_MAIN_MODE, isMainMode) }
            }
        }
    }
}
