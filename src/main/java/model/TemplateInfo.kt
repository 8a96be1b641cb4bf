package model

import android.os.Parcel
import android.os.Parcelable

/** The template a generation starts from, passed between screens as an extra (an empty one when none was chosen). */
class TemplateInfo() : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateInfo> {
            override fun createFromParcel(source: Parcel) = TemplateInfo()
            override fun newArray(size: Int) = arrayOfNulls<TemplateInfo>(size)
        }
    }
}
