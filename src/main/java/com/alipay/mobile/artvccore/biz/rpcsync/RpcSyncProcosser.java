/*
 * Bridges the call-signalling interface to remote RPC facades and a long-link sync channel.
 * Outgoing requests are converted into protocol objects, sent on one background handler thread,
 * and checked for a zero code and a matching echoed request id. The outcome is then reported back
 * through the inherited signalReceiver. Incoming sync messages arrive as JSON batches and are
 * dispatched by opcmd to per-command handlers on the same thread; some of them are acknowledged
 * with a follow-up RPC. The room id, token, user id and business names captured from create or
 * join replies are the shared state that later acknowledgements carry.
 */
package com.alipay.mobile.artvccore.biz.rpcsync;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.Cmds;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.HeartbeatReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.BaseRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.CreateRoomReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.CreateRoomRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.ExitCallReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FinalLogReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionCallReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionEndReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionReplyReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.InviteReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.JoinRoomReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.JoinRoomRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.MsgAckReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.QualityLogReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RecordMediaReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.ReportIceReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RoomHeartbeatReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RoomHeartbeatRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RoomRepostReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.utils.ContextUtils;
import com.alipay.mobile.artvccore.biz.rpcsync.utils.ProtocolUtils;
import com.alipay.mobile.artvccore.biz.utils.AppRTVCUtils;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * Every RPC and every inbound dispatch is posted to the same single-threaded handler, so they run
 * one at a time in posting order. A slow RPC therefore delays every later request and every
 * inbound message behind it.
 */
public class RpcSyncProcosser extends SignalSender implements ISyncCallback {
	/**
	 * The three facades are static, so constructing another instance replaces the proxies used by
	 * all instances. Each method checks its facade for null when it is called, not when its posted
	 * task later runs.
	 */
	static ArtvcCommonFacade commonFacade = null;
	static RoomFacade roomService = null;
	static StatisticsReportFacade statisticsReportFacade = null;
	final String TAG = RpcSyncProcosser.class.getSimpleName();

	/**
	 * Created from the handler thread's looper in the constructor; every task in this class is
	 * posted here.
	 */
	private Handler handler;
	/**
	 * One thread per instance, started in the constructor before its looper is read.
	 */
	private HandlerThread handlerThread = new HandlerThread("rpc_sync_processor");
	private LongLinkSyncService syncService;
	
	/**
	 * Session state written only inside posted tasks by createSession and joinSession, and read by
	 * sendAck's task. All of them run on the handler thread, so an acknowledgement sees whatever
	 * the last completed create or join stored. The fields stay null until a create or join RPC
	 * returns without throwing.
	 */
	String roomId;
	String token;
	String uid;
	String bizName;
	String subBiz;

	/**
	 * Order matters here: the handler must exist before this instance is registered as the sync
	 * callback, because onReceiveMessage posts to it.
	 */
	public RpcSyncProcosser() {
		super();
		
		// HandlerThread.getLooper returns null for a thread that has not been started, so start
		// must come first.
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());

		MicroApplicationContext microApplicationContext = ContextUtils.getMicroApplicationContext();
		// The service lookup result is cast and used directly; the three proxies built from it
		// become the static facades shared by all instances.
		RpcService rpcService = (RpcService)microApplicationContext.findServiceByInterface(RpcService.class.getName());
		roomService = rpcService.getRpcProxy(RoomFacade.class);
		commonFacade = rpcService.getRpcProxy(ArtvcCommonFacade.class);
		statisticsReportFacade = rpcService.getRpcProxy(StatisticsReportFacade.class);
		
		this.syncService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
		final String biz = AppRTVCUtils.getSyncBizName();
		// The sync business is registered first, and only then is this instance attached as its
		// callback. By that point the handler exists, so even an immediate onReceiveMessage can
		// post work.
		this.syncService.registerBiz(biz);
		this.syncService.registerBizCallback(biz, this);
	}
	
	/**
	 * A reply counts as success only when the response is non-null, its code is 0 and its
	 * requestId equals the one in the converted request. On success the receiver gets the
	 * converted response, and the token and room id are kept; otherwise it gets null. Example:
	 * code 0 with an echoed requestId that differs from the one sent yields
	 * recvCreateSessionReply(null) and leaves token and roomId unchanged.
	 */
	@Override
	public void createSession(final CreateSessionReqInfo info) {
		if(commonFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					CreateRoomReqPB reqPB = ProtocolUtils.convertToCreateRoomReqPB(info);
					CreateRoomRespPB respPB = null;
					try {
						respPB = commonFacade.createRoom(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "createRoom failed: " + e.getMessage());
				        // A thrown RPC returns early, so none of the session fields are touched on
				        // this path.
				        signalReceiver.recvCreateSessionReply(null);
						return;
					}
					// These are stored whenever the RPC returned, even if the response then fails
					// the checks below.
					uid = info.uid;
					bizName = info.bizName;
					subBiz = info.subBiz;
					CreateSessionRespInfo respInfo = null;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						respInfo = ProtocolUtils.convertToCreateSessionRespInfo(respPB);
						token = respPB.token;
						roomId = respPB.roomId;
					} else {
						if(respPB != null) 
							Log.D(TAG, "createSession failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "createSession failed, respPB == null!");
					}
					// Reached both for success and for a failed check, so this task gives the
					// receiver one reply either way.
					signalReceiver.recvCreateSessionReply(respInfo);
				}
			});
		} else {
			// Without a facade, the reply is delivered at once on the caller's thread rather than
			// later on the handler thread.
			signalReceiver.recvCreateSessionReply(null);
		}
	}

	/**
	 * Same flow as createSession, but using the join-room RPC.
	 */
	@Override
	public void joinSession(final JoinSessionReqInfo info) {
		if(commonFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					JoinRoomReqPB reqPB = ProtocolUtils.convertToJoinRoomReqPB(info);
					JoinRoomRespPB respPB = null;
					try {
						respPB = commonFacade.joinRoom(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "joinRoom failed: " + e.getMessage());
				        signalReceiver.recvJoinSessionReply(null);
						return;
					}
					uid = info.uid;
					bizName = info.bizName;
					subBiz = info.subBiz;
					// roomId is taken from the request, so it is set even when the response fails
					// the checks; only the token depends on success.
					roomId = info.roomId;

					JoinSessionRespInfo respInfo = null;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						respInfo = ProtocolUtils.convertToJoinSessionRespInfo(respPB);
						token = respPB.token;
					} else {
						if(respPB != null) 
							Log.D(TAG, "joinSession failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "joinSession failed, respPB == null!");
					}
					
					signalReceiver.recvJoinSessionReply(respInfo);
				}
			});
		} else {
			signalReceiver.recvJoinSessionReply(null);
		}
	}

	/**
	 * Reports a boolean: true only for a non-null response with code 0 and a matching requestId. A
	 * thrown RPC or a missing facade reports false, and no session field is changed.
	 */
	@Override
	public void inviteToJoinSession(final InviteToJoinSessionReqInfo info) {
		if(commonFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					InviteReqPB reqPB = ProtocolUtils.convertToInviteReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = commonFacade.invite(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "invite failed: " + e.getMessage());
				        signalReceiver.recvInviteToJoinSessionReply(false);
						return;
					}
					// Starts false, so a null response or a failed check is reported as false.
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "inviteToJoinSession failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "inviteToJoinSession failed, respPB == null!");
					}
					signalReceiver.recvInviteToJoinSessionReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvInviteToJoinSessionReply(false);
		}
	}


	/**
	 * Uses the room facade rather than the common one. The boolean result follows the same
	 * three-part check, and the stored session fields are left as they are after exiting.
	 */
	@Override
	public void exitSession(final ExitSessionReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					ExitCallReqPB reqPB = ProtocolUtils.convertToExitCallReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.exitCall(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "exitCall failed: " + e.getMessage());
				        signalReceiver.recvExitSessionReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "exitSession failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "exitSession failed, respPB == null!");
					}
					signalReceiver.recvExitSessionReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvExitSessionReply(false);
		}
	}


	/**
	 * Posts the room heartbeat through the common facade. Only the boolean outcome reaches the
	 * receiver; of the response, just code, msg and requestId are read.
	 */
	@Override
	public void sendHeartbeat(final HeartbeatReqInfo info) {
		if(commonFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					RoomHeartbeatReqPB reqPB = ProtocolUtils.convertToRoomHeartbeatReqPB(info);
					RoomHeartbeatRespPB respPB = null;
					try {
						respPB = commonFacade.roomHeartbeat(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "roomHeartbeat failed: " + e.getMessage());
				        signalReceiver.recvHeartbeatReply(false);
						return;
					}
					
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "sendHeartbeat failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "sendHeartbeat failed, respPB == null!");
					}
					
					signalReceiver.recvHeartbeatReply(isSucceeded);
				}
			});
		}
	}

	/**
	 * Forwards an outgoing message as a room repost through the room facade. The receiver learns
	 * only whether the check passed, not anything else from the response.
	 */
	@Override
	public void sendMessage(final MessageSendInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					RoomRepostReqPB reqPB = ProtocolUtils.convertToRoomRepostReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.roomRepost(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "roomRepost failed: " + e.getMessage());
				        signalReceiver.recvMessageSendReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "sendMessage failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "sendMessage failed, respPB == null!");
					}
					signalReceiver.recvMessageSendReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvMessageSendReply(false);
		}
	}

	/**
	 * Sends the call's time-cost statistics as a final-log report through the statistics facade.
	 * It replies true only when the usual code and requestId check passes.
	 */
	@Override
	public void reportAVCallTimeCostStatistics(final AVCallTimeCostStatisticReportReqInfo info) {
		if(statisticsReportFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					FinalLogReqPB reqPB = ProtocolUtils.convertToFinalLogReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = statisticsReportFacade.reportFinalLog(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "reportFinalLog failed: " + e.getMessage());
				        signalReceiver.recvAVCallTimeCostReportReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "reportAVCallTimeCostStatistics failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "reportAVCallTimeCostStatistics failed, respPB == null!");
					}
					signalReceiver.recvAVCallTimeCostReportReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvAVCallTimeCostReportReply(false);
		}
	}

	/**
	 * Quality statistics follow the same path as the time-cost report, but go through
	 * reportQualityLog and the quality reply callback.
	 */
	@Override
	public void reportAVCallQualityStatistic(final AVCallQualityStatisticReportReqInfo info) {
		if(statisticsReportFacade != null) {
			handler.post(new Runnable() {
				public void run() {
					QualityLogReqPB reqPB = ProtocolUtils.convertToQualityLogReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = statisticsReportFacade.reportQualityLog(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "reportQualityLog failed: " + e.getMessage());
				        signalReceiver.recvAVCallQualityReportReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "reportAVCallQualityStatistic failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "reportAVCallQualityStatistic failed, respPB == null!");
					}
					signalReceiver.recvAVCallQualityReportReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvAVCallQualityReportReply(false);
		}
	}

	/**
	 * Asks the room facade to record media and reports the shared check result through
	 * recvRecordMediaReplay.
	 */
	@Override
	public void reportRecordMedia(final RecordMediaReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					RecordMediaReqPB reqPB = ProtocolUtils.convertToRecordMediaReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.recordMedia(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "reportRecordMedia failed: " + e.getMessage());
				        signalReceiver.recvRecordMediaReplay(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "reportRecordMedia failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "reportRecordMedia failed, respPB == null!");
					}
					signalReceiver.recvRecordMediaReplay(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvRecordMediaReplay(false);
		}
	}

	/**
	 * Sends connection info, converted to an ICE report, through the room facade. Connection info
	 * arriving from the sync channel takes a separate path, through handleSyncICE.
	 */
	@Override
	public void exchangeAVCallConnectionInfo(final AVCallExchangeReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					ReportIceReqPB reqPB = ProtocolUtils.convertToReportIceReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.reportIce(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "reportIce failed: " + e.getMessage());
				        signalReceiver.recvExchangeAVCallConnectionInfoReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "exchangeAVCallConnectionInfo failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "exchangeAVCallConnectionInfo failed, respPB == null!");
					}
					signalReceiver.recvExchangeAVCallConnectionInfoReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvExchangeAVCallConnectionInfoReply(false);
		}
	}

	/**
	 * Starts a function call through the room facade. replyFunctionCall and exitFunctionCall below
	 * follow the same pattern with functionReply and functionEnd, each with its own reply
	 * callback.
	 */
	@Override
	public void createFunctionCall(final CreateFunctionCallReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					FunctionCallReqPB reqPB = ProtocolUtils.convertToFunctionCallReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.functionCall(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "functionCall failed: " + e.getMessage());
				        signalReceiver.recvCreateFunctionCallReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "createFunctionCall failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "createFunctionCall failed, respPB == null!");
					}
					signalReceiver.recvCreateFunctionCallReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvCreateFunctionCallReply(false);
		}
	}

	@Override
	public void replyFunctionCall(final ReplyFunctionCallReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					FunctionReplyReqPB reqPB = ProtocolUtils.convertToFunctionReplyReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.functionReply(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "functionReply failed: " + e.getMessage());
				        signalReceiver.recvReplyFunctionCallReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "replyFunctionCall failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "replyFunctionCall failed, respPB == null!");
					}
					signalReceiver.recvReplyFunctionCallReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvReplyFunctionCallReply(false);
		}
	}

	@Override
	public void exitFunctionCall(final ExitFunctionCallReqInfo info) {
		if(roomService != null) {
			handler.post(new Runnable() {
				public void run() {
					FunctionEndReqPB reqPB = ProtocolUtils.convertToFunctionEndReqPB(info);
					BaseRespPB respPB = null;
					try {
						respPB = roomService.functionEnd(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "functionEnd failed: " + e.getMessage());
				        signalReceiver.recvExitFunctionCallReply(false);
						return;
					}
					boolean isSucceeded = false;
					if(respPB != null && respPB.code == 0 && respPB.requestId.equals(reqPB.requestId)) {
						isSucceeded = true;
					} else {
						if(respPB != null) 
							Log.D(TAG, "exitFunctionCall failed, code = " + respPB.code + ", msg = " + respPB.msg + ", requestId = " + respPB.requestId);
						else
							Log.D(TAG, "exitFunctionCall failed, respPB == null!");
					}
					signalReceiver.recvExitFunctionCallReply(isSucceeded);
				}
			});
		} else {
			signalReceiver.recvExitFunctionCallReply(false);
		}
	}

	@Override
	public void replyInviteToJoinSession(final ReplyInviteToJoinSessionInfo info) {
	}

	/**
	 * Receipt is reported to the sync service immediately on the delivering thread, before the
	 * content is parsed, so a batch that later fails to parse is still marked received. msgData is
	 * read as a JSON array whose elements each hold a "pl" string. That string is itself a JSON
	 * object carrying opcmd and requestId, and the elements are dispatched in array order.
	 */
	@Override
	public void onReceiveMessage(final SyncMessage syncMessage) {
		this.syncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
		handler.post(new Runnable() {
			public void run() {
				try {
					// With no receiver, the whole batch is dropped and nothing is acknowledged.
					if(signalReceiver != null) {
						// A JSONException anywhere stops the loop. Elements already handled keep
						// their dispatch and their posted acks; later elements are skipped.
						JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
						int size = jsonArray.size();
						for(int index=0; index<size; index++) {
							JSONObject jsonObject = jsonArray.getJSONObject(index);
							// The payload is kept both as the raw string, which is passed to the
							// handlers and converters, and as parsed JSON, which is used only to
							// read opcmd and requestId.
							String proto = jsonObject.getString("pl");
							JSONObject jsonProto = JSON.parseObject(proto);
							Log.D(TAG, "sync->p: " + proto);
							
							boolean isAckMode = false;
							String extraInfo = null, to = null;
							// fastjson's getIntValue and getLongValue return 0 for a missing key.
							// A payload without opcmd therefore only matches a Cmds entry whose
							// code is 0; otherwise it is neither dispatched nor acked.
							int opcmd = jsonProto.getIntValue("opcmd");
							long requestId = jsonProto.getLongValue("requestId");
							// The chain compares opcmd against each Cmds code in turn.
							// Invitations, invite replies and ICE server info are dispatched
							// without an ack, while the other eight matched commands set
							// isAckMode.
							if(opcmd == Cmds.PEER_SDP_INFO.getCode()) {
								handleSyncICE(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.SESSION_EXIT_INFO.getCode()) {
								handleExitSessionInfo(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.INVITE_JOIN_SESSION_INFO.getCode()) {
								handleInviteToJoinSessionInfo(proto);
							} else if(opcmd == Cmds.INVITE_JOIN_SESSION_REPLY.getCode()) {
								handleReplyToJoinSession(proto);
							} else if(opcmd == Cmds.ICE_SERVER_INFO.getCode()) {
								handleICEServerInfo(proto);
							} else if(opcmd == Cmds.RECV_TEXT_MESSAGE.getCode()) {
								// Text messages are the only acks that carry a target and extra
								// info. In that case, to is the message's peerId and extraInfo is
								// a JSON object holding msgId and the message type's value; both
								// are built before the message is handed on.
								MessageReceiveInfo messageReceiveInfo = ProtocolUtils.convertToMessageReceiveInfo(proto);
								to = messageReceiveInfo.peerId;
								JSONObject jsonExtraObject = new JSONObject();
								jsonExtraObject.put("msgId", messageReceiveInfo.msgId);
								jsonExtraObject.put("type", messageReceiveInfo.messageType.getVal());
								extraInfo = jsonExtraObject.toJSONString();
								handleRecvMessage(messageReceiveInfo);
								isAckMode = true;
							} else if(opcmd == Cmds.SESSION_NEWUSER_INFO.getCode()) {
								handleSessionNewUserInfo(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.FUNCTION_CALL_INFO.getCode()) {
								handleFunctionCallInfo(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.FUNCTION_CALL_REPLY_INFO.getCode()) {
								handleFunctionCallReplyInfo(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.EXIT_FUNCTION_CALL_INFO.getCode()) {
								handleExitFunctionCallInfo(proto);
								isAckMode = true;
							} else if(opcmd == Cmds.COMMAND_ACK_RECV.getCode()) {
								handleRecvCommandRecv(proto);
								isAckMode = true;
							}
							// only some commands are acknowledged back to the server
							if(isAckMode) {
								// This runs on the handler thread, so the ack task is queued
								// behind the rest of this batch and runs after it. The requestId
								// passed back is the one read from the payload.
								sendAck(requestId, opcmd, to, extraInfo);
							}
						}
					}
				} catch (JSONException e) {
				}
			}
		});
	}

	@Override
	public void onReceiveCommand(final SyncCommand syncCommand) {
	}
	
	/**
	 * Builds the acknowledgement from the session fields as they stand when the task runs, not
	 * when it was posted, plus the payload's opcmd and requestId. A failed ack is only logged, and
	 * the receiver is not told.
	 */
	final void sendAck(final long requestId, final int ackOpcmd, final String to, final String extraInfo) {
		handler.post(new Runnable() {
			public void run() {
				// The request is converted even when commonFacade is null; the null check guards
				// only the send.
				MsgAckReqPB reqPB = ProtocolUtils.convertToMsgAckReqPB(token, uid, roomId, bizName, subBiz, ackOpcmd, requestId, to, extraInfo);
				if(commonFacade != null) {
					try {
						commonFacade.msgAck(reqPB);
					} catch (Exception e) {
				        Log.D(TAG, "msgAck failed: " + e.getMessage());
					}
				}
			}
		});
	}
	
	final void handleRecvCommandRecv(final String proto) {
	}

	/**
	 * Each handle method converts the raw payload string with the matching ProtocolUtils converter
	 * and passes the result straight to the receiver. They rely on onReceiveMessage having already
	 * checked signalReceiver for null.
	 */
	final void handleSyncICE(final String proto) {
		signalReceiver.recvAVCallConnectionInfo(ProtocolUtils.convertToAVCallICESdpCandidateInfo(proto));
	}
	
	final void handleExitSessionInfo(final String proto) {
		signalReceiver.recvUserExitSessionInfo(ProtocolUtils.convertToUserExitSessionMessage(proto));
	}
	
	final void handleInviteToJoinSessionInfo(final String proto) {
		signalReceiver.recvInviteToJoinSessionInfo(ProtocolUtils.convertToInviteToJoinSessionInfo(proto));
	}
	
	final void handleReplyToJoinSession(final String proto) {
		signalReceiver.recvInviteToJoinSessionReplyInfo(ProtocolUtils.convertToInviteToJoinSessionReplyInfo(proto));
	}
	
	final void handleICEServerInfo(final String proto) {
		signalReceiver.recvICEServerInfo(ProtocolUtils.convertToAVCallICEServerInfo(proto));
	}

	/**
	 * Takes already converted info, because onReceiveMessage needed its peerId and msgId for the
	 * ack before dispatching it.
	 */
	final void handleRecvMessage(final MessageReceiveInfo info) {
		signalReceiver.recvMessage(info);
	}
	
	final void handleSessionNewUserInfo(final String proto) {
		signalReceiver.recvJoinSessionUser(ProtocolUtils.convertToJoinSessionUser(proto));
	}
	
	final void handleFunctionCallInfo(final String proto) {
		signalReceiver.recvFunctionCallInfo(ProtocolUtils.convertToStartFunctionCallInfo(proto));
	}
	
	final void handleFunctionCallReplyInfo(final String proto) {
		signalReceiver.recvFunctionCallReplyInfo(ProtocolUtils.convertToReplyFunctionCallInfo(proto));
	}
	
	final void handleExitFunctionCallInfo(final String proto) {
		// Exit notices go through convertToFunctionCallInfo, a different converter from the start
		// and reply notices above.
		signalReceiver.recvExitFunctionCallInfo(ProtocolUtils.convertToFunctionCallInfo(proto));
	}
	

}
