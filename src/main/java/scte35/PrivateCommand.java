/*
 * Parcelable SCTE-35 private command holding a PTS adjustment, a numeric command id and the
 * remaining command bytes. Parcels are written and read in the same order: the PTS adjustment,
 * then the command id, then the byte array. Reordering either side would mix up the two long
 * fields.
 */
package scte35;

import android.os.Parcel;
import android.os.Parcelable;

import util.Util;

public final class PrivateCommand extends SpliceCommand {
    /**
     * Creator rebuilds instances through the parcel constructor and creates typed arrays for the
     * platform.
     */
    public static final Parcelable.Creator<PrivateCommand> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PrivateCommand(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PrivateCommand[size];
        }
    };
    /**
     * Filled with the section's PTS adjustment when decoded from a splice section.
     */
    public final long setPts;
    public final long commandId;
    public final byte[] identifier;

    public PrivateCommand(long commandId, byte[] identifier, long setPts) {
        this.setPts = setPts;
        this.commandId = commandId;
        this.identifier = identifier;
    }

    public PrivateCommand(Parcel parcel) {
        this.setPts = parcel.readLong();
        this.commandId = parcel.readLong();
        // createByteArray returns the array written by writeByteArray, so a null identifier
        // round-trips as null.
        byte[] bytes = parcel.createByteArray();
        int sdkInt = Util.SDK_INT;
        this.identifier = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.setPts);
        parcel.writeLong(this.commandId);
        parcel.writeByteArray(this.identifier);
    }
}
