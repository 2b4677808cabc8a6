/*
 * Sends a reward in two requests. First, createRewardTask stores the reward fields and asks
 * CreateOrderIdBusiness for an order id, with this object as that request's listener. On a
 * CreateOrderIdResponse, it builds a RewardTaskRequest from the stored fields and the returned id.
 * It then starts that request as type 1, expecting a RewardTaskResponse. Every failure, and any
 * success of another type, goes to the constructor's listener as an error. createRewardTask must
 * run first, since onSuccess reads the fields it sets.
 */
package com.taobao.taolive.gift.business;

import com.pnf.dex2jar;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.taolive.business.BaseDetailBusiness;
import unnamed.LiveSdkContext;
import com.taobao.taolive.thirdparty.ILoginStrategy;

/**
 * 只需要调用createRewardTask即可创建打赏业务
 */
public class RewardTaskBusiness extends BaseDetailBusiness implements IRemoteBaseListener {
    private String campaignId;
    private String appkey;

    public String getActivityId() {
        return activityId;
    }

    /**
     * Holds the taskId from the last createRewardTask call; getActivityId returns null before the
     * first call.
     */
    private String activityId; //对应 GiftViewModel中的 taskId
    private Map<String, String> bizMap;
    private String talentId; //主播ID

    public RewardTaskBusiness(String campaignId, String key, IRemoteBaseListener  listener) {
        super(listener);
        this.campaignId = campaignId;
        this.appkey = key;
    }

    public void createRewardTask(String outerUid,String userId,GiftViewModel giftInfo){
        dex2jar.b(dex2jar.a() ? 1 : 0);
//...初始化业务数据
        talentId = userId;
        activityId = giftInfo.taskId;
        // The combo count is one past the sends already made; for example, a totalSendCount of 4
        // gives a comboNum of "5".
        int comboUp = 1+giftInfo.customGiftInfoModel.totalSendCount;
        bizMap = new HashMap<String, String>();
        bizMap.put("comboNum", "" + comboUp);
        bizMap.put("groupChatNum",outerUid);
        ILoginStrategy userAccount = LiveSdkContext.getInstance().getUserSession();
        // Without a user session, senderNick is left out of bizMap.
        if (userAccount != null) {
            bizMap.put("senderNick", userAccount.getNick());
        }
        bizMap.put("price", "" + giftInfo.getPrice());

//...先请求交易号，接着走打赏业务流程
        CreateOrderIdBusiness requester = new CreateOrderIdBusiness(this);
        requester.requestOrderId();
    }

    //..CreateOrderIdBusiness的回调

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object retObj) {
        // Forwards this object as retObj in place of the one received, and the other failure paths
        // do the same.
        mIRemoteListener.onSystemError(requestType,mtopResponse,this);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object retObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (baseOutDo instanceof CreateOrderIdResponse){
            CreateOrderIdResponse response = (CreateOrderIdResponse)baseOutDo;

            //这里真正发送打赏请求
            RewardTaskRequest request = new RewardTaskRequest();
            request.campaignId = campaignId;
            request.appkey = appkey;
            request.activityId = activityId;
            request.bizMap = bizMap;
            // talentId holds the userId argument of createRewardTask, while the sender's id below
            // comes from the current session.
            request.talentId = talentId;
            ILoginStrategy userAccount = LiveSdkContext.getInstance().getUserSession();
            if (userAccount != null) {
                request.userId = userAccount.getUserId();
            }
            CreateOrderIdResponse.CreateOrderIdObject result = (CreateOrderIdResponse.CreateOrderIdObject)response.getData();
            request.outOrderId = result.result;
            startRequest(1,request,RewardTaskResponse.class);

        }else{ //CreateOrderIdResponse反馈失败
            mIRemoteListener.onError(requestType,mtopResponse,this);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object retObj) {
        mIRemoteListener.onError(requestType,mtopResponse,this);
    }

}
