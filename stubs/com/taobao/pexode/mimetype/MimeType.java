// Stand-in for the image decoder library's image type (com.taobao.pexode.mimetype): a type and the header check that recognises it.
package com.taobao.pexode.mimetype;

public class MimeType {
    private final String format;
    private final String name;
    private final boolean hasAlpha;
    private final String[] extensions;
    private final MimeTypeChecker checker;

    public MimeType(String format, String name, boolean hasAlpha, String[] extensions, MimeTypeChecker checker) {
        this.format = format;
        this.name = name;
        this.hasAlpha = hasAlpha;
        this.extensions = extensions;
        this.checker = checker;
    }

    public boolean isMyHeader(byte[] header) {
        return checker != null && checker.isMyHeader(header);
    }

    public int getMinHeaderSize() {
        return checker != null ? checker.requestMinHeaderSize() : 0;
    }

    public interface MimeTypeChecker {
        boolean isMyHeader(byte[] header);

        int requestMinHeaderSize();
    }
}
