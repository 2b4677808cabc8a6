/*
 * Handles one pushed sync packet in three ordered steps: parse its JSON into LinkSyncPacket items,
 * checking each against the locally stored sync key; hand the items marked for dispatch to
 * RecvMsg; then, for opcode 2001, send an ack listing the sync keys received. A single lazily
 * created instance holds the Context used to reach LinkSyncManager for the ack. An exception while
 * parsing aborts the whole packet with only a log, so no item is dispatched and no ack is sent.
 */
package com.alipay.mobile.rome.syncservice.sync.recv;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.config.LinkSyncUserInfo;
import com.alipay.mobile.rome.syncservice.event.LinkServiceMangerHelper;
import com.alipay.mobile.rome.syncservice.sync.LinkSyncKeyInfo;
import com.alipay.mobile.rome.syncservice.sync.LinkSyncManager;
import com.alipay.mobile.rome.syncservice.sync.LinkSyncPacket;
import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncMsgRecvManager {

	private static volatile SyncMsgRecvManager instance = null;

	private volatile Context context = null;

	private static final String LOGTAG = "sync_service_" + SyncMsgRecvManager.class.getSimpleName();

	private SyncMsgRecvManager(Context context_) {
		context = context_;
	}

	/**
	 * Synchronized so only one instance is built; the Context from the first call is kept and
	 * later arguments are ignored.
	 */
	public synchronized static SyncMsgRecvManager getInstance(Context context) {
		if (instance == null) {
			instance = new SyncMsgRecvManager(context);
		}

		return instance;
	}

	public void recvSyncMsg(String msgData) {

		LogUtilSync.i(LOGTAG, "recvSyncMsg: [ syncMsg=" + msgData + " ]");

		try {
			JSONObject syncPacket = new JSONObject(msgData);

			// Dispatch runs before the ack, and a parse failure throws past both steps.
			ArrayList<LinkSyncPacket> syncPacketArr = preHandlePacket(syncPacket);

			dispatchSyncPacket(syncPacketArr);

			handlePacketResponse(syncPacket, syncPacketArr);

		} catch (Exception e) {
			LogUtilSync.e(LOGTAG, "processPacket: [ Exception=" + e + " ]");
		}

	}

	/**
	 * 把push数据解析成LinkSyncPacket数组
	 */
	private ArrayList<LinkSyncPacket> preHandlePacket(JSONObject syncPacket) throws Exception {

		LogUtilSync.d(LOGTAG, "preHandlePacket: ");

		// sData is required and holds a JSON array encoded as a string, which is parsed separately
		// below.
		String sData = syncPacket.getString("sData");
		String clientUserId = syncPacket.optString("userId");
		String deviceCode = syncPacket.optString("cdid");
		// A userId in the packet must match the logged-in user, or the packet is rejected. Without
		// one, the packet's cdid is used, and failing that the cdid from LinkServiceMangerHelper.
		if (clientUserId != null && !clientUserId.isEmpty()) {
			if (!clientUserId.equals(LinkSyncUserInfo.getUserId())) {
				LogUtilSync.e(LOGTAG, "preHandlePacket: [ userId not equals ] [ currUserId=" + LinkSyncUserInfo
						.getUserId() + " ]");
				throw new Exception("packet userId not equals with client userId");
			}
		} else if (deviceCode != null && !deviceCode.isEmpty()) {
			clientUserId = deviceCode;
		} else {
			clientUserId = LinkServiceMangerHelper.getInstance().getCdid();
			if (clientUserId == null || clientUserId.isEmpty()) {
				LogUtilSync.e(LOGTAG, "preHandlePacket: [ packet no userId or cdid ]");
				throw new Exception("packet no userId or cdid");
			}
		}
		int sOpCode = syncPacket.getInt("sOpCode");

		if (sData == null || sData.isEmpty()) {
			LogUtilSync.e(LOGTAG, "preHandlePacket: [ sData=" + sData + " ]");
			throw new Exception("[ sData is empty ]");
		}

		ArrayList<LinkSyncPacket> syncPacketArr = new ArrayList<LinkSyncPacket>();

		try {
			JSONArray sDataJsonArr = new JSONArray(sData);
			for (int i = 0; i < sDataJsonArr.length(); i++) {
				LinkSyncPacket linkSyncPacket = new LinkSyncPacket();
				JSONObject item = sDataJsonArr.getJSONObject(i);

				linkSyncPacket.userId = clientUserId;

				linkSyncPacket.biz = item.getString("biz");
				linkSyncPacket.sKey = item.getLong("sKey");

				linkSyncPacket.md = item.optString("md");
				linkSyncPacket.pf = item.optString("pf");
				linkSyncPacket.hm = item.optString("hm");

				LinkSyncKeyInfo linkSyncKeyInfo = LinkSyncKeyInfo.getInstance();
				// Duplicate check: with local key 10 and packet key 12 the item is dispatched, but
				// the stored key advances to 12 only when the opcode is not 2002 and pf is empty.
				long localSKey = linkSyncKeyInfo.getSyncKey(clientUserId, linkSyncPacket.biz);
				if (linkSyncPacket.sKey > localSKey) {
					if (sOpCode != 2002 && "".equals(linkSyncPacket.pf)) {
						linkSyncKeyInfo.setSyncKey(clientUserId, linkSyncPacket.biz, linkSyncPacket.sKey);
					}
					linkSyncPacket.needDisptch = true;
				} else {
					// An older or equal key is still dispatched when pf is set, e.g. local key 12
					// and packet key 12 with pf "1".
					if (linkSyncPacket.pf != null && !linkSyncPacket.pf.isEmpty()) {
						linkSyncPacket.needDisptch = true;
					}
					LogUtilSync.w(LOGTAG, "preHandlePacket: [ Replication packet ] [ localSyncKey=" + localSKey + " ][ newSyncKey=" + linkSyncPacket.sKey + " ]");
				}

				// Opcode 2002 forces dispatch of every item, whatever its sync key.
				if (sOpCode == 2002) {
					linkSyncPacket.needDisptch = true;
				}

				syncPacketArr.add(linkSyncPacket);
			}
		} catch (JSONException jsonEx) {
			LogUtilSync.e(LOGTAG, "preHandlePacket: [ Exception=" + jsonEx + " ]");
			// Rethrown so recvSyncMsg abandons the packet before dispatch and ack.
			throw jsonEx;
		}

		return syncPacketArr;
	}

	/**
	 * 分发push数据
	 */
	private void dispatchSyncPacket(ArrayList<LinkSyncPacket> syncPacketArr) {

		LogUtilSync.d(LOGTAG, "dispatchSyncPacket: ");

		if (syncPacketArr == null || syncPacketArr.size() == 0) {
			LogUtilSync.w(LOGTAG, "dispatchSyncPacket: syncPacketArr null or size==0 ");
			return;
		}

		// Each item has its own try block, so one failing handler does not stop the rest.
		for (LinkSyncPacket linkSyncPacket : syncPacketArr) {
			try {
				if (linkSyncPacket.needDisptch) {
					RecvMsg.recvMsg(linkSyncPacket);
				} else {
					LogUtilSync.w(LOGTAG, "dispatchSyncPacket: [ syncPacket.needDisptch=false ] ");
				}
			} catch (Exception e) {
				LogUtilSync.e(LOGTAG, "dispatchMsgData: [ Exception=" + e + " ]");
			}
		}
	}

	/**
	 * 构造回应数据, 即告诉服务端我们收到了哪些数据
	 */
	private void handlePacketResponse(JSONObject syncPacket, ArrayList<LinkSyncPacket> syncPacketArr) {

		LogUtilSync.d(LOGTAG, "handlePacketResponse: ");

		boolean sendAck = true;
		try {
			int sOpCode = syncPacket.getInt("sOpCode");

			// Only opcode 2001 is acknowledged; any other opcode returns without sending.
			if (sOpCode != 2001) {
				sendAck = false;
				LogUtilSync.i(LOGTAG, "handlePacketResponse: don't need response [ sOpCode=" + sOpCode + " ]");
			}

		} catch (JSONException jsonEx) {
			LogUtilSync.e(LOGTAG, "handlePacketResponse:1 [ JSONException=" + jsonEx + " ]");
			return;
		}

		if (!sendAck) {
			return;
		}

		JSONArray syncKeyArr = new JSONArray();
		for (LinkSyncPacket linkSyncPacket : syncPacketArr) {
			try {
				String biz = linkSyncPacket.biz;
				long receiveSkey = linkSyncPacket.sKey;

				LinkSyncKeyInfo linkSyncKeyInfo = LinkSyncKeyInfo.getInstance();
				long currSyncKey = linkSyncKeyInfo.getSyncKey(linkSyncPacket.userId, biz);
				// Reports the larger of the received and stored keys, e.g. received 8 with stored
				// 12 acks 12, so a replayed item never lowers the acknowledged key.
				long finalSyncKey = (receiveSkey < currSyncKey ? currSyncKey : receiveSkey);

				JSONObject syncKeyItem = new JSONObject();
				syncKeyItem.put("biz", biz);
				syncKeyItem.put("sKey", finalSyncKey);

				// pf and hm are echoed back only when non-empty.
				if (linkSyncPacket.pf != null && !linkSyncPacket.pf.isEmpty()) {
					syncKeyItem.put("pf", linkSyncPacket.pf);
				}

				if (linkSyncPacket.hm != null && !linkSyncPacket.hm.isEmpty()) {
					syncKeyItem.put("hm", linkSyncPacket.hm);
				}

				syncKeyArr.put(syncKeyItem);
			} catch (JSONException jsonEx) {
				// An item whose JSON cannot be built is left out of the ack, and the loop
				// continues.
				LogUtilSync.e(LOGTAG, "handlePacketResponse:2 [ JSONException=" + jsonEx + " ]");
			}
		}

		// Sent even when the list is empty, since no check on size is made here.
		LinkSyncManager.getInstance(context).sendSyncReceivedAck(syncKeyArr);
	}


}
