/*
 * Fills the terminator monitor's static page and text configuration from fixed lists inside one
 * execute call. Activity class names go to PageConfigure as moral or white activities, and one URL
 * goes to its white URLs. Loading, error, live and other strings are appended to the four text
 * collections on TextConfigure. The method only adds entries and never clears them, so calling
 * execute a second time repeats every add call.
 */
package com.taobao.monitor.terminator;

import com.taobao.monitor.terminator.configure.PageConfigure;
import com.taobao.monitor.terminator.configure.TextConfigure;

public class TBConfigureLauncher implements Executor {
    @Override
    public void execute() {
        // Entries are fully qualified activity class-name strings. Nothing here checks that the
        // classes exist, so a renamed or moved activity keeps its old name in the list until the
        // string is edited.
        String[] moralActivities = {"com.taobao.tao.welcome.Welcome", "com.taobao.bootimage.activity.BootImageActivity", "com.taobao.linkmanager.afc.TbFlowInActivity", "com.taobao.message.activity.MyTaoFriendScanCodeResultActivity", "com.taobao.message.activity.MyTaoFriendCodeActivity",
                "com.taobao.detail.rate.RateViewPagerActivity", "com.taobao.runtimepermission.PermissionActivity", "com.taobao.taolive.sdk.permisson.PermissionActivity", "com.taobao.pink.feedback.PermissionActivity", "scancode.history.activity.ScanHistoryActivity",
                "com.taobao.message.activity.LiteChatActivity", "com.taobao.message.activity.ChatActivity", "com.taobao.android.social.activity.CommentReplyActivity", "com.taobao.android.interactive_common.CXCommonActivity", "com.taobao.search.sf.NxResultActivity",
                "com.alipay.mobile.verifyidentity.ui.helper.NoticeActivity", "com.taobao.favorites.components.category.offerout.FavCategoryPopupActivity", "com.alipay.mobile.verifyidentity.module.fingerprint.FingerprintCheckActivity",
                "com.alipay.android.phone.seauthenticator.iotauth.authmanager.face.FaceAuthActivity", "com.huawei.hms.activity.BridgeActivity", "android.taobao.windvane.runtimepermission.PermissionActivity", "com.alipay.android.msp.ui.views.MspContainerActivity",
                "com.alipay.android.app.pay.MiniLaucherActivity", "com.taobao.tao.alipay.cashdesk.CashDeskActivity", "com.taobao.taopai.business.workflow.WorkflowLauncherActivity", "com.taobao.tao.msgcenter.activity.MsgCenterThirdPushActivity",
                "com.taobao.android.auth.AuthEntranceActivity", "com.taobao.tao.rate.ui.commit.AppendRateActivity", "com.taobao.login4android.activity.AlipaySSOResultActivity", "com.taobao.login4android.membercenter.account.LogoutPanelActivity",
                "com.huawei.android.hms.agent.common.HMSAgentActivity"};
        // Each name is handed over separately in array order; PageConfigure decides how the
        // entries are stored.
        for (String activity : moralActivities) {
            PageConfigure.addMoralActivity(activity);
        }

        // Some names here also appear in the moral list above, such as the Msp container activity
        // and the iotauth face activity. Those classes are passed to both addMoralActivity and
        // addWhiteActivity.
        String[] whiteActivities = {"com.alipay.android.msp.ui.views.MspContainerActivity", "com.taobao.message.uibiz.mediaviewer.imagedetail.SwipePopActivity", "com.taobao.browser.fragment.FragmentContainerActivity", "com.alibaba.security.biometrics.face.auth.FaceLivenessActivity", "com.taobao.search.sf.MainSearchResultActivity",
                "com.taobao.detail.rate.ImageViewActivity", "com.taobao.message.weex.ShowHeadIconActivity", "com.taobao.taopai.business.TPMergeVideoActivity", "com.taobao.ugc.activity.UGCPreviewActivity", "com.taobao.search.searchdoor.SearchDoorActivity", "com.taobao.browser.jsbridge.ui.CameraActivity",
                "com.taobao.taopai.business.image.preview.ImagePreviewActivity", "com.alipay.android.phone.seauthenticator.iotauth.authmanager.face.FaceAuthActivity", "com.taobao.taopai.business.SocialVideoPreviewActivityV2", "com.taobao.taolive.room.TaoLiveVideoActivity",
                "com.taobao.android.interactive.timeline.VideoListActivity", "com.etao.feimagesearch.IrpActivity", "com.taobao.browser.Activity.VideoPlayerActivity", "com.taobao.taopai.business.SocialVideoPreviewActivity", "com.alipay.android.phone.seauthenticator.iotauth.face.FaceAuthActivity",
                "com.taobao.message.uibiz.mediaviewer.imagedetail.MpVideoDetailActivity", "com.etao.feimagesearch.FEISAlbumActivity", "com.taobao.taopai.business.SocialVideoPreviewActivityRefactor", "com.alipay.zoloz.toyger.workspace.GarfieldActivity"};
        for (String activity : whiteActivities) {
            PageConfigure.addWhiteActivity(activity);
        }

        // The URL is kept in percent-encoded form exactly as written, and no decoding happens
        // before it is passed on.
        String[] whiteUrls = {"https%3A%2F%2Fmarket.m.shop.example%2Fapp%2Fsource-app%2Fshopact%2Fpages%2Findex"};
        for (String url : whiteUrls) {
            PageConfigure.addWhiteUrl(url);
        }

        // Loading placeholders mix Chinese phrases with the English word loading. One phrase is
        // written three ways: bare, with three ASCII dots and with a single ellipsis character.
        // Each spelling is a separate entry.
        String[] loadTextArray = {"正在努力加载", "链接中", "载入中", "载入中...", "载入中…", "加载中", "loading", "小聚正在加载中", "正在搜索中，请稍等", "页面加载中,请稍候", "页面加载中，请稍候", "点击重试", "正在加载"};
        for (String text : loadTextArray) {
            TextConfigure.loadTexts.add(text);
        }

        // One phrase appears twice in this array, so errorTexts receives two add calls for the
        // same string.
        String[] errorTextArray = {"加载失败", "网络竟然崩溃了", "网络竟然出错了", "服务竟然出错了", "未连接", "网页无法打开", "服务即将恢复", "数据请求出错啦", "服务器开小差了", "网络出错了", "网页无法打开", "视频加载失败",
                "吊打程序员中", "前方拥挤，亲稍等再试试", "数据加载失败", "未连接到互联网", "出错啦"};
        for (String text : errorTextArray) {
            TextConfigure.errorTexts.add(text);
        }

        // The array holds a single entry, but it keeps the same array-plus-loop shape as the
        // others, so more strings can be appended without touching the loop.
        String[] liveTextArray = {"主播网络出错啦，稍等片刻"};
        for (String text : liveTextArray) {
            TextConfigure.liveTexts.add(text);
        }

        // Texts that fit none of the loading, error or live groups go here, such as
        // payment-success or empty-history messages. They are appended to
        // TextConfigure.otherTexts.
        String[] otherTextArray = {"支付成功", "没有查询到物流信息", "竟然一个脚印都没有留下", "竟然一条消息都没有", "请输入支付密码", "付款成功", "热门搜索", "店铺不存在或者店铺已关闭", "一个地址也没有", "暂无历史记录", "人脸检测中"};
        for (String text : otherTextArray) {
            TextConfigure.otherTexts.add(text);
        }
    }
}
