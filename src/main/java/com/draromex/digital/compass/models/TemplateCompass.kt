/*
 * Carries one text value through a Parcel, writing and reading it as a single string in the same
 * order.
 */
package com.draromex.digital.compass.models

import android.os.Parcel
import android.os.Parcelable

class TemplateCompass : Parcelable{

    var content:String = ""

    constructor()

    constructor(parcel: Parcel):this(){
        // A null string read back turns into the text "null" through the template, not an empty
        // string.
        content = "${parcel.readString()}"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0;
    }
    companion object CREATOR : Parcelable.Creator<TemplateCompass> {
        override fun createFromParcel(parcel: Parcel): TemplateCompass {
            return TemplateCompass(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCompass?> {
            return arrayOfNulls(size)
        }
    }
}
