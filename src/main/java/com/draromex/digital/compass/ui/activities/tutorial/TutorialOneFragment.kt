/*
 * First tutorial page: when its view is set up, it fills the shared fragment_tutorial layout with
 * the first tip image, title and detail text.
 */
package com.draromex.digital.compass.ui.activities.tutorial

import android.view.View
import app.ui.binding.TipItemBinding
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseFragment

class TutorialOneFragment : BaseFragment<TipItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial
    }

    override fun initView(view: View) {
        AppPrefs.loadImage(requireContext(), binding.ivTip, R.drawable.img_tip_1)
        // Uses the same 940 by 940 scaling as the other three pages.
        scaleView(binding.ivTip, 940, 940)
        binding.tvTitle.text = resources.getString(R.string.tutorial_one_title)
        binding.tvDetail.text = resources.getString(R.string.tutorial_one_detail)
    }
}
