/*
 * Stores play history rows in one SQLite table and queries them through a process-wide singleton
 * helper. Each public operation takes a fair lock with a timeout: 3 seconds on the main thread and
 * 15 elsewhere. It then opens the database through a reference count, runs its statement, and
 * releases the database before giving up the lock. If the lock is not obtained, the operation
 * skips the database and returns 0, null or false. Writes map a record to column values, reads map
 * cursor rows back into info objects, and list reads merge rows that share a show id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.playhistory.data.HWClass;
import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.playhistory.data.Source;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class PlayHistorySqliteHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes the helper call onUpgrade with the stored version. Each new version
     * needs its own case there and the same column in the CREATE statement in onCreate, or new
     * installs and upgraded installs end up with different tables.
     */
    private static final int CURRENT_VERSION = 11;

    private static final String DATABASE_NAME = "play_history.db";

    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile PlayHistorySqliteHelper instance;

    private final Context context;
    /**
     * Shared open handle. acquireDatabase sets it when the count goes from 0 to 1, and
     * releaseDatabase clears it when the count returns to 0. It is only touched inside sections
     * that hold the lock.
     */
    private SQLiteDatabase database;
    /**
     * Number of acquireDatabase calls not yet matched by a releaseDatabase call.
     */
    private AtomicInteger refCount;
    /**
     * When set, releaseDatabase returns at once, so the count never goes back down and the
     * database opened on the first acquire stays open.
     */
    private boolean demoMode;
    /**
     * Fair lock, so waiting threads get it in arrival order. Every public database method uses
     * tryLock with a timeout and unlocks in an outer finally.
     */
    private ReentrantLock lock = new ReentrantLock(true);

    @SuppressLint("PrivateApi")
    private PlayHistorySqliteHelper(Context context) {
        // Opening is lazy: the file is created or upgraded only when getWritableDatabase runs
        // inside acquireDatabase.
        super(context, DATABASE_NAME, null, CURRENT_VERSION);

        this.context = context;
        refCount = new AtomicInteger();


        // demo 测试模式下不释放数据库，已查看下一步操作下的数据库内容
        String m_string = null;
        // Any failure here, such as the class or method not being found or access being refused,
        // is swallowed and leaves m_string null, which keeps demo mode off.
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Its get
            // method is static, so the receiver passed to invoke is ignored, and null is the
            // default returned when the property is unset.
            Class systemproperties = Class.forName("android.os.SystemProperties");
            Method method = systemproperties.getMethod("get", String.class, String.class);
            m_string = (String)method.invoke(systemproperties, "debug.play.history.db", null);
        } catch (Exception e) {
        }
        // Only the exact value "1" turns demo mode on; null or any other value leaves it off.
        if ("1".equals(m_string)) {
            demoMode = true;
        }
    }

    /**
     * Opens the writable database on the first of overlapping acquisitions and returns the shared
     * handle on later ones; each call must be paired with one releaseDatabase. Callers hold the
     * lock, so the count normally goes from 0 to 1 and back, and the database is opened and closed
     * around each operation.
     */
    private SQLiteDatabase acquireDatabase() {
        if (refCount.incrementAndGet() == 1) {
            SQLiteDatabase db = database = getWritableDatabase();
            // Write-ahead logging is requested on each fresh open, that is, each time the count
            // rises to 1.
            db.enableWriteAheadLogging();
        }

        return database;
    }

    /*
    删除并返回删除条目
    */
    public int deleteItems(final List<VideoSourceConfig> sources) {
        // Collects the sources whose delete removed at least one row, so the result counts
        // sources, not rows. Example: three sources where the first matches two rows, the second
        // none and the third one give 2. A repeated source counts at most once, because its rows
        // are already gone the second time. An exception mid-loop stops further deletes but still
        // returns the count so far.
        final List<VideoSourceConfig> deleted = new ArrayList<>();


        try {
            // Waits at most 3 seconds on the main thread and 15 on others. On timeout the body is
            // skipped and the method falls through to its default result.
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                try {
                    final SQLiteDatabase db = acquireDatabase();
                    for (VideoSourceConfig source : sources) {
                        if (deleteMatching(db, source) > 0) {
                            deleted.add(source);
                        }
                    }
                } catch (Throwable e) {
                    loge("deleteAndReturn has exception, " + e.getMessage());
                } finally {
                    // Runs on both success and failure, so the count taken by acquireDatabase is
                    // given back before the outer finally releases the lock.
                    releaseDatabase();
                }

            }
        } catch (InterruptedException e) {
            loge("deleteAndReturn exception" + e.getMessage());
        } finally {
            // The check prevents unlocking a lock that tryLock never granted, which would throw
            // IllegalMonitorStateException.
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return deleted.size();
    }

    /**
     * A failed statement is caught, logged and reported as fail rather than rethrown, so the open
     * that triggered the upgrade goes on. A success report is sent once the chain finishes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // cases fall through so that each step upgrades one version further
            switch (oldVersion) {
                case 1 :
                    db.execSQL("alter table play_history add column uploaded INTEGER");

                    // These checks stop the chain at newVersion. With newVersion 11, none of them
                    // fires, and every step from oldVersion onward runs. Example: stored version 7
                    // runs cases 7 through 10, which add play_time, ogc_video and, outside the
                    // package checked in case 9, display_title.
                    if (2 == newVersion) {
                        break;
                    }
                case 2 :
                    db.execSQL("alter table play_history add column extra TEXT");

                    if (3 == newVersion) {
                        break;
                    }
                case 3 :
                    db.execSQL("alter table play_history add column captionLang TEXT");

                    if (4 == newVersion) {
                        break;
                    }
                case 4 :
                    db.execSQL("alter table play_history add column album_id LONG");
                    db.execSQL("alter table play_history add column album_seq INTEGER");

                    if (5 == newVersion) {
                        break;
                    }
                case 5:
                    db.execSQL("alter table play_history add column audio_only INTEGER");
                    db.execSQL("alter table play_history add column show_w1h1_img TEXT");

                    if (6 == newVersion) {
                        break;
                    }
                case 6:
                    // Existing rows take the default 1, so upgraded rows still pass the
                    // is_playable=1 filter in getPlayHistoryByAlbumId.
                    db.execSQL("alter table play_history add column is_playable INTEGER default 1");

                    if (7 == newVersion) {
                        break;
                    }
                case 7:
                    // Rows present before this step read play_time, and ogc_video in the next
                    // step, as 0 through the column defaults.
                    db.execSQL("alter table play_history add column play_time INTEGER default 0");

                    if (8 == newVersion) {
                        break;
                    }
                case 8:
                    db.execSQL("alter table play_history add column ogc_video INTEGER default 0");

                    if (9 == newVersion) {
                        break;
                    }
                case 9:
                    // For one specific application package, the table is dropped and recreated
                    // with the full current schema, including display_title. This discards every
                    // stored row for that package.
                    if ("com.youku.international.phone".equals(context.getApplicationInfo().packageName)) {
                        db.execSQL("drop table if exists play_history");
                        db.execSQL("CREATE TABLE IF NOT EXISTS play_history("
                                + "_id integer primary key autoincrement, "
                                + "video_id TEXT, "
                                + "title TEXT, "
                                + "category TEXT, "
                                + "img TEXT, "
                                + "img_hd TEXT, "
                                + "lang_name TEXT, "
                                + "lang INTEGER, "
                                + "hd INTEGER, "
                                + "tp INTEGER, "
                                + "play_percent LONG, "
                                + "point LONG, "
                                + "duration LONG, "
                                + "last_update LONG, "
                                + "source INTEGER, "
                                + "hw_class INTEGER, "
                                + "show_id TEXT, "
                                + "show_name TEXT, "
                                + "show_has_next INTEGER, "
                                + "show_kind TEXT, "
                                + "show_img TEXT, "
                                + "show_v_img TEXT, "
                                + "show_video_type TEXT, "
                                + "show_video_seq INTEGER, "
                                + "show_video_stage INTEGER, "
                                + "paid INTEGER, "
                                + "folder_id TEXT, "
                                + "folder_place INTEGER, "
                                + "folder_video_count INTEGER, "
                                + "device_name TEXT, "
                                + "device_name_real TEXT, "
                                + "ytid INTEGER, "
                                + "pub_date TEXT, "
                                + "uploaded INTEGER, "
                                + "extra TEXT, "
                                + "captionLang TEXT, "
                                + "album_id LONG, "
                                + "album_seq INTEGER, "
                                + "audio_only INTEGER, "
                                + "show_w1h1_img TEXT, "
                                + "is_playable INTEGER, "
                                + "play_time INTEGER, "
                                + "ogc_video INTEGER,"
                                + "display_title TEXT"
                                + ");");
                    }

                    if (10 == newVersion) {
                        break;
                    }
                case 10:

                    // The alter is skipped only when case 9 has just recreated the table for that
                    // package, because the new table already has display_title and adding it again
                    // would fail with a duplicate column. Example: oldVersion 9 in that package
                    // skips it, while oldVersion 10 in any package, or any version in another
                    // package, runs it.
                    if (oldVersion >= 10 || !"com.youku.international.phone".equals(context.getApplicationInfo().packageName)) {
                        db.execSQL("alter table play_history add column display_title TEXT");
                    }

                    break;
            }

            PlaybackStats.report("onUpgrade", "success");
        } catch (Exception e) {
            loge("onUpgrade has an exception, " + e.getMessage());
            PlaybackStats.report("onUpgrade", "fail");
        }
    }

    /**
     * Builds an OR of equality tests over whichever of the three ids are non-empty, deletes the
     * matching rows and returns the row count. Example: primaryId "a", an empty secondaryId and
     * tertiaryId "c" give "video_id=? or folder_id=?" with arguments a and c.
     */
    private int deleteMatching(SQLiteDatabase db, VideoSourceConfig source) {
        final StringBuilder where = new StringBuilder();
        final List<String> whereArgs = new ArrayList<>();

        if (!TextUtils.isEmpty(source.primaryId)) {
            where.append("video_id=?");
            whereArgs.add(source.primaryId);
        }

        if (!TextUtils.isEmpty(source.secondaryId)) {
            // The separator is added only after an earlier test, which is detected by whether any
            // arguments have been collected yet.
            if (whereArgs.size() > 0) {
                where.append(" or ");
            }
            where.append("show_id=?");
            whereArgs.add(source.secondaryId);
        }

        if (!TextUtils.isEmpty(source.tertiaryId)) {
            if (whereArgs.size() > 0) {
                where.append(" or ");
            }
            where.append("folder_id=?");
            whereArgs.add(source.tertiaryId);
        }

        // With every id null or empty there is no filter. Returning 0 here keeps a null where
        // clause, which would delete the whole table, from reaching delete.
        if (whereArgs.size() == 0) {
            return 0;
        }

        // The ids are passed as bound arguments, so their text is never spliced into the SQL.
        return db.delete("play_history", where.toString(), whereArgs.toArray(new String[whereArgs.size()]));
    }

    /**
     * Double-checked creation: the unsynchronized read skips the monitor once the helper exists.
     * Only the context from the first call is kept; later contexts are ignored.
     */
    public static PlayHistorySqliteHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayHistorySqliteHelper.class) {
                if (instance == null) {
                    instance = new PlayHistorySqliteHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Looks up each column by name in the cursor's column list, so the order in which columns
     * arrive does not matter. Booleans treat any positive value as true, except uploaded, which
     * must equal 1. If a lookup or read throws, the catch returns the object with only the fields
     * set before that point.
     */
    private PlayHistoryInfo readInfo(Cursor cursor) {
        PlayHistoryInfo info = new PlayHistoryInfo();
        try {
            List<String> list = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));

            info.audioOnly = cursor.getInt(list.indexOf("audio_only")) > 0;
            info.videoId = cursor.getString(list.indexOf("video_id"));
            info.title = cursor.getString(list.indexOf("title"));
            info.displayTitle = cursor.getString(list.indexOf("display_title"));
            info.showId = cursor.getString(list.indexOf("show_id"));
            info.category = cursor.getString(list.indexOf("category"));
            info.img = cursor.getString(list.indexOf("img"));
            info.hdImg = cursor.getString(list.indexOf("img_hd"));
            info.langName = cursor.getString(list.indexOf("lang_name"));
            info.lang = cursor.getInt(list.indexOf("lang"));
            info.hd = cursor.getInt(list.indexOf("hd"));
            info.tp = cursor.getInt(list.indexOf("tp"));
            info.playPercent = cursor.getLong(list.indexOf("play_percent"));
            info.point = cursor.getLong(list.indexOf("point"));
            info.duration = cursor.getLong(list.indexOf("duration"));
            info.lastUpdate = cursor.getLong(list.indexOf("last_update"));
            info.source = Source.getSource(cursor.getInt(list.indexOf("source")));
            info.hwClass = HWClass.getHWClass(cursor.getInt(list.indexOf("hw_class")));
            info.hasNext = cursor.getInt(list.indexOf("show_has_next")) > 0;
            info.showKind = cursor.getString(list.indexOf("show_kind"));
            info.showImg = cursor.getString(list.indexOf("show_img"));
            info.showVImg = cursor.getString(list.indexOf("show_v_img"));
            info.showW1H1ThumbUrl = cursor.getString(list.indexOf("show_w1h1_img"));
            info.showName = cursor.getString(list.indexOf("show_name"));
            info.showVideoType = cursor.getString(list.indexOf("show_video_type"));
            info.showVideoSeq = cursor.getInt(list.indexOf("show_video_seq"));
            info.stage = cursor.getInt(list.indexOf("show_video_stage"));
            info.pubDate = cursor.getString(list.indexOf("pub_date"));
            info.needPay = cursor.getInt(list.indexOf("paid")) > 0;
            info.folderId = cursor.getString(list.indexOf("folder_id"));
            info.folderPlace = cursor.getInt(list.indexOf("folder_place"));
            info.albumId = cursor.getLong(list.indexOf("album_id"));
            info.albumSeq = cursor.getLong(list.indexOf("album_seq"));
            info.folderVideoCount = cursor.getInt(list.indexOf("folder_video_count"));
            info.deviceName = cursor.getString(list.indexOf("device_name"));
            info.deviceNameReal = cursor.getString(list.indexOf("device_name_real"));
            info.isUploaded = cursor.getInt(list.indexOf("uploaded")) == 1;
            info.captionLang = cursor.getString(list.indexOf("captionLang"));
            info.isPlayable = cursor.getInt(list.indexOf("is_playable")) > 0;
            info.playTime = cursor.getInt(list.indexOf("play_time"));
            info.ogcVideo = cursor.getInt(list.indexOf("ogc_video"));

            // A null column skips parsing, and malformed JSON is ignored and leaves extras unset.
            String extraStr = cursor.getString(list.indexOf("extra"));
            try {
                if (extraStr != null) {
                    info.extras = new JSONObject(extraStr);
                }
            } catch  (JSONException e) {
                // no-op
            }
            // 播放百分比为0时，按照 point/duration 来算
            if (0 == info.playPercent && info.duration > 0) {
                // Integer division on longs gives a whole percentage: point 300 and duration 1200
                // give 25. Rows that already store a nonzero percent keep it.
                info.playPercent = info.point * 100 / info.duration;
            }
        } catch (Exception ignored) {

        }

        return info;
    }

    /**
     * Walks the cursor from the first row, skipping rows without a video id. Among rows for which
     * isNeedMergeWithShowId is true, it keeps only the first row per show id, which is the newest
     * because the caller sorts by last_update desc. Reading stops as soon as limit items are
     * collected.
     */
    private List<PlayHistoryInfo> readList(Cursor cursor, int limit) {
        final List<PlayHistoryInfo> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            Set<String> set = new HashSet<>();
            do {
                final PlayHistoryInfo info = readInfo(cursor);
                // A continue inside do-while still evaluates moveToNext, so a skipped row does not
                // end the loop.
                if (TextUtils.isEmpty(info.videoId)) continue;
                if (info.isNeedMergeWithShowId()) {
                    if (set.contains(info.showId)) {
                        continue;
                    } else {
                        set.add(info.showId);
                    }
                }

                result.add(info);
                if (result.size() >= limit) {
                    break;
                }
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Builds the column set for one record. insertOrUpdate uses it for both insert and update, so
     * every write resets uploaded to 0 and is_playable to 1.
     */
    private static ContentValues toContentValues(PlayHistoryRecord vo) {
        final ContentValues cv = new ContentValues();
        cv.put("audio_only", vo.audioOnly ? 1 : 0);
        cv.put("video_id", vo.videoId);
        cv.put("point", vo.point);
        cv.put("show_id", vo.showId);
        cv.put("show_name", vo.showName);
        cv.put("tp", vo.tp);
        cv.put("category", vo.category);
        cv.put("lang", vo.lang);
        cv.put("lang_name", vo.langName);

        long last = vo.lastUpdate;
        // A zero or negative lastUpdate becomes the current time in seconds, not milliseconds.
        cv.put("last_update", last > 0 ? last : (System.currentTimeMillis()/1000));
        long duration = vo.duration;
        // The percent is written only for a positive duration. Otherwise the column is left out,
        // and an update then keeps the row's old percent.
        if (duration > 0) {
            // The product is formed before the float cast and then divided as a float: point 1 and
            // duration 3 give about 33.33.
            cv.put("play_percent", (float) (vo.point * 100) / duration);
        }
        cv.put("show_kind", vo.showKind);
        cv.put("show_video_stage", vo.showVideoStage);
        // A null source is stored as the id of Source.DEFAULT_VIDEO.
        cv.put("source", (vo.source == null ? Source.DEFAULT_VIDEO: vo.source).getId());
        cv.put("folder_id", vo.folderId);
        cv.put("folder_place", vo.folderPlace);
        cv.put("album_id", vo.albumId);
        cv.put("album_seq", vo.albumSeq);
        cv.put("title", vo.title);
        cv.put("img_hd", vo.imgHd);
        cv.put("ytid", vo.ytid);
        cv.put("duration", vo.duration);
        cv.put("show_has_next", vo.hasNext ? 1 : 0);
        cv.put("show_img", vo.showImg);
        cv.put("show_v_img", vo.showVImg);
        cv.put("show_w1h1_img", vo.showW1H1Img);
        cv.put("hd", vo.hd);
        cv.put("captionLang", vo.captionLang);
        cv.put("is_playable", 1); // 默认都是1
        cv.put("uploaded", 0);
        // Without extras the column is left out, so an update keeps the stored extra text.
        if (vo.extras != null) {
            cv.put("extra", vo.extras.toString());
        }
        cv.put("paid", vo.paid ? 1 : 0);
        cv.put("play_time", vo.playTime);
        // ogc_video and display_title come from the attached info object and are left out when
        // there is none.
        PlayHistoryInfo info = vo.getInfo();
        if (info != null) {
            cv.put("ogc_video", info.ogcVideo);
            cv.put("display_title", info.displayTitle);
        }
        return cv;
    }

    /**
     * Gives back one acquisition and closes the shared handle when the count reaches 0. If close
     * throws, the failure is logged and the handle stays set.
     */
    private void releaseDatabase() {
        if (demoMode) {
            loge("demo调试状态下不关闭数据库");
            return;
        }

        if (refCount.decrementAndGet() == 0) {
            try {
                database.close();
                database = null;
            } catch (Exception e) {
                loge("closeDatabase has exception, " + e.getMessage());
            }
        }
    }

    /**
     * Compares threads to choose the shorter lock wait on the main thread.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Deletes every row, with no where clause, and returns what delete reports. Exceptions inside
     * are ignored and give 0, as a lock timeout or an interrupt does.
     */
    public int clearData() {
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                try {
                    return acquireDatabase().delete("play_history", null, null);
                } catch (Exception e) {
                    //do nothing
                } finally {
                    releaseDatabase();
                }
            }
        } catch (InterruptedException e) {
            loge("clearData exception" + e.getMessage());
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        return 0;
    }

    /**
     * Single-source form of deleteItems that returns the number of rows removed rather than a
     * count of sources. It returns 0 on timeout, interrupt, error, or when the source has no
     * usable id.
     */
    public int delete(VideoSourceConfig source) {
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                try {
                    return deleteMatching(acquireDatabase(), source);
                } catch (Throwable e) {
                    loge("delete has exception, " + e.getMessage());
                } finally {
                    releaseDatabase();
                }
            }
        } catch (InterruptedException e) {
            loge("delete exception" + e.getMessage());
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        return 0;
    }

    /**
     * Returns the most recently updated playable history of the album.
     * @param albumId album id
     * @return the history, or null if none was found
     */
    public PlayHistoryInfo getPlayHistoryByAlbumId(long albumId) {
        Cursor cursor = null;
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                PlayHistoryInfo info;
                try {
                    // The album id is bound as its decimal string, and only rows whose is_playable
                    // is exactly 1 qualify.
                    cursor = acquireDatabase().query("play_history", null, "album_id=? and is_playable=1", new String[]{String.valueOf(albumId)}, null, null, "last_update desc");
                    if (cursor.moveToFirst()) {
                        info = readInfo(cursor);
                        // Returning here still runs the inner finally, which closes the cursor and
                        // releases the database, before the outer finally unlocks.
                        return info;
                    }
                } catch (Exception e) {
                    loge("getPlayHistoryByAlbumId exception" + e.getMessage());
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        releaseDatabase();
                    } catch (Exception ignored) {

                    }
                }
            }
        } catch (InterruptedException e) {
            loge("getPlayHistoryByAlbumId exception" + e.getMessage());
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return null;
    }

    /**
     * Returns the newest row whose video id or show id equals vid. It returns null when nothing
     * matches, on error, or on lock timeout. With showOnly set, a show id match counts only for
     * rows whose tp is 1, while a video id match counts whatever tp is.
     */
    public PlayHistoryInfo getPlayHistoryById(String vid, boolean showOnly) {
        Cursor cursor = null;
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                PlayHistoryInfo info;
                try {
                    SQLiteDatabase databases = acquireDatabase();
                    if (!showOnly) {
                        cursor = databases.query("play_history", null, "video_id=? or show_id=?", new String[]{vid, vid}, null, null, "last_update desc");
                    } else {
                        cursor = databases.query("play_history", null, "video_id=? or (show_id=? and tp=1)", new String[]{vid, vid}, null, null, "last_update desc");
                    }

                    if (cursor.moveToFirst()) {
                        info = readInfo(cursor);
                        return info;
                    }
                } catch (Exception e) {
                    loge("getPlayHistoryById exception" + e.getMessage());
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        releaseDatabase();
                    } catch (Exception ignored) {

                    }
                }
            }
        } catch (InterruptedException e) {
            loge("getPlayHistoryById exception" + e.getMessage());
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return null;
    }

    /**
     * A type of 0 reads all rows, 1 reads only tp=1 rows and 2 only tp=0 rows. Any other type
     * returns null after the finally blocks release the database and the lock.
     */
    public List<PlayHistoryInfo> getPlayHistory(int type, int limit) {
        Cursor cursor = null;
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                try {
                    final String selection;
                    final SQLiteDatabase db = acquireDatabase();
                    final String limitStr;
                    // A positive limit asks SQLite for twice as many rows, so rows dropped by show
                    // merging in readList can be replaced. For example, limit 10 fetches up to 20
                    // rows and returns at most 10. A limit of 0 or less fetches every row, with no
                    // cap in readList.
                    if (limit > 0) {
                        limitStr = String.valueOf(limit * 2);
                    } else {
                        limitStr = null;
                        limit = Integer.MAX_VALUE;
                    }
                    if (type == 0) {
                        selection = null;
                    } else if (1 == type) {
                        selection = "tp=1";
                    } else if (2 == type) {
                        selection = "tp=0";
                    } else {
                        return null;
                    }
                    cursor = db.query(
                            true,
                            "play_history",
                            null,
                            selection,
                            null,
                            null,
                            null,
                            "last_update desc",
                            limitStr);

                    if (cursor != null) {
                        return readList(cursor, limit);
                    }

                } catch (Exception e) {
                    loge("getPlayHistory failed, " + e.getMessage());
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        releaseDatabase();
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (InterruptedException e) {
            loge("getPlayHistory failed, " + e.getMessage());
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return null;
    }

    /**
     * Looks for an existing row with the record's video id. If one exists, every row with that id
     * is updated with the new values; otherwise a new row is inserted. Returns true when the
     * update touched a row or the insert gave a non-negative row id, and false on timeout,
     * interrupt or any exception.
     */
    public boolean insertOrUpdate(PlayHistoryRecord vo) {
        boolean result = false;
        Cursor cursor = null;
        try {
            if (lock.tryLock(isMainThread() ? 3 : 15, TimeUnit.SECONDS)) {
                    try {
                        final SQLiteDatabase db = acquireDatabase();
                        cursor = db.query("play_history", null, "video_id=?", new String[]{vo.videoId}, null, null, null);
                        final ContentValues values = toContentValues(vo);
                        if (cursor != null && cursor.moveToFirst()) {
                            int cnt = db.update("play_history", values, "video_id=?", new String[]{String.valueOf(vo.videoId)});
                            result = cnt > 0;
                        } else {
                            long id = db.insert("play_history", null, values);
                            result = id >= 0;
                        }
                    } catch (Exception e) {
                        loge("insertOrUpdate has exception, " + e.getMessage());
                    } finally {
                        try {
                           if (cursor != null) {
                               cursor.close();
                           }
                           releaseDatabase();
                        } catch (Exception ignored) {

                        }
                    }
            }
        } catch (InterruptedException e) {
            loge("insertOrUpdate exception" + e.getMessage());
        }finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return result;

    }

    /**
     * Creates the table with every column the upgrade chain adds, so a fresh install at the
     * current version matches an upgraded one. Keep it in step with onUpgrade and with the
     * recreate in case 9.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS play_history("
                + "_id integer primary key autoincrement, "
                + "video_id TEXT, "
                + "title TEXT, "
                + "category TEXT, "
                + "img TEXT, "
                + "img_hd TEXT, "
                + "lang_name TEXT, "
                + "lang INTEGER, "
                + "hd INTEGER, "
                + "tp INTEGER, "
                + "play_percent LONG, "
                + "point LONG, "
                + "duration LONG, "
                + "last_update LONG, "
                + "source INTEGER, "
                + "hw_class INTEGER, "
                + "show_id TEXT, "
                + "show_name TEXT, "
                + "show_has_next INTEGER, "
                + "show_kind TEXT, "
                + "show_img TEXT, "
                + "show_v_img TEXT, "
                + "show_video_type TEXT, "
                + "show_video_seq INTEGER, "
                + "show_video_stage INTEGER, "
                + "paid INTEGER, "
                + "folder_id TEXT, "
                + "folder_place INTEGER, "
                + "folder_video_count INTEGER, "
                + "device_name TEXT, "
                + "device_name_real TEXT, "
                + "ytid INTEGER, "
                + "pub_date TEXT, "
                + "uploaded INTEGER, "
                + "extra TEXT, "
                + "captionLang TEXT, "
                + "album_id LONG, "
                + "album_seq INTEGER, "
                + "audio_only INTEGER, "
                + "show_w1h1_img TEXT, "
                + "is_playable INTEGER, "
                + "play_time INTEGER, "
                + "ogc_video INTEGER,"
                + "display_title TEXT"
                + ");");
    }

    /**
     * Every error from this helper goes to the logging adapter under one fixed tag.
     */
    private void loge(String msg) {
        AdapterForTLog.loge("PlayHistory.PlayHistorySqliteHelper", msg);
    }
}
