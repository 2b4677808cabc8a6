/*
 * A link in a handler chain that gzip-compresses a record's data and marks its header encoding as
 * "gzip". It always passes the record on to next when one is set. On a skip or a compression
 * failure, the record goes on unchanged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip 压缩
 */
public final class GzipCompressHandler extends BaseLogInterceptor {

    @Override
    public final void handle(FileRecord fileRecord) {

        // 已有编码或无需压缩时直接交给下一个处理器
        boolean skip;
        if (!"none".equals(fileRecord.header.encoding)) {
            skip = true;
        } else {
            LogHeader header = fileRecord.header;
            // && binds tighter than ||, so this reads as (type 1 and flag false) or mode 1. For
            // example, type 1 with flag true and mode 0 is compressed.
            skip = 1 == header.type && !fileRecord.state.flag || 1 == header.mode;
        }

        if (skip) {
            if (this.next != null) {
                this.next.handle(fileRecord);
            }

        } else {
            byte[] fileRecordData = fileRecord.data;
            byte[] bytes = null;

            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(outputStream);
                gos.write(fileRecordData);
                // Closing writes the gzip trailer. Reading the bytes before this would give an
                // incomplete stream.
                gos.close();
                bytes = outputStream.toByteArray();
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                WpkLog.logWithTrace("WPK.CP", "gzip error", e);
            }

            if (bytes == null) {
                WpkLog.logInfo("WPK.CP", "gzip error");
                if (this.next != null) {
                    this.next.handle(fileRecord);
                }

            } else {
                fileRecord.setData(bytes);
                // Setting the encoding away from "none" makes a later pass through this handler
                // skip the record.
                fileRecord.header.encoding = "gzip";
                if (this.next != null) {
                    this.next.handle(fileRecord);
                }

            }
        }
    }
}
