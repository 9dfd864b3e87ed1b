/*
 * Base for data-bound fragments. onCreateView inflates the subclass's layout through
 * DataBindingUtil, stores the binding, and hands the root to initView before returning it. Because
 * binding is lateinit, reading it before onCreateView throws.
 */
package com.draromex.digital.compass.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.shared.data.local.store.prefs.AppPrefs

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var binding: VB
    abstract fun getLayoutId(): Int
    abstract fun initView(view:View)
    /**
     * Same remove-then-pop as the activity version, but through the hosting activity's manager;
     * nothing happens while the fragment is detached.
     */
    fun navigateToFragment(fragment: Fragment) {
        val manager: FragmentManager? = activity?.supportFragmentManager
        val transaction: FragmentTransaction? = manager?.beginTransaction()
        transaction?.remove(fragment)
        transaction?.commit()
        manager?.popBackStack()
    }

    /**
     * Same 1080 px reference scaling as BaseActivity.scaleView, but refH has no default; pass 0
     * for a square view.
     */
    open fun scaleView(view: android.view.View, refW: Int, refH: Int) {
        val screenW = AppPrefs.getDisplayMetrics().widthPixels
        val width = screenW * refW / 1080
        val height = if (refH == 0) width else width * refH / refW
        view.layoutParams.width = width
        view.layoutParams.height = height
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        val inflate = DataBindingUtil.inflate<VB>(inflater, getLayoutId(), container, false, null)
        binding = inflate
        val rootView = binding.getRoot()
        // initView runs before onCreateView returns, so the root is not yet attached to the
        // container.
        initView(rootView)
        return binding.getRoot()
    }
}
