/*
 * Handles data messages of type 4103, and only when a callback service is supplied. A background
 * task then does one of two things. A message whose command is 1 is treated as a request to
 * withdraw a shown notification. Any other message goes to the callback's processMessage. The
 * withdrawal path cancels the notification by its notify ID and reports a statistics event keyed
 * by the message's event ID.
 */
package com.heytap.mcssdk.dispatch;

import android.app.NotificationManager;
import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.statis.StatisticUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ThreadUtils;

public class DataMessageHandler implements MessageHandler {
    @Override // com.heytap.mcssdk.dispatch.MessageHandler
    public void handle(final Context context, BaseMode baseMode, final IDataMessageCallBackService iDataMessageCallBackService) {
        if (baseMode == null) {
            return;
        }
        if (baseMode.getType() == 4103) {
            final DataMessage dataMessage = (DataMessage) baseMode;
            // With no callback service the message is dropped, including a command-1 message whose
            // handling never uses the callback.
            if (iDataMessageCallBackService != null) {
                ThreadUtils.executeInBackground(new Runnable() { // from class: com.heytap.mcssdk.dispatch.DataMessageHandler.1
                    @Override // java.lang.Runnable
                    public void run() {
                        if (dataMessage.getMsgCommand() == 1) {
                            DataMessageHandler.this.disableAppNotificationMessage(context, dataMessage);
                        } else {
                            iDataMessageCallBackService.processMessage(context, dataMessage);
                        }
                    }
                });
            }
        }
    }

    public void disableAppNotificationMessage(Context context, DataMessage dataMessage) {
        if (context != null) {
            dataMessage.getStatisticsExtra();
            dataMessage.getNotifyID();
            dataMessage.getTaskID();
            ((NotificationManager) context.getSystemService("notification")).cancel(dataMessage.getNotifyID());
            // StatisticUtils.statisticEvent takes a map from event ID to a list of messages; here
            // the map has one entry whose list holds only this message.
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(dataMessage);
            hashMap.put(dataMessage.getEventId(), arrayList);
            StatisticUtils.statisticEvent(context, hashMap);
        }
    }
}
