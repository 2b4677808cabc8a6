/*
 * Converts a stored SyncMsgDbModel row into the API-level SyncMessage or SyncCommand, copying
 * user, biz and payload and deriving the more-data flag or command name from the row's hm and pf
 * values.
 */
package com.alipay.mobile.rome.syncservice.sync.model;

import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;
import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

public class SyncMsgHelper {

	private static final String LOGTAG = "sync_service_" + SyncMsgHelper.class.getSimpleName();

	public static SyncMessage modelToSyncMsg(SyncMsgDbModel model) {
		SyncMessage syncMessage = new SyncMessage();
		syncMessage.userId = model.userId;
		syncMessage.biz = model.biz;
		syncMessage.msgData = model.md;
		syncMessage.id = String.valueOf(model.id);

		// Any non-empty hm sets hasMore, whatever its content; null or empty gives false.
		if (model.hm != null && !model.hm.isEmpty()) {
			syncMessage.hasMore = true;
		} else {
			syncMessage.hasMore = false;
		}

		return syncMessage;
	}

	public static SyncCommand modelToSyncCmd(SyncMsgDbModel model) {
		SyncCommand syncCommand = new SyncCommand();
		syncCommand.userId = model.userId;
		syncCommand.biz = model.biz;
		// pf "1" maps to init and "2" to fullUpdate; any other value is logged and null is
		// returned, so callers must check for null. A null pf throws NullPointerException here.
		if (model.pf.equals("1")) {
			syncCommand.command = "init";
		} else if (model.pf.equals("2")) {
			syncCommand.command = "fullUpdate";
		} else {
			LogUtilSync.e(LOGTAG, "modelToSyncCmd: [ pf unknown ] [ pf=" + model.pf + " ]");
			return null;
		}

		// Packs row id, pf and sKey with commas, e.g. id 7, pf "2", sKey 15 gives "7,2,15".
		syncCommand.id = String.valueOf(model.id) + "," + model.pf + "," + model.sKey;
		syncCommand.commandData = model.md;

		return syncCommand;
	}
}
