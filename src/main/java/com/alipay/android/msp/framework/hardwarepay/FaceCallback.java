/*
 * Handles a face-authentication result for the payment context found by mBizId. On result 100 it
 * shows a loading view and dispatches a submit event carrying the authenticator data. On any other
 * result it turns off page loading through the render plugin and shows a failure toast. Nothing is
 * done if the context, its presenter or the presenter's view is gone. Any Throwable is logged and
 * swallowed.
 */
package com.alipay.android.msp.framework.hardwarepay;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.msp.R;
import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.core.context.MspContextManager;
import com.alipay.android.msp.drivers.actions.ActionsCreator;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.plugin.manager.PluginManager;
import com.alipay.android.msp.ui.presenters.MspBasePresenter;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.phone.seauthenticator.iotauth.authmanager.AuthenticatorManager;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

public final class FaceCallback implements AuthenticatorManager.Callback {
    /**
     * Read by position: element 1 is the submitted action name and element 3 is the key for the
     * authenticator data, so it needs at least four elements.
     */
    private String[] actionFaceParams;
    private int mBizId;

    public FaceCallback(String[] actionFaceParams2, int bizId) {
        this.actionFaceParams = actionFaceParams2;
        this.mBizId = bizId;
    }

    @Override
    public void onResult(AuthenticatorResponse authenticatorResponse) {
        MspBasePresenter presenter;
        try {
            LogUtil.record(1, "FaceCallback.callback", "onResult:" + authenticatorResponse.getResult());
            MspContext mspContext = MspContextManager.getInstance().getMspContextByBizId(this.mBizId);
            // The presenter is assigned inside the condition, so later lines rely on it being
            // non-null.
            if (mspContext != null && (presenter = mspContext.getMspBasePresenter()) != null && presenter.getIView() != null) {
                if (authenticatorResponse.getResult() == 100) {
                    JSONObject params = new JSONObject();
                    String result = authenticatorResponse.getData();
                    params.put(this.actionFaceParams[3], result);
                    presenter.getIView().showLoadingView(presenter.getActivity().getResources().getString(R.string.braletro_faceid_opening));
                    mspContext.getMspNetHandler().setLastSubmitAction(new JSONObject());
                    EventAction actionEvent = new EventAction("submit");
                    JSONObject action = new JSONObject();
                    action.put("name", this.actionFaceParams[1]);
                    // Each level is serialized to a string before it is nested. The event data is
                    // an object whose "action" is a JSON string, and that string's "params" is
                    // itself a JSON string holding the data under actionFaceParams[3].
                    action.put("params", params.toString());
                    JSONObject actionData = new JSONObject();
                    actionData.put("action", action.toJSONString());
                    actionEvent.setActionData(actionData.toJSONString());
                    ActionsCreator.get(mspContext).createEventAction(actionEvent, true);
                    // The early return keeps the success path from falling into the failure toast
                    // below.
                    return;
                }
                PluginManager.getRender().callRender("'pageloading=0'");
                presenter.getIView().showToastView(presenter.getActivity().getResources().getString(R.string.braletro_faceid_open_failed), "");
            }
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }
}
