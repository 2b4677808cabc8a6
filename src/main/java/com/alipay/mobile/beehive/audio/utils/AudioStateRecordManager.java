/*
 * Saves per-user playback positions for audio URLs in SharedPreferences and reads them back.
 * Callers first mark URLs with recordUrl, and only marked URLs are written or removed; queries
 * accept any URL. Writes, removals and queries are all posted to one HandlerThread, so the
 * read-modify-write of a user's JSON map runs in posting order. Each user has one preference key
 * holding a URL-to-record map capped at MAX_RECORD entries. The last written user, URL and
 * position are kept in memory so that writes closer together than RECORD_INTERVAL are dropped.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 对于每个URL，按用户记录其上次播放的时间点、时长及最近更新时间。
 */
public class AudioStateRecordManager {

    /**
     * Cap on stored URLs per user; pendingMaxReached trims the map back to this size after each
     * insert.
     */
    private static int MAX_RECORD = 30;
    private static final String SP_BEE_AUDIO_RECORD = "SP_BEE_AUDIO_RECORD";
    private static final String AUDIO_RECORD_KEY_PATTERN = "BEE_AUDIO_RECORD_%s";
    /**
     * Minimum change in position, in the same unit as the time argument, before another write for
     * the same user and URL is stored.
     */
    private static final int RECORD_INTERVAL = 5000;
    static BundleLogger sLogger = BundleLogger.getLogger("AudioStateRecordManager");
    static AudioStateRecordManager INSTANCE = new AudioStateRecordManager();
    
    /**
     * Position, URL and user of the last stored write; they are read and set by isIgnoreRecord and
     * recordLatest inside work-thread tasks, and asyncRemove does not reset them.
     */
    private int mCurrentTimeRecord;
    private String mUrlRecord;
    private String userIdRecord;
    
    /**
     * URLs allowed to be written or removed; filled by recordUrl and read on the caller's thread
     * before anything is posted.
     */
    private Set<String> mNeedRecordUrlSet = new HashSet<>();
    private Handler mWorkHandler;

    public void recordUrl(String url){
        if(!TextUtils.isEmpty(url)){
            sLogger.d("Mark record audio url = " + url);
            mNeedRecordUrlSet.add(url);
        }
    }

    private AudioStateRecordManager(){
        // A single dedicated looper thread backs mWorkHandler, so posted tasks run one at a time
        // in the order they were posted.
        HandlerThread thread = new HandlerThread("AudioStateRecordManagerWorkThread");
        thread.start();
        mWorkHandler = new Handler(thread.getLooper());
    }

    public static class AudioStateRecord{
        private static final String PATTERN = "usr=%s,current=%s,duration=%s,updateTime=%s";
        public String url; //如果有重复，则更新。
        public int current;
        public int duration;
        public long updateTime; //ms.currentTimeMillis();
        
        @Override
        public String toString() {
            return String.format(PATTERN, url, current, duration, updateTime);
        }
    }
    
    public static AudioStateRecordManager getInstance(){
        return INSTANCE;
    }

    public interface AudioRecordCallback{
        void onQueryResult(AudioStateRecord record);
    }
    
    /**
     * 只记录已通过recordUrl标记的URL。
     * 
     * @param url 当前的URL。
     * @param time 当前的时间点。
     * @param duration 持续时间。
     */
    public void asyncRecordWithFilter(final String url, final int time, final int duration){
        if(TextUtils.isEmpty(url)){
            sLogger.d("Invalid param, ignore");
            return;
        }
        
        if(!mNeedRecordUrlSet.contains(url)){
            sLogger.d("Not in record set,ignore.");
            return;
        }

        
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String userId = BundleUtil.getUserId();
                if(!TextUtils.isEmpty(userId)){
                    // A repeat for the same user and URL within RECORD_INTERVAL of the last stored
                    // position is dropped; otherwise this position becomes the new reference
                    // point.
                    if(isIgnoreRecord(userId, url, time)){
                        return;
                    }
                    recordLatest(userId, time, url);
                }else{
                    sLogger.w("Get userId failed.");
                }
                // When the user id is empty the record is still built, but record returns without
                // writing because it rejects an empty user id.
                AudioStateRecord record = new AudioStateRecord();
                record.url = url;
                record.current = time;
                record.duration = duration;
                record.updateTime = System.currentTimeMillis();
                AudioStateRecordManager.this.record(userId, record);
            }
        });
    }

    final boolean isIgnoreRecord(String userId, String url, int time){
        if(TextUtils.equals(userId, userIdRecord) && TextUtils.equals(url, mUrlRecord)){
            // Example: last stored 12000 and new 15000 give 3000, which is under 5000, so the
            // write is ignored; 17500 gives 5500 and is stored. The absolute value means seeking
            // backwards is compared the same way.
            int abs = time - mCurrentTimeRecord;
            if(Math.abs(abs) < RECORD_INTERVAL){
                sLogger.d("Ignore record when interval = " + abs + ", position = " + time);
                return true;
            }
        }
        return false;
    }
    
    final void recordLatest(String userId, int time, String url){
        mCurrentTimeRecord = time;
        mUrlRecord = url;
        userIdRecord = userId;
    }
    
    final boolean isIgnore(String userId, String url, int time){
        return TextUtils.equals(userId, userIdRecord) && TextUtils.equals(url, mUrlRecord) && time == mCurrentTimeRecord;
    }
    public void asyncRemove(final String url){
        // recordUrl never adds an empty URL, so empty URLs stop here as well.
        if(!mNeedRecordUrlSet.contains(url)){
            sLogger.d("Not in record set,ignore..");
            return;
        }
        
        //tip: recordLatest will not clear.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String uid = BundleUtil.getUserId();
                if(!TextUtils.isEmpty(uid)){
                    // Loads the whole map, drops the entry and writes the map back; if the entry
                    // is missing, the same map is rewritten unchanged.
                    Map<String, AudioStateRecord> queryFromDisk = queryFromDisk(uid);
                    queryFromDisk.remove(url);
                    syncToDisk(uid, queryFromDisk);
                }
            }
        });
    }

    public void asyncQuery(final String url, final AudioRecordCallback callback){
        mWorkHandler.post(new AudioStateQueryTask(this, url, callback));
    }
    
    /**
     * Inserts or replaces the entry keyed by its URL, evicts the oldest entry if the cap is
     * exceeded, then persists. An empty user id, a null record or an empty URL is skipped.
     */
    final void record(final String userId, final AudioStateRecord record){
        sLogger.d("record:###" + userId + (record == null ? "NULL" : record.toString()));
        if(!TextUtils.isEmpty(userId) && record != null && !TextUtils.isEmpty(record.url)){
            Map<String, AudioStateRecord> queryFromDisk = queryFromDisk(userId);
            queryFromDisk.put(record.url, record);
            pendingMaxReached(queryFromDisk);
            syncToDisk(userId, queryFromDisk);
        }
    }

    private void pendingMaxReached(Map<String, AudioStateRecord> queryFromDisk) {
        // Evicts the entry with the smallest updateTime. Since record adds at most one entry per
        // call, one removal brings 31 entries back down to 30.
        if(queryFromDisk.size() > MAX_RECORD){
            String willRemove = "";
            long min = Long.MAX_VALUE;
            for(Map.Entry<String, AudioStateRecord> entry : queryFromDisk.entrySet()){
                AudioStateRecord value = entry.getValue();
                if(min > value.updateTime){
                    min = value.updateTime;
                    willRemove = value.url;
                }
            }
            if(!TextUtils.isEmpty(willRemove)){
                queryFromDisk.remove(willRemove);
            }
        }
    }

    /**
     * Overwrites the user's key with the JSON of the full map; commit writes synchronously, which
     * blocks only the work thread.
     */
    final void syncToDisk(String userId, Map<String, AudioStateRecord> records) {
        sLogger.d("syncToDisk:### start");
        SharedPreferences sp = LauncherApplicationAgent.getInstance().getSharedPreferences(SP_BEE_AUDIO_RECORD, Context.MODE_MULTI_PROCESS);
        String key = String.format(AUDIO_RECORD_KEY_PATTERN, userId);
        String c = JSONObject.toJSONString(records);
        sp.edit().putString(key, c).commit();
        sLogger.d("syncToDisk:###key=" + key + ", json=" + c);
        sLogger.d("syncToDisk:### finish");
    }

    final AudioStateRecord query(String userId, String url) {
        AudioStateRecord result = null;
        sLogger.d("query:### " + userId + " " + url);
        // Returns null for an empty user id or URL, or when the URL has no entry.
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(url)){
            Map<String, AudioStateRecord> queryFromDisk= queryFromDisk(userId);
            if(queryFromDisk != null){
                result = queryFromDisk.get(url);
                sLogger.d("query:### Get record from cache, record=" + result);
            }else{
                sLogger.d("query:### No disk cache found, return null.");
            }
        }
        return result;
    }

    /**
     * Reads the key BEE_AUDIO_RECORD_ followed by the user id. A missing or empty value yields a
     * new empty HashMap, so record and asyncRemove can change it directly.
     */
    final Map<String, AudioStateRecord> queryFromDisk(String userId) {
        sLogger.d("queryFromDisk:###");
        Map<String, AudioStateRecord> results = null;
        SharedPreferences sp = LauncherApplicationAgent.getInstance().getSharedPreferences(SP_BEE_AUDIO_RECORD, Context.MODE_MULTI_PROCESS);
        String key = String.format(AUDIO_RECORD_KEY_PATTERN, userId);
        String val = sp.getString(key, "");
        sLogger.d("queryFromDisk:###key=" + key + ", val=" + val);
        if(!TextUtils.isEmpty(val)){
            results = JSONObject.parseObject(val, new TypeReference<Map<String, AudioStateRecord>>(){});
        }else{
            results = new HashMap<>();
        }
        sLogger.d("queryFromDisk:### return records = " + results);
        return results;
    }

    
}
