/*
 * Immutable pair of a media path and its type, used to build viewer pages. Equality and hash code
 * combine both fields. The parcel holds the path string, then the type's name string, and the
 * creator reads them back in that order.
 */
package app.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUiModel implements Parcelable {

    // <editor-fold desc="Fields" defaultstate="collapsed">
    public final String path;
    public final MediaType type;
    // </editor-fold>

    // <editor-fold desc="Constructor" defaultstate="collapsed">
    public MediaUiModel(String path, MediaType type) {
        this.path = path;
        this.type = type;
    }
    // </editor-fold>

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaUiModel)) {
            return false;
        } else {
            MediaUiModel that = (MediaUiModel)other;
            // Paths are compared null-safely, and types by identity because they are enum
            // constants.
            return !Intrinsics.areEqual(this.path, that.path) ? false : this.type == that.type;
        }
    }

    public int hashCode() {
        // Both path and type must be non-null here. For example, a path hash of 10 gives 10 * 31
        // plus the type's hash.
        int pathHash = this.path.hashCode();
        return pathHash * 31 + this.type.hashCode();
    }

    public String toString() {
        return "MediaUiModel(path=" + this.path + ", type=" + this.type + ')';
    }

    // <editor-fold desc="Parcelable" defaultstate="collapsed">
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
        // The type is written after the path, matching the read order in createFromParcel.
        this.type.writeToParcel(out, flags);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaUiModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {

        public MediaUiModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the path string is read before the type.
            return new MediaUiModel(parcel.readString(), MediaType.CREATOR.createFromParcel(parcel));
        }

        public MediaUiModel[] newArray(int size) {
            return new MediaUiModel[size];
        }
    }
    // </editor-fold>
}
