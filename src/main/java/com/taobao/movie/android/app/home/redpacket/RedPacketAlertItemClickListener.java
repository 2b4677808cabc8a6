/*
 * Handles a tap on a red-packet alert coupon item. It first passes the item's view type to the
 * item's onEvent, then sends a "RedPacketAlertCouponItemClick" tracking event on "Page_All" built
 * from the item's RedPacket data and its tracking model. The item is fixed at construction and
 * read again on every click.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.RedPacket;

import unnamed.StringBuilderUtil3;
import unnamed.TrackEventBuilder;
import unnamed.UtTracker;

public class RedPacketAlertItemClickListener implements View.OnClickListener {
 private static transient ISurgeon $surgeonFlag;
 /**
  * Its data field is cast to RedPacket on each click, so it must hold a RedPacket or the click
  * throws ClassCastException.
  */
 final TinyRedPacketItem item;

 RedPacketAlertItemClickListener(TinyRedPacketItem item) {
  this.item = item;
 }

 @Override // android.view.View.OnClickListener
 public void onClick(View view) {
  ISurgeon surgeon = $surgeonFlag;
  // If the surgeon hook supports id "1", the click is forwarded to it with this listener and the
  // view, and none of the local logic runs.
  if (InstrumentAPI.support(surgeon, "1")) {
   surgeon.surgeon$dispatch("1", new Object[]{this, view});
   return;
  }
  this.item.onEvent(TinyRedPacketItem.viewType);
  // All values are sent as strings. The index is turned into text by appending it to an empty
  // string, and canDraw becomes "1" or "0". coupon_code comes from readCouponCode when canDraw is
  // true, and otherwise from the packet's own code.
  TrackEventBuilder.create(UtTracker.sharedInstance, "Page_All", "RedPacketAlertCouponItemClick").addArgs("lotteryMixId", ((RedPacket) this.item.data).lotteryMixId, "vip_level", TinyRedPacketItem.readUtMo(this.item).userLevel, "points", String.valueOf(TinyRedPacketItem.readUtMo(this.item).happyCoin), "city", TinyRedPacketItem.readUtMo(this.item).cityCode, "lottery_session_id", TinyRedPacketItem.readUtMo(this.item).trackId, "track_info", ((RedPacket) this.item.data).trackInfo, "index", StringBuilderUtil3.concat(new StringBuilder(), TinyRedPacketItem.readIndex(this.item), ""), "canDraw", ((RedPacket) this.item.data).canDraw ? "1" : "0", "coupon_code", ((RedPacket) this.item.data).canDraw ? TinyRedPacketItem.readCouponCode(this.item) : ((RedPacket) this.item.data).code).send();
 }
}
