/*
 * Base message with id, log id, read state and timestamps; equality comes from logId and id
 * together, and the creation time is parsed lazily from gmtCreate and cached.
 */
package com.taobao.movie.android.common.sync.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class SyncableMsg implements Serializable {

    private static transient ISurgeon $surgeonFlag;
    public static final int UNREAD = 0;
    public static final int READED = 1;
    public String id;
    public long logId;
    public String receive;
    public int read;
    public String gmtModify;
    public String gmtCreate;
    private Date createDate;
    public int LOCAL_msgType;

    /**
     * Returns null when gmtCreate is empty or fails to parse. A successful parse is cached in
     * createDate, so later edits to gmtCreate are not seen. A failed parse stores nothing, so each
     * later call tries again.
     */
    public Date getCreateTime() {
        // When the instrumentation hook supports this method's key, the call is handed to it and
        // the body below is skipped; the same guard opens every method here.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Date) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (TextUtils.isEmpty(gmtCreate)) {
            return null;
        }
        // Check the cache
        if (createDate != null) {
            return createDate;
        }
        try {
            createDate = DateUtils.parseDateTime(gmtCreate);
            return createDate;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this,o});
        }
        if (this == o) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals a plain SyncableMsg, even
        // with matching logId and id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SyncableMsg that = (SyncableMsg)o;
        return logId == that.logId && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return Objects.hash(logId, id);
    }
}
