/*
 * Declares a MimeType for animated PNG. Its checker accepts a header only when the header is
 * non-null, at least requestMinHeaderSize bytes long, starts with the PNG signature and passes
 * ImageHeaderUtils.isApng.
 */
package unnamed;

import com.taobao.pexode.mimetype.MimeType;

public class ApngMimeType {

    public static final MimeType APNG = new MimeType("PNG", "apng", true, new String[]{"png"},
            new MimeType.MimeTypeChecker() {
                @Override
                public boolean isMyHeader(final byte[] bytes) {
                    if (bytes == null) {
                        return false;
                    }

                    final int headerSize = bytes.length;
                    // Short buffers are rejected before any signature check, so isApng never sees
                    // fewer than 41 bytes.
                    if (headerSize < requestMinHeaderSize()) {
                        return false;
                    }

                    return ImageHeaderUtils.matchesAt(bytes, 0, ImageHeaderUtils.PNG_SIGNATURE) &&
                            // detect apng
                            ImageHeaderUtils.isApng(bytes);
                }

                @Override
                public int requestMinHeaderSize() {
                    return 41;
                }
            });
}
