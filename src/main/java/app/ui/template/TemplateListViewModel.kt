/*
 * Builds the template catalogue once, when the view model is created, by walking the app's bundled
 * assets under "template". Each top-level folder there becomes one TemplateGroup published through
 * templateFolders. Inside a folder, files in its "thumb" subfolder are sorted into icons and
 * pointers, and every other entry becomes a TemplateCompass whose content is that entry's name.
 */
package app.ui.template

import androidx.lifecycle.MutableLiveData

import app.data.template.TemplateGroup
import app.ui.anim.CompassViewModel

import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.GlobalApp
import com.draromex.digital.compass.models.TemplateCompass

class TemplateListViewModel : CompassViewModel() {
    var templateFolders = MutableLiveData<List<TemplateGroup>>()
    var tabTitles = listOf(R.string.compass, R.string.backgound)

    init {
        templateFolders.value = arrayListOf()
        // Top-level names under assets/template; each one is treated as a template folder.
        val templates = GlobalApp.context.assets.list("template")
        templateFolders.value =
            mutableListOf<TemplateGroup>().apply {
                templates!!.forEach { folder ->
                    val compassList = arrayListOf<TemplateCompass>()
                    val iconList = arrayListOf<String>()
                    val pointerList = arrayListOf<String>()
                    val listChildFolderInTemplates: Array<out String>? =
                        GlobalApp.context.assets.list("template/$folder")
                    // A folder whose listing is null adds no group, so templateFolders can hold
                    // fewer groups than there are folders.
                    if (listChildFolderInTemplates != null) {
                        listChildFolderInTemplates.forEach { childName: String ->
                            if (childName == "thumb") {
                                GlobalApp.context.assets.list("template/$folder/$childName")
                                    ?.forEach { filename ->
                                        if (!filename.toString().contains("#")) {
                                            iconList.add(filename)
                                        } else {
                                            pointerList.add(filename)
                                        }

                                    }
                            } else {
                                compassList.add(TemplateCompass().apply {
                                    content = childName
                                })
                            }
                        }
                        add(TemplateGroup(folder, compassList, iconList, pointerList))
                    }
                }
            }


    }
}
