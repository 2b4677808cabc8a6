/*
 * Carries a join-call command: the joining user's id, the room id, and the STUN and TURN server
 * lists. Each object is tagged with the JOIN_CALL command code.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

/**
 * 加入通话指令
 * 
 *
 */
public class JoinCallCmd extends AbstractCmd {

	/** 加入者ID */
	private String                    joinerUid;

	/** 房间ID */
	private String                    roomId;

	/** stun服务器地址 */
	private List<IceServerInfo>        stunServer;

	/** turn服务器地址 */
	private List<IceServerInfo>        turnServer;

	/** 设置加入通话指令码 */
	@Override
	protected void init() {
		// Fixes opcmd to the JOIN_CALL code; none of the setters below change it.
		setOpcmd(SyncCmd.JOIN_CALL.getCode());
	}

	public String getJoinerUid() {
		return joinerUid;
	}

	public String getRoomId() {
		return roomId;
	}

	public List<IceServerInfo> getStunServer() {
		return stunServer;
	}

	public List<IceServerInfo> getTurnServer() {
		return turnServer;
	}

	public void setJoinerUid(String joinerUid) {
		this.joinerUid = joinerUid;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setStunServer(List<IceServerInfo> stunServer) {
		this.stunServer = stunServer;
	}

	public void setTurnServer(List<IceServerInfo> turnServer) {
		this.turnServer = turnServer;
	}

	/**
	 * "12345678" prints as "5678", while a null, empty or up-to-four-character id prints as
	 * "null", so a short id is never shown whole.
	 */
	@Override
	public String toString() {
		// 只输出加入者ID的后4位
		return "JoinCallCmd{" +
				"joinerUid='" + ((!TextUtils.isEmpty(joinerUid) && joinerUid.length() > 4)? joinerUid.substring(joinerUid.length() - 4): "null") + '\'' +
				", roomId='" + roomId + '\'' +
				", stunServer=" + stunServer +
				", turnServer=" + turnServer +
				'}';
	}
}
