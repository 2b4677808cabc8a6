/*
 * Receives order-result messages from the long-link sync service on behalf of an
 * OrderingResultSuccessDrawingFragment. The message body is a JSON array, and only its first
 * element's pl field is parsed, as an OrderResultSyncMo, and passed to the fragment's static
 * handleOrderResult. Every message is then acknowledged to the sync service with its userId, biz
 * and id, whether parsing worked or not. Commands are ignored.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;
import com.taobao.movie.android.app.order.ui.fragment.OrderingResultSuccessDrawingFragment;
import com.taobao.movie.android.common.sync.common.SyncMessageData;

import java.util.List;

public class OrderResultSyncListener implements ISyncCallback {

    private final OrderingResultSuccessDrawingFragment fragment;

    public OrderResultSyncListener(OrderingResultSuccessDrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        try {
            LogUtils.logInfo("OrderingResultSuccessDrawBaseFragment", "收到下单结果消息 = " + syncMessage.msgData);
            // msgData must be a JSON array of SyncMessageData; a parse error lands in the catch
            // below and is only logged as a warning.
            final List<SyncMessageData> syncMessageDataList = JSON.parseArray(syncMessage.msgData, SyncMessageData.class);
            // An empty list or a null first element is not handled, but is still reported as
            // received below.
            if (!(StringUtils4.isListEmpty(syncMessageDataList) || syncMessageDataList.get(0) == null)) {
                // Elements after the first are never read.
                OrderingResultSuccessDrawingFragment.OrderResultSyncMo orderResultSyncMo = JSON.parseObject(syncMessageDataList.get(0).pl,
                        OrderingResultSuccessDrawingFragment.OrderResultSyncMo.class);
                OrderingResultSuccessDrawingFragment.handleOrderResult(fragment, orderResultSyncMo);
            }
        } catch (Exception e) {
            LogUtils.logWarn("OrderingResultSuccessDrawBaseFragment", e.getMessage());
        }

        // Runs on success, after a caught exception, and for an empty list or a null first element.
        SyncServiceManager.getInstance(fragment.getHostActivity())
                .getLongLinkSyncService()
                .reportMsgReceived(syncMessage.userId, syncMessage.biz,syncMessage.id);
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
    }
}
