/*
 * Builds a reply to a user-defined upload command and sends it. The reply carries app key, app id
 * and device id taken from TLogInitializer, a fixed reply opcode, and the given code and message.
 * Success uses code "200" with an empty message, while failure passes through the caller's code
 * and message. An exception while building or sending is not thrown to the caller but reported to
 * the TLog monitor under the MSG_HANDLE stage, tagged with the command's session id.
 */
package com.taobao.tao.log.task;

import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.RequestResult;
import com.taobao.android.tlog.protocol.model.reply.UserDefineUploadReply;
import com.taobao.android.tlog.protocol.model.reply.base.LogReplyBaseInfo;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.message.SendMessage;
import com.taobao.tao.log.monitor.TLogStage;

public class UDFUploadReplyTask {

  private static final String TAG="UDFUploadReply";

  public static void executeFailure(CommandInfo commandInfo,String replyCode,String replyMsg){

    sendReply(commandInfo,replyCode,replyMsg);

  }

  public static void executeSuccess(CommandInfo commandInfo){

    sendReply(commandInfo,"200","");

  }

  private static void sendReply(CommandInfo commandInfo,String replyCode,String replyMsg) {

    LogReplyBaseInfo baseInfo = new LogReplyBaseInfo();
    baseInfo.appKey = TLogInitializer.getInstance().getAppkey();
    baseInfo.appId = TLogInitializer.getInstance().getAppId();
    baseInfo.utdid = TLogInitializer.getUTDID();
    baseInfo.replyOpCode = "RDWP_USER_DEFINED_UPLOAD_REPLY";
    baseInfo.replyCode = replyCode;
    baseInfo.replyMsg = replyMsg;

    UserDefineUploadReply reply =
            new UserDefineUploadReply();
    try {
      RequestResult result = new RequestResult();
      // The reply payload is built from both the incoming command and the base info, so it is tied
      // to that command.
      result.content = reply.build(commandInfo, baseInfo);
      SendMessage.send(TLogInitializer.getInstance().getContext(), result);
    } catch (Exception e) {
      // Reading commandInfo.sessionId here assumes commandInfo is not null.
      TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_HANDLE, commandInfo.sessionId, e);
    }

  }

}
