/*
 * Keeps versioned snapshots of preference maps and copied files or directories under one
 * repository directory. Each snapshot is a subdirectory named by its commit timestamp, holding a
 * manifest with MD5 sums. An editor queues actions. Its commit writes every output and the
 * manifest into a "tmp" work directory, then renames that directory to the timestamp name. Queries
 * rebuild snapshots from their manifests, check every MD5 and directory tree, and delete
 * directories that fail the check or have expired. Query, queryLast and commit all run while
 * synchronized on the storage instance and while holding mProcessLock.
 */
package com.alipay.android.phone.mobilesdk.storage.vcs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.utils.FileUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.quinox.utils.ProcessLock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * A VersionedStorage Implement.
 * 
 */
public class VsStorageImpl implements VsStorage {
    /**
     * Log tag, also used as the name of the background pruning thread.
     */
    private static final String TAG = "VsStorage";
    /**
     * Repository root. Snapshot directories are named by decimal timestamps, next to the
     * non-numeric "tmp" work directory and the "FileLock" file.
     */
    final File                               mRepositoryDir;
    /**
     * Locked at the start of query, queryLast and commit inside their synchronized sections, and
     * unlocked in a finally block so an exception never leaves it held.
     */
    private final ProcessLock                mProcessLock;

    /**
     * Sorts newest first by negating the ascending comparison of receipt timestamps. For example,
     * timestamps 100 and 200 give compare(100, 200) = -1, negated to 1, so 200 sorts before 100.
     */
    private static final Comparator<Snapshot> TIMESTAMP_DESC_COMPARATOR = new Comparator<Snapshot>() {
                                                                            @Override
                                                                            public final int compare(
                                                                                                     Snapshot a,
                                                                                                     Snapshot b) {
                                                                                return -VsStorageImpl
                                                                                    .compare(
                                                                                        a
                                                                                            .getReceipt()
                                                                                            .timestamp(),
                                                                                        b
                                                                                            .getReceipt()
                                                                                            .timestamp());
                                                                            }
                                                                        };

    // same as Long#compare
    static int compare(long x, long y) {
        // Compares instead of subtracting, so extreme values cannot overflow. With x =
        // Long.MIN_VALUE and y = 1, x - y would wrap to a positive number, but this returns -1.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    VsStorageImpl(@NonNull File repositoryDir) {
        mRepositoryDir = repositoryDir;
        // Only the parent chain is created here. The repository directory itself appears when
        // commit calls mkdirs on the "tmp" work directory inside it.
        if (!mRepositoryDir.exists()) {
            mRepositoryDir.getParentFile().mkdirs();
        }
        // The lock file lives inside the repository directory, so every instance built on the same
        // directory uses the same lock file.
        mProcessLock = new ProcessLock(new File(mRepositoryDir, "FileLock"));
        // Prunes when the instance is built. The thread calls the synchronized query, so it cannot
        // interleave with a commit on this instance.
        deleteExpiredSnapshotAsync();
    }

    /** queries all snapshots in background, \n\r
     * expired or corrupt snapshot dirs are deleted while querying. \n\r*/
    private void deleteExpiredSnapshotAsync() {
        // The runnable catches Throwable, so a failed prune is only logged and never reaches the
        // constructor's caller.
        Thread checkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getTraceLogger().warn(
                        TAG,
                        mRepositoryDir.getAbsolutePath()
                            + " deleteExpiredSnapshotAsync start.");
                    // The result is used only for the size in the log. The real work is the side
                    // effect: query deletes every directory whose SnapshotImpl check throws
                    // CheckException, including expired ones.
                    List<Snapshot> snapshots = queryAll();
                    LoggerFactory.getTraceLogger().warn(
                        TAG,
                        mRepositoryDir.getAbsolutePath()
                            + " deleteExpiredSnapshotAsync end, current snapshot size:"
                            + snapshots.size());
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }, TAG);
        checkThread.start();
    }

    /**
     * Builds a snapshot for each directory whose numeric name lies in [startTime, endTime], both
     * ends inclusive. Directories that fail the check are deleted, and directories that hit an
     * IOException are skipped but kept. The list comes back newest first, or as an immutable empty
     * list when no name matched.
     */
    @Override
    @NonNull
    public synchronized List<Snapshot> query(final long startTime, final long endTime) {
        List<Snapshot> snapshots;
        try {
            mProcessLock.lock();
            File[] snapshotDirs = mRepositoryDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    try {
                        // Names such as "tmp" and "FileLock" throw NumberFormatException here and
                        // are rejected, so the work directory is never read as a snapshot.
                        long snapshotTime = Long.parseLong(pathname.getName());
                        return snapshotTime >= startTime && snapshotTime <= endTime
                            && pathname.isDirectory();
                    } catch (NumberFormatException e) {
                    }
                    return false;
                }
            });

            // listFiles returns null if the repository directory is missing or unreadable. That
            // case falls to the empty list, like a directory with no matches.
            if (snapshotDirs != null && snapshotDirs.length > 0) {
                snapshots = new ArrayList<>();
                for (File dir : snapshotDirs) {
                    SnapshotImpl snapshotImpl;
                    try {
                        // The constructor throws CheckException for content that is bad or
                        // expired, and IOException for read failures. Only the first is treated as
                        // grounds for deletion.
                        snapshotImpl = new SnapshotImpl(dir);
                        snapshots.add(snapshotImpl);
                    } catch (SnapshotImpl.CheckException e) {
                        // do delete.
                        LoggerFactory.getTraceLogger().warn(TAG,
                            "SnapshotDir check corrupt, msg:" + e.getMessage());
                        delFiles(dir);
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        LoggerFactory.getTraceLogger().warn(TAG,
                            "skip snapshotDir:" + dir.getAbsolutePath());
                    }
                }
                // Sorted after filtering, so the first element is the newest valid snapshot in the
                // range.
                Collections.sort(snapshots, TIMESTAMP_DESC_COMPARATOR);
            } else {
                // This list is immutable. When some names matched, callers get a mutable ArrayList
                // instead, possibly empty.
                snapshots = Collections.emptyList();
            }
        } finally {
            mProcessLock.unlock();
        }
        return snapshots;
    }

    @NonNull
    @Override
    public List<Snapshot> queryAll() {
        // The range 0 to Long.MAX_VALUE covers every non-negative numeric name. A directory named
        // with a negative number is never returned here.
        return query(0, Long.MAX_VALUE);
    }

    @Override
    @Nullable
    public synchronized Snapshot queryLast() {
        try {
            mProcessLock.lock();
            File[] snapshotDirs = mRepositoryDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory()
                        && new File(pathname, SnapshotImpl.MANIFEST_FILE_NAME).isFile();
                }
            });
            if (snapshotDirs != null) {
                // Arrays.asList is a fixed-size view that supports set, so Collections.sort can
                // reorder it in place.
                List<File> dirList = Arrays.asList(snapshotDirs);
                Collections.sort(dirList, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        // Negated, so larger timestamps come first. For example, names "300" and
                        // "100" put "300" first.
                        return -VsStorageImpl.compare(getTimeStamp(o1), getTimeStamp(o2));
                    }

                    private long getTimeStamp(File f) {
                        // Names that don't parse keep Long.MIN_VALUE, so with the descending order
                        // they sort last and are tried only after every numeric directory.
                        long timeStamp = Long.MIN_VALUE;
                        try {
                            timeStamp = Long.parseLong(f.getName());
                        } catch (NumberFormatException e) {
                        }
                        return timeStamp;
                    }
                });
                for (File dir : dirList) {
                    SnapshotImpl snapshotImpl;
                    try {
                        // The constructor also checks that the directory name equals the
                        // manifest's timestamp header, so a non-numeric directory that holds a
                        // manifest fails with CheckException and is deleted.
                        snapshotImpl = new SnapshotImpl(dir);
                        return snapshotImpl;
                    } catch (SnapshotImpl.CheckException e) {
                        // do delete.
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        delFiles(dir);
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        // Stops at the first read failure instead of trying older directories.
                        return null;
                    }
                }
            }
        } finally {
            mProcessLock.unlock();
        }
        return null;
    }

    @NonNull
    @Override
    public Editor editor() {
        // Each call gives an independent editor. All editors share the same "tmp" work directory
        // path, which commit clears under the lock before use.
        return new EditorImpl();
    }

    /**
     * True only when both maps have the same size and every entry in newFileNodes has an equal
     * node under the same key in oldFileNodes. With equal sizes and unique keys, this means the
     * key sets match too. FileNode.equals ignores the root, so a copy in another directory can
     * match its source.
     */
    private boolean checkFileNodeSame(Map<String, FileNode> newFileNodes,
                                      Map<String, FileNode> oldFileNodes) {
        if (newFileNodes.size() == oldFileNodes.size()) {
            for (Map.Entry<String, FileNode> entry : newFileNodes.entrySet()) {
                FileNode newFileNode = entry.getValue();
                FileNode oldFileNode = oldFileNodes.get(entry.getKey());
                // A missing key gives null, and FileNode.equals(null) falls through to
                // Object.equals, which returns false.
                if (!newFileNode.equals(oldFileNode)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void collectFileNode(Map<String, FileNode> nodes, final File dir) {
        // Passes the same File object as root and as current node, which is how the recursive
        // overload knows to skip recording the root itself.
        collectFileNode(nodes, dir, dir);
    }

    // recursion, call recursively with nodes map
    private void collectFileNode(Map<String, FileNode> nodes, final File root, File pDir) {
        // Reference comparison works because only the top call passes the root object as pDir. For
        // example, root /r holding b/c.txt yields the keys "b" and "b/c.txt", but no entry for /r.
        if (pDir != root) {
            FileNode pNode = new FileNode(root, pDir);
            nodes.put(pNode.path, pNode);
        }

        if (pDir.isDirectory()) {
            // listFiles returns null for an I/O error. That is treated like an empty directory, so
            // the subtree simply adds no nodes.
            File[] files = pDir.listFiles();

            if (files != null && files.length > 0) {
                for (File file : files) {
                    collectFileNode(nodes, root, file);
                }
            }
        }
    }

    public static void delFiles(File pathname) {
        // Used for snapshot directories and the work directory, so it must handle whole directory
        // trees as well as single files.
        FileUtils.deleteQuietly(pathname);
    }

    /** simple mode node of dir or file */
    private static class FileNode {
        /**
         * Recorded at construction time, so it reflects the file system at the moment the tree was
         * walked.
         */
        public boolean isDir;
        // file's MD5, empty for dirs
        public String  md5;
        // the relative path of node to root
        public String  path;
        /** the absolute path of the root the node belongs to. */
        public String  root;

        /**
         * Hashes files but not directories, and stores the path relative to root. For example,
         * root /r and node /r/x/y.txt give path "x/y.txt", and the node itself gives "".
         */
        public FileNode(File root, File node) {
            isDir = node.isDirectory();
            if (!isDir) {
                md5 = MD5Util.getFileMD5String(node);
            } else {
                md5 = "";
            }

            if (root == node) {
                path = "";
            } else {
                // The +1 drops the separator after the root path. Without it every path would
                // start with "/", and the keys from the source and the copy could still match each
                // other but not the manifest written earlier.
                path = node.getAbsolutePath().substring(root.getAbsolutePath().length() + 1);
            }
            this.root = root.getAbsolutePath();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof FileNode) {
                FileNode node = (FileNode) o;
                // Leaves out root, so the same tree under two directories compares equal.
                // checkFileNodeSame depends on this to compare a source directory with its copy.
                return (this.isDir == node.isDir && TextUtils.equals(this.md5, node.md5) && TextUtils
                    .equals(this.path, node.path));
            }
            // For any object that is not a FileNode, this is the identity check from Object, which
            // is false.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[] { isDir, md5, path, root });
        }
    }

    /**
     * parse and store the manifest of a snapshot dir. \n\r
     * header lines come first, then a blank line, then items separated by blank lines: \n\r
     * <pre>
     * {@code
     *      [_vs_manifest]
     *      timestamp=
     *      manifestVersion=1
     *      expireTime=
     *      msg=
     * 
     *      name=tinyData
     *      path=_vsp_tinyData
     *      md5=
     *      type=perferences
     * 
     *      name=normalFile
     *      path=
     *      md5=
     *      type=file
     * 
     *      name=dirFile
     *      path=
     *      md5=
     *      type=rootDir
     * }
     * </pre>
     * a "rootDir" item is followed by "dirNode" / "fileNode" items whose name is \n\r
     * the path of that root. \n\r
     * */
    private static class Manifest {
        /**
         * Written by store only when the header map has no manifestVersion entry. The reader
         * stores the value but never checks it.
         */
        private static final int               MANIFEST_VERSION        = 1;
        public static final String             HEADER_EXPIRE_TIME      = "expireTime";
        public static final String             HEADER_TIMESTAMP        = "timestamp";
        public static final String             HEADER_VERSION          = "manifestVersion";
        public static final String             HEADER_MSG              = "msg";
        /**
         * This exact string is written into manifests and matched when they are read back.
         * Changing it means older preference items no longer load.
         */
        public static final String             TYPE_PREFERENCES        = "perferences";
        public static final String             TYPE_FILE               = "file";
        /**
         * Marks a copied directory. Its tree is described by the dirNode and fileNode items whose
         * name equals this item's path.
         */
        public static final String             TYPE_ROOT_NODE          = "rootDir";
        public static final String             TYPE_NODE_DIR           = "dirNode";
        public static final String             TYPE_NODE_FILE          = "fileNode";
        /**
         * A HashMap, so store writes header lines in no fixed order. The parser does not depend on
         * that order.
         */
        private final Map<String, String>       header = new HashMap<String, String>();
        /**
         * Kept in insertion order. For a directory item, its node items follow it in the order of
         * the collected LinkedHashMap.
         */
        private final List<ManifestItem>        manifestItems = new ArrayList<>();

        Manifest() {
        }

        /**
         * The first blank line ends the header. After that, each blank line closes the current
         * item if all four fields are set. Lines without "=", or with "=" as the first character,
         * are ignored, as are unknown item keys. An item that has no blank line after it is never
         * added.
         */
        Manifest(InputStream in) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            boolean headerParse = true;
            ManifestItem item = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    if (headerParse) {
                        headerParse = false;
                    } else {
                        // An item missing any of the four fields is neither added nor cleared
                        // here.
                        if (item != null && item.checkValid()) {
                            manifestItems.add(item);
                            item = null;
                        }
                    }
                    continue;
                }
                // Splits at the first "=", so a value may contain "=". For example, "msg=a=b"
                // gives key "msg" and value "a=b". An index above 0 also means the key is never
                // empty.
                int assignIndex = line.indexOf("=");
                if (assignIndex > 0) {
                    String key = line.substring(0, assignIndex);
                    String value = line.substring(assignIndex + 1);
                    if (headerParse) {
                        header.put(key, value);
                    } else {
                        if (item == null) {
                            item = new ManifestItem();
                        }
                        switch (key) {
                            case ManifestItem.KEY_NAME:
                                item.name = value;
                                break;
                            case ManifestItem.KEY_PATH:
                                item.path = value;
                                break;
                            case ManifestItem.KEY_MD5:
                                item.md5 = value;
                                break;
                            case ManifestItem.KEY_TYPE:
                                item.type = value;
                                break;
                        }
                    }
                }
            }
        }

        /**
         * Writes the version line if it is missing, then the header lines, one blank line, and
         * each item followed by a blank line. This is exactly the layout the stream constructor
         * expects.
         */
        public void store(OutputStream os) throws IOException {
            // The writer is flushed but not closed, so the caller keeps ownership of the stream
            // and must close it.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
            if (!header.containsKey(HEADER_VERSION)) {
                writer.write(HEADER_VERSION + "=" + MANIFEST_VERSION);
                writer.newLine();
            }
            for (Map.Entry<String, String> entry : header.entrySet()) {
                writer.write(entry.getKey() + "=" + entry.getValue());
                writer.newLine();
            }
            // This blank line is what switches the parser from header mode to item mode.
            writer.newLine();
            for (ManifestItem item : manifestItems) {
                item.write(writer);
                // Every item, including the last, ends with a blank line, so the parser adds each
                // one.
                writer.newLine();
            }
            // Needed because the writer is never closed. Without it, buffered text could be lost
            // when the caller closes only the underlying stream.
            writer.flush();
        }

        private static class ManifestItem {
            private static final String KEY_NAME = "name";
            private static final String KEY_PATH = "path";
            private static final String KEY_MD5  = "md5";
            private static final String KEY_TYPE = "type";
            /** the key of data associated with */
            public String               name;
            public String               type;
            /** the relative path in the snapshot dir, or in its root dir for node items */
            public String               path;
            public String               md5;

            public ManifestItem() {
            }

            public ManifestItem(@Nullable String name, @Nullable String path, @Nullable String md5,
                                @Nullable String type) {
                this.name = name;
                this.path = path;
                this.md5 = md5;
                this.type = type;
            }

            private boolean checkValid() {
                // Only null fails. Empty strings pass, which matters because directory items carry
                // md5 "" and node items for the root carry path "".
                return (name != null && path != null && md5 != null && type != null);
            }

            private void write(BufferedWriter writer) throws IOException {
                writer.write(KEY_NAME + "=" + name);
                writer.newLine();
                writer.write(KEY_PATH + "=" + path);
                writer.newLine();
                writer.write(KEY_MD5 + "=" + md5);
                writer.newLine();
                writer.write(KEY_TYPE + "=" + type);
                writer.newLine();
            }
        }
    }

    class EditorImpl implements Editor {
        /**
         * Filled in call order and run in that order by commit, so a later action can overwrite
         * the output of an earlier one with the same flattened name.
         */
        private final List<Action>                          mActions   = new ArrayList<>();
        /** the workDir of Editor, "tmp" under the repository dir.*/
        private final File                                  mWorkDir;
        /** default expire time, 5 days from now, null means never expire. */
        private Long                                        mExpireTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5);
        /** mark if editor has committed.*/
        private boolean                                     mCommitted = false;

        public EditorImpl() {
            // The same path for every editor. Commit deletes and re-creates it, so two commits
            // must never use it at the same time, which the monitor and the lock ensure.
            mWorkDir = new File(mRepositoryDir, "tmp");
        }

        @NonNull
        @Override
        public Editor putPreferences(String name, Map<String, String> map) {
            Action action;
            Map<String, Object> paramsMap = new HashMap<>(2);
            paramsMap.put(Action.ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME, name);
            paramsMap.put(Action.ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP, map);
            action = new Action(Action.ACTION_PUT_PREFERENCES, paramsMap);
            mActions.add(action);
            return this;
        }

        @NonNull
        @Override
        public Editor putFile(File file) {
            Action action;
            Map<String, Object> paramsMap = new HashMap<>(1);
            paramsMap.put(Action.ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH, file.getAbsolutePath());
            action = new Action(Action.ACTION_PUT_FILE, paramsMap);
            mActions.add(action);
            return this;
        }

        @Override
        public Editor setExpireTime(long expios) {
            // Overrides the default of five days after the editor was created. A value at or
            // before the current time makes the snapshot expire at its next query.
            mExpireTime = expios;
            return this;
        }

        @Override
        public Receipt commit(@Nullable final String msg) throws IOException {
            Receipt receipt;
            synchronized (VsStorageImpl.this) {
                if (mCommitted) {
                    // mCommitted is set before any action runs, so an editor whose commit failed
                    // partway also cannot commit again.
                    throw new IllegalStateException("editor can't committed twice.");
                }
                try {
                    mProcessLock.lock();
                    // Clears leftovers from an earlier commit that failed, so only this commit's
                    // outputs end up in the manifest and the snapshot.
                    if (mWorkDir.exists()) {
                        delFiles(mWorkDir);
                    }
                    // Failing here leaves mCommitted false, so the same editor can retry its
                    // commit.
                    if (!mWorkDir.mkdirs()) {
                        throw new IOException("can't create dir:" + mWorkDir.getAbsolutePath());
                    }
                    boolean workSuccess = false;
                    long timeStamp = System.currentTimeMillis();
                    File outputDir = new File(mRepositoryDir, String.valueOf(timeStamp));
                    // The name must be new, because renameTo does not replace an existing
                    // directory. For example, if "1000" exists, the loop tries "1001", and so on.
                    while (outputDir.exists()) {
                        // handle the case that outputDir really exist.
                        outputDir = new File(mRepositoryDir, String.valueOf(++timeStamp));
                    }
                    mCommitted = true;
                    // A stack, so revert runs last-in first-out, undoing later actions before
                    // earlier ones.
                    Stack<Action> doneActions = new Stack<>();
                    try {
                        // Works on a copy, so the loop always sees the action list as it was when
                        // commit started.
                        List<Action> actions = new ArrayList<Action>(mActions);
                        List<Action.Result> results = new ArrayList<Action.Result>();
                        for (Action action : actions) {
                            // throw IOException of work
                            Action.Result result = action.doWork();
                            // Null results come from preference actions whose map was null. They
                            // add no manifest item but are still recorded as done.
                            if (result != null) {
                                results.add(result);
                            }
                            doneActions.add(action);
                        }
                        Map<String, Object> writeParams = new HashMap<String, Object>(1);
                        writeParams.put(Action.ACTION_COMMIT_PARAMS_KEY_RESULTS, results);
                        writeParams.put(Action.ACTION_COMMIT_PARAMS_KEY_TIME_STAMP, timeStamp);
                        writeParams.put(Action.ACTION_COMMIT_PARAMS_KEY_MSG, msg);
                        if (mExpireTime != null) {
                            writeParams.put(Action.ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME,
                                mExpireTime);
                        }
                        Action writeAction = new Action(Action.ACTION_COMMIT, writeParams);
                        // Writes the manifest last, so its items list exactly the outputs of the
                        // actions that succeeded.
                        writeAction.doWork();
                        // The rename is what publishes the snapshot. Until then the work
                        // directory's name "tmp" is not numeric, so query never sees a
                        // half-written snapshot.
                        if (!mWorkDir.renameTo(outputDir)) {
                            try {
                                delFiles(mWorkDir);
                            } catch (Throwable e) {
                            }
                            throw new IOException(mWorkDir.getAbsolutePath() + " can't rename to "
                                + outputDir.getAbsolutePath());
                        }
                        // The anonymous Receipt needs a final copy, because timeStamp was changed
                        // in the loop above.
                        final long finalTimeStamp = timeStamp;
                        receipt = new Receipt() {
                            @Override
                            public long timestamp() {
                                return finalTimeStamp;
                            }

                            @Override
                            public String msg() {
                                return msg;
                            }
                        };
                        // Set only after the rename, so any exception before this point triggers
                        // the cleanup in finally.
                        workSuccess = true;
                    } finally {
                        if (!workSuccess) {
                            try {
                                // Errors during cleanup are swallowed, so the original exception
                                // from the failed step is the one that propagates.
                                while (!doneActions.empty()) {
                                    Action action = doneActions.pop();
                                    action.revert();
                                }
                                delFiles(mWorkDir);
                            } catch (Throwable e) {
                            }
                        }
                    }
                } finally {
                    mProcessLock.unlock();
                }
            }
            return receipt;
        }

        private class Action {
            private static final int    ACTION_PUT_PREFERENCES            = 0;
            private static final int    ACTION_PUT_FILE                   = 1;
            private static final int    ACTION_COMMIT                     = 2;
            // put preferences params
            private static final String ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME    = "name";                  // String, data key must be unique in one snapshot.
            private static final String ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP     = "map";                   // Map<String, String>.
            // put file params
            private static final String ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH        = "filePath";                    // file absolute path.
            /**
             * Holds the LinkedHashMap of nodes in the copied tree. The commit action turns each
             * one into a dirNode or fileNode manifest item.
             */
            private static final String ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES = "fileNodes";                    // map(relative path, FileNode).
            /**
             * Keeps preference files apart from copied files in the work directory. For example,
             * name "cfg" is written to "_vsp_cfg".
             */
            private static final String PROPERTIES_FILE_NAME_PREFIX               = "_vsp_";
            // commit params
            private static final String ACTION_COMMIT_PARAMS_KEY_RESULTS      = "results";                // List<Result>.
            /**
             * Becomes both the timestamp header and the directory name. SnapshotImpl requires the
             * two to match.
             */
            private static final String ACTION_COMMIT_PARAMS_KEY_TIME_STAMP   = "timestamp";              // long.
            private static final String ACTION_COMMIT_PARAMS_KEY_MSG          = "msg";                    // String,optional.
            private static final String ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME  = "expireTime";             // long,optional.
            @NonNull
            private final Map<String, Object>             mParams;
            /** the type of the action. one of 
             * {@link #ACTION_PUT_PREFERENCES},
             * {@link #ACTION_PUT_FILE},
             * {@link #ACTION_COMMIT}*/
            private final int               mAction;

            Action(int action, @NonNull Map<String, Object> paramsMap) {
                mParams = paramsMap;
                mAction = action;
            }

            /**
             * start the action. throw {@link IOException} when inner IO exception.
             */
            @Nullable
            private Result doWork() throws IOException {
                // For a put action, this writes the action's output into the work directory and
                // returns a Result describing it. For the commit action, it writes the manifest
                // and returns null. IOExceptions propagate, so commit can revert.
                Result result = null;
                switch (mAction) {
                    case ACTION_PUT_PREFERENCES: {
                        Object map = mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP);
                        if (map != null) {
                            @SuppressWarnings("unchecked")
                            Map<String, String> actualMap = (Map<String, String>) map;
                            Properties properties = new Properties();
                            // Properties is a Hashtable, so a null key or value in the map throws
                            // NullPointerException here and fails the commit.
                            properties.putAll(actualMap);
                            String name = (String) mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME);
                            String pName = convertToPreferencesFileName(name);
                            File pFile = new File(mWorkDir, pName);
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(pFile);
                                // The MD5 is taken from the written file, not from the map. This
                                // is the same hash SnapshotImpl recomputes when the snapshot is
                                // read.
                                properties.store(fos, null);
                                String md5 = MD5Util.getFileMD5String(pFile);
                                result = new Result(name, md5, Manifest.TYPE_PREFERENCES, pFile);
                            } finally {
                                if (fos != null) {
                                    IOUtil.closeStream(fos);
                                }
                            }
                        }
                        break;
                    }
                    case ACTION_PUT_FILE: {
                        String filePath = (String) mParams.get(ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH);
                        File file = new File(filePath);
                        if (file.exists()) {
                            if (file.isFile()) {
                                // copy file to workDir's one
                                String md5 = MD5Util.getFileMD5String(file);
                                File workFile = new File(mWorkDir,
                                    formatFilePathToFileName(filePath));
                                com.alipay.mobile.common.utils.FileUtils.copyFile(file, workFile);
                                String workMd5 = MD5Util.getFileMD5String(workFile);
                                if (!TextUtils.equals(workMd5, md5)) {
                                    throw new IOException("md5 change when copy file.");
                                }
                                result = new Result(filePath, workMd5, Manifest.TYPE_FILE,
                                    workFile);
                            } else {
                                Map<String, FileNode> fileNodes = new LinkedHashMap<String, FileNode>();
                                // Walks the source tree before copying, so its nodes can be
                                // compared with the copy's tree afterwards.
                                collectFileNode(fileNodes, file);
                                File workFile = new File(mWorkDir,
                                    formatFilePathToFileName(filePath));
                                FileUtils.copyDirectory(file, workFile, null, true);
                                Map<String, FileNode> workFileNodes = new LinkedHashMap<String, FileNode>();
                                collectFileNode(workFileNodes, workFile);
                                // Compares relative paths, types and MD5s. Any file added, removed
                                // or changed during the copy fails the commit.
                                if (!checkFileNodeSame(fileNodes, workFileNodes)) {
                                    throw new IOException("file change when copy dir.");
                                }
                                // The directory item itself carries md5 "". Its content is
                                // verified later through the node map stored in extras, which
                                // comes from the copy.
                                result = new Result(filePath, "", Manifest.TYPE_ROOT_NODE, workFile);
                                result.extras.put(ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES,
                                    workFileNodes);
                            }
                        } else {
                            throw new FileNotFoundException(filePath);
                        }
                        break;
                    }
                    case ACTION_COMMIT: {
                        @SuppressWarnings("unchecked")
                        List<Result> results = (List<Result>)mParams.get(ACTION_COMMIT_PARAMS_KEY_RESULTS);
                        long timeStamp = (long) mParams.get(ACTION_COMMIT_PARAMS_KEY_TIME_STAMP);
                        String msg = (String)mParams.get(ACTION_COMMIT_PARAMS_KEY_MSG);
                        File manifestFile = new File(mWorkDir, SnapshotImpl.MANIFEST_FILE_NAME);
                        Manifest manifest = new Manifest();
                        manifest.header.put(Manifest.HEADER_TIMESTAMP, String.valueOf(timeStamp));
                        // String.valueOf turns a null message into the text "null", so that text
                        // is stored and a snapshot read back returns "null" as its message.
                        manifest.header.put(Manifest.HEADER_MSG, String.valueOf(msg));
                        Long expireTime = (Long) mParams.get(ACTION_COMMIT_PARAMS_KEY_EXPIRE_TIME);
                        if (expireTime != null) {
                            manifest.header.put(Manifest.HEADER_EXPIRE_TIME, String.valueOf(expireTime));
                        }
                        for (Result rlt : results) {
                            // Strips the work directory path and separator. For example,
                            // ".../tmp/_vsp_cfg" becomes "_vsp_cfg", which stays valid after the
                            // rename.
                            String relativePath = rlt.out.getAbsolutePath().substring(
                                mWorkDir.getAbsolutePath().length() + 1);
                            Manifest.ManifestItem item = new Manifest.ManifestItem(rlt.name,
                                relativePath, rlt.md5, rlt.type);
                            manifest.manifestItems.add(item);

                            if (Manifest.TYPE_ROOT_NODE.equals(rlt.type)) {
                                @SuppressWarnings("unchecked")
                                Map<String, FileNode> nodes = (Map<String, FileNode>) rlt.extras
                                    .get(ACTION_PUT_FILE_RESULT_EXTRA_KEY_FILE_NODES);
                                if (nodes != null) {
                                    for (Map.Entry<String, FileNode> entry : nodes.entrySet()) {
                                        FileNode cNode = entry.getValue();
                                        // Node items use the root's relative path as their name
                                        // and the path inside the root as their path. SnapshotImpl
                                        // finds a root's nodes by that name.
                                        Manifest.ManifestItem nodeItem = new Manifest.ManifestItem(
                                            relativePath, entry.getKey(), cNode.md5,
                                            cNode.isDir ? Manifest.TYPE_NODE_DIR
                                                : Manifest.TYPE_NODE_FILE);
                                        manifest.manifestItems.add(nodeItem);
                                    }
                                }
                            }
                        }
                        FileOutputStream os = null;
                        try {
                            os = new FileOutputStream(manifestFile);
                            manifest.store(os);
                            // Closed explicitly so a failing close throws and fails the commit.
                            // The finally call covers the case where store threw first.
                            os.close();
                        } finally {
                            IOUtil.closeStream(os);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return result;
            }

            private class Result {
                @NonNull
                private final String                                            name;
                @NonNull
                private final String                                            md5;
                /** the type of data. \n\r
                 * one of {@link Manifest#TYPE_PREFERENCES},\n\r 
                 * {@link Manifest#TYPE_FILE}, {@link Manifest#TYPE_ROOT_NODE} */
                private final String                                            type;
                /** the output file in the work dir */
                @NonNull
                private final File                                              out;
                /** extra data of the result, such as the file nodes of a copied dir. */
                private final Map<String, Object>                               extras = new HashMap<String, Object>();

                public Result(String name, String md5, String type, File dest) {
                    this.name = name;
                    this.md5 = md5;
                    this.type = type;
                    this.out = dest;
                }
            }

            /**
             * revert the output this action has written to the work dir.
             */
            private void revert() {
                // Deletes the output this action wrote, recomputing its work-directory name from
                // the stored parameters. The commit action has no case, because the whole work
                // directory is deleted after the reverts.
                switch (mAction) {
                    case ACTION_PUT_PREFERENCES: {
                        Object map = mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_MAP);
                        if (map != null) {
                            String name = (String) mParams.get(ACTION_PUT_PERFERENCES_PARAMS_KEY_NAME);
                            String pName = convertToPreferencesFileName(name);
                            File pFile = new File(mWorkDir, pName);
                            if (pFile.exists()) {
                                LoggerFactory.getTraceLogger().info(TAG,
                                    "revert " + pFile.getAbsolutePath() + ", result:" + pFile.delete());
                            }
                        }
                        break;
                    }
                    case ACTION_PUT_FILE: {
                        String filePath = (String) mParams
                            .get(ACTION_PUT_FILE_PARAMS_KEY_FILE_PATH);
                        File file = new File(mWorkDir, formatFilePathToFileName(filePath));
                        // File.delete fails on a non-empty directory, so a copied tree may stay
                        // here. The delFiles call on the work directory that follows removes it.
                        if (file.exists()) {
                            LoggerFactory.getTraceLogger().info(TAG,
                                "revert " + file.getAbsolutePath() + ", result:" + file.delete());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            /**
             * convert the preferences name to its file name in the work dir. \n\r
             * @param name, the key given for preferences, unique at a snapshot.
             */
            private String convertToPreferencesFileName(String name) {
                // Has no character filtering. A name containing "/" would point into a
                // subdirectory of the work directory.
                return PROPERTIES_FILE_NAME_PREFIX + name;
            }

            /** convert the file path to string for file supports only one level path.*/
            private String formatFilePathToFileName(String filePath) {
                // Only "/" is replaced, so any other separator characters are kept in the name.
                return filePath.replaceAll("/", "_");
            }
        }

    }

    class SnapshotImpl implements Snapshot {
        /**
         * Besides naming the manifest, this file's presence is the filter queryLast uses to choose
         * candidate directories.
         */
        private static final String MANIFEST_FILE_NAME = "_vs_manifest";
        private final String mManifestVersion;
        final String mMsg;
        /**
         * Parsed from the header and guaranteed to equal the directory's name.
         */
        final long mTimestamp;
        private final Map<String, Map<String, String>> mPreferences;
        private final Map<String, File> mFiles;

        /**
         * Loads one snapshot directory, not the repository root. It throws CheckException when the
         * manifest is missing, the timestamp is missing, differs from the directory name or is not
         * a number, the expiry time has passed, or any item fails its MD5 or tree check. Callers
         * delete the directory on CheckException.
         */
        SnapshotImpl(@NonNull File repositoryDir) throws CheckException, IOException {
            mPreferences = new HashMap<>();
            mFiles = new HashMap<>();
            File manifestFile = new File(repositoryDir, MANIFEST_FILE_NAME);
            if (!manifestFile.isFile()) {
                throw new CheckException(manifestFile.getAbsolutePath()
                        + " is not exist or not a file.");
            }
            FileInputStream in = null;
            Manifest manifest;
            try {
                in = new FileInputStream(manifestFile);
                manifest = new Manifest(in);
            } finally {
                IOUtil.closeStream(in);
            }
            String timestamp = manifest.header.get(Manifest.HEADER_TIMESTAMP);
            if (timestamp == null) {
                throw new CheckException("not timestamp header in "
                                                             + manifestFile.getAbsolutePath());
            }
            // The header must equal the directory name exactly. For example, directory "1000"
            // needs the line "timestamp=1000".
            if (!TextUtils.equals(repositoryDir.getName(), timestamp)) {
                throw new CheckException("dir name don't match timestamp in header. dirName="
                                                             + repositoryDir.getName()
                                                             + ", timestamp="
                                                             + timestamp);
            }
            try {
                mTimestamp = Long.parseLong(timestamp);
            } catch (NumberFormatException e) {
                throw new CheckException(e.getMessage());
            }
            mManifestVersion = manifest.header.get(Manifest.HEADER_VERSION);
            mMsg = manifest.header.get(Manifest.HEADER_MSG);
            String expireTimeStr = manifest.header.get(Manifest.HEADER_EXPIRE_TIME);
            // A missing header means the snapshot never expires. A malformed one is treated as
            // corrupt.
            if (expireTimeStr != null) {
                long expireTime;
                long currentTime;
                try {
                    expireTime = Long.parseLong(expireTimeStr);
                    currentTime = System.currentTimeMillis();
                    // Equality counts as expired. For example, expireTime 5000 is rejected at
                    // current time 5000.
                    if (expireTime <= currentTime) {
                        throw new CheckException("already over expireTime, expireTime:"
                                                                     + expireTime + ", currentTime:"
                                                                     + currentTime);
                    }
                } catch (NumberFormatException e) {
                    throw new CheckException(e.getMessage());
                }
            }
            for (Manifest.ManifestItem item : manifest.manifestItems) {
                File itemFile = new File(repositoryDir, item.path);
                // A copied directory is checked as a whole against its node items, rather than
                // with one MD5.
                if (TextUtils.equals(item.type, Manifest.TYPE_ROOT_NODE)) {
                    // calc items relative root.
                    String rootNodePath = item.path;
                    // Picks out the nodes that belong to this root, keyed by their path inside the
                    // root, matching the keys that collectFileNode produces.
                    Map<String, Manifest.ManifestItem> manifestItemsRelativeRoot = new HashMap<>();
                    for (Manifest.ManifestItem pItem : manifest.manifestItems) {
                        if ((Manifest.TYPE_NODE_DIR.equals(pItem.type) ||
                            Manifest.TYPE_NODE_FILE.equals(pItem.type)) &&
                            TextUtils.equals(pItem.name, rootNodePath)) {
                            manifestItemsRelativeRoot.put(pItem.path, pItem);
                        }
                    }
                    // check root after get manifestItemsRelativeRoot.
                    File itemDir = new File(repositoryDir, rootNodePath);
                    Map<String, FileNode> fsManifestMaps = new HashMap<>();
                    collectFileNode(fsManifestMaps, itemDir);
                    // Every node found on disk must have a manifest entry of the same kind. File
                    // nodes must also match their MD5, and directory nodes need no hash.
                    for (Map.Entry<String, FileNode> entry : fsManifestMaps.entrySet()) {
                        String path = entry.getKey();
                        FileNode node = entry.getValue();
                        Manifest.ManifestItem pItem = manifestItemsRelativeRoot.get(path);
                        if (pItem != null) {
                            boolean pIsDir = Manifest.TYPE_NODE_DIR.equals(pItem.type);
                            if (node.isDir == pIsDir) {
                                if (pIsDir || TextUtils.equals(pItem.md5, node.md5)) {
                                    // check ok.
                                    continue;
                                } else {
                                    throw new CheckException(
                                        new File(node.root, node.path).getAbsolutePath()
                                            + " md5 check failed.");
                                }
                            } else {
                                throw new CheckException("node type not same, isDir:" + node.isDir +
                                    ", manifest.isDir:" + pIsDir);
                            }
                        } else {
                            throw new CheckException("no node " + path + " found in manifest.");
                        }
                    }
                    // Mapped under the original source path used at commit time, pointing to the
                    // copied directory inside the snapshot.
                    mFiles.put(item.name, itemFile);
                } else if (TextUtils.equals(item.type, Manifest.TYPE_NODE_FILE) ||
                           TextUtils.equals(item.type, Manifest.TYPE_NODE_DIR)) {
                    // nothing to do. because check when type is TYPE_ROOT_NODE
                } else {
                    // Preference and plain-file items must match their recorded MD5 before they
                    // are loaded. Any other type passes this check but is not loaded.
                    String itemMd5 = MD5Util.getFileMD5String(itemFile);
                    if (TextUtils.equals(itemMd5, item.md5)) {
                        switch (item.type) {
                            case Manifest.TYPE_PREFERENCES:
                                FileInputStream fis = null;
                                try {
                                    fis = new FileInputStream(itemFile);
                                    Properties properties = new Properties();
                                    properties.load(fis);
                                    Map<String, String> map = new HashMap<>(properties.size());
                                    // Only String keys and values are kept, which is all that
                                    // putPreferences can store.
                                    for (String key : properties.stringPropertyNames()) {
                                        map.put(key, (String)properties.get(key));
                                    }
                                    mPreferences.put(item.name, map);
                                } finally {
                                    IOUtil.closeStream(fis);
                                }
                                break;
                            case Manifest.TYPE_FILE:
                                mFiles.put(item.name, itemFile);
                                break;
                        }
                    } else {
                        throw new CheckException(itemFile.getAbsolutePath() + " md5 check failed.");
                    }
                }
            }
        }

        @Override
        public Map<String, Map<String, String>> preferences() {
            // A shallow copy. Callers can change the returned map freely, but the inner preference
            // maps are the same objects this snapshot holds.
            return new HashMap<>(mPreferences);
        }

        @Override
        public Map<String, File> files() {
            return new HashMap<>(mFiles);
        }

        @Override
        public Receipt getReceipt() {
            // A new Receipt on each call, backed by the fields fixed at construction.
            return new Receipt() {
                @Override
                public long timestamp() {
                    return mTimestamp;
                }

                @Override
                public String msg() {
                    return mMsg;
                }
            };
        }

        /**
         * Thrown for content that fails a check or has expired. query and queryLast delete the
         * directory in response, unlike an IOException, which leaves it in place.
         */
        private class CheckException extends Exception {
            public CheckException(String detailMessage) {
                super(detailMessage);
            }
        }
    }
}
