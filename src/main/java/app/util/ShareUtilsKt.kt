/*
 * Shares an image file through the system chooser, and formats latitude and longitude as degrees,
 * minutes and seconds with hemisphere letters. The share sends an ACTION_SEND intent with a
 * subject, a text naming the app and its store page, and a FileProvider address. Both formatters
 * call toSeconds and split its colon-separated result.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import ads.core.handler.NetworkUtils
import ads.core.handler.StringIds
import com.draromex.digital.compass.R
import java.io.File
import java.text.DecimalFormat

fun shareImage(context: Context, absolutePath: String) {
    var sContent: String?
    val networkUtils = NetworkUtils.getInstance()
    val sSubject = context.getString(R.string.text_share_image_subject)
    val strName = context.getString(R.string.app_name)
    sContent = context.getString(
        R.string.text_share_image,
        strName,
        "https://play.google.com/store/apps/details?id=" + context.getPackageName()
    )
    try {
        val sharedFile = File(absolutePath)
        val extension =
            sharedFile.name.substring(sharedFile.name.lastIndexOf(".") + 1)
        // An unknown extension gives a null type.
        val typeFile = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = typeFile
        // A file:// address may not leave the app on Android 7 and later: the app's FileProvider
        // hands out a content address, and the receiver is let read it.
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", sharedFile)
        )
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sSubject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, sContent)
        val resInfos = context.getPackageManager()
            .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // When no activity can take the intent, the app's store page is opened through the library
        // instead of a chooser.
        if (resInfos.size > 0) {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getResources().getString(StringIds.title_share_file)
                )
            )
        } else {
            networkUtils.openStorePage(context, context.getPackageName())
        }
    } catch (e: Exception) {
        e.toString()
    }
}

fun formatCoordinates(lat: Double, lng: Double): String {
    val builder = StringBuilder()
    // The sign is dropped here and shown as the hemisphere letter, so -33.8 becomes 33°48'0" S;
    // zero counts as north, and as east for longitude.
    val latitudeDegrees = toSeconds(Math.abs(lat))
    var arr = latitudeDegrees.split(":").toTypedArray()
    builder.append(arr[0]).append("°").append(arr[1]).append("'").append(arr[2]).append("\"")
    if (lat < 0) {
        builder.append(" S ")
    } else {
        builder.append(" N ")
    }
    // Latitude and longitude go on separate lines, each ending in a space after its letter.
    builder.append("\n")
    val longitudeDegrees = toSeconds(Math.abs(lng))
    arr = longitudeDegrees.split(":").toTypedArray()
    builder.append(arr[0]).append("°").append(arr[1]).append("'").append(arr[2]).append("\"")
    if (lng < 0) {
        builder.append(" W ")
    } else {
        builder.append(" E ")
    }
    return builder.toString()
}

/**
 * Gives the same text as the first line of formatCoordinates, without the newline or longitude.
 */
fun formatLatitude(lat: Double): String {
    val builder = StringBuilder()
    val latitudeDegrees = toSeconds(Math.abs(lat))
    var arr = latitudeDegrees.split(":").toTypedArray()
    builder.append(arr[0]).append("°").append(arr[1]).append("'").append(arr[2]).append("\"")
    if (lat < 0) {
        builder.append(" S ")
    } else {
        builder.append(" N ")
    }
    return builder.toString()
}

/**
 * "degrees:minutes:seconds" as Location.convert(value, FORMAT_SECONDS) writes it, counted in whole
 * hundred-thousandths of a second (the finest step it prints), so that 33.8 gives 33:48:0 where
 * Location.convert's floating-point steps give 33:47:60.
 */
private fun toSeconds(value: Double): String {
    // One degree is 3,600 seconds of 100,000 steps each; Math.round returns a Long, so 180 degrees
    // (64,800,000,000 steps) fits.
    val steps = Math.round(value * 360_000_000)
    // For 33.8, steps is 12,168,000,000, giving 33 degrees, 2,028 minutes mod 60 = 48, and 0
    // seconds left over; DecimalFormat drops trailing zeros and uses the default locale's decimal
    // separator, which can be a comma.
    return "${steps / 360_000_000}:${steps / 6_000_000 % 60}:" + DecimalFormat("###.#####").format(steps % 6_000_000 / 100_000.0)
}
