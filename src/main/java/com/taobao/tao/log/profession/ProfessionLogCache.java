/*
 * Buffers log entries in memory and writes them, encoded, to an assist data file that is rotated
 * on a time schedule. add opens the file lazily through init, queues the entry in a bounded buffer
 * that evicts its oldest entries, and flushes when the entry type is "F". flush formats each entry
 * and encodes it through the controller, then writes a length prefix plus the payload. "D" entries
 * are instead written one per file into the memory data directory. The builders, formatter and
 * streams are single instance fields shared by every call.
 */
package com.taobao.tao.log.profession;

import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.tao.log.ITLogController;
import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ProfessionLogCache {
    private static ProfessionLogCache instance = new ProfessionLogCache();
    /**
     * The buffer holds at most 300 entries and at most 300 KiB (307200) of summed entry.size.
     */
    private static int maxEntries = 300;
    private static int maxBytes = 300 * 1024;
    /**
     * Entries are kept oldest first, and eviction always removes index 0.
     */
    private List<TLogEntity> entries = new ArrayList<TLogEntity>(maxEntries);
    private int cachedBytes;
    /**
     * head and tail count removals and additions modulo maxEntries. They meet again after 300 net
     * additions, which sets full and forces the next enqueue to evict.
     */
    private int head;
    private int tail;
    private boolean full;

    private StringBuilder lineBuilder = new StringBuilder(512);
    /**
     * The formatter writes into formatBuilder, which format clears before each use.
     */
    private StringBuilder formatBuilder = new StringBuilder(512);

    private Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());


    private File cacheFile;

    private FileOutputStream fileStream;
    private BufferedOutputStream bufferedStream;

    private boolean ready = false;

    private static long maxFileSize;

    /**
     * Stays -1 until init reads the first rotation time.
     */
    private long rotateTime;


    private ProfessionLogCache() {
        this.cachedBytes = 0;
        this.head = this.tail = 0;
        this.full = false;
        this.rotateTime = -1;
    }

    public static ProfessionLogCache getInstance() {
        return instance;
    }

    private boolean init() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (ready) {
            return true;
        }
        try {
            maxFileSize = TLogUtils.getMaxFileSize(TLogInitializer.getContext());
            // A negative maximum size leaves ready false, so every add retries init and drops its
            // entry.
            if (maxFileSize < 0) {
                return false;
            }
            String fileName = "assist_data_" + TLogUtils.getFileNameTag() + ".tlog";
            File dir = new File(TLogInitializer.getAssistDataDir());
            cacheFile = new File(dir, fileName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A new file gets the file header, and older "assist_data" files are pruned with a
            // limit of 3. An existing file is appended to without a second header.
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
                fileStream = new FileOutputStream(cacheFile,true);
                bufferedStream = new BufferedOutputStream(fileStream);
                bufferedStream.write(TLogUtils.getFileHeader());
                TLogUtils.deleteOldFiles(TLogInitializer.getAssistDataDir(), "assist_data", 3);
            } else {
                fileStream = new FileOutputStream(cacheFile,true);
                bufferedStream = new BufferedOutputStream(fileStream);
            }
            this.rotateTime = TLogUtils.getNextRotateTime();
            ready = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure leaves ready false, so the next add tries the whole setup again.
            ready = false;
        }
        return ready;
    }


    public void add(TLogEntity entry) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Entries that arrive before init succeeds are discarded.
        if (!init()) {
            return;
        }
        if (entry != null) {
            enqueue(entry);
            // An "F" entry forces the whole buffer, this entry included, to be written at once.
            if (entry.type.equals("F")) {
                flush();
            }
        }
    }

    // Ring buffer: drops the oldest entries until the new one fits.
    private void enqueue(TLogEntity entry) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (entry == null) {
            return;
        }
        try {
            // An entry larger than the whole byte budget is dropped, because no amount of eviction
            // could make room for it.
            if (entry.size > maxBytes) {
                return;
            }
            // Example: with 307000 bytes cached, a 500-byte entry would make 307500, which is over
            // 307200. The oldest entry is evicted and the call recurses until the entry fits.
            if (!full && (cachedBytes + entry.size <= maxBytes)) {
                cachedBytes += entry.size;
                entries.add(entry);
                tail = (tail + 1) % maxEntries;
                if (head == tail) {
                    full = true;
                } else {
                    full = false;
                }
            } else {
                // This branch always has an entry to remove, because an empty buffer takes any
                // entry of maxBytes or less.
                TLogEntity toRemoveEntry = entries.remove(0);
                head = (head + 1) % maxEntries;
                cachedBytes -= toRemoveEntry.size;
                full = false;
                enqueue(entry);
            }
        } catch (Exception e) {
        }
    }


    public boolean flush() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean result = false;
        try {
            // Returns false until init has succeeded.
            if (!ready) {
                return false;
            }
            ITLogController controller = TLogInitializer.getController();
            long currentTime = System.currentTimeMillis();
            // Once the rotation time has passed, the old streams are closed, a new file named with
            // the current tag is opened with a header, old files are pruned, and the next rotation
            // time is computed.
            if (rotateTime < currentTime) {
                //1. close
                if (bufferedStream != null) {
                    bufferedStream.close();
                    fileStream.close();
                }
                //2. create new file
                String fileName = "assist_data_" + TLogUtils.getFileNameTag() + ".tlog";
                cacheFile = new File(TLogInitializer.getAssistDataDir(), fileName);
                cacheFile.createNewFile();
                //3.open new stream
                fileStream = new FileOutputStream(cacheFile,true);
                bufferedStream = new BufferedOutputStream(fileStream);
                //write file header
                bufferedStream.write(TLogUtils.getFileHeader());
                TLogUtils.deleteOldFiles(TLogInitializer.getAssistDataDir(), "assist_data", 3);
                this.rotateTime = TLogUtils.getNextRotateTime();
            }
            // The loop writes nothing when no controller is set.
            for (int i = 0; i < entries.size() && controller != null; i++) {
                TLogEntity entity = entries.get(i);
                if (entity != null) {
                    // "D" entries skip the main file: those with args go to a file of their own,
                    // and those without args are skipped.
                    if (entity.type.equals("D")) {
                        if (entity.args != null) {
                            writeMemoryEntry(entity);
                        }
                        continue;
                    }
                    String logLine = format(entity);
                    if (logLine != null) {
                        byte[] bytes = controller.encode(logLine.getBytes());
                        if (bytes != null) {
                            // Each record is the encoded length from lengthToBytes, followed by
                            // the encoded bytes.
                            byte[] headBytes = TLogUtils.lengthToBytes(bytes.length);
                            // At the size cap, the same file is deleted and recreated with a fresh
                            // header, so its earlier contents are lost rather than rotated.
                            if (cacheFile != null && cacheFile.length() >= maxFileSize) {
                                //close and create new file
                                bufferedStream.close();
                                fileStream.close();
                                cacheFile.delete();
                                cacheFile.createNewFile();
                                fileStream = new FileOutputStream(cacheFile,true);
                                bufferedStream = new BufferedOutputStream(fileStream);
                                bufferedStream.write(TLogUtils.getFileHeader());
                                TLogUtils.deleteOldFiles(TLogInitializer.getAssistDataDir(), "assist_data", 3);
                            }
                            bufferedStream.write(headBytes);
                            bufferedStream.write(bytes);
                            // Each record is flushed to disk as soon as it is written.
                            bufferedStream.flush();
                        }
                    }
                }
            }
            // The reset runs only when every write succeeded. After an exception the entries stay
            // queued and the result is false.
            entries.clear();
            cachedBytes = 0;
            head = tail = 0;
            full = false;
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    private void cleanOldFiles(String path) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File[] files = dir.listFiles();
            // Each memory write prunes first: with 10 files one oldest is deleted, leaving 9, and
            // the new file brings the count back to 10.
            if (files.length >= 10) {
                int oldestIndex = indexOfOldest(files);
                if (oldestIndex >= 0) {
                    files[oldestIndex].delete();
                }
            }
        }
    }

    private void writeMemoryEntry(TLogEntity entity) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (entity != null) {
            try {
                File dir = new File(TLogInitializer.getMemoryDataDir());
                cleanOldFiles(TLogInitializer.getMemoryDataDir());

                // The current time in milliseconds makes each name new. If createNewFile returns
                // false because the name exists, nothing is written.
                File cacheFile = new File(dir, "memory_data" + System.currentTimeMillis() + "_" + TLogUtils.getFileNameTag() + ".tlog");
                if (cacheFile.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(cacheFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    try {
                        bos.write(TLogUtils.getFileHeader());
                        String dataStr = format(entity);
                        byte[] bytes = dataStr.getBytes();
                        byte[] encodeBytes = TLogInitializer.getController().encode(bytes);
                        if (encodeBytes != null) {
                            byte[] headBytes = TLogUtils.lengthToBytes(encodeBytes.length);
                            bos.write(headBytes);
                            bos.write(encodeBytes);
                            bos.flush();
                        }
                    } finally {
                        bos.close();
                        fos.close();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the index of the smallest lastModified, keeping the earlier index on ties, so times
     * [5, 3, 3] give 1. An empty or null array gives -1.
     */
    private int indexOfOldest(File[] files) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int result = 0;
        if (files == null || files.length <= 0) {
            return -1;
        }
        File oldest = files[0];
        for (int i = 1; i < files.length; i++) {
            File file = files[i];
            if (oldest.lastModified() - file.lastModified() > 0) {
                result = i;
                oldest = file;
            }
        }

        return result;
    }

    private String format(TLogEntity entity) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String result = null;
        if (entity != null) {
            try {
                lineBuilder.setLength(0);

                // A null level leaves the first field empty.
                if (entity.level != null) {
                    lineBuilder.append(entity.level.getName());
                }
                // Layout: level, timestamp, type, "processId,threadId", module and message, joined
                // by FIELD_SEPARATOR and ended by LINE_END.
                lineBuilder.append(TLogConstant.FIELD_SEPARATOR);
                lineBuilder.append(entity.timestamp);
                lineBuilder.append(TLogConstant.FIELD_SEPARATOR);
                lineBuilder.append(entity.type);
                lineBuilder.append(TLogConstant.FIELD_SEPARATOR);
                lineBuilder.append(entity.processId);
                lineBuilder.append(",");
                lineBuilder.append(entity.threadId);
                lineBuilder.append(TLogConstant.FIELD_SEPARATOR);
                lineBuilder.append(entity.module);
                lineBuilder.append(TLogConstant.FIELD_SEPARATOR);


                // With a format string, args go through Formatter. Without one, args are joined by
                // single spaces, and null args give an empty message.
                if (!TextUtils.isEmpty(entity.format)) {
                    formatBuilder.setLength(0);
                    lineBuilder.append(formatter.format(entity.format, entity.args).toString());
                } else {
                    if (entity.args != null) {
                        for (int i = 0; i < entity.args.length; i++) {
                            lineBuilder.append(entity.args[i]);
                            if (i != (entity.args.length - 1)) {
                                lineBuilder.append(" ");
                            }
                        }
                    }
                }
                lineBuilder.append(TLogConstant.LINE_END);
                // A copy is returned because lineBuilder is reused by the next call. Any exception
                // makes format return null.
                return lineBuilder.substring(0);
            } catch (Exception e) {
            }
        }
        return result;
    }

}
