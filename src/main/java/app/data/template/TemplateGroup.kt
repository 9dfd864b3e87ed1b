/*
 * Mutable holder pairing a folder with its compass templates and two thumbnail string lists.
 */
package app.data.template

import com.draromex.digital.compass.models.TemplateCompass

class TemplateGroup(
    var folder: String,
    var templates: List<TemplateCompass>,
    var listThumb: ArrayList<String>,
    var listThumbMap: ArrayList<String>
)
