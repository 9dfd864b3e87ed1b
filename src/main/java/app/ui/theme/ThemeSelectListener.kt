package app.ui.theme

import b.c.b.b.h.a.i0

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
        // Does nothing when thumbs is null or empty or templates is null. position must be a valid
        // index into thumbs.
        if (!thumbs.isNullOrEmpty() && templates != null) {
            fragment.navigateToFragment(ThemeFragment.newInstance(false))
            val parent = "file:///android_asset/template/$templateName/"
            val baseLink = (parent + "thumb/" + thumbs[position])
            // A non-empty templates list means compass mode. An empty list means background mode.
            if (templates.size > 0) {
                // A null isMainMode counts as false and takes the map branch, which requires the
                // host to be a MapsActivity.
                if (isMainMode == true) {
                    // Example: thumb "#ab-cd" stores parent + "ab.webp" here and parent + "cd" as
                    // the pointer.
                    i0.y0(
                        "LINK_COMPASS",
                        parent + thumbFileName(thumbs[position])
                    )
                    i0.y0(
                        "LINK_POINTER",
                        parent + previewFileName(thumbs[position])
                    )
                    (fragment.activity as MainActivity).applyLinkImages(
                        null,
                        i0.Y("LINK_COMPASS", null),
                        i0.Y("LINK_POINTER", null)
                    )
                } else {
                    i0.y0(
                        "LINK_COMPASS_MAP",
                        parent + thumbFileName(thumbs[position])
                    )
                    i0.y0(
                        "LINK_POINTER_MAP",
                        parent + previewFileName(thumbs[position])
                    )
                    val activity = fragment.activity as MapsActivity
                    val clock = i0.Y("LINK_COMPASS_MAP", null)
                    val needle = i0.Y("LINK_POINTER_MAP", null)
                    // Faces are applied only when both links were read back.
                    if (clock != null && needle != null) {
                        i0.z(
                            activity,
                            activity.mBinding.clockFace,
                            clock
                        )

                        i0.z(
                            activity,
                            activity.mBinding.needle,
                            needle
                        )
                    }

                }

            } else {
                // The background link is stored in both modes but applied only in main mode.
                i0.y0("LINK_BACKGROUND", baseLink)
                if (isMainMode == true) {
                    (fragment.activity as MainActivity).applyLinkImages(
                        i0.Y("LINK_BACKGROUND", null),
                        null,
                        null
                    )
                }
            }
        }
    }
}
