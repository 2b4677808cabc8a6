/*
 * Toggles a topic's followed state against oscarExtService and announces each outcome through a
 * subscribe broadcast. toggleFollow checks the session, may show a login dialog, marks the topic
 * loading, and sends a follow or unfollow request chosen by topic.isFollowed. Both callbacks
 * update the shared TopicResult in place and then call notifyFollowChanged. attachView creates
 * both services and detachView cancels requests under this.hashCode(), so toggleFollow needs an
 * attached view first.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.NebulaNotifyBroadcaster;
import unnamed.ShawshankOscarExtService;
import unnamed.StringAppendUtil;
import unnamed.ToastHelper;

public class SubscribeTopicPresenter<T extends ILceeView> extends BaseLceePresenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in attachView; it is null before a view is attached.
     */
    protected LoginExtService loginService;
    protected OscarExtService oscarExtService;

    public void toggleFollow(final TopicResult topic) {
        // Starts true, so a session must be proven valid to skip the login dialog.
        boolean needLogin = true;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, topic});
        } else {
            // When dispatched, a true return from id "5" counts as a valid session.
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                if (((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).booleanValue()) {
                    needLogin = false;
                }
            } else {
                needLogin = !this.loginService.checkSessionValid();
            }

            if (needLogin) {
                if (InstrumentAPI.support($surgeonFlag, "6")) {
                    $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
                } else {
                    // Shows a login dialog; its result goes to SubscribeTopicLoginListener.
                    this.loginService.preLoginWithDialog(((ILceeView) this.getView()).getActivity(), new SubscribeTopicLoginListener(this));
                }
            }

            // isLoading is set before the request and cleared in every non-dispatched callback
            // path, whether it succeeds or fails.
            topic.isLoading = true;
            // The current flag picks the call: a followed topic is unfollowed, and an unfollowed
            // topic is followed.
            if (topic.isFollowed) {
                this.oscarExtService.unfollowTopic(this.hashCode(), topic.id, new MtopResultListener<Boolean>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFail(int type, int code, String message) {
                        if (InstrumentAPI.support($surgeonFlag, "4")) {
                            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, type, code, message});
                        } else {
                            // An unfollow failure leaves the topic followed and raises followCount
                            // by one (10 becomes 11), then broadcasts with success false and shows
                            // the server message.
                            topic.isLoading = false;
                            TopicResult result = topic;
                            result.isFollowed = true;
                            ++result.followCount;
                            SubscribeTopicPresenter.this.notifyFollowChanged(topic, false);
                            ToastHelper.showToast(0, message, false);
                        }
                    }

                    @Override
                    public void hitCache(boolean refresh, Boolean cached) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, refresh, cached});
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        }

                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        if (InstrumentAPI.support($surgeonFlag, "3")) {
                            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, success});
                        } else {
                            // A true reply only clears isFollowed. A false reply sets it back to
                            // true, adds one to followCount and shows the fixed failure toast.
                            if (success) {
                                topic.isFollowed = false;
                            } else {
                                topic.isFollowed = true;
                                TopicResult result = topic;
                                ++result.followCount;
                                ToastHelper.showToast(0, "取消订阅失败", false);
                            }

                            // isLoading must be cleared before notifying, because the broadcast
                            // reads the topic's state at that moment.
                            topic.isLoading = false;
                            SubscribeTopicPresenter.this.notifyFollowChanged(topic, success);
                        }
                    }
                });
            } else {
                this.oscarExtService.followTopic(this.hashCode(), topic.id, new MtopResultListener<Boolean>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFail(int type, int code, String message) {
                        if (InstrumentAPI.support($surgeonFlag, "4")) {
                            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, type, code, message});
                        } else {
                            // A follow failure leaves the topic unfollowed and lowers followCount
                            // by one (10 becomes 9) before broadcasting success false.
                            topic.isLoading = false;
                            topic.isFollowed = false;
                            TopicResult result = topic;
                            --result.followCount;
                            SubscribeTopicPresenter.this.notifyFollowChanged(topic, false);
                            ToastHelper.showToast(0, message, false);
                        }
                    }

                    @Override
                    public void hitCache(boolean refresh, Boolean cached) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, refresh, cached});
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        }

                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        if (InstrumentAPI.support($surgeonFlag, "3")) {
                            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, success});
                        } else {
                            // A false reply keeps isFollowed false, shows the fixed failure toast
                            // and subtracts one from followCount.
                            if (success) {
                                topic.isFollowed = true;
                            } else {
                                ToastHelper.showToast(0, "订阅失败", false);
                                topic.isFollowed = false;
                                TopicResult result = topic;
                                --result.followCount;
                            }

                            topic.isLoading = false;
                            SubscribeTopicPresenter.this.notifyFollowChanged(topic, success);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void attachView(MvpView view) {
        ILceeView lceeView = (ILceeView) view;
        // The view is cast to ILceeView before dispatch, so other view types fail on either path.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, lceeView});
        } else {
            super.attachView(lceeView);
            // Fresh service instances on each attach; toggleFollow and detachView both rely on
            // them.
            this.oscarExtService = new ShawshankOscarExtService();
            this.loginService = new LoginExtServiceImpl();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, retainInstance});
        } else {
            super.detachView(retainInstance);
            // Cancels pending requests tagged with this presenter's hashCode, the same tag
            // toggleFollow passes, so callbacks for the detached view are not awaited.
            this.oscarExtService.cancel(this.hashCode());
            this.loginService.cancel(this.hashCode());
        }
    }

    public void notifyFollowChanged(TopicResult topic, boolean success) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, topic, success});
        } else {
            // Nothing is broadcast once the view is detached.
            if (this.isViewAttached()) {
                String errorCode = "";
                // A failed change is tagged with error code "111"; a successful one sends an empty
                // code.
                if (!success) {
                    errorCode = "111";
                }

                // Sends the topic id, its current followed flag and followCount appended to a new
                // StringBuilder by StringAppendUtil.
                NebulaNotifyBroadcaster.sendSubscribeBroadcast(MovieAppInfo.getInstance().getContext(), topic.id, topic.isFollowed, StringAppendUtil.appendCount(new StringBuilder(), topic.followCount, ""), errorCode);
            }

        }
    }
}
