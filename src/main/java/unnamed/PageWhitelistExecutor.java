/*
 * Copies hard-coded data into shared static holders: two lists of activity class names, one
 * URL-encoded address pattern and four groups of display strings. Activity names and the pattern
 * go to ActivityRegistry through its add methods. Each string group is added straight into one
 * StringKeySets set. Each array is built and then looped over before the next one, and nothing is
 * kept on the instance, so everything lasts only as long as those static holders do.
 */
package unnamed;

import com.taobao.monitor.terminator.Executor;

import java.util.HashSet;

/**
 * Fills ActivityRegistry and the StringKeySets sets with fixed activity names, URL patterns and
 * on-screen texts. It keeps no state of its own.
 */
public class PageWhitelistExecutor implements Executor{

    /**
     * Does all its work in one pass and returns nothing. Calling it again re-adds the same values;
     * for the HashSet-backed string sets a repeated add leaves the contents unchanged.
     */
    @Override
    public void execute() {

        // Entries are fully qualified class names, package included, so a bare simple name would
        // be a different string and would not match any of these.
        String[] whiteActs = new String[]{
                "com.taobao.tao.welcome.Welcome",
                "com.taobao.bootimage.activity.BootImageActivity",
                "com.taobao.linkmanager.afc.TbFlowInActivity",
                "com.taobao.message.activity.MyTaoFriendScanCodeResultActivity",
                "com.taobao.message.activity.MyTaoFriendCodeActivity",
                "com.taobao.detail.rate.RateViewPagerActivity",
                "com.taobao.runtimepermission.PermissionActivity",
                "com.taobao.taolive.sdk.permisson.PermissionActivity",
                "com.taobao.pink.feedback.PermissionActivity",
                "scancode.history.activity.ScanHistoryActivity",
                "com.taobao.message.activity.LiteChatActivity",
                "com.taobao.message.activity.ChatActivity",
                "com.taobao.android.social.activity.CommentReplyActivity",
                "com.taobao.android.interactive_common.CXCommonActivity",
                "com.taobao.search.sf.NxResultActivity",
                "com.alipay.mobile.verifyidentity.ui.helper.NoticeActivity",
                "com.taobao.favorites.components.category.offerout.FavCategoryPopupActivity",
                "com.alipay.mobile.verifyidentity.module.fingerprint.FingerprintCheckActivity",
                "com.alipay.android.phone.seauthenticator.iotauth.authmanager.face.FaceAuthActivity",
                "com.huawei.hms.activity.BridgeActivity",
                "android.taobao.windvane.runtimepermission.PermissionActivity",
                "com.alipay.android.msp.ui.views.MspContainerActivity",
                "com.alipay.android.app.pay.MiniLaucherActivity",
                "com.taobao.tao.alipay.cashdesk.CashDeskActivity",
                "com.taobao.taopai.business.workflow.WorkflowLauncherActivity",
                "com.taobao.tao.msgcenter.activity.MsgCenterThirdPushActivity",
                "com.taobao.android.auth.AuthEntranceActivity",
                "com.taobao.tao.rate.ui.commit.AppendRateActivity",
                "com.taobao.login4android.activity.AlipaySSOResultActivity",
                "com.taobao.login4android.membercenter.account.LogoutPanelActivity",
                "com.huawei.android.hms.agent.common.HMSAgentActivity"

        };

        for (String name : whiteActs) {
            ActivityRegistry.addAllowed(name);
        }

        // MspContainerActivity and the authmanager FaceAuthActivity also appear in whiteActs, so
        // each name is passed to addAllowed first and then to addBlocked; ActivityRegistry keeps both and callers decide
        // which registration prevails.
        String[] blockActs = new String[]{
                "com.alipay.android.msp.ui.views.MspContainerActivity",
                "com.taobao.message.uibiz.mediaviewer.imagedetail.SwipePopActivity",
                "com.taobao.browser.fragment.FragmentContainerActivity",
                "com.alibaba.security.biometrics.face.auth.FaceLivenessActivity",
                "com.taobao.search.sf.MainSearchResultActivity",

                "com.taobao.detail.rate.ImageViewActivity",
                "com.taobao.message.weex.ShowHeadIconActivity",

                "com.taobao.taopai.business.TPMergeVideoActivity",
                "com.taobao.ugc.activity.UGCPreviewActivity",
                "com.taobao.search.searchdoor.SearchDoorActivity",
                "com.taobao.browser.jsbridge.ui.CameraActivity",
                "com.taobao.taopai.business.image.preview.ImagePreviewActivity",
                "com.alipay.android.phone.seauthenticator.iotauth.authmanager.face.FaceAuthActivity",
                "com.taobao.taopai.business.SocialVideoPreviewActivityV2",
                "com.taobao.taolive.room.TaoLiveVideoActivity",
                "com.taobao.android.interactive.timeline.VideoListActivity",
                "com.etao.feimagesearch.IrpActivity",
                "com.taobao.browser.Activity.VideoPlayerActivity",
                "com.taobao.taopai.business.SocialVideoPreviewActivity",
                "com.alipay.android.phone.seauthenticator.iotauth.face.FaceAuthActivity",
                "com.taobao.message.uibiz.mediaviewer.imagedetail.MpVideoDetailActivity",

                "com.etao.feimagesearch.FEISAlbumActivity",
                "com.taobao.taopai.business.SocialVideoPreviewActivityRefactor",
                "com.alipay.zoloz.toyger.workspace.GarfieldActivity"

        };

        // The blocked list holds two FaceAuthActivity names that differ only in one package
        // segment (iotauth.authmanager.face versus iotauth.face), and only the first of them is
        // also in whiteActs.
        for (String name : blockActs) {
            ActivityRegistry.addBlocked(name);
        }

        // URL-encoded page addresses
        String[] patterns = new String[]{
                "https%3A%2F%2Fmarket.m.shop.example%2Fapp%2Fsource-app%2Fshopact%2Fpages%2Findex",

        };

        // The single pattern is added exactly as written, percent escapes included, because
        // nothing here decodes it. The trailing comma in the initializer is legal Java and adds no
        // extra element.
        for (String pattern : patterns) {
            ActivityRegistry.addPattern(pattern);
        }

        // Several loadings entries differ only in a trailing ASCII "...", a single ellipsis
        // character, nothing at all, or an ASCII versus full-width comma. HashSet compares with
        // String.equals, so each variant is a separate entry and only an exact match of one of
        // them counts.
        String[] loadings = new String[]{
                "正在努力加载",
                "链接中",
                "载入中",
                "载入中...",
                "载入中…",
                "加载中",
                "loading",
                "小聚正在加载中",
                "正在搜索中，请稍等",
                "页面加载中,请稍候",
                "页面加载中，请稍候",
                "点击重试",
                "正在加载"
        };

        // The raw HashSet cast compiles whatever the field's declared type is, but it throws
        // ClassCastException at runtime unless the object really is a HashSet. The raw add also
        // skips generic type checks.
        for (String loading : loadings) {
            ((HashSet) StringKeySets.firstKeys).add(loading);
        }

        // One string appears twice in this array. The second add returns false and stores nothing,
        // so these 17 items add at most 16 distinct entries.
        String[] errors= new String[]{
                "加载失败",
                "网络竟然崩溃了",
                "网络竟然出错了",
                "服务竟然出错了",
                "未连接",
                "网页无法打开",
                "服务即将恢复",
                "数据请求出错啦",
                "服务器开小差了",
                "网络出错了",
                "网页无法打开",
                "视频加载失败",
                "吊打程序员中",
                "前方拥挤，亲稍等再试试",
                "数据加载失败",
                "未连接到互联网",
                "出错啦"
        };

        for (String error : errors) {
            ((HashSet) StringKeySets.thirdKeys).add(error);
        }

        // Holds a single string that goes to fourthKeys rather than thirdKeys, which keeps it
        // apart from the other errors group.
        String[] errors2= new String[]{
            "主播网络出错啦，稍等片刻"
        };

        for (String error : errors2) {
            ((HashSet) StringKeySets.fourthKeys).add(error);
        }

        // Filled last but written into secondKeys. Each loop writes a different set, so the order
        // of these blocks does not change what any set ends up holding.
        String[] successes= new String[]{
                "支付成功",
                "没有查询到物流信息",
                "竟然一个脚印都没有留下",
                "竟然一条消息都没有",
                "请输入支付密码",
                "付款成功",
                "热门搜索",
                "店铺不存在或者店铺已关闭",
                "一个地址也没有",
                "暂无历史记录",
                "人脸检测中"
        };

        for (String success : successes) {
            ((HashSet) StringKeySets.secondKeys).add(success);
        }
    }

}
