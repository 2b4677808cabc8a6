package com.alipay.mobile.common.utils;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class IOUtil {
    /** Closes the stream if it is not null; a failure to close is ignored. */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
