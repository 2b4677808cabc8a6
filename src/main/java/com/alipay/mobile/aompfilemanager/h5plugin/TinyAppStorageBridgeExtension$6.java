/*
 * Migrates a tiny app's SQLite cache into an AntKV store and records the outcome. Rows for appId
 * and finalUserId are read under the helper's monitor, re-encrypted with AlipaySecurityEncryptor
 * and written to the store that getAntKV(sourceName) returns. A boolean under sourceName in
 * internalAntKV marks the result: true after an empty source or a successful apply, false after a
 * failed apply. Cost time and errors go to StorageAnalyserNx, tagged SQLITE or ANTKV by where the
 * failure came from.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import android.os.SystemClock;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.android.phone.mobilesdk.storage.encryption.AlipaySecurityEncryptor;
import com.alipay.mobile.antkv.AntKV;
import com.alipay.mobile.aompfilemanager.StorageAnalyserNx;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.tinyappcommon.storage.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.tinyappcommon.storage.SqliteOpenHelperManager;
import com.alipay.mobile.tinyappcommon.storage.TinyAppCacheModel;

import java.sql.SQLException;
import java.util.List;

class TinyAppStorageBridgeExtension$6 implements Runnable {
    final /* synthetic */ String val$appId;
    final /* synthetic */ String val$finalUserId;
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;
    final /* synthetic */ String val$sourceName;

    TinyAppStorageBridgeExtension$6(TinyAppStorageBridgeExtension this$0, String str, String str2, String str3) {
        this.this$0 = this$0;
        this.val$appId = str;
        this.val$finalUserId = str2;
        this.val$sourceName = str3;
    }

    @Override
    public void run() {
        long startTime = SystemClock.elapsedRealtime();
        EncryptOrmliteSqliteOpenHelper helper = SqliteOpenHelperManager.getInstance(H5Utils.getContext()).getSqliteOpenHelper(this.val$appId, this.val$finalUserId);
        // With no helper, nothing is migrated and no sourceName flag is written.
        if (helper == null) {
            RVLogger.d("TinyAppStorageBridgeExtension", "doing data migration \uff0chelper is null");
            return;
        }
        RVLogger.d("TinyAppStorageBridgeExtension", "doing data migration start");
        try {
            List<TinyAppCacheModel> models;
            // Locking on the helper serializes this query with other code that synchronizes on the
            // same helper object.
            synchronized (helper) {
                models = helper.getDao().queryForAll();
            }
            AntKV targetAntKV = this.this$0.getAntKV(this.val$sourceName);
            // An empty or null row list still marks the source as migrated, and its recorded row
            // count is 0.
            if (models == null || models.size() <= 0) {
                this.this$0.internalAntKV.putBoolean(this.val$sourceName, true);
                this.this$0.internalAntKV.apply();
                // From here on, startTime holds the elapsed milliseconds rather than the start
                // time.
                startTime = SystemClock.elapsedRealtime() - startTime;
                StorageAnalyserNx.recordDataMigrationCosttime(startTime, models != null ? models.size() : 0, this.val$appId);
                RVLogger.d("TinyAppStorageBridgeExtension", "data migration end\uff0ccost = " + startTime + "\uff0csuccess = " + true);
            } else {
                for (TinyAppCacheModel model : models) {
                    // The current-size row is skipped. Every other value is encrypted again before
                    // it goes into AntKV, matching the decryptString read in the AntKV snapshot
                    // task.
                    if (!model.getKey().equals(helper.getCurrentSizeKey())) {
                        String encryValue = AlipaySecurityEncryptor.encrypt(model.getValue());
                        targetAntKV.putString(model.getKey(), encryValue);
                    }
                }
                // The success flag depends on the return value of apply. A failed apply writes
                // false and records an ANTKV error with no cost time.
                if (targetAntKV.apply()) {
                    this.this$0.internalAntKV.putBoolean(this.val$sourceName, true);
                    this.this$0.internalAntKV.apply();
                    startTime = SystemClock.elapsedRealtime() - startTime;
                    StorageAnalyserNx.recordDataMigrationCosttime(startTime, models != null ? models.size() : 0, this.val$appId);
                    RVLogger.d("TinyAppStorageBridgeExtension", "data migration end\uff0ccost = " + startTime + "\uff0csuccess = " + true);
                } else {
                    this.this$0.internalAntKV.putBoolean(this.val$sourceName, false);
                    this.this$0.internalAntKV.apply();
                    StorageAnalyserNx.recordDataMigrationError(this.val$appId, "AntKV apply \u64cd\u4f5c\u5931\u8d25", "ANTKV");
                    RVLogger.d("TinyAppStorageBridgeExtension", "data migration end\uff0csuccess = " + false);
                }
            }
        } catch (Exception e) {
            // Any exception clears the outer isDataMigrationing flag. An SQLException is reported
            // as SQLITE and returns before the final log, while any other exception is reported as
            // ANTKV.
            this.this$0.isDataMigrationing = false;
            if (e instanceof SQLException) {
                RVLogger.d("TinyAppStorageBridgeExtension", "data migration\uff0cquery all data failed, e = " + e.getMessage());
                StorageAnalyserNx.recordDataMigrationError(this.val$appId, e.getMessage(), "SQLITE");
                return;
            } else {
                RVLogger.d("TinyAppStorageBridgeExtension", "data migration\uff0cAntKV operation falied\uff0ce = " + e.getMessage());
                StorageAnalyserNx.recordDataMigrationError(this.val$appId, e.getMessage(), "ANTKV");
            }
        }
        RVLogger.d("TinyAppStorageBridgeExtension", "doing data migration end");
    }
}
