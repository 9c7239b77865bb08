/*
 * Parses one binary section into a Metadata of AppInfoTable entries. It returns null when the
 * first byte is not 0x74 or when no entry qualifies. A BitArrayReader skips fixed-width header
 * fields, then walks the entries up to the section end, and within each entry walks its
 * descriptors. An entry yields an AppInfoTable only when it has both a name from a tag 0x02
 * descriptor with profile 3 and content from a tag 0x15 descriptor.
 */
package metadata.dvb;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import d4.MetadataDecoderBase;
import d4.MetadataInput;

import d5.CharsetConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import r3.BitArrayReader;

public final class AppInfoDecoder extends MetadataDecoderBase {
    @Nullable
    @Override
    public Metadata decode(MetadataInput sensorAccuracyHelper, ByteBuffer buffer) {
        if (0x74 != buffer.get()) {
            return null;
        }
        BitArrayReader sectionData = new BitArrayReader(buffer.array(), buffer.limit());

        sectionData.skipBits(12);
        // For example, if the reader is at byte 3 after this field and sectionLength is 100,
        // sectionEnd is 3 + 100 - 4 = 99.
        int sectionLength = sectionData.readBits(12);
        // the last 4 bytes of the section are not parsed
        int sectionEnd = sectionData.getBytePosition() + sectionLength - 4;

        sectionData.skipBits(44);
        // A 12-bit byte count is read, and that many bytes are skipped whole.
        sectionData.skipBytes(sectionData.readBits(12));
        sectionData.skipBits(16);

        ArrayList<Metadata.Entry> appInfoTables = new ArrayList<>();
        while (sectionData.getBytePosition() < sectionEnd) {
            sectionData.skipBits(48);

            int applicationProfile = sectionData.readBits(8);
            sectionData.skipBits(4);
            int loopLength = sectionData.readBits(12);
            // loopEnd bounds this entry's descriptors; name and content are reset for each entry,
            // so values never carry over from an earlier one.
            int loopEnd = sectionData.getBytePosition() + loopLength;
            String name = null;
            String content = null;

            while (sectionData.getBytePosition() < loopEnd) {
                int descriptorTag = sectionData.readBits(8);
                int descriptorLength = sectionData.readBits(8);
                int descriptorContentPosition = sectionData.getBytePosition();

                if (descriptorTag == 0x02) {
                    int descriptorProfile = sectionData.readBits(16);
                    sectionData.skipBits(8);

                  if (descriptorProfile == 3) {

                        // One descriptor can hold several names. Each one overwrites name, so only
                        // the last is kept.
                        while (sectionData.getBytePosition() < descriptorContentPosition + descriptorLength) {
                            int applicationNameLength = sectionData.readBits(8);
                            byte[] nameBytes = new byte[applicationNameLength];
                            sectionData.readBytes(nameBytes, 0, applicationNameLength);
                            name = new String(nameBytes, CharsetConstants.DEFAULT);
                            int transportProtocolLabelCount = sectionData.readBits(8);
                            for (int i = 0; i < transportProtocolLabelCount; ++i) {
                                // Each label is prefixed with an 8-bit length and skipped.
                                sectionData.skipBytes(sectionData.readBits(8));
                            }
                        }

                    }
                }
                else if (descriptorTag == 0x15) {
                    byte[] contentBytes = new byte[descriptorLength];
                    sectionData.readBytes(contentBytes, 0, descriptorLength);
                    content = new String(contentBytes, CharsetConstants.DEFAULT);
                }

                // continue right after the current descriptor, however much of it was read
                sectionData.setPosition((descriptorContentPosition + descriptorLength) * 8);
            }
            // Jumping to loopEnd (setPosition takes bits, hence * 8) drops any unread bytes, so
            // the next entry starts on its boundary.
            sectionData.setPosition(loopEnd * 8);

            // An empty content still counts as present. Name "A" with content "" gives "A"; with
            // content "B" it gives "AB".
            if (name != null && content != null) {
                appInfoTables.add(new AppInfoTable(applicationProfile, content.length()!=0? name.concat(content): new String(name)));
            }
        }

        // When nothing matched, the result is null rather than an empty Metadata.
        return appInfoTables.isEmpty() ? null : new Metadata(appInfoTables);
    }
}
