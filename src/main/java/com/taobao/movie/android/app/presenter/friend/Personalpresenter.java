/*
 * Drives a user's profile screen: it reads a userId from the launch bundle, builds three request
 * use cases once a view is attached, and pushes their results into the IPersonalView. The profile
 * request fills the header and the wanted, watched and comment sections, and comments then page in
 * through a cursor kept in lastCommentId. Follow and unfollow go through changeFocus, which may
 * first show a login dialog. The shared fields userModel and commentList hold the latest results.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.os.Bundle;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.friend.biz.service.impl.FriendExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.presenter.filmcomment.FilmCommentAddFavorPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.profile.IPersonalView;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

public class Personalpresenter extends FilmCommentAddFavorPresenter<IPersonalView> {

	/**
	 * Callback for changeFocus; succ is false only when the follow request fails, and tip is the
	 * text to show.
	 */
	public interface IFocusResponse {
		public void onFocusResult(boolean succ, String tip);
	}

	String userId;
	public FocusedUserModel userModel;
	FriendExtService friendService;

	public ShowCommentList commentList;

	private LceeDefaultPresenter<IPersonalView>.LceeDefaultMtopUseCase<FocusedUserModel> userInfoUseCase;
	LceeSimpleMtopUseCase<ShowCommentList> commentUseCase;

	LceeSimpleMtopUseCase<FocusedUserModel> markNameUseCase;

	/**
	 * Cursor for comment paging: the id of the last comment received, sent with the next comments
	 * request; null starts from the first page.
	 */
	String lastCommentId;

	@Override
	public void initParam(Bundle bundle) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (bundle != null) {
			// A missing key gives an empty userId; without a bundle userId stays null.
			userId = bundle.getString("userId", "");
		}
	}

	@Override
	public void attachView(IPersonalView view) {
		super.attachView(view);
		// The service must exist before any use case runs, since every realRequestData call goes
		// through friendService.
		friendService = new FriendExtServiceImpl();
		ensureUseCases();
	}

	private void ensureUseCases() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		// Each use case is built only once and only while a view is attached, because its
		// constructor needs the view's activity.
		if (userInfoUseCase == null && isViewAttached()) {
			userInfoUseCase = new LceeDefaultMtopUseCase<FocusedUserModel>(
					getView().getActivity()) {
				@Override
				protected void realRequestData() {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					// The request is tagged with the use case's own hash code, not the
					// presenter's.
					friendService.getMixFocusedUser(hashCode(), userId, null,
							this);
				}

				protected void showUserInfo(boolean isCache,
											FocusedUserModel result) {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					super.showContent(isCache, result);
					if (!isViewAttached()) {
						return;
					}
					userModel = result;
					getView().updateTitleBar(userModel);

					getView().addHeaderView(userModel);
					// Example: with 0 comments, 0 wanted and 0 watched, the empty status shows and
					// load more is disabled; any positive count goes to the else branch.
					if (userModel.commentNum <= 0
							&& userModel.wantedNum <= 0
							&& userModel.watchedNum <= 0) {
						getView().addEmptyStatus(userModel);
						getView().canLoadMore(false);
					} else {
						// A positive count alone is not enough: with wantedNum 3 but an empty
						// wantedShows list, the section is skipped.
						if (userModel.wantedNum > 0
								&& !DataUtil.isEmpty(userModel.wantedShows)) {
							getView().addWantView(userModel);
						}
						if (userModel.watchedNum > 0
								&& !DataUtil.isEmpty(userModel.watchedShows)) {
							getView().addWatchedView(userModel);
						}

						if (userModel.commentNum > 0) {
							// A fresh profile restarts comment paging, so the next loadMore asks
							// for the first page.
							lastCommentId = null;
							getView().canLoadMore(true);
							getView().addCommentHeader(userModel.commentNum);
						} else {
							getView().canLoadMore(false);
						}
					}

					getView().notifyData();
				}


				@Override
				protected void showContent(boolean isCache, Object result) {
					showUserInfo(isCache, (FocusedUserModel) result);
				}

				@Override
				protected void showError(boolean isCache, int code,
										 int subcode, String msg) {
					super.showError(isCache, code, subcode, msg);
				}

			};

			// Profile data is fetched from the network rather than from cache.
			userInfoUseCase.setNotUseCache(true);

		}

		if (commentUseCase == null && isViewAttached()) {

			commentUseCase = new LceeSimpleMtopUseCase<ShowCommentList>(
					getView().getActivity()) {
				@Override
				public void onSuccess(ShowCommentList result) {
					handleCommentList(result);
				}

				@Override
				protected void realRequestData() {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					// Asks for 10 comments after the lastCommentId cursor; the page argument stays
					// 1 because paging advances by cursor.
					friendService.getUserCommentsByOption(hashCode(), userId,
							1, 10, lastCommentId, this);
				}

				public void handleCommentList(ShowCommentList result) {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);

					super.onSuccess(result);
					commentList = result;
					// An empty page turns load more off, but the view still receives the empty
					// result below.
					if (DataUtil.isEmpty(result.returnValue)) {
						if (isViewAttached()) {
							getView().canLoadMore(false);
						}
					} else {
						for (ShowComment showComment : result.returnValue) {
							showComment.isTradeUser = false;
						}
						// The last item's id becomes the next cursor; if this throws, the old
						// cursor is kept and the error is only logged.
						try {
							ShowComment lastOne = result.returnValue
									.get(result.returnValue.size() - 1);
							lastCommentId = lastOne.id;
						} catch (Exception e) {
							LogUtil.e("commentsUseCase", e);
						}
					}
					if (isViewAttached()) {
						getView().addCommentView(result);
					}
				}

				@Override
				public void onFail(int code, int subcode, String msg) {
					super.onFail(code, subcode, msg);
					if (!isViewAttached())
						return;
					// Code 2 with a message shows the server's text; any other failure shows a
					// fixed message.
					if (code == 2 && !TextUtils.isEmpty(msg)) {
						ToastUtil.showToast(msg);
					} else {
						ToastUtil.showToast("小二很忙，系统很累，稍后再试吧");
					}
					getView().loadMoreFailed();
				}



			};

		}

		if (markNameUseCase == null && isViewAttached()) {

			markNameUseCase = new LceeSimpleMtopUseCase<FocusedUserModel>(
					getView().getActivity()) {

				@Override
				protected void realRequestData() {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					// Fetches the same profile as userInfoUseCase, but only its markName is used.
					friendService.getMixFocusedUser(hashCode() + 1, userId,
							null, this);
				}

				@Override
				public void onSuccess(FocusedUserModel result) {
					handleMarkName(result);
				}

				public void handleMarkName(FocusedUserModel result) {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);

					super.onSuccess(result);
					// A blank mark name is ignored, so a name already on screen is not cleared.
					if (result != null && !TextUtils.isEmpty(result.markName)
							&& isViewAttached()) {
						getView().updateMarkName(result.markName);
					}
				}

			};
		}
	}



	@Override
	public void detachView(boolean hasFocus) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		super.detachView(hasFocus);
		// Cancels requests tagged with the presenter's hash code, which covers follow changes from
		// doChangeFocus; the use cases tag their requests with their own hash codes.
		if (friendService != null) {
			friendService.cancel(hashCode());
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		reload();
	}

	public void reload() {
		if (userInfoUseCase == null) {
			ensureUseCases();
		}
		// Refreshes only the profile; comment pages are fetched later through loadMore.
		userInfoUseCase.doRefresh();
	}

	public void loadMore() {
		if (userInfoUseCase == null) {
			ensureUseCases();
		}
		// No comment page is requested while the profile is still loading, since its success
		// resets the cursor; the view is told the load failed instead.
		if (userInfoUseCase.isLoading()) {
			if(isViewAttached())
				getView().loadMoreFailed();

			return;
		}
		commentUseCase.doRefresh();
	}

	public void refreshAfterChange() {
		reload();
	}

	public boolean refreshIfIdle() {
		if (commentUseCase == null) {
			ensureUseCases();
		}
		// Returns false without reloading while a comment page is in flight, and true once a
		// reload has started.
		if (commentUseCase.isLoading()) {
			return false;
		}
		reload();
		return true;
	}

	public void changeFocus(final String targetUserId, final boolean focus,
							final IFocusResponse response) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// With a valid session the request goes out at once; otherwise the login dialog runs
		// first.
		if (loginService.checkSessionValid()) {
			doChangeFocus(targetUserId, focus, response);
			return;
		}
		loginService.preLoginWithDialog(getView().getActivity(),
				new LoginExtService.OnLoginResultInterface() {

					@Override
					public void OnResultStatus(int status) {
						dex2jar2.b(dex2jar2.a() ? 1 : 0);
						// Any other status drops the request without calling response.
						if (status == 0) {
							if(isViewAttached())
								getView().notifyData();
							// the logged-in user is the target: no request is sent
							if (TextUtils.isEmpty(targetUserId)
									|| !targetUserId
									.equals(loginService.getLoginInfo().userId)) {
								doChangeFocus(targetUserId, focus, response);
								// After login the mark name is fetched again and shown if it is
								// non-empty.
								markNameUseCase.doRefresh();
							} else {
								if (response != null && isViewAttached()) {
									response.onFocusResult(true, "");
								}
							}
						}
					}
				});

	}

	final void doChangeFocus(String targetUserId, final boolean focus,
							 final IFocusResponse response) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Tagged with the presenter's hash code, so detachView cancels it; the 4 is passed through
		// unchanged.
		friendService.changeFocusUser(hashCode(), targetUserId, focus, 4,
				new MtopResultSimpleListener<Boolean>() {
					@Override
					public void onSuccess(Boolean result) {
						handleFocusSuccess(result);
					}

					public void handleFocusSuccess(Boolean result) {
						dex2jar2.b(dex2jar2.a() ? 1 : 0);
						super.onSuccess(result);
						// Flips the cached follow flag instead of setting it from focus, and
						// leaves it alone when the model has no flag.
						if (userModel != null
								&& userModel.isFocused != null) {
							userModel.isFocused = !userModel.isFocused;
						}
						if (response != null && isViewAttached()) {
							if (focus) {
								response.onFocusResult(true, "已关注");
							} else {
								response.onFocusResult(true, "已取消");
							}
						}

					}

					@Override
					public void onFail(int code, int subcode, String msg) {
						dex2jar2.b(dex2jar2.a() ? 1 : 0);
						super.onFail(code, subcode, msg);
						if (response != null && isViewAttached()) {
							// Code 2 keeps the server's message; other codes replace it with a
							// fixed text chosen by focus.
							if (code != 2) {
								if (focus) {
									msg = "关注失败";
								} else {
									msg = "取消失败";
								}
							}
							response.onFocusResult(false, msg);
						}
					}
				});
	}

}
