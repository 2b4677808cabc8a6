/*
 * Downloads a batch of templates, preferring the CDN and falling back to the TMS transport one
 * template at a time. fetchTemplates splits the id-to-definition map into items that have a tplUrl
 * and those that do not, downloads the first group concurrently on the shared IO executor, then
 * decrypts each body with AES using a key derived from the template's 32-character hash. It checks
 * the MD5 of the plaintext against that hash and rewraps it as a TMS-style JSON string. Every
 * template not produced this way is requested through walletTransport.fetchTemplates, and logModel
 * records each template's update source and download time.
 */
package com.alipay.android.app.cctemplate.transport;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.app.cctemplate.api.ITplTransport;
import com.alipay.android.app.cctemplate.utils.IOUtils;
import com.alipay.android.app.cctemplate.utils.MD5;
import com.alipay.android.app.safepaybase.TaskHelper;
import com.alipay.android.app.safepaylog.api.LogFactory;
import com.alipay.android.app.safepaylog.api.LogItem;
import com.alipay.android.app.safepaylogv2.api.StatisticCollector;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * CDN下载策略
 */
public class TplCdnDownloader {

    /**
     * Lookup table used by getSecretFromTplHash to turn an index from 0 to 15 into a lowercase hex
     * character.
     */
    private static final char[] hexChars = "0123456789abcdef".toCharArray();

    /**
     * 向CDN批量下载模板，下载成功的模板会按TMS格式解码返回，下载失败的模板，会从 tms 下载返回
     */
    public static List<String> fetchTemplates(ITplTransport walletTransport, Map<String, String> tplMap,Map<String, LogItem.TemplateInfo> logModel) throws Exception {

        // Working copy of the input. CDN successes are removed from it, so whatever remains is
        // exactly the set sent to TMS, and the caller's tplMap is left as it was.
        final Map<String, String> tplsWaits2Download = new HashMap<String, String>(tplMap);
        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("准备从 CDN 下载模板，tms 下载通道 %s，需要下载的模板 %s",
                walletTransport, tplsWaits2Download));

        // 1.构造待下载的项，同时找出不合法的模板（如模板详情中没有下载地址的模板）留给后续处理
        final Pair<List<TplCdnDownloadItem>, Map<String, String>> pair = buildDownloadItemFromIdParamsPairs(tplsWaits2Download);
        // 没有 CDN 地址的模板直接走 tms，预先标记其更新来源
        for (Map.Entry<String, String> entry : pair.second.entrySet()) {
            // 获取模板更新信息实体
            LogItem.TemplateInfo info = logModel.get(entry.getKey());
            // Templates without an entry in logModel are downloaded but not tracked.
            if(info != null){
                info.setUpdateSource(LogItem.TemplateUpdateSource.TMS);
            }
        }

        // 2.并发下载待下载的所有合法的模板
        final Map<String, String> tplResult = getCdnSuccResult(joinDownloadCheckedTemplates(pair.first, logModel));

        // 3.所有下载失败的，需要尝试从 tms 下载
        // tplResult 是下载成功的，从 tplMap 里删掉下载成功的，处理失败的，即 fallback
        for (Map.Entry<String, String> entry : tplResult.entrySet()) {
            // 下载成功的要删除
            tplsWaits2Download.remove(entry.getKey());
            // 设置模板更新信息实体
            LogItem.TemplateInfo info = logModel.get(entry.getKey());
            if(info != null){
                info.setUpdateSource(LogItem.TemplateUpdateSource.CDN);
            }
        }

        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("需要从 tms 下载的模板：%s", tplsWaits2Download));
        if (!tplsWaits2Download.isEmpty()) {
            LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("%s - 有模板需要从 tms 下载: %s", "TplCdnHasFallback", String.valueOf(tplsWaits2Download.keySet())));
        }
        // 将 CDN 上无模板或者 CDN 下载或解析错误的、模板校验失败的，用 TMS 通道来下载
        // 记录模板更新来源
        for (Map.Entry<String, String> entry : tplsWaits2Download.entrySet()) {
            LogItem.TemplateInfo info = logModel.get(entry.getKey());
            // Only templates whose source is still Unset get CDNFailedThenTMS, so those already
            // marked TMS for lacking a URL keep that value. Entries whose JSON failed to parse in
            // buildDownloadItemFromIdParamsPairs are in neither list but remain in the working
            // map, so they land here too.
            if(info != null && info.getInnerUpdateSource() == LogItem.TemplateUpdateSource.Unset){
                info.setUpdateSource(LogItem.TemplateUpdateSource.CDNFailedThenTMS);
            }
        }
        final List<String> tmsResult = fallbackFetchTemplatesFromTms(walletTransport, tplsWaits2Download);
        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("从 tms 下载到 %s 个模板", tmsResult.size()));

        // A count mismatch means TMS returned a different number of templates than were requested;
        // it is logged and not retried.
        if (tplsWaits2Download.size() != tmsResult.size()) {
            LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("%s - 有模板下载失败: 成功 %s 个，共 %s 个",
                    "TplCdnHasFailure", tmsResult.size(), tplsWaits2Download.size()));
        }

        // CDN results come first, in HashMap iteration order, followed by TMS results in the order
        // the transport returned them. All entries are TMS-compatible JSON strings.
        final List<String> result = new ArrayList<String>();
        result.addAll(tplResult.values());
        result.addAll(tmsResult);
        return result;
    }

    /**
     * Turns raw CDN responses into TMS-compatible JSON strings keyed by tplId. Each entry must
     * pass four gates: a non-null item and body, successful decryption, a matching MD5 and JSON
     * assembly. Any failure logs and skips that entry, which leaves it in the caller's working map
     * so it falls back to TMS.
     */
    @NonNull
    private static Map<String, String> getCdnSuccResult(Map<TplCdnDownloadItem, CdnHttpResponse> tplCdnResult) {
        final Map<String, String> tplResult = new HashMap<String, String>();
        for (Map.Entry<TplCdnDownloadItem, CdnHttpResponse> entry : tplCdnResult.entrySet()) {
            final TplCdnDownloadItem dld = entry.getKey();
            final CdnHttpResponse resp = entry.getValue();

            if (dld == null) {
                LogFactory.traceException("tpl", "TplCdnEmptyResp", "dld=null");
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT, "tpl", "TplCdnEmptyResp", "dld=null");
                continue;
            }

            if (resp == null) {
                LogFactory.traceException("tpl", "TplCdnEmptyResp", "resp=null");
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT, "tpl", "TplCdnEmptyResp", "resp=null");
                continue;
            }

            if (resp.response == null) {
                LogFactory.traceException("tpl", "TplCdnEmptyResp", "respbytes=null");
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT, "tpl", "TplCdnEmptyResp", "respbytes=null");
                continue;
            }

            LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("下载 %s 模板的结果 %s", dld.tplId, resp));

            // start 解密，并对解密耗时做埋点
            byte[] tplData = null;
            final String tplDataUtf8;
            try {
                final long start = SystemClock.elapsedRealtime();
                // The key is derived from the expected hash, so a hash of the wrong length throws
                // here and is handled like any other decryption failure.
                tplData = decryptTplRaw(getSecretFromTplHash(dld.tplHash), resp.response);
                tplDataUtf8 = new String(tplData, Charset.forName("UTF-8"));
                final long end = SystemClock.elapsedRealtime();

                final long costMs = end - start;
                LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("模板 %s 解码时间 %s ms", dld.tplId, costMs));
                LogFactory.tracePerf("tplUpdate","decryptData", costMs);
                StatisticCollector.addPerformance(StatisticCollector.GLOBAL_AGENT,"tplUpdate","decryptData", costMs);
            } catch (Exception e) {
                LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("模板 %s 解码错误", dld.tplId));
                LogFactory.traceException("tpl", "TplCdnDecryptEx", e);
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnDecryptEx", e);
                continue;
            }
            // end 解密
            String tplHashReal = MD5.encryptMd5_32_byte(tplData);

            // The hash is checked against the decrypted plaintext, not the downloaded ciphertext.
            // The comparison ignores case, and an empty expected hash is rejected outright.
            if (TextUtils.isEmpty(dld.tplHash) || !dld.tplHash.equalsIgnoreCase(tplHashReal)) {
                LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("模板 %s 校验错误(应为 %s - 实为 %s)",
                        dld.tplId, dld.tplHash, tplHashReal));
                LogFactory.traceException("tpl", "TplCdnHashError", "");
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnHashError", "");
                continue;
            }

            // 将 CDN 结果拼装为 tms 兼容的模板结果
            final JSONObject compat;
            try {
                // The result holds data plus four fields copied from the definition. optString
                // yields an empty string for a missing field instead of failing.
                compat = new JSONObject();

                // 模板数据
                compat.put("data", tplDataUtf8);

                // 下面是模板定义以及各种辅助信息，都保留 tms 通道返回的原值
                compat.put("publishVersion", dld.tplInfo.optString("publishVersion"));
                compat.put("time", dld.tplInfo.optString("time"));
                compat.put("tplId", dld.tplInfo.optString("tplId"));
                compat.put("tplVersion", dld.tplInfo.optString("tplVersion"));
            } catch (Throwable e) {
                LogFactory.traceException("tpl", "TplCdnConvTmsEx", e);
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnConvTmsEx", e);
                continue;
            }

            LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("已经将 %s 模板 CDN 结果拼装为 tms 兼容结果", dld.tplId));
            // Keyed by tplId; fetchTemplates uses these keys to remove successes from the TMS
            // fallback set.
            tplResult.put(dld.tplId, compat.toString());
        }
        return tplResult;
    }

    /**
     * 解密
     *
     * @param key    秘钥
     * @param srcTpl 原数据
     * @return 解密后数据
     */
    private static byte[] decryptTplRaw(final byte[] key, final byte[] srcTpl) throws Exception {
        // AES in ECB mode with PKCS5 padding. The 16-byte key from getSecretFromTplHash selects
        // AES-128, and a body whose padding does not check out throws from doFinal.
        final Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        final SecretKeySpec k = new SecretKeySpec(key, "AES");
        c.init(Cipher.DECRYPT_MODE, k);
        return c.doFinal(srcTpl);
    }

    /**
     * 由 32 位模板 hash 推导 16 字节的解密秘钥：前后两半互换，两轮按字符异或映射到十六进制字符，取中间 16 位
     */
    private static byte[] getSecretFromTplHash(String tplHash) throws RuntimeException {
        char[] tplHashChars = tplHash.toCharArray();
        // Only 32-character hashes are accepted. Any other length throws, and getCdnSuccResult
        // treats that as a decryption failure.
        if (tplHashChars.length != 32) {
            throw new RuntimeException("Wrong hash length: " + tplHashChars.length);
        }

        char[] shuffledTplHashChars = new char[32];
        // Swaps the two halves: chars 0–15 move to positions 16–31, and chars 16–31 move to
        // positions 0–15.
        System.arraycopy(tplHashChars, 0, shuffledTplHashChars, 16, 16);
        System.arraycopy(tplHashChars, 16, shuffledTplHashChars, 0, 16);

        // The first round XORs every shuffled char with the original hash's char at index 1 and
        // keeps the low four bits through % 16. For example, 'a' (97) XOR '3' (51) is 82, and 82 %
        // 16 is 2, which maps to '2'.
        char char1 = tplHashChars[1];
        char[] tmpShuffledTplHashChars = new char[32];
        for (int i = 0; i < 32; i += 1) {
            int pos = (shuffledTplHashChars[i] ^ char1) % 16;
            tmpShuffledTplHashChars[i] = hexChars[pos];
        }

        // The second round repeats the step using char 1 of the first-round output as the mask.
        // Char 1 XORs with itself to 0, so it always becomes '0'.
        char char11 = tmpShuffledTplHashChars[1];
        for (int i = 0; i < 32; i += 1) {
            int pos = (tmpShuffledTplHashChars[i] ^ char11) % 16;
            tmpShuffledTplHashChars[i] = hexChars[pos];
        }

        // Indices 8 to 23 of the 32 mixed chars form the key. Because every one is a hex digit,
        // the UTF-8 encoding is exactly 16 bytes.
        char[] result = new char[16];
        System.arraycopy(tmpShuffledTplHashChars, 8, result, 0, 16);
        return new String(result).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Splits entries into CDN items, which have a tplUrl, and a TMS map for those without one. An
     * entry whose value is not valid JSON is logged and dropped from both, but it still reaches
     * TMS through fetchTemplates' working map. tplHash may be empty at this point; that case is
     * caught at decryption.
     */
    @NonNull
    private static Pair<List<TplCdnDownloadItem>, Map<String, String>> buildDownloadItemFromIdParamsPairs(Map<String, String> tplMap) {
        final List<TplCdnDownloadItem> tplsCdn = new ArrayList<TplCdnDownloadItem>();
        final Map<String, String> tplsTms = new HashMap<String, String>();
        for (Map.Entry entry : tplMap.entrySet()) {
            try {
                final String tplId = (String) entry.getKey();
                final JSONObject tplDef = new JSONObject((String) entry.getValue());
                final String tplUrl = tplDef.optString("tplUrl");
                final String tplHash = tplDef.optString("tplHash");

                // 没有下载地址的模板留给 tms 下载
                if (TextUtils.isEmpty(tplUrl)) {
                    tplsTms.put((String) entry.getKey(), (String) entry.getValue());
                    continue;
                }

                // The parsed definition is kept so the assembled result can reuse its
                // publishVersion, time, tplId and tplVersion.
                tplsCdn.add(new TplCdnDownloadItem(tplDef, tplId, tplUrl, tplHash));
            } catch (Exception e) {
                LogFactory.traceException("tpl", "TplCdnCreateDldEx", e.getMessage());
                StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnCreateDldEx", e.getMessage());
            }
        }
        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("合法下载项: %s", tplsCdn));
        return new Pair<List<TplCdnDownloadItem>, Map<String, String>>(tplsCdn, tplsTms);
    }

    /**
     * Returns only completed downloads: a task that throws, or is cut off by the time limit,
     * leaves no entry, so its template drops to TMS. A ConcurrentHashMap is used because tasks
     * write from several executor threads at once.
     */
    @NonNull
    private static Map<TplCdnDownloadItem, CdnHttpResponse> joinDownloadCheckedTemplates(List<TplCdnDownloadItem> tplsWaits2Download, Map<String, LogItem.TemplateInfo> logModels) {
        final ConcurrentHashMap<TplCdnDownloadItem, CdnHttpResponse> cdnResult = new ConcurrentHashMap<TplCdnDownloadItem, CdnHttpResponse>();
        final List<Callable<Void>> runnables = new ArrayList<Callable<Void>>();

        // 每个下载项一个任务，调用 doHttpRequest 完成单个模板的下载工作
        // 成功的放在 cdnResult 里
        for (final TplCdnDownloadItem item : tplsWaits2Download) {
        	// Looked up before the task is created; it may be null, which doHttpRequest tolerates.
        	final LogItem.TemplateInfo logModel = logModels.get(item.tplId);
            runnables.add(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    try {
                        cdnResult.put(item, doHttpRequest(item.tplUrl, logModel));
                    } catch (Throwable e) {
                        LogFactory.traceException("tpl", "TplCdnDoRequestEx", e);
                        StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnDoRequestEx", e);
                    }
                    return null;
                }
            });
        }

        // 并发执行所有下载请求
        final long start = SystemClock.elapsedRealtime();
        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("并发进行 %s 个模板下载", runnables.size()));
        // invokeAll blocks until every task ends or 20 seconds pass, cancelling any that are still
        // running. An interrupt or executor error is caught below, and whatever has finished so
        // far is returned.
        try {
            // 等待这些任务结束，最多 20 秒
            TaskHelper.ioExecutor.invokeAll(runnables,  20, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LogFactory.traceException("tpl", "TplCdnThreadEx", e);
            StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl", "TplCdnThreadEx", e);
        }
        final long end = SystemClock.elapsedRealtime();
        LogFactory.traceInfo("TplCdnDownloader::fetchTemplates", String.format("所有模板下载请求结束，总耗时 %sms", end - start));
        return cdnResult;
    }

    /**
     * Performs one GET and returns the status, headers and full body. Any status other than 200
     * throws, so callers get a response only for 200. Connecting may take up to 20 s and each read
     * may wait up to 10 s, independent of the batch limit in joinDownloadCheckedTemplates.
     */
    @NonNull
    static CdnHttpResponse doHttpRequest(String url, LogItem.TemplateInfo info) throws Exception {
        final long start = SystemClock.elapsedRealtime();
        LogFactory.traceInfo("TplCdnDownloader::doHttpRequest", String.format("下载 %s...", url));
        final URL urlCon = new URL(url);
        HttpURLConnection con = (HttpURLConnection) urlCon.openConnection();
        int code;
        Map<String, List<String>> header;
        final byte[] bytes;
        BufferedInputStream bufferedInputStream = null;
        try {
            con.setReadTimeout(10000);
            con.setConnectTimeout(20000);
            con.setRequestMethod("GET");
            con.connect();
            code = con.getResponseCode();
            header = con.getHeaderFields();
            LogFactory.traceInfo("TplCdnDownloader::doHttpRequest", String.format("CDN 下载响应 Header: %s", header));
            if (code != 200) {
                throw new RuntimeException(String.format("CDN 模板下载 HTTP 状态错误: %s", code));
            }
            bufferedInputStream = new BufferedInputStream(con.getInputStream());
            bytes = IOUtils.toByteArray(bufferedInputStream);
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception ignored) {
                }
            }
            // The stream is closed and the connection disconnected on every path, including the
            // non-200 throw.
            con.disconnect();
        }
        final CdnHttpResponse cdnHttpResponse = new CdnHttpResponse(url, header, code, bytes);

        final long end = SystemClock.elapsedRealtime();
        LogFactory.traceInfo("TplCdnDownloader::doHttpRequest", String.format("CDN 下载 %s 完成，耗时 %sms: %s", url, end - start, cdnHttpResponse));

        if(info != null){
            // Records this download's duration in milliseconds as a string, for example "350"; it
            // is set only when the download succeeds.
            info.mUpdateTime = String.valueOf(end - start);
        }

        return cdnHttpResponse;
    }

    /**
     * Skips the transport call entirely when nothing is left, and replaces a null transport result
     * with an empty list so fetchTemplates can always read size(). Exceptions from the transport
     * propagate out of fetchTemplates.
     */
    @NonNull
    private static List<String> fallbackFetchTemplatesFromTms(ITplTransport walletTransport, Map<String, String> tplsWaits2Download) throws Exception {
        final long start = SystemClock.elapsedRealtime();
        List<String> result;
        if (tplsWaits2Download == null || tplsWaits2Download.isEmpty()) {
            result = new ArrayList<String>();
        } else {
            result = walletTransport.fetchTemplates(tplsWaits2Download);
            if (result == null) {
                result = new ArrayList<String>();
            } else {
                final long end = SystemClock.elapsedRealtime();
                LogFactory.traceInfo("TplCdnDownloader::fallbackFetchTemplatesFromTms", String.format("使用 tms 下载完成，耗时 %sms", end - start));
            }
        }
        return result;
    }

    /**
     * CDN下载模板的一个下载项
     */
    final static class TplCdnDownloadItem {
        // tms 兼容的模板定义
        final JSONObject tplInfo;

        // 模板ID
        final String tplId;
        // 模板更新地址
        final String tplUrl;
        // 模板 HASH
        final String tplHash;

        private TplCdnDownloadItem(JSONObject tplInfo, String tplId, String tplUrl, String tplHash) {
            this.tplInfo = tplInfo;
            this.tplId = tplId;
            this.tplUrl = tplUrl;
            this.tplHash = tplHash;
        }

        @Override
        public String toString() {
            return String.format("<TplCdnDownloadItem id=%s url=%s hash=%s>",
                    tplId, tplUrl, tplHash);
        }
    }

    /**
     * Holder for one CDN reply. Its constructor is called only in doHttpRequest after the 200
     * check, so status is 200 and response holds the whole body read from the stream.
     */
    static final class CdnHttpResponse {
        final String url;

        /**
         * 响应 header
         */
        final Map<String, List<String>> responseHeaders;


        /**
         * http 响应状态
         */
        final int status;

        /**
         * 响应 body
         */
        final byte[] response;

        private CdnHttpResponse(String url, Map<String, List<String>> responseHeaders, int status, byte[] response) {
            this.url = url;
            this.responseHeaders = responseHeaders;
            this.status = status;
            this.response = response;
        }

        @Override
        public String toString() {
            return String.format("<DnsHttpResponse of %s, status = %s, response length = %s>",
                    url, status, response == null ? -1 : response.length);
        }
    }

}
