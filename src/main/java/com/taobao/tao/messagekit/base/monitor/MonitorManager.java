/*
 * Keeps monitoring reports (ReportInfo) in two static in-memory maps and in a SQLite table named
 * MonitorManager, both keyed by ReportInfo.key. saveReport caches a report and inserts its row,
 * and init calls loadReportsFromDb to refill the maps from that table. reportPendingBatches drains
 * the pending map in groups of up to 1000, drops them from memory only, uploads each group through
 * MTOP and passes the outcome to MonitorThreadPool. getArrivalReports reads the arrival map
 * without removing anything. createTable and upgradeTable set up the table schema.
 */
package com.taobao.tao.messagekit.base.monitor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.tao.messagekit.base.ConfigManager;
import com.taobao.tao.messagekit.base.monitor.mtop.ackupload.MtopTaobaoPowermsgMonitorAckUploadRequest;
import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;
import com.taobao.tao.messagekit.core.MsgDao;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorManager {


    /**
     * Reports waiting for reportPendingBatches, keyed by ReportInfo.key.
     */
    public static Map<Long,ReportInfo> pendingReports = new HashMap<>();
    /**
     * Source 2 reports are kept here, out of the batched upload, while the
     * "monitor_arrival_msg_no_pull" flag is "0"; getArrivalReports reads them.
     */
    public static ConcurrentHashMap<Long,ReportInfo> arrivalReports = new ConcurrentHashMap<>();

    private static String dbName = "mkt_monitor.db";

    /**
     * 初始化
     */
    public static void init() {
        // Restores both maps from the table rows stored by earlier saveReport calls.
        loadReportsFromDb();
    }



    private static void cacheReport(ReportInfo report){
        // The flag defaults to "0", so by default a source 2 report goes to arrivalReports.
        // Example: with the flag set to "1", a source 2 report lands in pendingReports, as do
        // reports of every other source.
        if(ConfigManager.getString("monitor_arrival_msg_no_pull","0").equalsIgnoreCase("0") && report.source == 2){
            arrivalReports.put(report.key,report);
        }
        else{
            pendingReports.put(report.key,report);
        }
    }

    private static void removeCachedReport(ReportInfo report){
        // A source 2 report is looked up in arrivalReports first. If it is not there, for example
        // because it was cached while the flag was not "0", it is removed from pendingReports
        // instead.
        if(report.source == 2 && arrivalReports.remove(report.key)!=null){
            // 已从到达缓存中移除
        }
        else{
            pendingReports.remove(report.key);
        }
    }


    /**
     * 业务结果上报，1000条一组
     */
    public static void reportPendingBatches() {
        if (null != pendingReports && pendingReports.size() > 0) {
                try {
                    List<List<ReportInfo>> batchs = new ArrayList<>();
                    List<JSONArray> jsonBatchs = new ArrayList<>();
                    List<ReportInfo> bs = new ArrayList<>();
                    JSONArray js = new JSONArray();
                    // The iteration only collects entries; removal waits until the loop ends,
                    // because changing the HashMap during iteration would throw
                    // ConcurrentModificationException.
                    Iterator<Map.Entry<Long,ReportInfo>> it = pendingReports.entrySet().iterator();
                    int count = 0;
                    while(it.hasNext()){
                        Map.Entry<Long,ReportInfo> entry = it.next();
                        if(null != entry) {
                            // A new group opens before the 1st, 1001st, 2001st entry and so on.
                            // Example: 2500 reports give groups of 1000, 1000 and 500. Null
                            // entries do not advance count.
                            if(count%1000==0){
                                bs = new ArrayList<>();
                                batchs.add(bs);
                                js = new JSONArray();
                                jsonBatchs.add(js);
                            }
                            count++;
                            bs.add(entry.getValue());
                            js.put(entry.getValue().toJson());
                        }
                    }

                    for (int i = 0;i<jsonBatchs.size();i++) {
                        final JSONArray ej = jsonBatchs.get(i);
                        final List<ReportInfo> rs = batchs.get(i);
                        // With needDelFromDb false, the group leaves only the maps; its table rows
                        // stay, since this method never deletes them.
                        deleteReports(rs,false);
                        // Sends asynchronously; the result reaches MonitorThreadPool later, after
                        // the reports are already out of the maps.
                        reportAckByMtop(ej.toString(),rs);
                    }
                    MsgLog.info("MonitorManager","report count >> ",count);
                } catch (Exception e) {
                    MsgLog.exception("MonitorManager", e);
                }
        }
    }

    /**
     * Returns a snapshot list and leaves arrivalReports unchanged; an empty map gives an empty
     * list.
     */
    public static List<ReportInfo> getArrivalReports(){

        List<ReportInfo> batch = new ArrayList<>();

        if (null != arrivalReports && arrivalReports.size() > 0) {
            try {

                JSONArray js = new JSONArray();
                Iterator<Map.Entry<Long,ReportInfo>> it = arrivalReports.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry<Long,ReportInfo> entry = it.next();
                    // The size check runs before each put, so an entry is added while the array
                    // holds 0 to 500 items. That caps the list at 501 reports; the rest of the map
                    // is still walked but skipped.
                    if(null != entry && js.length()<=500) {
                        batch.add(entry.getValue());
                        js.put(entry.getValue().toJson());
                    }
                }

            } catch (Exception e) {
                MsgLog.exception("MonitorManager", e);
            }
        }

        return batch;
    }

    private static void reportAckByMtop(final String data,final List<ReportInfo> idList) {

        // An empty payload returns before MonitorThreadPool is told anything, so such reports are
        // counted neither as succeeded nor as failed.
        if (TextUtils.isEmpty(data)) {
            MsgLog.error("MonitorManager", "reportAckByMtop data is empty");
            return;
        }
        MtopTaobaoPowermsgMonitorAckUploadRequest request = new MtopTaobaoPowermsgMonitorAckUploadRequest();

        request.setData(data);
        request.setSdkversion("0.1.8");

        // Posts asynchronously; the listener runs when the call finishes and reports the same
        // idList as succeeded or failed, depending on the API result.
        new MtopBuilder(request, MsgEnvironment.ttid).reqMethod(MethodEnum.POST).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object o) {
                MtopResponse response = event.getMtopResponse();
                if (response.isApiSuccess()) {
                    MsgLog.debug("MonitorManager","reportAckByMtop success",data);
                    MonitorThreadPool.getInstance().reportSucceeded(idList);
                    int size = idList.size();
                }
                else {
                    MonitorThreadPool.getInstance().reportFailed(idList);
                    String retCode = "" + response.getResponseCode();
                    response.getRetCode();
                    MsgLog.debug("MonitorManager","reportAckByMtop failed: ",response.getResponseCode(), response.getRetCode(),"data",data);
                }
            }
        }).asyncRequest();
    }


    /**
     * 保存回执
     */
    public static void saveReport(@NonNull ReportInfo ack){
        // The report is cached before the insert, so a failed insert only logs. The report stays
        // in memory but has no row to reload after a restart.
        cacheReport(ack);
        long id = MsgDao.DB.insert("MonitorManager","tag",ack.toContentValues());
        if(id<1){
            MsgLog.error("MonitorManager","insert error ",ack.recordId);
        }
    }
    /**
     * 缓存回执列表
     */
    public static void cacheReports(@NonNull List<ReportInfo> acks){
        for(int i = 0;i<acks.size();i++){
            final ReportInfo ack = acks.get(i);
            cacheReport(ack);
        }
    }


    /**
     * 删除回执
     */
    public static void deleteReports(List<ReportInfo> acks,boolean needDelFromDb){
        if(null==acks || acks.isEmpty()){
            return;
        }
        // Builds, for example, "DELETE FROM MonitorManager WHERE key IN ( 11,12 )" for keys 11 and
        // 12. Each report is removed from the maps whether or not the rows are deleted.
        StringBuilder Sql = new StringBuilder();
        String delValues = "";
        Sql.append("DELETE FROM ").append("MonitorManager").append(" WHERE ")
                .append("key").append(" IN ( ");
        for (int i = 0; i < acks.size(); i++) {
            final Long key = acks.get(i).key;
            removeCachedReport(acks.get(i));
            if(needDelFromDb) {
                if (i != 0) {
                    Sql.append(",");
                }
                Sql.append(key);
            }
        }
        if(needDelFromDb) {
            Sql.append(" )");
            delValues = Sql.toString();
            MsgDao.DB.execSQL(delValues,null);
        }
    }

    /**
     * Reads every row, rebuilds a ReportInfo and routes it through cacheReport, so the flag in
     * effect now decides its map.
     */
    public static void loadReportsFromDb(){
        Cursor cursor = null;

        try {
            cursor = MsgDao.DB.rawQuery("SELECT * FROM MonitorManager", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String record = cursor.getString(cursor.getColumnIndex("recordID"));
                    int code = cursor.getInt(cursor.getColumnIndex("code"));
                    int source = cursor.getInt(cursor.getColumnIndex("source"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    String tag = cursor.getString(cursor.getColumnIndex("tag"));
                    int mode = cursor.getInt(cursor.getColumnIndex("mode"));
                    long time = cursor.getLong(cursor.getColumnIndex("time"));
                    long key = cursor.getLong(cursor.getColumnIndex("key"));
                    // A key of 0 ends the whole load with break, so rows after it are not cached
                    // in this call.
                    if(0L == key){
                        break;
                    }
                    final ReportInfo report = new ReportInfo(record,code,source,type,tag,mode,time);
                    // The constructor assigns a fresh nanoTime key; replacing it with the stored
                    // key keeps the map and the table in step for a later deleteReports.
                    report.key = key;
                    cacheReport(report);

                }
            }
        } catch (Exception e) {
            MsgLog.exception("MonitorManager",e);
        } finally {
            // The cursor is closed even when a row fails to read.
            if (cursor != null) {
                cursor.close();
            }
        }
        MsgLog.debug("MonitorManager","query from db >",pendingReports.size(),arrivalReports.size());
    }

    /**
     * The column names match those written by toContentValues and read by loadReportsFromDb. ext1
     * and ext2 are never written by this class.
     */
    public static void createTable(final SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append("MonitorManager").append("(")
                .append("recordID").append(" " + "VARCHAR(128)").append(" not null,")
                .append("code").append(" " + "INTEGER").append(",")
                .append("source").append(" " + "INTEGER").append(",")
                .append("type").append(" " + "INTEGER").append(",")
                .append("tag").append(" " + "VARCHAR(128)").append(",")
                .append("mode").append(" " + "INTEGER").append(",")
                .append("time").append(" " + "INTEGER").append(",")
                .append("key").append(" " + "INTEGER").append(",")
                .append("ext1").append(" " + "VARCHAR(128)").append(",")
                .append("ext2").append(" " + "VARCHAR(128)")
                .append(");");
        db.execSQL(sql.toString());
    }

    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database older than version 3 loses its table and every stored report. From version 3
        // on, the table is left unchanged.
        if(oldVersion < 3){
            MsgLog.error("MonitorManager",oldVersion + "upgradeTable >>" + newVersion);
            db.execSQL("DROP TABLE IF EXISTS MonitorManager;");
            createTable(db);
        }
    }




    /**
     * 回执上报结构
     */
    public static class ReportInfo{
        public String recordId; // 标识id

        public int code;

        public int source;

        public int type; // 点位类型

        public long time;

        /**
         * Defaults to System.nanoTime() at construction; loadReportsFromDb overwrites it with the
         * stored value.
         */
        public long key; // 缓存与数据库中的主键

        public String tag; // 区分

        public int mode; // 模式

        public ReportInfo(String recordId,int code,int source,int type,String tag,int mode,long time){
            this.code = code;
            this.recordId = recordId;
            this.source = source;
            this.type = type;
            this.tag = tag;
            this.mode = mode;
            this.time = time;
            this.key = System.nanoTime();
        }

        public ContentValues toContentValues(){
            ContentValues contentValues = new ContentValues();
            contentValues.put("recordID",recordId);
            contentValues.put("code",code);
            contentValues.put("source",source);
            contentValues.put("type",type);
            contentValues.put("tag",tag);
            contentValues.put("mode",mode);
            contentValues.put("time",time);
            contentValues.put("key",key);
            return contentValues;
        }

        /**
         * recordId goes out as "id", and key is not included in the uploaded form.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", recordId);
            jsonObject.put("code", code);
            jsonObject.put("source", source);
            jsonObject.put("type", type);
            jsonObject.put("tag", tag);
            jsonObject.put("mode", mode);
            jsonObject.put("time", time);
            return jsonObject;
        }

    }

    /**
     * A non-empty ext always wins. Otherwise nid is kept, unless it is empty, in which case
     * "nodid" plus the current millisecond time is returned. Examples: ("a","b") gives "b", and
     * ("a","") gives "a".
     */
    public static String resolveNodeId(String nid, String ext) {
        if (TextUtils.isEmpty(ext)) {
            if (TextUtils.isEmpty(nid)) {
                nid = "nodid" + System.currentTimeMillis();
            }
        }
        else {
            nid = ext;
        }
        return nid;
    }

    public static long getDefaultReportTime(){
        // The config value is in seconds; the default of 20 gives 20000 ms.
        return ConfigManager.getInt("monitor_report_default_time",20)*1000;
    }
}
