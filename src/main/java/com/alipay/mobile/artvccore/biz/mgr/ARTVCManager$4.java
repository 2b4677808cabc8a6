/*
 * Routes text-message client events to the manager: send failures become event 400, and received
 * messages go straight to mCallListener.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.biz.client.AliTextMessageClient;

class ARTVCManager$4
  implements AliTextMessageClient.MessageEvents
{
  final ARTVCManager manager;
  
  ARTVCManager$4(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onMessageSendError()
  {
    this.manager.notifyCall(400, "Message send error!");
  }
  
  public void onReceiveMessage(TextMessage paramTextMessage)
  {
    this.manager.mCallListener.onTextMessageReceive(paramTextMessage);
  }
}
