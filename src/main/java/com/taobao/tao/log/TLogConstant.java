package com.taobao.tao.log;

/** The separators of a log line and the magic bytes that open a log file. */
public class TLogConstant {
    /** Four bytes; the file header writes them, then the version byte. */
    public static final byte[] FILE_MAGIC = {'T', 'L', 'O', 'G'};
    public static final String SEPARATOR = "|";
    public static final String FIELD_SEPARATOR = "\u0001";
    public static final String LINE_SEPARATOR = "\n";
    public static final String LINE_END = "\n";
}
