/*
 * Receives sync pushes and reports their delivery. Each message goes to a background executor from
 * the task schedule service, where its receipt is reported and it is then forwarded to the Beehive
 * transform service for dispatch. Each command is reported as received and then as handled on the
 * calling thread. Both services are held in static fields, shared by every instance and looked up
 * on first use.
 */
package com.alipay.mobile.beehive.service.sync;

import com.alipay.mobile.beehive.service.BeehiveTransformService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

public class SyncCallbackImpl implements ISyncCallback {

	static BeehiveTransformService mBeehiveTransformService = null;
    private static TaskScheduleService mScheduleService;

    @Override
    public void onReceiveMessage(final SyncMessage message) {
        if (mScheduleService == null) {
            mScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
        }
        mScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String type = message.type;
                    // Only the reported type loses its prefix, e.g. "H5-foo" is reported as "foo";
                    // the message itself keeps its full type for dispatch.
                    if (type.startsWith("H5-")) {
                        type = type.replaceFirst("H5-", "");
                    }
                    // A failure while reporting is swallowed so the dispatch below still runs.
                    reportMsgReceived(message.userId, type, message.id);
                } catch (Throwable e) {
                    // 上报失败不影响消息分发
                }
                // ROME处理消息:转发给h5容器
                if (null == mBeehiveTransformService) {
                    mBeehiveTransformService = BeehiveTransformService.getInstance();
                }

                mBeehiveTransformService.dispatchSyncMessage(message);
            }
        });
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        //消息触达
        reportCmdReceived(command.userId, command.biz, command.id);

        // The command is reported as handled right after receipt, with no work done in between.
        reportCmdHandled(command.userId, command.biz, command.id);
    }
    
    private void updateBizSyncKey(String userId, String biz,String syncKey) {
    }

    final void reportMsgReceived(String userId, String biz, String id) {
		SyncServiceHelper.getInstance().reportMsgReceived(userId, biz, id);
	}
	
	private void reportCmdReceived(String userId, String biz, String id) {
		SyncServiceHelper.getInstance().reportCmdReceived(userId, biz, id);
	}
	
	private void reportCmdHandled(String userId, String biz, String id) {
		SyncServiceHelper.getInstance().reportCmdHandled(userId, biz, id);
	}
}
