/*
 * Decodes a single SCTE-35 splice-info section into a Metadata entry. The section header is read
 * through a bit reader and the command body through a byte reader over the same array; the
 * header's command type selects which command class is built. Timing fields are turned into
 * playback positions by a timestamp adjuster that is kept between calls and replaced whenever the
 * buffer's subsample offset changes. Unrecognised command types produce an empty Metadata.
 */
package scte35;

import decoder.MetadataInputBuffer;
import media.Metadata;
import metadata.SimpleMetadataDecoder;

import util.ParsableBitArray;
import util.ParsableByteArray;
import util.TimestampAdjuster;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Scte35Reader extends SimpleMetadataDecoder {
    /**
     * Bit-level reader over the section header; it is reset on each decode.
     */
    public final ParsableBitArray bits = new ParsableBitArray();
    /**
     * Byte-level reader over the same section, used for the command body after the header.
     */
    public final ParsableByteArray payload = new ParsableByteArray();
    /**
     * Null until the first decode, then kept while later buffers carry the same subsample offset.
     */
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        TimestampAdjuster adjuster = this.timestampAdjuster;
        // Stays false when there is no adjuster yet, which forces one to be created on the first
        // call.
        boolean offsetMatches = false;
        if (adjuster != null) {
            long subsampleOffsetUs = inputBuffer.subsampleOffsetUs;
            long timestampOffsetUs;
            // The offset is read under the adjuster's lock because it is a shared object.
            synchronized (adjuster) {
                timestampOffsetUs = adjuster.timestampOffsetUs;
            }
            offsetMatches = subsampleOffsetUs == timestampOffsetUs;
        }
        // A new adjuster is needed whenever the subsample offset no longer matches.
        if (!offsetMatches) {
            TimestampAdjuster newAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster = newAdjuster;
            // Seeding with timeUs minus the subsample offset anchors the adjuster so later PTS
            // values map onto this buffer's timeline.
            newAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        // Both readers use the buffer's backing array up to its limit, so the buffer must be
        // array-backed.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ParsableByteArray data = this.payload;
        data.reset(array, limit);
        ParsableBitArray header = this.bits;
        header.reset(array, limit);
        // After these 39 bits the reader is at the one-bit high part of the PTS adjustment.
        header.skipBits(39);
        // Joins one high bit and 32 low bits into a 33-bit PTS adjustment.
        long ptsAdjustment = (long) header.readBits(1) << 32 | header.readBits(32);
        header.skipBits(20);
        // The command length counts bytes of the command body, including any id read below.
        int commandLength = header.readBits(12);
        int commandType = header.readBits(8);
        SpliceCommand command = null;
        // The header spans 39+1+32+20+12+8 = 112 bits, so the command body starts at byte 112/8 =
        // 14.
        data.skipBytes(14);
        if (commandType == 0) {
            // A null command carries no body and yields a one-entry Metadata.
            command = new SpliceNullCommand();
        } else if (commandType == 255) {
            long commandId = data.readUnsignedInt();
            // The 4-byte command id was already consumed, so a length of 10 leaves 6 identifier
            // bytes.
            commandLength -= 4;
            byte[] commandBytes = new byte[commandLength];
            data.readBytes(commandBytes, 0, commandLength);
            command = new PrivateCommand(commandId, commandBytes, ptsAdjustment);
        } else if (commandType == 4) {
            // Schedule commands start with a one-byte event count; a count of 0 yields an empty
            // schedule.
            int spliceCount = data.readUnsignedByte();
            ArrayList events = new ArrayList<>(spliceCount);
            for (int i = 0; i < spliceCount; i++) {
                long spliceEventId = data.readUnsignedInt();
                // Only the top bit of this byte is used as the cancel indicator.
                boolean cancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
                // Stays an empty list when the event is cancelled or uses a program-wide splice
                // time.
                ArrayList componentSplices = new ArrayList<>();
                boolean outOfNetworkIndicator;
                boolean programSpliceFlag;
                long utcSpliceTime;
                boolean autoReturn;
                long breakDurationUs;
                int uniqueProgramId;
                int availNum;
                int availsExpected;
                // A cancelled event has no further fields, so the else branch fills them with
                // defaults and reading moves to the next event.
                if (!cancelIndicator) {
                    int flags = data.readUnsignedByte();
                    outOfNetworkIndicator = (flags & 0x80) != 0;
                    programSpliceFlag = (flags & 0x40) != 0;
                    boolean durationFlag = (flags & 0x20) != 0;
                    // The UTC splice time is kept as the raw 32-bit value; without the program
                    // flag it is left at the unset sentinel.
                    utcSpliceTime = programSpliceFlag ? data.readUnsignedInt() : -9223372036854775807L;
                    if (!programSpliceFlag) {
                        int componentCount = data.readUnsignedByte();
                        componentSplices = new ArrayList<>(componentCount);
                        for (int j = 0; j < componentCount; j++) {
                            int componentTag = data.readUnsignedByte();
                            long componentUtcSpliceTime = data.readUnsignedInt();
                            componentSplices.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentUtcSpliceTime));
                        }
                    }
                    if (durationFlag) {
                        long firstByte = data.readUnsignedByte();
                        autoReturn = (firstByte & 0x80L) != 0L;
                        // The break duration is a 33-bit count of 90 kHz ticks: 90000 ticks give
                        // 90000*1000/90 = 1000000 µs.
                        breakDurationUs = ((firstByte & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
                    } else {
                        autoReturn = false;
                        breakDurationUs = -9223372036854775807L;
                    }
                    // These three fields follow the duration even when it is absent, so they are
                    // always read for a non-cancelled event.
                    uniqueProgramId = data.readUnsignedShort();
                    availNum = data.readUnsignedByte();
                    availsExpected = data.readUnsignedByte();
                } else {
                    outOfNetworkIndicator = false;
                    programSpliceFlag = false;
                    utcSpliceTime = -9223372036854775807L;
                    autoReturn = false;
                    breakDurationUs = -9223372036854775807L;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                events.add(new SpliceScheduleCommand.Event(spliceEventId, cancelIndicator, outOfNetworkIndicator, programSpliceFlag, componentSplices, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected));
            }
            command = new SpliceScheduleCommand(events);
        } else if (commandType == 5) {
            // Insert commands carry one event instead of a counted list.
            long spliceEventId = data.readUnsignedInt();
            boolean cancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
            List componentSpliceList = Collections.emptyList();
            long programSplicePts;
            boolean outOfNetworkIndicator;
            boolean programSpliceFlag;
            boolean spliceImmediateFlag;
            boolean autoReturn;
            long breakDurationUs;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!cancelIndicator) {
                int flags = data.readUnsignedByte();
                outOfNetworkIndicator = (flags & 0x80) != 0;
                programSpliceFlag = (flags & 0x40) != 0;
                boolean durationFlag = (flags & 0x20) != 0;
                spliceImmediateFlag = (flags & 0x10) != 0;
                // A program-wide PTS is present only when the program flag is set and the splice
                // is not immediate; otherwise it stays unset.
                programSplicePts = programSpliceFlag && !spliceImmediateFlag ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, data) : -9223372036854775807L;
                if (!programSpliceFlag) {
                    int componentCount = data.readUnsignedByte();
                    ArrayList components = new ArrayList<>(componentCount);
                    for (int i = 0; i < componentCount; i++) {
                        int componentTag = data.readUnsignedByte();
                        long componentSplicePts;
                        if (!spliceImmediateFlag) {
                            componentSplicePts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, data);
                        } else {
                            componentSplicePts = -9223372036854775807L;
                        }
                        // Each component keeps its raw PTS alongside the adjuster's playback
                        // position for it.
                        components.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentSplicePts, this.timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
                    }
                    componentSpliceList = components;
                }
                if (durationFlag) {
                    long firstByte = data.readUnsignedByte();
                    autoReturn = (firstByte & 0x80L) != 0L;
                    breakDurationUs = ((firstByte & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
                } else {
                    autoReturn = false;
                    breakDurationUs = -9223372036854775807L;
                }
                uniqueProgramId = data.readUnsignedShort();
                availNum = data.readUnsignedByte();
                availsExpected = data.readUnsignedByte();
            } else {
                programSplicePts = -9223372036854775807L;
                outOfNetworkIndicator = false;
                programSpliceFlag = false;
                spliceImmediateFlag = false;
                autoReturn = false;
                breakDurationUs = -9223372036854775807L;
                uniqueProgramId = 0;
                availNum = 0;
                availsExpected = 0;
            }
            // The program PTS is also converted here to a playback position through the current
            // adjuster.
            command = new SpliceInsertCommand(spliceEventId, cancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts, this.timestampAdjuster.adjustTsTimestamp(programSplicePts), componentSpliceList, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
        } else if (commandType == 6) {
            // A time signal holds only a splice time, read relative to the PTS adjustment and then
            // mapped to a playback position.
            long ptsTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, data);
            long playbackPositionUs = this.timestampAdjuster.adjustTsTimestamp(ptsTime);
            command = new TimeSignalCommand(ptsTime, playbackPositionUs);
        }
        // An unmatched command type leaves command null, which gives a Metadata with no entries.
        return command == null ? new Metadata() : new Metadata(command);
    }
}
