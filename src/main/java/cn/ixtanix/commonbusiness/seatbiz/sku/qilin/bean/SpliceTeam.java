/*
 * Serializable splice team record whose remaining time is flowEndTime minus TimeSyncer.h.i(). The
 * index field is excluded from fastjson and holds local state only.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.pictures.dolores.time.TimeSyncer;

import java.io.Serializable;

public class SpliceTeam implements Serializable {
  public String userAvatar;
  public String flowId;
  public int flowStatus;
  public int joinRateLimit;
  public String flowMixId;
  public long flowEndTime;
  public int currentTickets;
  public long systemTime;
  @JSONField(serialize = false, deserialize = false)
  public int index;

  @JSONField(serialize = false, deserialize = false)
  public long getCountTimeMillis() {
    return flowEndTime - TimeSyncer.h.i();
  }

  @JSONField(serialize = false, deserialize = false)
  public boolean isTimerValid() {
    // Needs both time left and a positive end time, so a flowEndTime of 0 or less never counts as
    // a running timer.
    return getCountTimeMillis() > 0 && flowEndTime > 0;
  }
}
