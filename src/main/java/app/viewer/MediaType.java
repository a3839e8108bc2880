/*
 * Lists the two media kinds and makes them Parcelable by writing the constant's name and restoring
 * it with valueOf.
 */
package app.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum MediaType implements Parcelable {
    VIDEO,

    PHOTO;

    MediaType() {
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaType> CREATOR = new Creator();

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the name is written, so reading back depends on the constant names matching at both
        // ends.
        out.writeString(this.name());
    }

    public static final class Creator implements Parcelable.Creator {

        public MediaType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a null string.
            return MediaType.valueOf(parcel.readString());
        }

        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    }
}
