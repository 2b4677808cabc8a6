/*
 * Reads a channel string for this app from an app-market content provider and reports it as a
 * tracking event. reportHuaweiChannel checks the device brand and, for the two matching brands
 * only, hands TaskExecutor a Runnable that calls getHuaweiChannel and sends the event. Each method
 * first asks InstrumentAPI whether its hook id is supported on $surgeonFlag. If it is, the result
 * of surgeon$dispatch is returned and the body does not run.
 */
package com.taobao.movie.android.channel;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import unnamed.AppContextHolder;
import unnamed.LogUtil;
import unnamed.TaskExecutor;
import unnamed.UserTracker;

public final class HWChannelUtils {
    private static transient ISurgeon $surgeonFlag;

    public static String getHuaweiChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Stays null unless a column is read below. Callers get null when the cursor is null, when
        // it has fewer than three columns, or when the query throws.
        String channel = null;
        // AppGallery's provider returns the market data recorded for this package
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
        String[] selectionArgs = {AppContextHolder.getContext().getPackageName()};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                LogUtil.debug("HWChannelUtils", "packageName=" + selectionArgs[0]);
                // Column count picks the layout. Five or more columns take index 4 as the channel
                // and log index 0, and three or four columns take index 0. So a 5-column cursor
                // yields getString(4) and a 3-column one yields getString(0).
                if (cursor.getColumnCount() > 4) {
                    channel = cursor.getString(4);
                    LogUtil.debug("HWChannelUtils", "referrer=" + cursor.getString(0));
                } else if (cursor.getColumnCount() > 2) {
                    channel = cursor.getString(0);
                } else {
                    LogUtil.error("HWChannelUtils", "appgallery not support");
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and channel keeps whatever was assigned
            // before it was thrown.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return channel;
    }

    public static void reportHuaweiChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[0]);
            return;
        }
        ISurgeon brandSurgeon = $surgeonFlag;
        boolean isHuaweiBrand;
        // The brand test has its own hook id "3". Otherwise equalsIgnoreCase accepts either brand
        // name in any letter case.
        if (InstrumentAPI.support(brandSurgeon, "3")) {
            isHuaweiBrand = ((Boolean) brandSurgeon.surgeon$dispatch("3", new Object[0])).booleanValue();
        } else {
            String brand = Build.getBRAND();
            isHuaweiBrand = brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor");
        }
        if (isHuaweiBrand) {
            TaskExecutor.submit2(new Runnable() {
                // The anonymous Runnable has its own $surgeonFlag, so its id "1" is separate from
                // the outer class's id "1".
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    String huaweiChannel = HWChannelUtils.getHuaweiChannel();
                    // TextUtils.isEmpty treats both null and "" as empty, so no event is sent when
                    // the lookup found nothing.
                    if (!TextUtils.isEmpty(huaweiChannel)) {
                        UserTracker.INSTANCE.getTracker().event("marketing_huawei_download").param("channel_data", huaweiChannel).send();
                        LogUtil.info("HWChannelUtils", "marketing_huawei_channel: " + huaweiChannel);
                    }
                }
            });
        }
    }
}
