/*
 * Polls the device SMS inbox on a background thread for a verification code and passes the first
 * match to the callback. readsms starts one poll thread. That thread first records the newest
 * inbox message id through readLastSmsDate, so only later messages count. circleRead then queries
 * the inbox about every 2.5 seconds until a code is found, the time limit passes or dispose sets
 * the stop flag. readSms runs each query, and matchSmsContent walks the returned rows, checking
 * the sender prefix, the message type and the regex. The caller's thread and the poll thread share
 * mStop, mReading and mLastSmsId.
 */
package com.ali.user.mobile.app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Monitor the sms.
 */
public class AutoReadSmsCheckCode {

    /**
     * Set when a poll starts to the date of the newest inbox message, or to the current time if
     * there is none.
     */
    long mlastSmsTime = System.currentTimeMillis();
    /**
     * Id of the newest inbox message seen when polling began; matchSmsContent skips rows whose id
     * is at or below it, so zero lets every row through.
     */
    long mLastSmsId = 0;

    private AutoReadSmsCheckCodeCallBack mCallBack;
    /**
     * mStop ends the polling loops. mReading keeps a second poll thread from starting while one
     * runs. Both are reset when the newest poll thread finishes.
     */
    boolean mStop = true;
    boolean mReading = false;
    private Thread mPollThread;

    private final static String TAG = AutoReadSmsCheckCode.class.getSimpleName();
    /**
     * Only used for the date difference logged in matchSmsContent; it does not filter messages.
     */
    private long mBaseTime;

    public AutoReadSmsCheckCode(AutoReadSmsCheckCodeCallBack callBack) {
        mCallBack = callBack;
        mLastSmsId = 0;
    }

    /**
     * Asks a running poll to end: circleRead and matchSmsContent check mStop on each pass, so the
     * thread exits after its current sleep or query rather than at once. Clearing mReading here
     * lets readsms start a new thread before the old one has finished.
     */
    public void dispose() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        mStop = true;
        mReading = false;
        mLastSmsId = 0;
    }

    /**
     * @param template  pattern
     * @param temGroup  Group of the pattern that holds the code.
     * @param baseTime  Base time the sms dates are compared with in the logs.
     * @param readTime  Read limit in seconds.
     * @param callback  Passed on to circleRead.
     * @param sender    Allowed sender.
     */
    public void readsms(final String template, final int temGroup,
                        final Long baseTime, final int readTime,
                        final String callback,
                        final String... sender) {
        // Updated even while a poll is already running, so that thread logs against the new base.
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        mBaseTime = baseTime;
        // A second call while a poll runs is ignored except for the base time; the running poll
        // keeps its own template, group, limit and senders.
        if (!mReading) {
            mReading = true;
            mStop = false;
            mLastSmsId = 0;
            final String[] senderRule = sender;
            Runnable o = new Runnable() {

                @Override
                public void run() {
                    IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                    try {
                        long beginTime = System.currentTimeMillis();
                        // Converts the limit to milliseconds despite the name: readTime 60 gives
                        // 60000.
                        int second = readTime * 1000;
                        // Must run before circleRead, because it sets mLastSmsId so that codes
                        // already in the inbox are not reported.
                        mlastSmsTime = readLastSmsDate();
                        circleRead(senderRule, template, temGroup, callback, beginTime, second);
                    } catch (final Exception e){
                    } finally {
                        // Only the newest poll thread resets the shared state. An older thread
                        // that outlives a dispose followed by a new readsms call must not clear
                        // the flags of the thread that replaced it.
                        if (mPollThread == Thread.currentThread()) {
                            mReading = false;
                            mStop = true;
                            mLastSmsId = 0;
                        }
                    }
                }

            };
            Thread pollThread = new Thread(o);
            // Stored before start so that the finally block in run can recognise whether it is
            // still the current poll.
            mPollThread = pollThread;
            pollThread.start();
        }
    }

    /**
     * Polls readSms until second milliseconds have passed since beginTime. Each pass sleeps only
     * what remains of 2500 ms since the last query: a query taking 300 ms leaves a 2200 ms sleep.
     * The first pass also sleeps about 2500 ms, because lastTime starts at entry. On a non-empty
     * result the callback is called once and the loop ends.
     */
    final void circleRead(String[] senderRule, String template, int temGroup, String callback,
                          long beginTime, long second) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String smsValue = null;
        long yuShu = 0; // Time left until the next poll.
        long lastTime = System.currentTimeMillis();
        while (!mStop && System.currentTimeMillis() - beginTime < second) {
            if (!TextUtils.isEmpty(smsValue)) break;
            try {
                yuShu = 2500 - (System.currentTimeMillis() - lastTime);
                if (yuShu > 0)
                    Thread.sleep(yuShu);
            } catch (InterruptedException e) {
            }
            // Taken after the sleep and before the query, so the time a query takes counts toward
            // the next wait.
            lastTime = System.currentTimeMillis();
            smsValue = readSms(senderRule, template, temGroup);
            if (!TextUtils.isEmpty(smsValue)) {
                mCallBack.OnAutoReadSms(smsValue);
                AliUserLog.d(TAG, "sms is:" + smsValue);
                break;
            }
            AliUserLog.d(TAG, "read sms value is empty");
        }
    }

    /**
     * Get last sms date.
     *
     * @return date of the newest inbox sms, or the current time
     */
    final long readLastSmsDate() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        Cursor cur = null;
        try {
            long smsReadDate = System.currentTimeMillis();
            Uri uri = Uri.parse("content://sms/inbox");

            String[] projection = new String[]{"_id", "date"};
            // The sort clause carries limit 1, so only the newest inbox row comes back.
            cur = DataProviderFactory.getApplicationContext().getContentResolver()
                    .query(uri, projection, null, null, "date desc limit 1");
            if (cur.moveToFirst()) {
                int dateIndex = cur.getColumnIndex("date");
                int idIndex = cur.getColumnIndex("_id");
                // Side effect: sets the id floor that matchSmsContent compares against.
                mLastSmsId = cur.getLong(idIndex);
                smsReadDate = cur.getLong(dateIndex);
                // A stored date of zero falls back to the current time.
                if (smsReadDate == 0) {
                    smsReadDate = System.currentTimeMillis();
                }
            } else {
                smsReadDate = System.currentTimeMillis();
            }
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
            return smsReadDate;
        } catch (SQLiteException e) {
            AliUserLog.d(TAG, "can not read sms" + e.toString());
            return System.currentTimeMillis();
        } finally {
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
        }
    }

    /**
     * Returns the code matched among the five newest inbox rows from one fixed address, or null
     * when nothing matches or the query fails. The template is compiled again on every call.
     */
    private String readSms(String[] senderRule, String template, int temGroup) {
        Pattern p = null;
        Cursor cur = null;
        try {
            p = Pattern.compile(template);
            Uri uri = Uri.parse("content://sms/inbox");

            String sendNumber = "95188";
            String whereClause = "address" + "=" + sendNumber;

            String[] projection = new String[]{
                    "_id",
                    "address",
                    "person",
                    "body",
                    "date",
                    "type",
                    "protocol",
                    "read"
            };
            cur = DataProviderFactory.getApplicationContext().getContentResolver()
                    .query(uri, projection, whereClause, null, "date desc limit 5");
            String smsValue = null;

            if (cur.moveToFirst()) {
                int addrIndex = cur.getColumnIndex("address");
                int idIndex = cur.getColumnIndex("_id");
                int bodyIndex = cur.getColumnIndex("body");
                int dateIndex = cur.getColumnIndex("date");
                int typeIndex = cur.getColumnIndex("type");
                int protocolIndex = cur.getColumnIndex("protocol");
                smsValue = matchSmsContent(senderRule, temGroup, cur, p,
                        addrIndex, bodyIndex, dateIndex, typeIndex, protocolIndex, idIndex);
            }
            return smsValue;
        } catch (SQLiteException e) {
            AliUserLog.d(TAG, "can not read sms" + e.toString());
            return null;
        } finally {
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
        }
    }

    /**
     * Walks the rows newest first from the cursor's first position and returns the first code
     * found. A row passes when its id is above mLastSmsId, its address starts with one of the
     * senderRule prefixes, its type is 1 and its protocol is 0, and the regex finds a match in its
     * body. For rows with ids 12 and 11 and mLastSmsId 11, only row 12 is tested and row 11 is
     * just logged. An empty senderRule array lets no row pass.
     */
    private String matchSmsContent(String[] senderRule, int temGroup, Cursor cur, Pattern p,
                                   int addrIndex, int bodyIndex, int dateIndex, int typeIndex, int protocolIndex, int idIndex) {
        String smsValue = null;
        while (!mStop) {
            String address = cur.getString(addrIndex);
            String body = cur.getString(bodyIndex);
            long date = cur.getLong(dateIndex);
            int type = cur.getInt(typeIndex);
            int protocol = cur.getInt(protocolIndex);

            AliUserLog.d(TAG, "address:" + address);
            AliUserLog.d(TAG, "body:" + body);
            long ts = date;
            ts -= mBaseTime;
            AliUserLog.d(TAG, "date:" + date);
            AliUserLog.d(TAG, "mBaseTime:" + mBaseTime);
            AliUserLog.d(TAG, "ts=date - mBaseTime:" + ts);
            Long smsId = cur.getLong(idIndex);
            AliUserLog.d(TAG, "smsId:" + smsId);
            if (smsId > mLastSmsId) { // Only messages newer than the last known one.
                // Allowed number matching rules.
                boolean pass = false;
                for (String s : senderRule) {
                    if (!TextUtils.isEmpty(address) && address.startsWith(s)) {
                        pass = true;
                        break;
                    }
                }
                if (pass && type == 1 && protocol == 0) {
                    Matcher m = p.matcher(body);
                    if (m.find()) {
                        // A group that took no part in the match returns null, so the walk goes on
                        // to older rows. A temGroup beyond the pattern's group count throws, and
                        // run's catch ends the poll.
                        smsValue = m.group(temGroup);
                    }
                }
            } else {
                AliUserLog.d(TAG, "mLastSmsId:" + mLastSmsId);
            }
            // Stop once a code is found or there are no more messages.
            if (!TextUtils.isEmpty(smsValue) || !cur.moveToNext()) {
                break;
            }
        }
        return smsValue;
    }
}
