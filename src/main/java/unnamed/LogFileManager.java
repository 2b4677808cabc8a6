/*
 * Appends log text to a .tlog file as length-prefixed blocks behind a header, switching to new
 * files when needed. Callers open() first, then write() strings, which collect in a memory buffer
 * until about 51200 chars. The buffer is then turned into bytes by TLogInitializer.b().a, prefixed
 * with a 4-byte big-endian length and passed to writeBytes. writeBytes moves to a new file, with a
 * fresh header, when ONEFILE mode's time limit passes or the file reaches the maximum size.
 * flush() forces out buffered text, and uploadAndRotate() renames the live file for upload and
 * restarts under the old name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.collect.LogFileUploadManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogFileManager {
    /**
     * When false, writeBytes itself flushes the stream every tenth block; open loads it from
     * LogUtils2.isAutoFlush.
     */
    private boolean autoFlush;
    private BufferedOutputStream bufferedStream;
    /**
     * Text accepted by write but not yet turned into a block; write and flush clear it after
     * conversion.
     */
    private StringBuilder buffer;
    private File file;
    private String fileName;
    private FileOutputStream fileStream;
    /**
     * Static, so each open reloads it for every instance; a file whose length on disk reaches this
     * value triggers rotation.
     */
    private static long maxFileSize;
    /**
     * Blocks written since the last explicit flush; used only when autoFlush is off.
     */
    private int writeCount;

    /**
     * Only stores the path; nothing touches the disk until open is called.
     */
    protected LogFileManager(String fileName) {
        this.autoFlush = true;
        this.writeCount = 0;
        this.fileName = fileName;
        this.buffer = new StringBuilder();
    }

    /**
     * Returns false for an empty path, a non-positive maximum size or an IOException. On success
     * the streams are open in append mode and the file starts with a valid header.
     */
    protected boolean open() {
        if (TextUtils.isEmpty(this.fileName)) {
            return false;
        }
        try {
            maxFileSize = LogUtils2.getMaxFileSize(TLogInitializer.c());
            if (maxFileSize <= 0) {
                return false;
            }
            this.autoFlush = LogUtils2.isAutoFlush();
            this.file = new File(this.fileName);
            if (this.file.exists()) {
                boolean flag = false;
                FileInputStream fileInputStream = new FileInputStream(this.file);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                // Reads the first five bytes: four are compared with TLogConstants.magicBytes and
                // the fifth is the version byte. The input streams are closed on the first
                // mismatching magic byte or after the fifth byte is checked.
                byte[] readMagic = new byte[5];
                bufferedInputStream.read(readMagic);
                // The header is the magic bytes followed by the format version 3
                int i = 0;
                while (true) {
                    if (i >= 5) {
                        break;
                    } else if (i < 4) {
                        if (TLogConstants.magicBytes[i] != readMagic[i]) {
                            flag = true;
                            bufferedInputStream.close();
                            fileInputStream.close();
                            break;
                        }
                    } else {
                        if (readMagic[i] != 3) {
                            flag = true;
                        }
                        bufferedInputStream.close();
                        fileInputStream.close();
                    }
                    i++;
                }
                // A file with an unrecognised header is deleted and recreated, so its old contents
                // are lost, and a new header is written.
                if (flag) {
                    this.file.delete();
                    this.file.getParentFile().mkdirs();
                    this.file.createNewFile();
                    this.fileStream = new FileOutputStream(this.file, true);
                    this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                    writeHeader(this.bufferedStream);
                } else {
                    // A file with a matching header is appended to as it is, without writing a
                    // second header.
                    this.fileStream = new FileOutputStream(this.file, true);
                    this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                }
            } else {
                this.file.getParentFile().mkdirs();
                this.file.createNewFile();
                String newFileName = this.file.getName();
                if (!TextUtils.isEmpty(newFileName)) {
                    // Only a newly created file's base name is passed to recordFileName.
                    LogUtils2.recordFileName(LogUtils2.getFileBaseName(newFileName));
                }
                this.fileStream = new FileOutputStream(this.file, true);
                this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                writeHeader(this.bufferedStream);
            }
            // MOREFILE mode stores the absolute path under a per-process key, which
            // FileWriteHandler reads to reopen the same file later.
            if (TLogInitializer.f() == TLogFileSaveStrategy.MOREFILE) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.c()).edit();
                if (this.file != null) {
                    editor.putString("tlog_current_file_name" + LogUtils2.getProcessSuffix(TLogInitializer.c()), this.file.getAbsolutePath());
                    editor.apply();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empty strings are ignored. If TLogInitializer.b() is null, an error is logged and the text
     * is lost.
     */
    public void write(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (TLogInitializer.b() != null) {
                // Text is kept only when TLogInitializer.b().b(s) is non-null or
                // TLogInitializer.a() is false; otherwise it is dropped.
                if (TLogInitializer.b().b(s) != null || !TLogInitializer.a()) {
                    // The string that crosses the limit is appended before conversion, so a block
                    // can exceed 51200 chars. Example: 51000 chars buffered plus 300 new gives
                    // 51300, and all 51300 are converted together.
                    if (this.buffer.length() + s.length() < 51200) {
                        this.buffer.append(s);
                        return;
                    }
                    this.buffer.append(s);
                    // The buffer is cleared even when conversion returns null, so in that case the
                    // text is discarded.
                    byte[] temp = TLogInitializer.b().a(this.buffer.toString());
                    this.buffer.setLength(0);
                    if (temp != null) {
                        // Block layout is a 4-byte big-endian length followed by the converted
                        // bytes; flush writes the same layout in two calls.
                        byte[] len = intToBytes(temp.length);
                        byte[] block = new byte[len.length + temp.length];
                        System.arraycopy(len, 0, block, 0, len.length);
                        System.arraycopy(temp, 0, block, len.length, temp.length);
                        writeBytes(block);
                        return;
                    }
                    TLogInitializer.a();
                    return;
                }
                return;
            }
            Log.e("TLog.LogFileManager", "The TLogControler can not be null!");
        }
    }

    /**
     * Any file switch happens before the write, so after a switch the block lands in the new file.
     * An IOException is printed after a best-effort flush and is not passed to the caller.
     */
    private void writeBytes(byte[] bytes) {
        if (bytes != null) {
            try {
                // In ONEFILE mode, once the current time is past TLogInitializer.m(), writing
                // moves to the next LogUtils2 path for this file's base name. That file is created
                // if absent and gets a header.
                if (TLogInitializer.f() == TLogFileSaveStrategy.ONEFILE) {
                    long currentTime = System.currentTimeMillis();
                    if (TLogInitializer.m() < currentTime) {
                        String fileBaseName = LogUtils2.getFileBaseName(this.file.getName());
                        String nextFilePath = LogUtils2.getNextFilePath(TLogInitializer.c(), fileBaseName);
                        if (!TextUtils.isEmpty(nextFilePath)) {
                            this.bufferedStream.close();
                            this.fileStream.close();
                            this.file = new File(nextFilePath);
                            if (!this.file.exists()) {
                                this.file.createNewFile();
                            }
                            LogUtils2.recordFileName(fileBaseName);
                            this.fileStream = new FileOutputStream(this.file, true);
                            this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                            writeHeader(this.bufferedStream);
                            TLogInitializer.a(LogUtils2.getCurrentFileTag());
                        }
                    }
                }
                // Only bytes already on disk count toward the size limit; up to 8192 bytes still
                // in the stream buffer do not.
                if (this.file != null && this.file.length() >= maxFileSize) {
                    this.bufferedStream.flush();
                    this.bufferedStream.close();
                    this.fileStream.close();
                    // In ONEFILE mode the full file is deleted rather than kept.
                    if (TLogInitializer.f() == TLogFileSaveStrategy.ONEFILE) {
                        this.file.delete();
                    }
                    String fileBaseName2 = LogUtils2.getFileBaseName(this.file.getName());
                    String nextFilePath2 = LogUtils2.getNextFilePath(TLogInitializer.c(), fileBaseName2);
                    if (TLogInitializer.a()) {
                        String message = "Create new File and the new file name is : " + nextFilePath2;
                    }
                    // With no next path, the method returns without writing this block.
                    if (TextUtils.isEmpty(nextFilePath2)) {
                        return;
                    }
                    this.file = new File(nextFilePath2);
                    this.file.createNewFile();
                    LogUtils2.recordFileName(fileBaseName2);
                    this.fileStream = new FileOutputStream(this.file, true);
                    this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                    writeHeader(this.bufferedStream);
                    // MOREFILE records the new path the same way open does.
                    if (TLogInitializer.f() == TLogFileSaveStrategy.MOREFILE) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.c()).edit();
                        if (this.file != null) {
                            editor.putString("tlog_current_file_name" + LogUtils2.getProcessSuffix(TLogInitializer.c()), this.file.getAbsolutePath());
                            editor.apply();
                        }
                    }
                    this.bufferedStream.write(bytes);
                } else {
                    this.bufferedStream.write(bytes);
                }
                // Example: with autoFlush off, the tenth block since the last flush triggers a
                // flush and resets the count to 0.
                if (!this.autoFlush) {
                    this.writeCount++;
                    if (this.writeCount >= 10) {
                        this.bufferedStream.flush();
                        this.writeCount = 0;
                    }
                }
            } catch (IOException e) {
                try {
                    this.bufferedStream.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Big-endian encoding; for example, 300 (0x12C) becomes {0, 0, 1, 44}.
     */
    public static byte[] intToBytes(int i) {
        byte[] bytes = {(byte) ((i >> 24) & 255), (byte) ((i >> 16) & 255), (byte) ((i >> 8) & 255), (byte) (i & 255)};
        return bytes;
    }

    /**
     * Closes the streams when the object is collected without close(); text still in the
     * StringBuilder is not written here.
     */
    @Override
    protected void finalize() {
        try {
            if (this.bufferedStream != null) {
                this.bufferedStream.close();
            }
            if (this.fileStream != null) {
                this.fileStream.close();
            }
            super.finalize();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Converts everything buffered into one block and writes and flushes it. With an empty buffer
     * it does nothing, not even a stream flush. FileWriteHandler calls this for message code 2.
     */
    public void flush() {
        try {
            if (this.bufferedStream != null && TLogInitializer.b() != null) {
                TLogInitializer.a();
                if (this.buffer.length() > 0) {
                    // Uses the same gate as write, but if the gate fails the text stays buffered.
                    // The block goes straight to the stream, with none of writeBytes' time or size
                    // checks.
                    if (TLogInitializer.b().b(this.buffer.toString()) != null || !TLogInitializer.a()) {
                        byte[] temp = TLogInitializer.b().a(this.buffer.toString());
                        this.buffer.setLength(0);
                        if (temp != null) {
                            byte[] len = intToBytes(temp.length);
                            this.bufferedStream.write(len);
                            this.bufferedStream.write(temp);
                            this.bufferedStream.flush();
                            return;
                        }
                        TLogInitializer.a();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flushes buffered text first and swallows I/O errors. The fields keep the closed streams, so
     * they must be reopened before any further writes.
     */
    public void close() {
        try {
            if (this.bufferedStream != null) {
                flush();
                this.bufferedStream.close();
            }
            if (this.fileStream != null) {
                this.fileStream.close();
            }
        } catch (IOException e) {
        }
    }

    public String getFileName() {
        if (this.file != null) {
            return this.file.getName();
        }
        return null;
    }

    /**
     * Renames the live file to "<name>_<millis>.tlog" and starts again under the old path.
     * Example: /x/a.tlog at millis 12345 becomes /x/a_12345.tlog. The path must contain ".tlog",
     * or lastIndexOf gives -1 and substring throws.
     */
    public void uploadAndRotate() {
        String path = this.file.getAbsolutePath();
        String newPath = path.substring(0, path.lastIndexOf(".tlog")) + "_" + System.currentTimeMillis() + ".tlog";
        boolean result = this.file.renameTo(new File(newPath));
        try {
            // close runs after the rename, so the last buffered text is flushed through the stream
            // that is still open.
            close();
            // After a successful rename the old path is free, so a new file with a header is
            // created and the upload manager receives the rename result and new path. If the
            // rename failed, the same file is reopened for appending and nothing is reported.
            if (!this.file.exists()) {
                this.file.createNewFile();
                LogUtils2.recordFileName(LogUtils2.getFileBaseName(this.file.getName()));
                this.fileStream = new FileOutputStream(this.file, true);
                this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
                writeHeader(this.bufferedStream);
                LogFileUploadManager.a(TLogInitializer.c()).a(result, newPath);
            } else {
                this.fileStream = new FileOutputStream(this.file, true);
                this.bufferedStream = new BufferedOutputStream(this.fileStream, 8192);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the upload manager is told false, with the current path.
            LogFileUploadManager.a(TLogInitializer.c()).a(false, this.file.getAbsolutePath());
        }
    }

    /**
     * Writes the magic bytes, version byte 3 and, if TLogInitializer.g() is non-null, a one-byte
     * length followed by the tag's bytes in the platform default charset. Only the low 8 bits of
     * the length are stored. Errors are printed, not thrown.
     */
    private void writeHeader(BufferedOutputStream os) {
        if (os != null) {
            try {
                os.write(TLogConstants.magicBytes);
                os.write(3);
                String tag = TLogInitializer.g();
                if (tag != null) {
                    byte[] tagBytes = tag.getBytes();
                    os.write((byte) tagBytes.length);
                    os.write(tagBytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
