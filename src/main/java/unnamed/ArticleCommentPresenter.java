/*
 * Drives the article comment screen: it reads the article from the fragment arguments, pages
 * comments through ArticleCommentsUseCase, and sends add and delete requests whose results come
 * back through AddCommentListener and DeleteCommentListener. attachView must run before any other
 * call, since it creates the services, profile manager and use case the other methods use. Every
 * request here is tagged with the presenter's hashCode, and onDestroy cancels by that tag. Adding
 * a comment and clicking one both open a login dialog instead when the session is not valid.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleCommentView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class ArticleCommentPresenter extends LceeDefaultPresenter {
   /**
    * Empty or null means parseArguments found no article, and
    * ArticleCommentsUseCase.realRequestData then sends no query.
    */
   public String articleId;
   /**
    * These placeholder values last only until parseArguments, which writes "" for any missing key
    * and so makes hasArticleInfo false.
    */
   public String articleTitle = "测试，测试~~~";
   public String articleUrl = "测试，测试~~~";
   public String articleType = "测试，测试~~~";
   protected OscarExtService oscarService;
   protected LoginExtService loginService;
   protected LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase commentsUseCase;
   protected UserProfileManager profileManager;
   protected boolean fromMessageList = false;

   // Accessors used by the request listeners, which cannot reach the inherited view methods directly
   static MvpView access$4100(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   static boolean access$4700(ArticleCommentPresenter presenter) {
      return presenter.isViewAttached();
   }

   static long access$5500(ArticleCommentPresenter presenter) {
      return presenter.getCurrentUserId();
   }

   static MvpView access$5600(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   static boolean access$5700(ArticleCommentPresenter presenter) {
      return presenter.isViewAttached();
   }

   static MvpView access$5800(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   static MvpView access$5900(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   static boolean access$6000(ArticleCommentPresenter presenter) {
      return presenter.isViewAttached();
   }

   static MvpView access$6100(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   static boolean access$6200(ArticleCommentPresenter presenter) {
      return presenter.isViewAttached();
   }

   static MvpView access$6300(ArticleCommentPresenter presenter) {
      return presenter.getView();
   }

   @Override
   public void onDestroy(boolean retainInstance) {
      super.onDestroy(retainInstance);
      // Passes the same tag that addComment, deleteComment and the comment queries in
      // ArticleCommentsUseCase use.
      this.oscarService.cancel(this.hashCode());
      this.loginService.cancel(this.hashCode());
   }

   public boolean parseArguments(Bundle bundle) {
      this.articleId = bundle.getString("articleid", "");
      this.articleTitle = bundle.getString("ArticleTitle", "");
      this.articleUrl = bundle.getString("ArticleUrl", "");
      this.articleType = bundle.getString("articleType", "");
      // Only that exact string sets the flag; a missing KEY_FROM gives null, and the flag stays
      // false.
      this.fromMessageList = "MessageListFragment".equals(bundle.getString("KEY_FROM"));
      // XOR with true negates isEmpty, so the result is true only when an article id is present; a
      // null or absent id gives false.
      return TextUtils.isEmpty(this.articleId) ^ true;
   }

   public void refresh() {
      this.commentsUseCase.doRefresh();
   }

   public void loadMore() {
      this.commentsUseCase.doLoadMore();
   }

   public void addComment(String content, long replyToUserId, String replyToNickname) {
      if(!this.isLoggedIn()) {
         // The content is not kept; after login the view only gets userLoginSuccess through
         // LoginResultListener2, and nothing here resends the comment.
         this.login();
      } else {
         this.oscarService.addArticleComment(this.hashCode(), this.articleId, content, replyToUserId, replyToNickname, new AddCommentListener(this, content, replyToNickname, replyToUserId));
      }

   }

   public void deleteComment(ArticleComment comment) {
      // No login check is made here; handleCommentClick offers deletion only to a logged-in user
      // whose id matches the comment's.
      this.oscarService.deleteComment(this.hashCode(), this.articleId, comment.id, new DeleteCommentListener(this, comment));
   }

   public boolean isFromMessageList() {
      return this.fromMessageList;
   }

   // Own comments are offered for deletion, others for reply
   public void handleCommentClick(ArticleComment comment) {
      if(!this.isLoggedIn()) {
         this.login();
      } else if(comment.userId != this.getCurrentUserId()) {
         ((IArticleCommentView) this.getView()).updateReplyCommentInfo(comment);
      } else {
         ((IArticleCommentView) this.getView()).confirmCommentDelete(comment);
      }
   }

   public void handleLoginSuccess() {
      if(this.isViewAttached()) {
         ((IArticleCommentView) this.getView()).userLoginSuccess();
      }
   }

   final long getCurrentUserId() {
      // Long.parseLong throws NumberFormatException if the login info's userId is null or not a
      // number, so callers check the session first, as handleCommentClick does.
      return Long.parseLong(this.loginService.getLoginInfo().userId);
   }

   private boolean isLoggedIn() {
      return this.loginService.checkSessionValid();
   }

   private void login() {
      // The view's activity hosts the login dialog, and LoginResultListener2 reports back to this
      // presenter.
      this.loginService.preLoginWithDialog(((IArticleCommentView) this.getView()).getActivity(), new LoginResultListener2(this));
   }

   public String getUserIcon() {
      String s = null;
      UserProfile profile = this.profileManager.getUserProfile();
      if(profile != null && !TextUtils.isEmpty(profile.userIcon)) {
         s = profile.userIcon;
      }

      // A null profile or an empty icon both end here, so callers get null as the single 'no icon'
      // value rather than an empty string.
      if(TextUtils.isEmpty(s)) {
         return null;
      } else {
         return s;
      }
   }

   // Falls back to the login nickname when the profile has none
   public String getUserNick() {
      String s = null;
      UserProfile profile = this.profileManager.getUserProfile();
      if(profile != null && !TextUtils.isEmpty(profile.userNick)) {
         s = profile.userNick;
      }

      // For example, a profile whose userNick is "" falls through to the nickname from the login
      // info.
      return TextUtils.isEmpty(s)?this.loginService.getLoginInfo().nickname:s;
   }

   public boolean hasArticleInfo() {
      // Both the title and the URL must be non-empty; the article type is not considered.
      return !TextUtils.isEmpty(this.articleTitle) && !TextUtils.isEmpty(this.articleUrl);
   }

   @Override
   public void attachView(MvpView mvpview) {
      // Routes the generic overload to the typed one; a view that is not an IArticleCommentView
      // throws ClassCastException.
      this.attachView((IArticleCommentView)mvpview);
   }

   public void attachView(IArticleCommentView view) {
      super.attachView(view);
      // Each attach builds fresh service instances and a new use case bound to this view's
      // activity, replacing any from an earlier attach.
      this.oscarService = new OscarServiceImpl();
      this.loginService = new LoginExtServiceImpl();
      this.profileManager = UserProfileManager.getInstance();
      this.commentsUseCase = new ArticleCommentsUseCase(this, view.getActivity());
      // Comments are requested with the use case's not-use-cache flag turned on.
      this.commentsUseCase.setNotUseCache(true);
   }
}
