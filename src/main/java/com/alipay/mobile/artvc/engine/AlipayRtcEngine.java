/*
 * Exposes one process-wide real-time audio/video room engine. Most caller requests, such as rooms,
 * invitations, publishing, subscribing, muting, camera and messaging, are forwarded to a single
 * ARTVCManager. Events from the manager arrive on an internal ARTVCEventListener, which re-posts
 * each one onto the caller's Handler and hands it to the event, IM, invite or signalling listener.
 * The manager's signalling transport is a WebSocketProcessor whose address can come from
 * application meta-data, an environment switch, setServerType, setServerAddr, or a suffix appended
 * to a user id. The expected order is getInstance, then setRtcListenerAndHandler before any events
 * are needed, then room and media calls, and finally destroy to drop the listener and handler and
 * leave the room.
 */
package com.alipay.mobile.artvc.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DragonflyEventListener;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.log.Logger;
import com.alipay.mobile.artvc.manager.ARTVCEventListener;
import com.alipay.mobile.artvc.manager.ARTVCManager;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.ServerType;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import com.alipay.mobile.artvc.utilities.EnvSwitcher;
import com.alipay.mobile.artvc.websocket.WebSocketProcessor;

import java.util.List;

/**
 * 阿里音视频产品
 */
public class AlipayRtcEngine {

	/**
	 * Written to the log once, when the single instance is constructed.
	 */
	private static final String ENGINE_VERSION = "1.3.54";
	private static final String TAG = "AlipayRtcEngine";
	/**
	 * Lock held by getInstance for the whole create-or-reuse step, so two threads calling it at
	 * the same moment cannot each build an engine.
	 */
	private static final Object mutexObject = new Object();
	/**
	 * The one shared instance. It is volatile so a reference published inside the lock is fully
	 * visible to other threads, and nothing ever resets it, so destroy leaves it in place for a
	 * later getInstance to reuse.
	 */
	private static volatile AlipayRtcEngine engine = null;
	/**
	 * Separator that lets a caller attach a server address to a user id; hasExtraServerAddr splits
	 * on its first occurrence.
	 */
	private static final String EXTRA_SERVER_TAG = "%##%";
	/**
	 * Assigned only in the constructor and used by nearly every public method.
	 */
	private ARTVCManager manager;
	/**
	 * Target of room, media and statistics events. It is read again inside each posted Runnable,
	 * so the listener present when the Runnable runs, not when it was posted, decides delivery.
	 */
	AlipayRtcEngineEventListener engineEventListener;
	/**
	 * Target of message send and receive events only; set through setImListener and left untouched
	 * by destroy.
	 */
	AlipayRtcEngineIMListener imListener;
	/**
	 * Target of invite notifications, replies to invites and the send results of both.
	 */
	AlipayRtcEngineInviteListener inviteListener;
	/**
	 * Target of room-code and online-user events, the only relays below that forward without
	 * logging.
	 */
	DragonflyEventListener dragonflyEventListener;
	/**
	 * Transport built by the constructor from the resolved address; getInstance puts it back on
	 * the manager on every call after the first.
	 */
	private SignalSender signalSender;
	/**
	 * Thread on which every listener call runs. While it is null, incoming events of every kind
	 * are dropped rather than queued.
	 */
	Handler eventHandler = null;
	/**
	 * Bridge handed to the manager at construction. Each callback logs, copies eventHandler into a
	 * local, and posts only when that handler and the target listener are both non-null. Inside
	 * the Runnable the listener is checked again, because destroy or a setter may clear it between
	 * posting and running. Events that arrive with no handler are lost, not buffered for later.
	 */
	private ARTVCEventListener artvcEventListener = new ARTVCEventListener() {

		// Forwards the leave result. destroy clears the listener before it leaves, so a leave
		// started by destroy is not delivered unless a listener is installed again before this
		// fires.
		@Override
		public void onLeaveRoom(final int result) {
			Log.D(TAG, "onLeaveRoom, result = " + result);
			// Reading the field once keeps the null check and the post on the same handler even if
			// another thread changes eventHandler in between.
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Second check on the handler's thread; the first ran on the manager's
						// calling thread, possibly well before this.
						if (engineEventListener != null) {
							Log.D(TAG, "onLeaveRoom inner, result = " + result);
							engineEventListener.onLeaveRoom(result);
						}
					}
				});
			}
		}

		// Delivers the outcome of joinRoom as a bare int result, passed through unchanged.
		@Override
		public void onEnterRoom(final int result) {
			Log.D(TAG, "onEnterRoom, result = " + result);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onEnterRoom inner, result = " + result);
							engineEventListener.onEnterRoom(result);
						}
					}
				});
			}
		}

		// Fired when the local preview draws its first frame; it carries no data, so only the
		// handler and listener checks matter.
		@Override
		public void onCameraPreviewFirstFrame() {
			Log.D(TAG, "onCameraPreviewFirstFrame");
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onCameraPreviewFirstFrame inner");
							engineEventListener.onCameraPreviewFirstFrame();
						}
					}
				});
			}
		}

		// The same list reference reaches the listener; no copy is made here, and the log line
		// prints the list before it is posted.
		@Override
		public void onParticipantsEnter(final List<ParticipantInfo> infos) {
			Log.D(TAG, "onParticipantsEnter, infos = " + infos);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onParticipantsEnter inner, infos = " + infos);
							engineEventListener.onParticipantsEnter(infos);
						}
					}
				});
			}
		}

		// Departures follow the same path; the list holds ParticipantLeaveInfo records, not plain
		// id strings, despite the parameter name.
		@Override
		public void onParticipantsLeave(final List<ParticipantLeaveInfo> uidList) {
			Log.D(TAG, "onParticipantsLeave, uidList = " + uidList);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onParticipantsLeave inner, uidList = " + uidList);
							engineEventListener.onParticipantsLeave(uidList);
						}
					}
				});
			}
		}

		// Returns the bitmap produced by snapshot(FeedInfo) along with the feed it was taken from;
		// a null feed is logged as null and still forwarded.
		@Override
		public void onSnapShotComplete(final Bitmap image, final FeedInfo feedInfo) {
			Log.D(TAG, "onSnapShotComplete, image = " + image + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onSnapShotComplete inner, image = " + image + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onSnapShotComplete(image, feedInfo);
						}
					}
				});
			}
		}

		// Counterpart of onCameraPreviewFirstFrame for the moment preview stops.
		@Override
		public void onCameraPreviewStop() {
			Log.D(TAG, "onCameraPreviewStop");
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onCameraPreviewStop inner");
							engineEventListener.onCameraPreviewStop();
						}
					}
				});
			}

		}

		// The optional extra bundle is passed through exactly as received, alongside the numeric
		// code and the message.
		@Override
		public void onError(final int errorCode, final String errorMessage, final Bundle extra) {
			Log.D(TAG, "onError, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = " + extra);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onError inner, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = " + extra);
							engineEventListener.onError(errorCode, errorMessage, extra);
						}
					}
				});
			}
		}

		// Hands over both the remote feed and the view that is rendering it, once that view shows
		// its first frame.
		@Override
		public void onRemoteViewFirstFrame(final FeedInfo feedInfo, final ARTVCView view) {
			Log.D(TAG, "onRemoteViewFirstFrame, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRemoteViewFirstFrame inner, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onRemoteViewFirstFrame(feedInfo, view);
						}
					}
				});
			}
		}

		// Same feed and view pair as onRemoteViewFirstFrame, sent when that rendering stops.
		@Override
		public void onRemoteViewStop(final FeedInfo feedInfo, final ARTVCView view) {
			Log.D(TAG, "onRemoteViewStop, feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRemoteViewStop inner, feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onRemoteViewStop(feedInfo, view);
						}
					}
				});
			}
		}

		// Carries the room details produced after createRoom, which the room creator then uses to
		// join.
		@Override
		public void onRoomInfo(final RoomInfo roomInfo) {
			Log.D(TAG, "onRoomInfo, info = " + (roomInfo != null ? roomInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRoomInfo inner, info = " + (roomInfo != null ? roomInfo.toString() : null));
							engineEventListener.onRoomInfo(roomInfo);
						}
					}
				});
			}
		}

		// Includes the config that was published, so a caller running several publishes can tell
		// which one this code and detail belong to.
		@Override
		public void onPublishEvent(final PublishConfig config, final PublishEventCode eventCode, final String eventDetail, final FeedInfo feedInfo) {
			Log.D(TAG, "onPublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onPublishEvent inner, config = " + config + ", eventCode = " + eventCode  + ", eventDetail = " + eventDetail + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onPublishEvent(config, eventCode, eventDetail, feedInfo);
						}
					}
				});
			}
		}

		// Unlike onPublishEvent, this carries only the feed, with no config or result code.
		@Override
		public void onPublishNotify(final FeedInfo feedInfo) {
			Log.D(TAG, "onPublishNotify, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onPublishNotify inner, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onPublishNotify(feedInfo);
						}
					}
				});
			}
		}

		// Pairs a feed with the uid that subscribed to it.
		@Override
		public void onSubscribeNotify(final FeedInfo feedInfo, final String subscribeUid) {
			Log.D(TAG, "onSubscribeNotify, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null) + ", subscriberInfo = " + subscribeUid);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onSubscribeNotify inner, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null) + ", subscriberInfo = " + subscribeUid);
							engineEventListener.onSubscribeNotify(feedInfo, subscribeUid);
						}
					}
				});
			}
		}

		// Subscription outcome for a feed, together with the view created for it, which the
		// listener can attach.
		@Override
		public void onSubscribeEvent(final FeedInfo feedInfo, final SubscribeEventCode eventCode, final String eventDetail, final ARTVCView view) {
			Log.D(TAG, "onSubscribeEvent, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null) + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", view = " + view);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onSubscribeEvent inner, publisherInfo = "
									+ (feedInfo != null ? feedInfo.toString() : null) + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", view = " + view);
							engineEventListener.onSubscribeEvent(feedInfo, eventCode, eventDetail, view);
						}
					}
				});

			}
		}

		// Reverse of onSubscribeNotify: the feed and the uid that stopped subscribing.
		@Override
		public void onUnsubscribeNotify(final FeedInfo feedInfo, final String subscribeUid) {
			Log.D(TAG, "onUnsubscribeNotify, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null) + ", subscriberInfo = " + subscribeUid);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onUnsubscribeNotify inner, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null) + ", subscriberInfo = " + subscribeUid);
							engineEventListener.onUnsubscribeNotify(feedInfo, subscribeUid);
						}
					}
				});
			}
		}

		// Notice that a feed has left the room, carrying only the feed.
		@Override
		public void onUnpublishNotify(final FeedInfo feedInfo) {
			Log.D(TAG, "onUnpublishNotify, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onUnpublishNotify inner, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onUnpublishNotify(feedInfo);
						}
					}
				});
			}
		}

		// Result of unpublish, echoing the UnpublishConfig that was used.
		@Override
		public void onUnpublishEvent(final UnpublishConfig config, final PublishEventCode eventCode, final String eventDetail) {
			Log.D(TAG, "onUnpublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onUnpublishEvent inner, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
							engineEventListener.onUnpublishEvent(config, eventCode, eventDetail);
						}
					}
				});
			}
		}

		// Result of unsubscribe for a feed; the inner log line lacks the "inner" marker the other
		// relays use.
		@Override
		public void onUnsubscribeEvent(final FeedInfo feedInfo, final SubscribeEventCode eventCode, final String eventDetail) {
			Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null)   + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + (feedInfo != null ? feedInfo.toString() : null)   + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
							engineEventListener.onUnsubscribeEvent(feedInfo, eventCode, eventDetail);
						}
					}
				});
			}
		}

		// Debug statistics for one feed, passed through without filtering or sampling.
		@Override
		public void onStatisticDebugInfo(final StatisticInfoForDebug infoForDebug, final FeedInfo feedInfo) {
			Log.D(TAG, "onStatisticDebugInfo, infoForDebug = " + (infoForDebug != null ? infoForDebug.toString() : null) + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onStatisticDebugInfo inner, infoForDebug = " + (infoForDebug != null ? infoForDebug.toString() : null) + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onStatisticDebugInfo(infoForDebug, feedInfo);
						}
					}
				});
			}
		}

		// Real-time statistics report for one feed; the report's toString runs twice per event,
		// once per log line.
		@Override
		public void onRealTimeStatisticInfo(final RealTimeStatisticReport statisticReport, final FeedInfo feedInfo) {
			Log.D(TAG, "onRealTimeStatisticInfo, report = " + (statisticReport != null ? statisticReport.toString() : null) + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRealTimeStatisticInfo inner, report = " + (statisticReport != null ? statisticReport.toString() : null) + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onRealTimeStatisticInfo(statisticReport, feedInfo);
						}
					}
				});
			}
		}

		// The playout mode is an int passed through unchanged; no mapping is applied here.
		@Override
		public void onCurrentAudioPlayoutMode(final int mode) {
			Log.D(TAG, "onCurrentAudioPlayoutMode, mode = " + mode);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onCurrentAudioPlayoutMode inner, mode = " + mode);
							engineEventListener.onCurrentAudioPlayoutMode(mode);
						}
					}
				});
			}
		}

		// Passes the finished recording's id; onRecordInfo below uses the same shape for other
		// recording updates.
		@Override
		public void onRecordFinished(final String recordId) {
			Log.D(TAG, "onRecordFinished, recordId = " + recordId);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRecordFinished inner, recordId = " + recordId);
							engineEventListener.onRecordFinished(recordId);
						}
					}
				});
			}
		}

		@Override
		public void onRecordInfo(final String recordId) {
			Log.D(TAG, "onRecordInfo, recordId = " + recordId);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onRecordInfo inner, recordId = " + recordId);
							engineEventListener.onRecordInfo(recordId);
						}
					}
				});
			}
		}

		// The network type is forwarded as the raw int the manager supplies.
		@Override
		public void onCurrentNetworkType(final int type) {
			Log.D(TAG, "onCurrentNetworkType, type = " + type);
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onCurrentNetworkType inner, type = " + type);
							engineEventListener.onCurrentNetworkType(type);
						}
					}
				});
			}
		}

		// Goes to the IM listener instead of the event listener, so setImListener alone enables
		// messages, but a handler from setRtcListenerAndHandler is still required.
		@Override
		public void onMsgReceive(final Msg4Receive msg4Receive) {
			Log.I(TAG, "onMsgReceive, " + (msg4Receive != null ? msg4Receive.toString() : null));
			final Handler handler = eventHandler;
			if (handler != null && imListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imListener != null) {
							Log.I(TAG, "onMsgReceive inner , " + (msg4Receive != null ? msg4Receive.toString() : null));
							imListener.onMsgReceive(msg4Receive);
						}
					}
				});
			}
		}

		// Invite notices go to the invite listener, again only when a handler has been installed.
		@Override
		public void onInviteNotify(final InviteInfo info) {
			Log.D(TAG, "onInviteNotify, " + (info != null ? info.toString() : null));
			final Handler handler = eventHandler;
			if (handler != null && inviteListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (inviteListener != null) {
							Log.D(TAG, "onInviteNotify inner, " + (info != null ? info.toString() : null));
							inviteListener.onInviteNotify(info);
						}
					}
				});
			}
		}

		// Logged only; nothing is posted and no listener receives this event.
		@Override
		public void onInviteReply(ReplyOfInviteInfo info) {
			Log.D(TAG, "onInviteReply, info = " + (info != null ? info.toString() : null));
		}

		// Carries an invite task id with a result code and message, letting the caller match the
		// response to the id that invite() returned.
		@Override
		public void onInviteResponse(final String inviteTaskId, final int code, final String msg) {
			Log.I(TAG, "onInviteResponse, code = " + code + ", msg = " + msg);
			final Handler handler = eventHandler;
			if (handler != null && inviteListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (inviteListener != null) {
							Log.I(TAG, "onInviteResponse inner, code = " + code + ", msg = " + msg);
							inviteListener.onInviteResponse(inviteTaskId, code, msg);
						}
					}
				});
			}
		}

		// Send result for an outgoing message, identified by msgId, with an error code and text.
		@Override
		public void onMsgSend(final int error, final String errorMessage, final long msgId) {
			Log.I(TAG, "onMsgSend, error = " + error + ", msgId = " + msgId);
			final Handler handler = eventHandler;
			if (handler != null && imListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imListener != null) {
							Log.I(TAG, "onMsgSend inner, error = " + error + ", msgId = " + msgId);
							imListener.onMsgSend(error, errorMessage, msgId);
						}
					}
				});
			}
		}

		// Reply from an invited party, forwarded to the invite listener's onReplyOfInviteNotify.
		@Override
		public void onReplyOfInviteNotiry(final ReplyOfInviteInfo info) {
			Log.D(TAG, "onReplyOfInviteNotify, " + (info != null ? info.toString() : null));
			final Handler handler = eventHandler;
			if (handler != null && inviteListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (inviteListener != null) {
							Log.D(TAG, "onReplyOfInviteNotify inner, " + (info != null ? info.toString() : null));
							inviteListener.onReplyOfInviteNotify(info);
						}
					}
				});
			}
		}

		// Result of sending a reply through replyInvite, keyed by the reply task id the manager
		// supplies.
		@Override
		public void onReplyResponse(final String replyTaskId, final int code, final String msg) {
			Log.I(TAG, "onReplyResponse, code = " + code + ", msg = " + msg);
			final Handler handler = eventHandler;
			if (handler != null && inviteListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (inviteListener != null) {
							Log.I(TAG, "onReplyResponse inner, code = " + code + ", msg = " + msg);
							inviteListener.onReplyResponse(replyTaskId, code, msg);
						}
					}
				});
			}
		}

		// The low flag and the bandwidth value are passed on unchanged; no threshold is applied
		// here.
		@Override
		public void onBandwidthImportanceChangeNotify(final boolean isLow, final double currentBandWidth, final FeedInfo feedInfo) {
			Log.D(TAG, "onBandwidthImportanceChangeNotify, isLow = " + isLow
					+ ", currentBandWidth = " + currentBandWidth + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
			final Handler handler = eventHandler;
			if (engineEventListener != null && handler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (engineEventListener != null) {
							Log.D(TAG, "onBandwidthImportanceChangeNotify inner, isLow = " + isLow
									+ ", currentBandWidth = " + currentBandWidth + ", feedInfo = " + (feedInfo != null ? feedInfo.toString() : null));
							engineEventListener.onBandwidthImportanceChangeNotify(isLow, currentBandWidth, feedInfo);
						}
					}
				});
			}
		}

		// Room-code results go to the signalling listener and, unlike the other relays, leave
		// nothing in the log.
		@Override
		public void onRoomCode(final String roomCode) {
			final Handler handler = eventHandler;
			if (handler != null && dragonflyEventListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (dragonflyEventListener != null) {
							dragonflyEventListener.onRoomCode(roomCode);
						}
					}
				});
			}
		}

		// Online uid list for the signalling listener, on the same unlogged path.
		@Override
		public void onCurrentOnlineUsers(final List<String> uidList) {
			final Handler handler = eventHandler;
			if (handler != null && dragonflyEventListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (dragonflyEventListener != null) {
							dragonflyEventListener.onCurrentOnlineUsers(uidList);
						}
					}
				});
			}
		}

	};

	/**
	 * Splits an id at the first separator: "u1%##%addr" yields uid "u1" and serverAddr "addr". It
	 * returns null when the id is null or contains no separator, which callers treat as keeping
	 * the current server. A leading separator gives an empty uid, and any later separator stays
	 * inside the address.
	 */
	private ExtendedUid hasExtraServerAddr(String extendedUid) {
		ExtendedUid uid = null;
		if (extendedUid != null && extendedUid.contains(EXTRA_SERVER_TAG)) {
			uid = new ExtendedUid();
			uid.uid = extendedUid.substring(0, extendedUid.indexOf(EXTRA_SERVER_TAG));
			uid.serverAddr = extendedUid.substring(extendedUid.indexOf(EXTRA_SERVER_TAG) + EXTRA_SERVER_TAG.length());
		}
		return uid;
	}

	/**
	 * 设置 sdk 日志记录器，例如日志上报或者存储
	 *
	 * @param logger Logger
	 */
	public void setLogger(Logger logger) {
		// Log.setLogger is static, so the logger applies process-wide rather than to this instance
		// only.
		Log.I(TAG, "setLogger, logger = " + logger);
		Log.setLogger(logger);
	}

	/**
	 * 接口功能说明
	 * 创建实例对象
	 *
	 * @param context application context
	 * @return AlipayRtcEngine 实例
	 */
	public static AlipayRtcEngine getInstance(Context context) {
		Log.I(TAG, "getInstance, context = " + context);
		// The context is replaced on every call, even when the instance already exists, so
		// ContextUtility always holds the most recent caller's context.
		synchronized (mutexObject) {
			ContextUtility.setContext(context);
			if (null == engine) {
				// First call: the constructor reads the context set just above to resolve the
				// server address, then builds the manager.
				engine = new AlipayRtcEngine();
			} else {
				// Later calls put the constructor's original transport back on the manager, so an
				// address chosen with setServerAddr, setServerType or a uid suffix does not
				// survive another getInstance call.
				engine.manager.setSignalSender(engine.signalSender);
			}
			return engine;
		}
	}

	/**
	 * 销毁实例，释放资源
	 */
	public void destroy() {
		Log.I(TAG, "destroy");
		// The listener and handler are cleared before leaving, so events caused by this leave are
		// dropped. The IM, invite and signalling listeners stay set, and the instance itself is
		// kept for reuse.
		engineEventListener = null;
		eventHandler = null;
		manager.leaveRoom();
		ContextUtility.setContext(null);
	}

	/**
	 * 设置可配置项监听器和handler, 监听器和handler在返回结果会返回业务方，
	 * 业务方需要再次判断监听器和handler是否为空，才可以进一步执行业务逻辑
	 *
	 * @param listener AlipayRtcEngineEventListener
	 * @param handler  Handler
	 */
	public void setRtcListenerAndHandler(AlipayRtcEngineEventListener listener, Handler handler) {
		Log.I(TAG, "setRtcListenerAndHandler, listener = " + listener + ", handelr = " + handler);
		// Both fields are set before currentState, so anything the manager reports in response can
		// reach the new pair.
		this.engineEventListener = listener;
		this.eventHandler = handler;
		currentState();
	}

	private void currentState() {
		// Does nothing when there is no manager.
		if (manager != null)
			manager.currentState();
	}

	/**
	 * 如果业务方希望自己控制上行和下行的流程，则需要调用此接口
	 *
	 * @param autoPublish   是否自动上行
	 * @param autoSubscribe 是否自动下行
	 */
	public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
		Log.I(TAG, "setAutoPublishSubscribe, autoPub = " + autoPublish + ", autoSub = " + autoSubscribe);
		// Both flags go straight to the manager; with auto publish or auto subscribe on, the
		// matching manual unpublish and unsubscribe calls have no effect.
		manager.setAutoPublishSubscribe(autoPublish, autoSubscribe);
	}

	/**
	 * 判断sdk是否设置了自动上行
	 *
	 * @return 是否自动上行
	 */
	public boolean isAutoPublish() {
		Log.I(TAG, "isAutoPublish");
		return manager.isAutoPublish();
	}

	/**
	 * 判断sdk是否自动下行远端媒体流
	 *
	 * @return 是否自动下行
	 */
	public boolean isAutoSubscribe() {
		Log.I(TAG, "isAutoSubscribe");
		return manager.isAutoSubscribe();
	}

	/**
	 * 如果业务方希望自己控制上行流程，则需要在上行之前调用 {configAutoPublish}来配置上行媒体流参数
	 *
	 * @param config 上行配置参数
	 */
	public void configAutoPublish(PublishConfig config) {
		Log.I(TAG, "configAutoPublish, config = " + (config != null ? config.toString() : null));
		// The config is handed over as is, including null, and should be set before the publish it
		// is meant for.
		manager.setAutoPublishConfig(config);
	}

	/**
	 * 获取当前自动上行媒体流的配置参数
	 *
	 * @return 配置参数
	 */
	public PublishConfig getCurrentAutoPublishConfig() {
		Log.I(TAG, "getCurrentAutoPublishConfig");
		return manager.getCurrentAutoPublishConfig();
	}

	/**
	 * 创建房间, 由房间发起人调用。接口调用成功后，会回调{@link AlipayRtcEngineEventListener#onRoomInfo(RoomInfo)}，返回[房间号]；
	 * 房间发起人通过房间号及自己的uid加入房间
	 *
	 * @param params 创建房间的参数
	 */
	public void createRoom(CreateRoomParams params) {
		Log.I(TAG, "createRoom, params = " + (params != null ? params.toString() : null));
		// A uid with an address suffix switches the transport first, then rewrites params.uid in
		// place, so the caller's object no longer holds the suffix after this returns.
		if (params != null) {
			ExtendedUid extendedUid = hasExtraServerAddr(params.uid);
			if (extendedUid != null) {
				setServerAddr(extendedUid.serverAddr);
				params.uid = extendedUid.uid;
			}
		}
		// Null params still reach the manager; the manager decides what happens then.
		manager.createRoom(params);
	}

	/**
	 * 使用 [房间号]加入房间
	 *
	 * @param roomCode 房间号
	 */
	public void joinCode(String roomCode) {
		Log.I(TAG, "joinCode, " + roomCode);
		// Joins by room code only, with none of the uid-suffix handling used by joinRoom.
		manager.joinCode(roomCode);
	}

	/**
	 * 使用 [房间号]以及[用户id]加入房间，加入房间接口调用成功后，会回调 {@link
	 * AlipayRtcEngineEventListener#onEnterRoom(int)} 方法
	 *
	 * @param params 加入房间的参数
	 */
	public void joinRoom(JoinRoomParams params) {
		Log.I(TAG, "joinRoom, params = " + (params != null ? params.toString() : null));
		if (params != null) {
			// Same suffix handling as createRoom, done before the manager sees the params.
			ExtendedUid extendedUid = hasExtraServerAddr(params.uid);
			if (extendedUid != null) {
				setServerAddr(extendedUid.serverAddr);
				params.uid = extendedUid.uid;
			}
		}
		// The join result comes back later through onEnterRoom on the handler.
		manager.joinRoom(params);
	}

	/**
	 * 先离开房间，再销毁房间，释放资源。离开房间接口调用成功，会回调{@link AlipayRtcEngineEventListener#onLeaveRoom(int)} 方法
	 */
	public void leaveRoom() {
		Log.I(TAG, "leaveRoom");
		// Same call destroy makes, but listener and handler are kept, so the leave result is
		// delivered.
		manager.leaveRoom();
	}

	/**
	 * 调用该接口发起邀请，邀请朋友加入房间
	 *
	 * @param params 加入房间的参数
	 * @return inviteTaskId，邀请任务id
	 */
	public String invite(InviteParams params) {
		Log.I(TAG, "invite, params = " + (params != null ? params.toString() : null));
		// The task id comes straight from the manager; the outcome arrives later as
		// onInviteResponse on the invite listener.
		return manager.invite(params);
	}

	/**
	 * 当image流程接收到邀请之后，需要回复是否同意的命令。
	 *
	 * @param params 对邀请的反馈参数
	 */
	public void replyInvite(ReplyOfInviteParam params) {
		Log.I(TAG, "replyInvite, params = " + (params != null ? params.toString() : null));
		// The send result arrives later as onReplyResponse on the invite listener.
		manager.replyInvite(params);
	}

	/**
	 * 设置服务器地址
	 *
	 * @param serverAddr 服务器地址
	 */
	public void setServerAddr(String serverAddr) {
		// Each call builds a fresh processor and replaces the manager's sender without logging.
		// The signalSender field is not updated, so a later getInstance restores the constructor's
		// transport.
		WebSocketProcessor webSocketProcessor = new WebSocketProcessor(serverAddr);
		manager.setSignalSender(webSocketProcessor);
	}

	/**
	 * 设置服务器类型
	 *
	 * @param serverType 服务器类型
	 */
	public void setServerType(ServerType serverType) {
		Log.I(TAG, "setServerType, type = " + serverType);
		// Start from the online address so that an enum value with no case below still gets one.
		String serverAddr = "wss://rtc-room-online.example/ws";
		switch (serverType) {
			case ARTVCRoomServerType_Dev:
				serverAddr = "wss://rtc-room-dev.example/ws";
				break;
			case ARTVCRoomServerType_Sandbox:
				serverAddr = "wss://rtc-room-sandbox.example/ws";
				break;
			case ARTVCRoomServerType_Online:
				serverAddr = "wss://rtc-room-online.example/ws";
				break;
			case ARTVCRoomServerType_Test:
				serverAddr = "wss://rtc-room-test.example/ws";
				break;
			case ARTVCRoomServerType_PreOnline:
				serverAddr = "wss://rtc-room-pre.example/ws";
				break;
			default:
				break;
		}
		// As with setServerAddr, this replaces only the manager's sender, not the stored field.
		WebSocketProcessor webSocketProcessor = new WebSocketProcessor(serverAddr);
		manager.setSignalSender(webSocketProcessor);
	}

	/**
	 * 开启摄像头预览，调用方法后可以立即获取{@link AlipayRtcEngineEventListener#onCameraPreviewInfo(ARTVCView)}。
	 * {@link AlipayRtcEngineEventListener#onCameraPreviewFirstFrame()}
	 */
	public void startCameraPreview() {
		Log.I(TAG, "startCameraPreview");
		// The first-frame and preview-info callbacks follow asynchronously through the handler.
		manager.startCameraPreview();
	}

	/**
	 * 提前配置好视频参数和视频流对应的渲染view，然后通过发布接口发布音视频流
	 *
	 * @param config 发布参数
	 */
	public void publish(PublishConfig config) {
		Log.I(TAG, "publish, config = " + (config != null ? config.toString() : null));
		// Per its log line, the config may be null; it is passed on unchecked.
		manager.publish(config);
	}


	/**
	 * 根据feedInfo获取视频的截图，调用接口成功后，通过
	 * {@link AlipayRtcEngineEventListener#onSnapShotComplete(Bitmap, FeedInfo)}
	 * 回调{@link Bitmap}以及 {@link FeedInfo}
	 *
	 * @param feedInfo 获取截图所需要的视频流信息
	 */
	public void snapshot(FeedInfo feedInfo) {
		Log.I(TAG, "snapshot, info = " + (feedInfo != null ? feedInfo.toString() : null));
		// The image is not returned here; it arrives through onSnapShotComplete.
		manager.snapshot(feedInfo);
	}

	/**
	 * 开启下行订阅，如果设置了自动下行，此接口直接返回
	 *
	 * @param config 订阅参数
	 */
	public void subscribe(SubscribeConfig config) {
		Log.I(TAG, "subscribe, config = " + (config != null ? config.toString() : null));
		manager.subscribe(config);
	}

	/**
	 * 关闭对应的视频设备预览功能，释放硬件设备资源
	 */
	public void stopCameraPreview() {
		Log.I(TAG, "stopCameraPreview");
		// Delegates to the manager's stopPreview; onCameraPreviewStop reports completion.
		manager.stopPreview();
	}

	/**
	 * 取消下行订阅，取消后不再接收指定 uid 的音视频流数据。设置自动下行时，调用此接口不生效；
	 * 此接口只移除下行流视频渲染view，音频流数据还是会继续接收与播放，若需要移除下行流的音频数据，调用接口{@link ARTVCManager#unsubscribe(UnsubscribeConfig)} 并传参
	 *
	 * @param config 取消订阅的配置项
	 */
	public void unsubscribe(UnsubscribeConfig config) {
		Log.I(TAG, "unsubscribe, config = " + (config != null ? config.toString() : null));
		// The outcome arrives as onUnsubscribeEvent.
		manager.unsubscribe(config);
	}

	/**
	 * 取消发布内部维护的采集音视频数据流本地视频渲染视图。取消发布后，将不再向房间内推送媒体流。设置自动上行时，调用此接口不生效；
	 * 此接口只移除上行流本地采集视频渲染view，音频流数据还是会继续采集，若需要移除上行流本地采集音频数据，调用接口{@link ARTVCManager#unpublish(UnpublishConfig)} 并传参
	 *
	 * @param config 取消发布时使用的参数
	 */

	public void unpublish(UnpublishConfig config) {
		Log.I(TAG, "unpublish, config = " + (config != null ? config.toString() : null));
		// The outcome arrives as onUnpublishEvent with the same config.
		manager.unpublish(config);
	}

	/**
	 * 判断对应类型的摄像头预览是否已经打开
	 *
	 * @param audioVideoSourceValue 视频流类型
	 * @return true / false, true为预览已经打开，false为预览未打开
	 */
	public boolean isPreviewStarted(PublishVideoSource audioVideoSourceValue) {
		Log.I(TAG, "isPreviewStarted, videoSource = " + audioVideoSourceValue);
		// Answered synchronously by the manager for the given source.
		return manager.isPreviewStarted(audioVideoSourceValue);
	}

	/**
	 * 切换摄像头
	 */
	public void switchCamera() {
		Log.I(TAG, "switchCamera");
		manager.switchCamera();
	}

	/**
	 * 开启/关闭扬声器。默认开启
	 *
	 * @param enableSpeaker 是否开启扬声器
	 */
	public void enableSpeaker(boolean enableSpeaker) {
		Log.I(TAG, "enableSpeaker, enable = " + enableSpeaker);
		manager.enableSpeaker(enableSpeaker);
	}

	/**
	 * 采集时，视频动态库内部会发管理员权限，此处用于接收用户点击对应按钮之后，动态库输出的回调
	 *
	 * @param requestCode  请求code
	 * @param permissions  对应的结果
	 * @param grantResults 权限列表
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.I(TAG, "onRequestPermissionsResult: " + requestCode);
		// Needs forwarding from the host activity, since on Android only the activity receives the
		// user's answer to a permission request.
		manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * 设置房间所有远端的音频播放是否mute，如果希望对某个人做mute，可以使用接口
	 * {@link ARTVCManager#muteRemoteAudio(RemoteAudioInfo, boolean)}
	 *
	 * @param muted 是否静音
	 */

	public void muteAllRemoteAudio(boolean muted) {
		Log.I(TAG, "muteAllRemoteAudio, muted = " + muted);
		// One switch for every remote audio stream, as opposed to muteRemoteAudio for a single
		// one.
		manager.muteAllRemoteAudio(muted);
	}

	/**
	 * 停止或重新开始播放远端所有视频流数据。相当于同时为每条远端视频流配置了{@link
	 * ARTVCManager#muteRemoteVideo(RemoteVideoInfo, boolean)}
	 *
	 * @param mute 是否停止播放
	 */
	public void muteAllRemoteVideo(boolean mute) {
		Log.I(TAG, "muteAllRemoteVideo, muted = " + mute);
		manager.muteAllRemoteVideo(mute);
	}

	/**
	 * 开启或关闭对指定远端视频流的渲染，相当于对loaclVideo的videoEnable配置。
	 *
	 * @param info 本地流信息
	 * @param mute 是否暂停更新
	 */
	public void muteLocalVideo(LocalVideoInfo info, boolean mute) {
		Log.I(TAG, "muteLocalVideo, info = " + (info != null ? info.toString() : null) + ", muted = " + mute);
		// Affects only the stream described by info; muteAllLocalVideo covers every local stream.
		manager.muteLocalVideo(info, mute);
	}

	/**
	 * 关闭或开启本地视频流，相当于对所有videoLocal的流配置了muteLocalVideo
	 *
	 * @param mute 是否关闭
	 */
	public void muteAllLocalVideo(boolean mute) {
		Log.I(TAG, "muteAllLocalVideo, muted = " + mute);
		manager.muteAllLocalVideo(mute);
	}

	/**
	 * 开启/关闭对指定远端媒体流的音频数据接收（仅停止播放本地音频，但不影响远端向本地发送音频流数据），相当于对loaclAudio的audioEnable配置。
	 *
	 * @param info 本地流信息
	 * @param mute 是否开启
	 */
	public void muteLocalAudio(LocalAudioInfo info, boolean mute) {
		Log.I(TAG, "muteLocalAudio, info = " + (info != null ? info.toString() : null) + ", muted = " + mute);
		manager.muteLocalAudio(info, mute);
	}

	/**
	 * 关闭或开启本地音频采集及发送，设置不发送本地音频流。相当于对所有loaclAudio的流配置了muteLocalAudio
	 *
	 * @param mute 是否关闭
	 */

	public void muteAllLocalAudio(boolean mute) {
		Log.I(TAG, "muteAllLocalAudio, muted = " + mute);
		manager.muteAllLocalAudio(mute);
	}

	/**
	 * 开启或关闭指定远端音频收流，相当于对remoteAudio的audioEnable配置
	 *
	 * @param info 本地流信息
	 * @param mute 是否开启
	 */

	public void muteRemoteAudio(RemoteAudioInfo info, boolean mute) {
		Log.I(TAG, "muteRemoteAudio, info = " + (info != null ? info.toString() : null) + ", muted = " + mute);
		// Affects only the remote stream described by info.
		manager.muteRemoteAudio(info, mute);
	}

	/**
	 * 开启或者关闭指定远端流的订阅，相当于对remoteVideo的videoEnable配置。
	 *
	 * @param info 本地流信息
	 * @param mute 是否开启
	 */

	public void muteRemoteVideo(RemoteVideoInfo info, boolean mute) {
		Log.I(TAG, "muteRemoteVideo, info = " + (info != null ? info.toString() : null) + ", muted = " + mute);
		manager.muteRemoteVideo(info, mute);
	}


	/**
	 * 获取房间内远端用户信息
	 *
	 * @return 参与人信息列表
	 */

	public List<ParticipantInfo> getRemoteUsers() {
		Log.I(TAG, "getRemoteUsers");
		// Returns whatever list the manager holds.
		return manager.getRemoteUsers();
	}

	/**
	 * 设置消息的监听器
	 *
	 * @param imListener 具体的mic监听器
	 */
	public void setImListener(AlipayRtcEngineIMListener imListener) {
		// A plain field write with no handler check; messages still need a handler from
		// setRtcListenerAndHandler.
		this.imListener = imListener;
	}

	/**
	 * 设置邀请模块的监听器
	 *
	 * @param inviteListener 具体的邀请监听器
	 */
	public void setInviteListener(AlipayRtcEngineInviteListener inviteListener) {
		// Same as setImListener: events reach this listener only while a handler is set.
		this.inviteListener = inviteListener;
	}

	/**
	 * 注册设备号，使用房间号加入房间或者使用快速邀请功能时需要调用此接口；设备号注册/注销后，记得取消注册；
	 * 需要去开发者平台申请（zoloz）设备号
	 */
	public void doRegister(DeviceRegisterReq params) {
		Log.I(TAG, "doRegister, params = " + (params != null ? params.toString() : null));
		// Registration must precede joining by room code or quick invites.
		manager.doRegister(params);
	}

	/**
	 * 发送消息函数
	 *
	 * @param toSendMsg 需要发送的消息
	 */
	public void sendMessage(Msg4Send toSendMsg) {
		// Skips sending when no manager is set; the send result reaches the IM listener through
		// onMsgSend.
		if (manager != null)
			manager.sendMessage(toSendMsg);
	}

	/**
	 * 设置信令分配
	 *
	 * @param listener 监听
	 */
	@Deprecated
	public void setDragonflyListener(DragonflyEventListener listener) {
		// Still the only way to receive onRoomCode and onCurrentOnlineUsers.
		this.dragonflyEventListener = listener;
	}

	/**
	 * 针对上报问题，目前进行了产品化抽象，可调用该接口设置上报接口，进行内外部环境的自由切换
	 */
	public void setReportInterface(ReportInterface reportInterface) {
		if (manager != null) {
			// Pass-through to the manager, skipped when none exists.
			manager.setReportInterface(reportInterface);
		}
	}


	/**
	 * Reads the server address from the application meta-data
	 */
	private String getSeverAddress() {
		// A null result means not configured. A missing key, an empty value, a missing meta-data
		// bundle (which throws inside the try) or any lookup failure all end up returning null.
		String result = null;
		try {
			// Relies on the context that getInstance stores just before the constructor runs.
			PackageManager packageManager = ContextUtility.getContext().getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ContextUtility.getContext().getPackageName(), PackageManager.GET_META_DATA);
			result = applicationInfo.metaData.getString("artvc_ws_addr");
			if (result != null && result.length() > 0) {
				return result;
			}
		} catch (Exception ex) {
			// Failures are logged and then treated as no address.
			Log.E(TAG, "Get sever address exception, " + ex.getMessage());
		}
		return null;
	}

	private AlipayRtcEngine() {
		Log.I(TAG, "AlipayRtcEngine, viersion = " + ENGINE_VERSION);
		// Manifest meta-data, when present and non-empty, wins over the environment switch.
		String serverAddr = getSeverAddress();
		if (serverAddr == null) {
			EnvSwitcher envSwitcher = new EnvSwitcher(ContextUtility.getContext());
			// Default for any environment value outside the cases below.
			serverAddr = "wss://rtc-room-online.example/ws";
			// Each value from 0 to 4 selects one of five room servers; case 0 repeats the default.
			switch (envSwitcher.getEnv()) {
				case 0:
					serverAddr = "wss://rtc-room-online.example/ws";
					break;
				case 1:
					serverAddr = "wss://rtc-room-pre.example/ws";
					break;
				case 2:
					serverAddr = "wss://rtc-room-dev.example/ws";
					break;
				case 3:
					serverAddr = "wss://rtc-room-test.example/ws";
					break;
				case 4:
					serverAddr = "wss://rtc-room-sandbox.example/ws";
					break;
			}
		}
		// Kept in a field so getInstance can reinstall this exact transport later.
		signalSender = new WebSocketProcessor(serverAddr);
		// artvcEventListener is already set here, because field initialisers run before the
		// constructor body, so the manager never receives a null bridge.
		manager = new ARTVCManager(artvcEventListener);
		manager.setSignalSender(signalSender);
	}

	/**
	 * Result holder for hasExtraServerAddr: the id before the separator and the address after it.
	 */
	private class ExtendedUid {
		public String uid;
		public String serverAddr;
	}
}
