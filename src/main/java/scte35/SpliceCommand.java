/*
 * Common base for SCTE-35 splice commands carried as Metadata entries: they add nothing to media
 * metadata, wrap no format or bytes, and report no special parcel contents. toString names the
 * concrete subclass, for example "SCTE-35 splice command: type=PrivateCommand".
 */
package scte35;

import stringutil.Strings;

import media.Format;
import media.MediaMetadata;
import media.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {
    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final String toString() {
        return Strings.builder("SCTE-35 splice command: type=").append(getClass().getSimpleName()).toString();
    }
}
