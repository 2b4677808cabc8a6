/*
 * Routes UI messages for one payment session, keyed by bizId, to the MiniPayWindowManager
 * registered for that id. Message 2000 creates and registers the manager, and 2005 parses a server
 * frame and pushes it onto the manager's flow. Messages 2006 and 2007 end the session: they
 * unregister the manager and post the result packet. Message 1004 is turned into new posts, and
 * 1014 hands an exception to the manager.
 */
package unnamed;

import android.text.TextUtils;

/**
 * <p>Braletro UI消息处理类</p>
 */
public class BraletroUiMessageHandler implements MessageHandler {

    /**
     * Builds a fresh MspMessage and posts it to the shared MessageCenter; the caller gets nothing
     * back.
     */
    private void sendMessage(int bizId, int what, Object obj, int type) {
        MspMessage uiMessage = new MspMessage();
        uiMessage.bizId = bizId;
        uiMessage.msgType = type;
        uiMessage.what = what;
        uiMessage.obj = obj;
        MessageCenter.getInstance().postMessage(uiMessage);
    }

    @Override
    public void handleMessage(MspMessage msg) throws Throwable {
        LogUtil2.debug(getClass().getSimpleName() + "exe msg,detail:" + msg.toString());
        int bizId = msg.bizId;
        ResultHandlerRegistry registry = ResultHandlerRegistry.getInstance();
        // Read before the switch, so for 2000 this may still be null. That case registers a
        // manager and reads it again from the registry.
        MiniPayWindowManager mWindowManager = registry.getHandler(bizId);

        switch (msg.what) {
            case 1004:
                // The 1004 payload is re-posted as type 14, followed by a 2006 with no payload as
                // type 16, which ends the session through the case below.
                sendMessage(bizId, msg.what, msg.obj, 14);
                sendMessage(bizId, 2006, null, 16);
                break;
            case 1014: {
                Throwable e = (Throwable) msg.obj;
                // An exception for a bizId with no manager is dropped.
                if (mWindowManager != null) {
                    mWindowManager.handleException(e);
                }
                break;
            }
            case 2000: {
                LogUtil2.trace("BraleTroUiMessageHandlerAdapter  show first loading!");
                String tag = (String) msg.obj;
                // A repeated 2000 for the same bizId keeps the existing manager, and its tag is
                // not replaced.
                if (!registry.isRegistered(bizId)) {
                    MiniPayWindowManager windowManager = new MiniPayWindowManager(bizId, tag);
                    registry.registerHandler(bizId, windowManager);
                }

                // The same message object is re-posted as 2001 with type 11, keeping its bizId and
                // tag payload.
                msg.msgType = 11;
                msg.what = 2001;
                MessageCenter.getInstance().postMessage(msg);

                PayRequest request = CallbackRegistry.getInstance().getRequest(bizId);
                // An uninitialized request gets an EmptyWindowFrame, with frame type 0 and null
                // result JSON, processed before any server frame.
                if (!request.isInited()) {
                    registry.getHandler(bizId).processFlow(new EmptyWindowFrame());//空压栈
                }
                LogUtil2.trace("BraleTroUiMessageHandlerAdapter  show first loading end!");
                break;
            }
            case 2005: {
                LogUtil2.trace(" UiMessageHandlerAdapter  show form start ");
                BraletroFrameParser parser = new BraletroFrameParser();
                // Parse errors propagate out of handleMessage, and nothing is pushed.
                PayFrame windowFrame = parser.parse((String) msg.obj);

                if (windowFrame.isPending()) {
                    //有挂起界面的话，先清栈
                    mWindowManager.getFlow().clearFrames();
                }

                // Pushed after the optional clear, so a pending frame becomes the only frame on
                // the stack.
                mWindowManager.getFlow().pushFrame(windowFrame);

                LogUtil2.debug(getClass().getSimpleName() + " push frame  " + windowFrame.getResultJson2());
                PayRequest r = CallbackRegistry.getInstance().getRequest(bizId);
                if (r != null) {
                    r.getWaiter().update(windowFrame.getPayloadJson());
                    AppContext2.getInstance().setPayloadJson(windowFrame.getPayloadJson());
                    // A source type of -1 leaves the request state unchanged.
                    if (windowFrame.getSourceType() != -1)
                        r.setState(windowFrame.getSourceType());
                }
                break;
            }
            //用户取消返回
            case 2006:
            case 2007: {
                if (mWindowManager != null) {
                    String packet;
                    // For 2007 the payload itself is the packet. For 2006 the top frame's result
                    // text is used; when that is missing or empty, the user-cancel message is
                    // formatted with code 6002.
                    if (msg.what == 2007) {
                        packet = (String) msg.obj;
                    } else {
                        PayFrame frame = mWindowManager.getFlow().peekFrame();
                        if (frame != null) {
                            packet = frame.getResultText();
                        } else {
                            packet = null;
                        }

                        if (TextUtils.isEmpty(packet)) {
                            //默认返回 userCancel
                            String memo = MspConfig.getInstance().getUserCancelMessage();
                            packet = PayFrame.formatResult(memo, "6002", "");
                        }
                    }

                    //反注册Handler
                    ResultHandlerRegistry registry1 = ResultHandlerRegistry.getInstance();
                    // Unregistered before posting, so later messages for this bizId find no
                    // manager and are skipped by the null checks above.
                    registry1.unregisterHandler(bizId);

                    mWindowManager.disposeAndPost(bizId, msg.what, packet, 12);
                }
                break;
            }
        }
    }

}
