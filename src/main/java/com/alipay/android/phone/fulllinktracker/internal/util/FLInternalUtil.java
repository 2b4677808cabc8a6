/*
 * Groups stateless helpers for the tracker: chain ids (cluster ids, and fltIds that can be
 * reversed to their origin id), transfer-file paths, and locked write and read of a marshalled
 * Parcel to such a file. It also has file and Closeable helpers that swallow errors, page-id
 * lookup, a log string for FLConfig, MD5 hex, biz-key prefixing, and copying launch-argument
 * fields into a ChainPoint. The only shared state is one Random used for cluster ids.
 * writeParcelToFile and readParcelFromFile pair up: the first marshals the whole Parcel under an
 * exclusive lock, and the second unmarshals the file's bytes under a shared lock and rewinds.
 */
package com.alipay.android.phone.fulllinktracker.internal.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLPageIdProvider;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 内部辅助静态方法
 */
public final class FLInternalUtil {
    /**
     * One generator serves all cluster ids, so consecutive calls draw from a single sequence
     * instead of reseeding.
     */
    private static final Random sRandomGenerator = new Random();

    /**
     * {@link Object#hashCode()}的简单封装，null返回0
     *
     * @param object {@link Object}
     * @return {@link Object#hashCode()}结果
     */
    public static int hashCode(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    /**
     * 利用传入的时间戳和一个随机数生成链路id
     * <p>生成格式为nnn.mmm，nnn为传入的时间戳，mmm则为一个[0, 60000)内的随机数
     *
     * @param uptimeMillis 当前时刻时间戳
     * @return 链路id
     */
    public static String generateClusterId(long uptimeMillis) {
        // For example, uptimeMillis 123456 with a draw of 4821 gives "123456.4821". The suffix
        // lies in [0, 60000), so two ids built from the same timestamp can still match.
        return uptimeMillis + "." + sRandomGenerator.nextInt(60000);
    }

    /**
     * 用于传递文件的生成
     *
     * @param context context
     * @return 传递文件的绝对路径
     */
    public static String generateTransferFile(Context context) {
        // Builds cacheDir/fl/trans_<elapsedRealtime>, for example trans_98765. Only the path is
        // computed: neither the fl directory nor the file is created here, and two calls in the
        // same millisecond give the same path.
        File file = new File(context.getCacheDir(), "fl/" + getTransferFilePrefix()
                + SystemClock.elapsedRealtime());
        return file.getAbsolutePath();
    }

    /**
     * @return 传递文件名前缀
     */
    public static String getTransferFilePrefix() {
        // generateTransferFile builds its names from this prefix, so a filter matching the prefix
        // selects those files.
        return "trans_";
    }

    /**
     * 建立文件夹
     *
     * @param filePath      Abs 文件夹路径
     * @param isDirectoryIn 为true时，若该路径已存在但不是文件夹，则删除它并重建文件夹；为false则不处理
     */
    public static void mkdirs(File filePath, boolean isDirectoryIn) {
        // The boolean results of mkdirs and delete are not checked, and nothing is returned, so
        // callers must check the path themselves.
        if (!filePath.exists()) {
            filePath.mkdirs();
        } else {
            if (!filePath.isDirectory()) {
                // With isDirectoryIn false, an existing plain file at the path is left as it is
                // and no directory is made.
                if (isDirectoryIn) {
                    filePath.delete();
                    filePath.mkdirs();
                }
            }
        }
    }

    /**
     * 删除被过滤器接受的文件
     *
     * @param files      文件列表
     * @param fileFilter 接受的文件会被删除
     */
    public static void deleteFiles(File[] files, FileFilter fileFilter) {
        // A null array, a null filter or an empty array does nothing.
        if (files == null || fileFilter == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            if (fileFilter.accept(file)) {
                // delete swallows failures, so one file that can't be removed does not stop the
                // loop.
                delete(file);
            }
        }
    }

    /**
     * 简单文件删除
     *
     * @param iFile 文件
     * @return 删除结果
     */
    public static boolean delete(File iFile) {
        boolean deleted = false;
        try {
            // Any Throwable is swallowed and reported as false.
            deleted = iFile.delete();
        } catch (Throwable e) {
        }
        return deleted;
    }

    /**
     * {@link Closeable#close()}的简单try catch封装
     *
     * @param iCloseable {@link Closeable}
     * @return true表示操作成功
     */
    public static boolean close(Closeable iCloseable) {
        boolean done = false;
        // Returns false both for null and when close throws.
        if (iCloseable != null) {
            try {
                iCloseable.close();
                done = true;
            } catch (Throwable e) {
            }
        }
        return done;
    }

    /**
     * 将{@link Parcel}序列化为byte[]写入文件
     *
     * @param parcel Parcel
     * @param iFile  数据文件
     * @throws java.io.IOException 文件读写失败
     */
    public static void writeParcelToFile(Parcel parcel, File iFile) throws IOException {
        FileOutputStream fo = null;
        FileLock fileLock = null;
        BufferedOutputStream bo = null;
        try {
            // Opening a FileOutputStream truncates the file before the lock is tried, so the file
            // is emptied even when the lock attempt fails.
            fo = new FileOutputStream(iFile);
            // Takes an exclusive lock. tryLock returns null instead of waiting when another
            // process holds an overlapping lock.
            fileLock = fo.getChannel().tryLock();

            if (null != fileLock) {
                bo = new BufferedOutputStream(fo);

                bo.write(parcel.marshall());
                bo.flush();
            } else {
                // A lock failure surfaces as an unchecked IllegalStateException, not the declared
                // IOException, so callers that catch only IOException won't catch it.
                throw new IllegalStateException("Can't obtain file lock, path: " + iFile.getAbsolutePath());
            }
        } finally {
            // The lock is released before the streams close. bo wraps fo, and close() swallows any
            // error from either stream.
            if (null != fileLock) {
                fileLock.release();
            }
            close(bo);
            close(fo);
        }
    }

    /**
     * 从文件读取数据到{@link Parcel}
     *
     * @param out   读取结果写入的{@link Parcel}
     * @param iFile 数据文件
     * @return true代表读取成功，false代表无法获得文件锁或文件为空
     * @throws IOException 可能是文件读写失败
     */
    public static boolean readParcelFromFile(Parcel out, File iFile) throws IOException {
        boolean toReturn = false;
        FileInputStream fi = null;
        FileLock fileLock = null;
        try {
            fi = new FileInputStream(iFile);
            // Takes a shared lock over the whole file, so several readers can hold it together
            // while writeParcelToFile's exclusive lock is refused. If a writer holds the lock,
            // tryLock gives null and the method returns false.
            fileLock = fi.getChannel().tryLock(0, Long.MAX_VALUE, true);

            if (null != fileLock) {
                // available() gives the remaining bytes of the file, which sets the buffer size.
                // An empty file leaves toReturn false.
                final int length = fi.available();
                if (length > 0) {
                    byte[] buffer = new byte[length];

                    // A single read. Only byteRead bytes are unmarshalled, so a short read yields
                    // a shorter Parcel rather than an error.
                    int byteRead = fi.read(buffer);
                    out.unmarshall(buffer, 0, byteRead);
                    // unmarshall leaves the position at the end, so rewinding to 0 lets the caller
                    // read from the first field.
                    out.setDataPosition(0);
                    toReturn = true;
                }
            }
        } finally {
            if (null != fileLock) {
                fileLock.release();
            }
            close(fi);
        }
        return toReturn;
    }

    /**
     * 获取页面的PageId
     *
     * @param activity 页面{@link Object}
     * @return PageId，传入null时返回null
     */
    public static String getPageId(Object activity) {
        String pageId = null;
        if (activity != null) {
            // A page that implements IFLPageIdProvider supplies its own id, which may itself be
            // null. Any other object falls back to its fully qualified class name, such as
            // a.b.MainActivity.
            if (activity instanceof IFLPageIdProvider) {
                pageId = ((IFLPageIdProvider) activity).getPageId();
            } else {
                pageId = activity.getClass().getName();
            }
        }
        return pageId;
    }

    /**
     * 把{@link FLConfig}的包装成方便打日志的字符串
     *
     * @param config Config
     * @return 日志字符串
     */
    public static String toString(FLConfig config) {
        // A null config still yields a well-formed empty form.
        if (config == null) {
            return "FLConfig{}";
        }
        StringBuilder sb = new StringBuilder("FLConfig{");
        // The four sample sections are appended back to back with no separator. For example, a
        // single grayMap {a=1,b=2} plus an empty appIdSample gives "FLConfig{S{a:1,b:2}AppId{}". A
        // present section with a null or empty map prints as empty braces.
        if (config.single != null) {
            sb.append("S{");
            if (config.single.grayMap != null && !config.single.grayMap.isEmpty()) {
                boolean isFirst = true;
                for (Map.Entry<String, Integer> entry : config.single.grayMap.entrySet()) {
                    if (!isFirst) {
                        sb.append(',');
                    } else {
                        isFirst = false;
                    }
                    sb.append(entry.getKey()).append(':').append(entry.getValue());
                }
            }
            sb.append('}');
        }

        if (config.appIdSample != null) {
            sb.append("AppId{");
            if (config.appIdSample.grayMap != null && !config.appIdSample.grayMap.isEmpty()) {
                boolean isFirst = true;
                for (Map.Entry<String, Integer> entry : config.appIdSample.grayMap.entrySet()) {
                    if (!isFirst) {
                        sb.append(',');
                    } else {
                        isFirst = false;
                    }
                    sb.append(entry.getKey()).append(':').append(entry.getValue());
                }
            }
            sb.append('}');
        }

        if (config.pageTypeSample != null) {
            sb.append("PageType{");
            if (config.pageTypeSample.grayMap != null && !config.pageTypeSample.grayMap.isEmpty()) {
                boolean isFirst = true;
                for (Map.Entry<String, Integer> entry : config.pageTypeSample.grayMap.entrySet()) {
                    if (!isFirst) {
                        sb.append(',');
                    } else {
                        isFirst = false;
                    }
                    sb.append(entry.getKey()).append(':').append(entry.getValue());
                }
            }
            sb.append('}');
        }

        if (config.logFullLinkFail != null) {
            sb.append("LogFullLinkFail{");
            if (config.logFullLinkFail.configMap != null && !config.logFullLinkFail.configMap.isEmpty()) {
                boolean isFirst = true;
                // Each entry prints as key:[v1,v2], with the list values joined by commas.
                for (Map.Entry<String, List<String>> entry : config.logFullLinkFail.configMap.entrySet()) {
                    if (!isFirst) {
                        sb.append(',');
                    } else {
                        isFirst = false;
                    }
                    sb.append(entry.getKey()).append(':').append("[");
                    boolean checkFirst = true;
                    for (String s : entry.getValue()) {
                        if (!checkFirst) {
                            sb.append(',');
                        } else {
                            checkFirst = false;
                        }
                        sb.append(s);
                    }
                    sb.append("]");
                }
            }
            sb.append('}');
        }

        if (config.links != null && config.links.length > 0) {
            // Links always start with a comma, even when no section comes before them, for example
            // "FLConfig{,L[{code:x,ver:1,rate:5,pages:2,env:null}]}".
            sb.append(",L[");
            boolean isFirst = true;
            for (FLConfig.Link link : config.links) {
                if (!isFirst) {
                    sb.append(',');
                } else {
                    isFirst = false;
                }
                // pages and env print only their array lengths, or null when the array is missing.
                sb.append("{code:").append(link.code)
                        .append(",ver:").append(link.version)
                        .append(",rate:").append(link.rate)
                        .append(",pages:").append(link.pages != null ? Integer.valueOf(link.pages.length) : null)
                        .append(",env:").append(link.envList != null ? Integer.valueOf(link.envList.length) : null)
                        .append('}');
            }
            sb.append(']');
        }

        sb.append('}');
        return sb.toString();
    }

    /**
     * 字符串md5
     *
     * @param strIn 需要转成md5的字符串
     * @return md5字符串
     */
    public static String md5(String strIn) {
        String md5 = "";
        // Null or empty input returns "" without hashing. A NoSuchAlgorithmException also leaves
        // the result as "".
        if (!TextUtils.isEmpty(strIn)) {
            // noinspection EmptyCatchBlock
            try {
                // create an object of digest
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                // compute the digest
                byte[] bytes = digest.digest(strIn.getBytes());
                // convert the digest bytes into a hex string
                StringBuilder sb = new StringBuilder();
                for (final byte b : bytes) {
                    // Masking with 0xFF turns a negative byte positive, so -1 gives "ff".
                    // toHexString drops leading zeros, so byte 0x0a gives "a", which is padded to
                    // "0a". The result is therefore always 32 lowercase hex characters.
                    final String hex = Integer.toHexString(0xFF & b);
                    if (hex.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hex);
                }
                md5 = sb.toString();
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return md5;
    }

    /**
     * 利用业务方类型扩充聚合id的key
     *
     * @param key     原来的key
     * @param bizType 区分的业务方领域字符串
     * @return 扩充后的key
     */
    public static String getBizKey(String key, String bizType) {
        if (!TextUtils.isEmpty(bizType)) {
            return bizType + "\uffe5" + key;
        }
        return key;
    }

    /**
     * 拼接自身的key
     *
     * @param key 原来的key
     * @return 拼接后的自身的key
     */
    public static String getSelfBizKey(String key) {
        // Uses a fixed internal biz type, so self keys fall under their own prefix, apart from
        // keys built with other biz types.
        return getBizKey(key, "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98");
    }

    /**
     * 生成 fltId，在原始 id 后拼接 "__flt" 和当前时间戳
     *
     * @param originId 原始 id
     * @return 补全后的 id，originId 为空时返回 null
     */
    public static String generateFltId(@NonNull String originId) {
        // Despite @NonNull, null and empty input are handled and give null. For example, "abc" at
        // elapsedRealtime 98765 gives "abc__flt98765".
        return TextUtils.isEmpty(originId) ? null : originId + "__flt" + SystemClock.elapsedRealtime();
    }

    /**
     * 解析 fltId，还原原始 id
     *
     * @param fltId 通过 {@link #generateFltId(String)} 生成的全链路 id
     * @return 原始 id，fltId 为空时返回 null，不含 "__flt" 时原样返回
     */
    public static String getOriginFromFltId(@NonNull String fltId) {
        if (TextUtils.isEmpty(fltId)) {
            return null;
        }
        // lastIndexOf strips only the last marker, so an origin id that itself contains "__flt"
        // survives the round trip: "a__fltb__flt5" gives "a__fltb".
        int index = fltId.lastIndexOf("__flt");
        return index < 0 ? fltId : fltId.substring(0, index);
    }

    /**
     * 把启动参数中的渠道、scm等信息及会话id填充到数据点
     *
     * @param point  所需填充的数据点{@link ChainPoint}
     * @param curArg 当前界面参数
     * @param preArg 触发前一个界面的参数
     */
    public static void fillEnvInfo(ChainPoint point, Bundle curArg, Bundle preArg) {
        // A null point makes the whole call a no-op.
        if (point != null) {
            if (curArg != null) {
                //app的渠道等信息单独处理
                if (curArg.containsKey("chinfo")) {
                    String chInfo = curArg.getString("chinfo");
                    if (chInfo != null) {
                        point.putEnvInfo("flt_appChannel", chInfo, false);
                    }
                }
                if (curArg.containsKey("cdpchinfo")) {
                    String chInfo = curArg.getString("cdpchinfo");
                    if (chInfo != null) {
                        point.putEnvInfo("flt_appCdpChannel", chInfo, false);
                    }
                }
                if (curArg.containsKey("scm")) {
                    String appScm = curArg.getString("scm");
                    if (appScm != null) {
                        point.putEnvInfo("flt_appScm", appScm, false);
                    }
                }
                if (curArg.containsKey("appx_scm_data")) {
                    String appxScmData = curArg.getString("appx_scm_data");
                    if (appxScmData != null) {
                        point.putEnvInfo("flt_appAppxScm", appxScmData, false);
                    }
                }
            }

            // The same four keys are then read from preArg. When both bundles carry a key,
            // putEnvInfo is called with the current page's value first and the previous page's
            // value second, each time with false as its third argument.
            if (preArg != null) {
                //app的渠道等信息单独处理
                if (preArg.containsKey("chinfo")) {
                    String chInfo = preArg.getString("chinfo");
                    if (chInfo != null) {
                        point.putEnvInfo("flt_appChannel", chInfo, false);
                    }
                }
                if (preArg.containsKey("cdpchinfo")) {
                    String chInfo = preArg.getString("cdpchinfo");
                    if (chInfo != null) {
                        point.putEnvInfo("flt_appCdpChannel", chInfo, false);
                    }
                }
                if (preArg.containsKey("scm")) {
                    String appScm = preArg.getString("scm");
                    if (appScm != null) {
                        point.putEnvInfo("flt_appScm", appScm, false);
                    }
                }
                if (preArg.containsKey("appx_scm_data")) {
                    String appxScmData = preArg.getString("appx_scm_data");
                    if (appxScmData != null) {
                        point.putEnvInfo("flt_appAppxScm", appxScmData, false);
                    }
                }
            }
            if (preArg != null) {
                // The session id comes only from preArg. A missing or empty value leaves the
                // point's session id untouched.
                String sessionId = preArg.getString("fullinkSessionId");
                if (!TextUtils.isEmpty(sessionId)) {
                    point.setSessionId(sessionId);
                }
            }
        }
    }
}
