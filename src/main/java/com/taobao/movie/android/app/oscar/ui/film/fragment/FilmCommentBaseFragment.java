/*
 * Base screen for writing, replying to, editing and deleting a user's film comments, kept separate
 * from the concrete screens that extend it. onCreate looks up the two service objects and the
 * profile wrapper that the other methods rely on. Comment requests are all tagged with this
 * fragment's hashCode(), so onDestroyView can cancel whatever is still pending. Server error codes
 * become either a toast or a full-page error state, depending on whether cached content is on
 * screen. Every method first checks the static $ipChange and, when it is set, hands the whole call
 * to it through ipc$dispatch instead of running the body.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateParam;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.util.ShowCommentCacheUtil;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.PreferenceStore;
import com.taobao.movie.appinfo.UserInfo;
import com.taobao.movie.shawshank.cache.CacheKeyEncoder;

import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.StateBuilder;

public abstract class FilmCommentBaseFragment extends StateManagerFragment {

    /**
     * When non-null, this hook takes over every method below: the call goes to ipc$dispatch with a
     * signature string and an argument array, which starts with the instance for non-static
     * methods.
     */
    public static transient volatile IpChange $ipChange;
    public static final String TAG = "FilmCommentBaseFragment";
    /**
     * These keys are public and non-final; notifyShowCommentChanged writes the literal
     * "KEY_COMMENT_MO" rather than reading this field, so changing the field would not change that
     * extra's name.
     */
    public static String KEY_COMMENT_MO = "KEY_COMMENT_MO";
    public static String KEY_COMMENT_IS_NEW = "KEY_COMMENT_IS_NEW";
    public static String KEY_COMMENT_FROM_COMMENT_DETAIL = "KEY_COMMENT_FROM_COMMENT_DETAIL";
    public OscarExtService oscarExtService;
    public String myNickName = null;
    /**
     * Stays -1 when the login user id cannot be parsed as a long in onCreate.
     */
    private long myUserId = -1;
    public UserProfileWrapper userProfileWrapper;
    public ProfileExtService profileExtService;

    /**
     * With no hook installed this returns false whatever the stored preference says; the matching
     * setter still writes the per-user key.
     */
    public static boolean isWeiboSyncEnable(Context mContext) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("isWeiboSyncEnable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
        }
        return false;
    }

    public static void setWeiboSyncStatus(Context mContext, boolean b) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            PreferenceStore.getInstance(mContext).putBoolean(getCacheKey(mContext, FilmShowSingleCommentActivity.SYNC_WEIBO_KEY), b);
        } else {
            ipChange.ipc$dispatch("setWeiboSyncStatus.(Landroid/content/Context;Z)V", new Object[]{mContext, new Boolean(b)});
        }
    }

    public static boolean isWeixinSyncEnable(Context mContext) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("isWeixinSyncEnable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
        }
        return false;
    }

    /**
     * Stores under a key built by getCacheKey, so the value belongs to the current login user.
     */
    public static void setWeixinSyncStatus(Context mContext, boolean b) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            PreferenceStore.getInstance(mContext).putBoolean(getCacheKey(mContext, FilmShowSingleCommentActivity.SYNC_WEIXIN_KEY), b);
        } else {
            ipChange.ipc$dispatch("setWeixinSyncStatus.(Landroid/content/Context;Z)V", new Object[]{mContext, new Boolean(b)});
        }
    }

    public static boolean isAlipaySyncEnable(Context mContext) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("isAlipaySyncEnable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
        }
        // the config center decides whether alipay sync is on by default
        boolean defaultEnable = false;
        // An entry equal to "alipay" anywhere in the array makes the default true; a null or empty
        // array leaves it false.
        String[] syncDefaults = ConfigUtil.getConfigCenterStringArray("commentSyncDefaultEnable");
        if (syncDefaults != null && syncDefaults.length > 0) {
            for (int i = 0; i < syncDefaults.length; i++) {
                if (TextUtils.equals(syncDefaults[i], "alipay")) {
                    defaultEnable = true;
                    break;
                }
            }
        }
        // The default is used only when nothing is stored yet for this user. Once
        // setAlipaySyncStatus writes a value, that value wins over the config center.
        return PreferenceStore.getInstance(mContext).getBoolean(getCacheKey(mContext, FilmShowSingleCommentActivity.SYNC_ALIPAY_KEY), defaultEnable);
    }

    public static void setAlipaySyncStatus(Context mContext, boolean b) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            PreferenceStore.getInstance(mContext).putBoolean(getCacheKey(mContext, FilmShowSingleCommentActivity.SYNC_ALIPAY_KEY), b);
        } else {
            ipChange.ipc$dispatch("setAlipaySyncStatus.(Landroid/content/Context;Z)V", new Object[]{mContext, new Boolean(b)});
        }
    }

    public static String getCacheKey(Context mContext, String key) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("getCacheKey.(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", new Object[]{mContext, key});
        }
        // the key is bound to the current user
        LoginManager.init();
        // The raw key is the given key followed by the user id, e.g. key "K" and user "123" give
        // "K123", before encoding. With no user info, StringBuilder appends the text "null", so
        // logged-out callers all share one key.
        UserInfo userInfo = LoginManager.getUserInfo();
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(userInfo != null ? userInfo.userId : null);
        return CacheKeyEncoder.encode(mContext, sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onCreate(savedInstanceState);
            // Both services must be found here; the comment methods and onDestroyView dereference
            // them without a null check.
            this.oscarExtService = (OscarExtService) ServiceLocator.get(OscarExtService.class.getName());
            this.profileExtService = (ProfileExtService) ServiceLocator.get(ProfileExtService.class.getName());
            LoginManager.init();
            UserInfo userInfo = LoginManager.getUserInfo();
            this.userProfileWrapper = UserProfileWrapper.getInstance();
            // A failed parse is only logged, and myUserId keeps its -1 default.
            try {
                this.myUserId = Long.parseLong(userInfo.userId);
            } catch (NumberFormatException e) {
                Logger.e("TAG", e.toString());
            }
        } else {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
        }
    }

    public String getCurrentMixUserId() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("getCurrentMixUserId.()Ljava/lang/String;", new Object[]{this});
        } else if (isUserLogin()) {
            return UserProfileWrapper.getInstance().getUserId();
        } else {
            // The login flow runs asynchronously through LoginActionCallback, so its result cannot
            // be known by the time this method returns.
            doLoginAction();
            return "";
        }
    }

    public boolean isUserLogin() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("isUserLogin.()Z", new Object[]{this})).booleanValue();
        }
        LoginManager.init();
        return LoginManager.isLogin();
    }

    public void doLoginAction() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LoginManager.init();
            LoginManager.login(getActivity(), new LoginActionCallback(this));
            return;
        }
        ipChange.ipc$dispatch("doLoginAction.()V", new Object[]{this});
    }

    public abstract void onCommentLoginStateChanged();

    /**
     * Returns null in three cases: no profile wrapper, no profile, or an empty icon. It never
     * returns an empty string.
     */
    public String getMyAvatar() {
        IpChange ipChange = $ipChange;
        String myAvatar = null;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("getMyAvatar.()Ljava/lang/String;", new Object[]{this});
        } else if (this.userProfileWrapper == null) {
            return null;
        } else {
            UserProfile userProfile = this.userProfileWrapper.getUserProfile();
            if (!(userProfile == null || TextUtils.isEmpty(userProfile.userIcon))) {
                myAvatar = userProfile.userIcon;
            }
            if (TextUtils.isEmpty(myAvatar)) {
                return null;
            }
            return myAvatar;
        }
    }

    public void initNickName() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.userProfileWrapper != null) {
                // The request is asynchronous; anything that reads the nickname before the
                // callback runs can still get the older value.
                this.userProfileWrapper.requestProfile(new NickNameCallback(this));
            }
        } else {
            ipChange.ipc$dispatch("initNickName.()V", new Object[]{this});
        }
    }

    public String getMyNickName() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("getMyNickName.()Ljava/lang/String;", new Object[]{this});
        } else if (!isUserLogin()) {
            doLoginAction();
            return null;
        } else {
            UserProfileWrapper profileWrapper = this.userProfileWrapper;
            if (profileWrapper != null) {
                UserProfile userProfile = profileWrapper.getUserProfile();
                // A non-empty profile nick overwrites the cached field. An empty one leaves
                // whatever an earlier call stored.
                if (!(userProfile == null || TextUtils.isEmpty(userProfile.userNick))) {
                    this.myNickName = userProfile.userNick;
                }
            }
            // fall back to the nick of the login account
            if (TextUtils.isEmpty(this.myNickName)) {
                LoginManager.init();
                this.myNickName = LoginManager.getUserInfo().nickName;
            }
            return this.myNickName;
        }
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Cancels every request tagged with this fragment's hashCode(), which is the tag
            // addComment, replyComment, updateComment, deleteComment and deleteWantComment pass.
            // Responses therefore stop arriving once the view is gone.
            this.oscarExtService.cancel(hashCode());
            this.profileExtService.cancel(hashCode());
            super.onDestroyView();
            return;
        }
        ipChange.ipc$dispatch("onDestroyView.()V", new Object[]{this});
    }

    public abstract boolean onFragmentBackPressed();

    public void addComment(String showId, int score, String content, String from, int flag, int sync, boolean isAnonymous, boolean feed, CineamEvaluateParam evaluate, MtopResultListener<ShowComment> listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The listener receives the created ShowComment. The call only forwards the request
            // and does not update the cache or send a broadcast; notifyShowCommentChanged does
            // those.
            this.oscarExtService.addComment(hashCode(), showId, score, content, from, flag, sync, isAnonymous, feed, evaluate, listener);
        } else {
            ipChange.ipc$dispatch("addComment.(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;IIZZLcom/taobao/movie/android/app/oscar/biz/mtop/a;Lcom/taobao/movie/android/net/listener/MtopResultListener;)V", new Object[]{this, showId, new Integer(score), content, from, new Integer(flag), new Integer(sync), new Boolean(isAnonymous), new Boolean(feed), evaluate, listener});
        }
    }

    public void replyComment(String showId, String commentId, String content, String originReplyId, String originReplyNick, String originalComment, MtopResultListener<String> listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Passes the original reply's id and nick along with the reply, so the service can
            // address an earlier reply rather than only the top comment.
            this.oscarExtService.replyComment(hashCode(), showId, commentId, content, originReplyId, originReplyNick, originalComment, listener);
        } else {
            ipChange.ipc$dispatch("replyComment.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/taobao/movie/android/net/listener/MtopResultListener;)V", new Object[]{this, showId, commentId, content, originReplyId, originReplyNick, originalComment, listener});
        }
    }

    public void updateComment(String showId, String origin, String content, int flag, String commentId, int sync, boolean paySource, boolean payFragment, CineamEvaluateParam commentPoints, MtopResultListener<ShowComment> listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Same tagging as addComment, so an update still running when the view is destroyed is
            // cancelled too.
            this.oscarExtService.updateComment(hashCode(), showId, origin, content, flag, commentId, sync, paySource, payFragment, commentPoints, listener);
        } else {
            ipChange.ipc$dispatch("updateComment.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IZZLcom/taobao/movie/android/app/oscar/biz/mtop/a;Lcom/taobao/movie/android/net/listener/MtopResultListener;)V", new Object[]{this, showId, origin, content, new Integer(flag), commentId, new Integer(sync), new Boolean(paySource), new Boolean(payFragment), commentPoints, listener});
        }
    }

    public void deleteComment(String origin, String showId, int i, MtopResultListener<FilmCommentDeleteResult> listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The int argument is passed to the service unchanged.
            this.oscarExtService.deleteComment(hashCode(), origin, showId, i, listener);
        } else {
            ipChange.ipc$dispatch("deleteComment.(Ljava/lang/String;Ljava/lang/String;ILcom/taobao/movie/android/net/listener/MtopResultListener;)V", new Object[]{this, origin, showId, new Integer(i), listener});
        }
    }

    public void deleteWantComment(String showId, String showMo, MtopResultListener<Boolean> listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Removes the wanted-film entry through deleteWantedFilm, not through the comment
            // delete call.
            this.oscarExtService.deleteWantedFilm(hashCode(), showId, showMo, listener);
        } else {
            ipChange.ipc$dispatch("deleteWantComment.(Ljava/lang/String;Ljava/lang/String;Lcom/taobao/movie/android/net/listener/MtopResultListener;)V", new Object[]{this, showId, showMo, listener});
        }
    }

    public void notifyShowCommentChanged(ShowComment mo, int action) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The cached comment for this show is evicted before the broadcast, so receivers that
            // reload see fresh data. mo must be non-null, because mo.showId is read first.
            ShowCommentCacheUtil.deleteComment(mo.showId);
            Intent i = new Intent();
            i.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
            i.putExtra("KEY_COMMENT_MO", mo);
            i.putExtra("KEY_COMMENT_MO_ACTION", action);
            // Sent through LocalBroadcastManager, so only receivers registered in this app for
            // "KEY_ACTION_UPDATE_MYCOMMENT" get the comment and the action code.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
            return;
        }
        ipChange.ipc$dispatch("notifyShowCommentChanged.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;I)V", new Object[]{this, mo, new Integer(action)});
    }

    public void doShowErrorAction(int returnCode, boolean cache, String message) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Codes 60101–60105 and 61001–61004 replace the message with a fixed text. 65536 keeps
            // the caller's message. Any other code goes to doCheckCache, which may show a page
            // state and return null.
            switch (returnCode) {
                case 60101:
                    message = "亲，评个分或写几句评价吧";
                    break;
                case 60102:
                    message = "影评上限500字，精简一下再发布吧？";
                    break;
                case 60103:
                    message = "该影评已被删除";
                    break;
                case 60104:
                    message = "该影评已被删除";
                    break;
                case 60105:
                    message = "亲爱的，你已经评过这部电影了";
                    break;
                case 61001:
                    message = "根据相关法律规定，部分词语敏感，请修改后再发布";
                    break;
                case 61002:
                    message = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                    break;
                case 61003:
                    message = "暂不支持链接格式，请修改后再发布";
                    break;
                case 61004:
                    message = "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧";
                    break;
                case 65536:
                    // keep the message passed in
                    break;
                default:
                    message = doCheckCache(returnCode, cache);
                    break;
            }
            // A null or empty message, such as the one doCheckCache returns when it has switched
            // the page to an error state, shows no toast.
            if (!TextUtils.isEmpty(message)) {
                getBaseActivity().toast(message, 0);
            }
        } else {
            ipChange.ipc$dispatch("doShowErrorAction.(IZLjava/lang/String;)V", new Object[]{this, new Integer(returnCode), new Boolean(cache), message});
        }
    }

    /**
     * With cache true the error becomes text for a toast, e.g. code 2 gives the network-error
     * string. With cache false the page is swapped for an error state and null is returned, e.g.
     * code 2 shows the network-error state with a retry button text.
     */
    public String doCheckCache(int code, boolean cache) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("doCheckCache.(IZ)Ljava/lang/String;", new Object[]{this, new Integer(code), new Boolean(cache)});
        } else if (cache) {
            if (code == 2) {
                return getString(R.string.movie_network_error);
            }
            if (code == 60103) {
                return "该影评已被删除";
            }
            return "小二很忙，系统很累，稍后再试吧";
        } else {
            // without cached content the error replaces the page
            showState(processReturnCode(code));
            return null;
        }
    }

    /**
     * Code 2 gives a network-error state, and 60103 gives a "deleted" state with its button
     * hidden. Any other code falls to a generic system-failure state with the network retry button
     * text.
     */
    private StateBuilder processReturnCode(int code) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (StateBuilder) ipChange.ipc$dispatch("processReturnCode.(I)Lboq;", new Object[]{this, new Integer(code)});
        } else if (code != 2) {
            if (code != 60103) {
                return new StateBuilder("ExceptionState").setMessage(getString(R.string.error_system_failure)).setButtonText(getString(R.string.error_network_btn));
            }
            return new StateBuilder("ExceptionState").setMessage("该影评已被删除").setButtonVisible(false);
        } else {
            return new StateBuilder("ExceptionState").setMessage(getString(R.string.movie_network_error)).setButtonText(getString(R.string.error_network_btn));
        }
    }

    // trims every line, collapses runs of whitespace and drops empty lines
    public String getStringByFilter(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("getStringByFilter.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // Example: "  a   b \n\n  c " splits into "  a   b ", "" and "  c ", which become "a
            // b", "" and "c". The empty line is dropped, and the final trim turns "a b\nc\n" into
            // "a b\nc". String.split also discards trailing empty pieces.
            String[] splits = str.split("\n");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < splits.length; i++) {
                // \s covers '\r', so a trailing carriage return from CRLF text is removed as well.
                splits[i] = splits[i].replaceAll("^\\s*|\\s*$", "");
                splits[i] = splits[i].replaceAll("\\s{2,}", " ");
            }
            for (String s : splits) {
                if (s.length() > 0) {
                    sb.append(s + "\n");
                }
            }
            // The final trim removes the newline added after the last kept line.
            return sb.toString().replaceAll("^\\s*|\\s*$", "");
        }
    }

    // lets a hot patch call the super implementations by name
    public static Object ipc$super(FilmCommentBaseFragment fragment, String name, Object... args) {
        try {
            // The name is matched by its hashCode() against the two known super calls. An unknown
            // name throws InstantReloadException, which names the method and its hash.
            switch (name.hashCode()) {
                case -641568046:
                    fragment.super$onCreate((Bundle) args[0]);
                    break;
                case 462397159:
                    fragment.super$onDestroyView();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/taobao/movie/android/app/oscar/ui/film/fragment/FilmCommentBaseFragment"));
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked ones included, instead of
            // wrapping it.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked generic cast lets the compiler accept throwing any Throwable without a throws
     * clause. The declared return type exists only so callers can write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Outside code cannot call super on an instance, so this wrapper is how ipc$super reaches the
     * parent onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Counterpart of super$onCreate for onDestroyView, used by ipc$super.
     */
    private void super$onDestroyView() {
        super.onDestroyView();
    }
}
