package app.util.template

/** Part of the thumb name before the first '-' (without a leading '#' mark) plus ".webp". */
fun thumbFileName(template: String): String {
    // The first character is dropped whenever '#' appears anywhere, not only at the start.
    // Example: "#ab-cd" gives "ab.webp".
    val name = if (template.contains("#")) {
        template.removeRange(0, 1).split("-")[0]
    } else template.split("-")[0]

    return "$name.webp"
}


/** Second '-'-separated part of the thumb name. */
fun previewFileName(template: String): String {
    // Needs at least one '-', or this throws IndexOutOfBoundsException. Example: "ab-cd-ef" gives
    // "cd".
    return template.split("-")[1]
}
