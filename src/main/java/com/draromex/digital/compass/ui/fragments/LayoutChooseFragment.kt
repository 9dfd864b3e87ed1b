/*
 * Builds one page of the theme picker from its arguments. newInstance packs the mode, folder name,
 * thumbnail names and templates into a Bundle, and initView unpacks them into a TemplateAdapter
 * whose click handler is a ThemeSelectListener holding this fragment. The fragment must be made
 * through newInstance, because initView reads the Bundle with requireArguments and throws if it is
 * missing.
 */
package com.draromex.digital.compass.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.ListBinding
import app.ui.click.TemplateAdapter
import app.ui.theme.ThemeSelectListener
import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.BaseFragment
import com.draromex.digital.compass.models.TemplateCompass

/**
 * One page of the theme picker: a grid of a group's thumbnails; a tap applies the theme through
 * ThemeSelectListener.
 */
class LayoutChooseFragment : BaseFragment<ListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.compass_fragment
    }

    override fun initView(view: View) {
        val args = requireArguments()
        val folder = args.getString(FOLDER, "")
        val thumbs = args.getStringArrayList(THUMBS)
        val templates = args.getParcelableArrayList<TemplateCompass>(TEMPLATES)
        val adapter = TemplateAdapter(
            ThemeSelectListener(thumbs, templates, this, folder, args.getBoolean(IS_MAIN_MODE))
        )
        adapter.themeName = folder
        // A missing thumbs entry comes back from the Bundle as null. The adapter then gets an
        // empty list, while the listener above still receives the null.
        adapter.thumbFiles = thumbs ?: ArrayList()
        binding.recyclerView.adapter = adapter
    }

    companion object {
        private const val IS_MAIN_MODE = "isMainMode"
        private const val FOLDER = "folder"
        private const val THUMBS = "thumbs"
        private const val TEMPLATES = "templates"

        fun newInstance(
            isMainMode: Boolean,
            folder: String,
            thumbs: ArrayList<String>,
            templates: List<TemplateCompass>
        ): Fragment {
            return LayoutChooseFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_MAIN_MODE, isMainMode)
                    putString(FOLDER, folder)
                    putStringArrayList(THUMBS, thumbs)
                    // ArrayList(templates) copies the list because putParcelableArrayList takes
                    // only an ArrayList.
                    putParcelableArrayList(TEMPLATES, ArrayList(templates))
                }
            }
        }
    }
}
