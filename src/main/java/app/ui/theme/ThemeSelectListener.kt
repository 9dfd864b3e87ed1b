/*
 * Handles a tap on a template item by opening ThemeFragment and storing asset URLs in AppPrefs. A
 * non-empty templates list means the item is a compass face. Its thumb name yields both the face
 * and pointer file names, which go to the main or map keys depending on isMainMode and are shown
 * on the hosting activity. An empty templates list means the item is a background image.
 */
package app.ui.theme

import app.shared.data.local.store.prefs.AppPrefs

import app.util.template.previewFileName
import app.util.template.thumbFileName

import com.draromex.digital.compass.models.TemplateCompass
import com.draromex.digital.compass.ui.activities.MainActivity
import com.draromex.digital.compass.ui.activities.MapsActivity
import com.draromex.digital.compass.ui.fragments.LayoutChooseFragment
import com.draromex.digital.compass.ui.fragments.ThemeFragment

class ThemeSelectListener(
    private val thumbs: ArrayList<String>?,
    private val templates: ArrayList<TemplateCompass>?,
    private val fragment: LayoutChooseFragment,
    private val templateName: String,
    private val isMainMode: Boolean?
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Does nothing when there are no thumbs or templates is null; position must index into
        // thumbs.
        if (!thumbs.isNullOrEmpty() && templates != null) {
            fragment.navigateToFragment(ThemeFragment.newInstance(false))
            val parent = "file:///android_asset/template/$templateName/"
            // Only the background branch uses this thumb/ path; the compass branch builds its
            // paths from parent alone.
            val baseLink = (parent + "thumb/" + thumbs[position])
            if (templates.size > 0) {
                // A null isMainMode falls to the map branch here, but in the background branch it
                // only skips applying the image.
                if (isMainMode == true) {
                    // For templateName "t" and thumb "#ab-cd.webp", LINK_COMPASS becomes
                    // ".../template/t/ab.webp" and LINK_POINTER becomes ".../template/t/cd.webp".
                    AppPrefs.putString(
                        "LINK_COMPASS",
                        parent + thumbFileName(thumbs[position])
                    )
                    AppPrefs.putString(
                        "LINK_POINTER",
                        parent + previewFileName(thumbs[position])
                    )
                    (fragment.activity as MainActivity).applyLinkImages(
                        null,
                        AppPrefs.getString("LINK_COMPASS", null),
                        AppPrefs.getString("LINK_POINTER", null)
                    )
                } else {
                    AppPrefs.putString(
                        "LINK_COMPASS_MAP",
                        parent + thumbFileName(thumbs[position])
                    )
                    AppPrefs.putString(
                        "LINK_POINTER_MAP",
                        parent + previewFileName(thumbs[position])
                    )
                    // The fragment must be hosted by a MapsActivity here, and by a MainActivity in
                    // the main-mode branches, or the cast fails.
                    val activity = fragment.activity as MapsActivity
                    val clock = AppPrefs.getString("LINK_COMPASS_MAP", null)
                    val needle = AppPrefs.getString("LINK_POINTER_MAP", null)
                    if (clock != null && needle != null) {
                        AppPrefs.loadImage(
                            activity,
                            activity.mBinding.clockFace,
                            clock
                        )

                        AppPrefs.loadImage(
                            activity,
                            activity.mBinding.needle,
                            needle
                        )
                    }

                }

            } else {
                AppPrefs.putString("LINK_BACKGROUND", baseLink)
                if (isMainMode == true) {
                    (fragment.activity as MainActivity).applyLinkImages(
                        AppPrefs.getString("LINK_BACKGROUND", null),
                        null,
                        null
                    )
                }
            }
        }
    }
}
