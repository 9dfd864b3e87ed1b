/*
 * Holds a changeable photo folder path, ending in a slash, under public DCIM.
 */
package app.util

import android.os.Environment

object PhotoStorage {
    var photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/DigitalCompass_Photo/"
}
