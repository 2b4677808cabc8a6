/*
 * Singleton front end that sends page chinfo records to ChinfoChainProvider through a content URI
 * built from the app package name, and reads back the chains the provider builds. Writes
 * (appendChinfo, updateChinfo, deleteChinfo) become insert, update and delete calls whose
 * ContentValues keys are the static key fields. Reads (getChinfoChain, getFirstChinfo) query one
 * named column and take the string from the first row. Oversized input is not stored but reported
 * as an AntEvent, and every resolver exception is swallowed, so callers see null or no change. The
 * data operations are synchronized on the single instance.
 */
package com.alipay.mobile.monitor.track.spm;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to manage chinfo chain
 * 
 */
class ChinfoChainManager {
    /**
     * key for chain
     */
    public static String                CHINFO_KEY      = "chinfo";

    /**
     * key for view
     */
    public static String                VIEW_KEY        = "viewKey";

    /**
     * key for force update
     */
    public static String                FORCE_UPDATE_KEY = "isForce";


    /**
     * max length for upload
     */
    private int                         chinfoMaxLengthForRpc = 200;

    /**
     * max length for chinfo library size
     */
    private int                         chinfoMaxLength       = 1000;

    /**
     * instance;
     */
    private static ChinfoChainManager   instance;

    /**
     * content resolver
     */
    private ContentResolver             contentResolver;

    /**
     * content uri
     */
    private Uri                         chinfoUri;

    /**
     * Needs LoggerFactory's log context to hold an application context. The URI authority is the
     * package name plus ".spmtracker.chinfo", the same URI TorchGPathManager builds, so both
     * address one authority.
     */
    private ChinfoChainManager() {
        contentResolver = LoggerFactory.getLogContext().getApplicationContext().getContentResolver();
        chinfoUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + LoggerFactory.getLogContext().getApplicationContext().getPackageName() + ".spmtracker.chinfo");
    }

    /**
     * get instance
     */
    static synchronized ChinfoChainManager getInstance() {
        // Created lazily on the first call; the class lock makes concurrent first calls build only
        // one instance.
        if (instance == null) {
            instance = new ChinfoChainManager();
        }
        return instance;
    }

    /**
     * set max length of the first chinfo for rpc
     */
    public void setChinfoMaxLengthForRpc(int chinfoMaxLengthForRpc) {
        // Sets the length above which getFirstChinfo reports its trimmed result as event 10213;
        // the trimmed string is still returned.
        this.chinfoMaxLengthForRpc = chinfoMaxLengthForRpc;
    }

    /**
     * set max length for chinfo
     */
    public void setChinfoMaxLength(int chinfoMaxLength) {
        // Sets the length above which appendChinfo and updateChinfo drop the chinfo and report it
        // as event 10212 instead of storing it.
        this.chinfoMaxLength = chinfoMaxLength;
    }

    /**
     * append chinfo to library
     */
    synchronized void appendChinfo(String chinfo, String viewKey, boolean isForce) {
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "appendChinfo, chinfo: " + chinfo);
        // Null input is ignored without any event.
        if (chinfo == null)
            return;
        // Example with the default limit of 1000: a 1200-character chinfo is only reported as
        // event 10212 and never written, while a 900-character one goes on to the format check.
        if (chinfo != null && chinfo.length() > chinfoMaxLength) {
            // 上送event
            sendChinfoEvent(chinfo, "10212");
        } else {
            // 校验chinfo，检查格式，如果格式错误不写入
            if (!SpmUtils.checkChinfo(chinfo)) {
                // A rejected format sends no event; the call simply ends.
                return;
            }
            ContentValues values = new ContentValues();
            values.put(CHINFO_KEY, chinfo);
            values.put(VIEW_KEY, viewKey);
            // The provider uses viewKey to decide whether this is a new page to push or the
            // current top page, and isForce to decide whether that top page's chinfo is refreshed.
            values.put(FORCE_UPDATE_KEY, isForce);
            if (contentResolver != null) {
                try {
                    // The provider queues the insert on its own executor, so the record may not be
                    // visible yet when this returns; any exception, including a rejected task, is
                    // dropped.
                    contentResolver.insert(chinfoUri, values);
                } catch (Throwable exp) {
                    // ignore
                }
            }
        }
    }

    /**
     * 更新chinfoChain的top
     */
    synchronized void updateChinfo(String chinfo) {
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "updateChinfo, chinfo: " + chinfo);
        if (chinfo == null)
            return;
        // Unlike appendChinfo, no SpmUtils.checkChinfo format check is made before updating.
        if (chinfo.length() > chinfoMaxLength) {
            // 上送event
            sendChinfoEvent(chinfo, "10212");
        } else {
            ContentValues values = new ContentValues();
            values.put(CHINFO_KEY, chinfo);
            if (contentResolver != null) {
                try {
                    // The selection string "chinfoChain" tells the provider to merge this chinfo
                    // into its most recently recorded page, which it does asynchronously.
                    contentResolver.update(chinfoUri, values, "chinfoChain", null);
                } catch (Throwable exp) {
                    // ignore
                }
            }
        }
    }

    /**
     *
     * @param isUUID  是否上报chinfoChain并返回uuid
     * @param isFiltered  是否返回已过滤的chinfo
     * @return 返回chinfoChain或其上报的uuid
     */
    synchronized String getChinfoChain(boolean isUUID, String biz_name, boolean isFiltered) {
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "getChinfoChain, isUUID: " + isUUID + ", biz_name: " + biz_name);
        String chinfoChain = null;
        if (contentResolver != null) {
            Cursor cursor = null;
            try {
                // The filtered chain comes from the pages still open; the original chain comes
                // from recent history, including pages already left.
                String chainType = isFiltered ? CHAIN_TYPE_FILTERED : CHAIN_TYPE_ORIGINAL;
                // When the provider object exists in this process it is called directly, skipping
                // the resolver; otherwise the query goes through the ContentResolver.
                if (ChinfoChainProvider.instance != null) {
                    cursor = ChinfoChainProvider.instance.queryInMainProcess(chinfoUri,
                            new String[] {
                                chainType
                            }, null, null, null);
                } else {
                    cursor = contentResolver.query(chinfoUri,
                            new String[] {
                                chainType
                            }, null, null, null);
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // The provider's cursor always has one row, so moveToFirst succeeds, but
                        // getString can still return null when the provider had nothing to give.
                        chinfoChain = cursor.getString(0);
                    }
                } else {
                    // A null cursor returns at once, skipping the result log and any UUID
                    // reporting; the finally block still runs.
                    return null;
                }
            } catch (Throwable exp) {
                // ignore
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "getChinfoChain, result: " + chinfoChain);
        if (isUUID) {
            //为chinfoChain生成一个uuid并上报，返回uuid
            String chinfoChainUUID = chinfoChain;
            // An empty chain or an empty JSON array "[]" yields null, and nothing is reported.
            if (TextUtils.isEmpty(chinfoChain) || chinfoChain.equals("[]")) {
                chinfoChainUUID = null;
            } else {
                // Otherwise the full chain is sent once as event 10211 under a fresh random UUID,
                // and only that UUID is returned to the caller.
                chinfoChainUUID = UUID.randomUUID().toString();
                AntEvent.Builder builder = new AntEvent.Builder();
                builder.setEventID("10211");
                builder.setBizType("antlog");
                builder.addExtParam("uuid", chinfoChainUUID);
                builder.addExtParam("data", chinfoChain);
                builder.addExtParam("biz_name", biz_name);
                if (isFiltered) {
                    // The isFiltered flag is added only when set, so its absence marks an original
                    // chain.
                    builder.addExtParam("isFiltered", "1");
                }
                AntEvent antEvent = builder.build();
                antEvent.send();
                LoggerFactory.getTraceLogger().info("ChinfoChainManager", "report chinfo chain event, uuid: " + chinfoChainUUID + ", biz_name: " + biz_name);
            }
            return chinfoChainUUID;
        } else {
            return chinfoChain;
        }
    }

    /**
     * delete chinfo by page keys
     */
    synchronized void deleteChinfo(String[] pageKeys) {
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "deleteChinfo, pageKeys: " + pageKeys);
        if (contentResolver != null) {
            try {
                // The provider ignores the selection string and treats each entry in pageKeys as a
                // page to pop off its page stack, together with every page above it.
                contentResolver.delete(chinfoUri, "pageKeys=", pageKeys);
            } catch (Throwable exp) {
                // ignore
            }
        }
    }
    static final String CHAIN_TYPE_FILTERED = "filtered";
    static final String CHAIN_TYPE_ORIGINAL = "original";
    static final String CHAIN_TYPE_FIRST    = "first";
    /**
     * Reads the oldest page still on the provider's page stack and trims it to its scm and chinfo
     * fields. For an empty stack the provider returns null, and no trimming is done.
     */
    synchronized String getFirstChinfo() {
        String firstChinfo = null;
        if (contentResolver != null) {
            Cursor cursor = null;
            try {
                // This query always goes through the resolver, even when the provider object lives
                // in this process.
                cursor = contentResolver.query(chinfoUri,
                        new String[] {
                            CHAIN_TYPE_FIRST
                        }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        firstChinfo = cursor.getString(0);
                    }
                } else {
                    return null;
                }
            } catch (Throwable exp) {
                // ignore
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        //如果lastPage存在，过滤chinfo，防止太大而导致lastPage上报不到
        if (firstChinfo != null) {
            JSONObject newChinfoJSON;
            try {
                JSONObject jsonObject = new JSONObject(firstChinfo);
                newChinfoJSON = new JSONObject();
                // Example: {"scm":"s1","newChinfo":"n1","chinfo":"c1","x":"y"} becomes
                // {"scm":"s1","newChinfo":"n1"}; "chinfo" is kept only when "newChinfo" is absent.
                if (jsonObject.has("scm")) {
                    newChinfoJSON.put("scm", jsonObject.getString("scm"));
                }
                if (jsonObject.has("newChinfo")) {
                    newChinfoJSON.put("newChinfo", jsonObject.getString("newChinfo"));
                } else if (jsonObject.has(CHINFO_KEY)) {
                    newChinfoJSON.put(CHINFO_KEY, jsonObject.getString(CHINFO_KEY));
                }
                // If none of the three keys is present, the untrimmed string is returned as read.
                if (newChinfoJSON.length() != 0) {
                    firstChinfo = newChinfoJSON.toString();
                    // With the default limit of 200, a trimmed string of 250 characters is
                    // reported as event 10213 but still returned.
                    if (firstChinfo.length() > chinfoMaxLengthForRpc) {
                        sendChinfoEvent(firstChinfo, "10213");
                    }
                }
            } catch (JSONException e) {
                // On a parse failure the raw string read from the provider is returned.
                LoggerFactory.getTraceLogger().error("ChinfoChainManager", "getFirstChinfo error ", e);
            }
        }
        LoggerFactory.getTraceLogger().info("ChinfoChainManager", "getFirstChinfo: " + firstChinfo);
        return firstChinfo;
    }

    /**
     * The error argument is used as the AntEvent id, and content_length carries the string length
     * so the size that crossed the limit is logged.
     */
    private static void sendChinfoEvent(String chinfo, String error) {
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID(error);
        builder.setBizType("antlog");
        builder.addExtParam("data", chinfo);
        builder.addExtParam("content_length", chinfo.length() + "");
        AntEvent antEvent = builder.build();
        antEvent.send();
    }

}
