/*
 * Sync-channel callback that only logs incoming messages. For each incoming command it first
 * stores a business sync key for the command's user and biz, then reports that command as handled.
 * Both follow-up calls go through the long-link sync service obtained from SyncServiceManager for
 * the running application.
 */
package unnamed;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;

public class ChatSyncCallback implements ISyncCallback{
	private static final String TAG = "sync_demo_" + ChatSyncCallback.class.getSimpleName();
	
	
	
	//接收消息
	@Override
	public void onReceiveMessage(SyncMessage syncMessage) {
		// The message payload is only logged; nothing is stored or acknowledged for it.
		SyncLog.debug(TAG, "onReceiveMessage: [ ChatSyncCallbackImpl ]");
		
		SyncLog.info(TAG, "onReceiveMessage:  [ ChatSyncCallbackImpl ]" +" [ syncMessage="+syncMessage+" ]");
	}

	
	//接收指令
	@Override
	public void onReceiveCommand(SyncCommand syncCommand) {
		SyncLog.info(TAG, "onReceiveCommand:  [ ChatSyncCallbackImpl ]"+" [ syncCommand="+syncCommand+" ]");
		
		// The key is a fixed literal rather than a value read from syncCommand.
		String currSyncKey = "141164212041000099";
		updateSyncKey(syncCommand.userId, syncCommand.biz, currSyncKey);
		
		//处理完后上报cmd handled接口
		reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id );
	}


	private void reportCommandHandled(String userId, String biz, String id) {
		SyncLog.debug(TAG, "reportCmdHandled:");
		SyncServiceManager.getInstance(AppRuntime.getInstance().getApplication()).getLongLinkSyncService().reportCmdHandled(userId, biz, id);
	}

	private void updateSyncKey(String userId, String biz, String currSyncKey) {
		SyncLog.debug(TAG, "updateBizSyncKey:");
		SyncServiceManager.getInstance(AppRuntime.getInstance().getApplication()).getLongLinkSyncService().updateBizSyncKey(userId, biz, currSyncKey);
	}

	
}
