/*
 * Shows a popup for a completed member mission linked to video watching, and lets the user claim
 * its reward. queryMissionResult asks MissionResultPresenter for the "TINY_VIDEO" mission of the
 * given play source. onMissionSuccess records the mission id in a local database on an io thread,
 * and shows the popup on the main thread only when that id was not already recorded. Clicking the
 * popup button requests the reward through GetMissionRewardPresenter, whose callbacks dismiss the
 * popup and show a toast. The controller observes the activity lifecycle and disposes the pending
 * database work on destroy.
 */
package com.taobao.movie.android.app.video.view;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.IMissionResultView;
import com.taobao.movie.android.app.presenter.community.GetMissionRewardPresenter;
import com.taobao.movie.android.app.presenter.community.IMissionRewardView;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.integration.oscar.model.DbVideoMissionInfoModel;
import com.taobao.movie.android.integration.oscar.model.DrawRewardDTO;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;
import com.taobao.movie.android.integration.oscar.model.db.MovieVideoMissionDbHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import unnamed.DensityUtil;
import unnamed.MissionResultPresenter;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class CompleteMemberMissionFlowViewController
        implements DefaultLifecycleObserver,  IMissionResultView, IMissionRewardView, MemberMissionPop.OnMissionButtonClickListener {
  private static transient ISurgeon $surgeonFlag;
  public static final String MISSION_TYPE_VIDEO = "TINY_VIDEO";
  private FragmentActivity mContext;
  private View mRootView;
  private String mPlayFrom;
  private MissionResultPresenter mGetMissionResultPresenter;
  private GetMissionRewardPresenter mMissionRewardPresenter;
  private MemberMissionPop mMemberMissionPop;
  private MissionItemMo mMissionItemMo;
  private Disposable mMissionDisposable;

  /**
   * Both presenters are bound to the activity's base view model and report back to this object;
   * the content view is kept as the popup anchor.
   */
  public CompleteMemberMissionFlowViewController(FragmentActivity context, String playFrom) {
    mContext = context;
    mPlayFrom = playFrom;
    mContext.getLifecycle().addObserver(this);
    mRootView = context.findViewById(android.R.id.content);
    mGetMissionResultPresenter = new MissionResultPresenter();
    mGetMissionResultPresenter.attachView(this);
    mGetMissionResultPresenter.setupViewModel(ViewModelUtil.getBaseViewModel(context));
    mMissionRewardPresenter = new GetMissionRewardPresenter();
    mMissionRewardPresenter.attachView(this);
    mMissionRewardPresenter.setupViewModel(ViewModelUtil.getBaseViewModel(context));
  }


  public void queryMissionResult() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{this});
      return;
    }
    // A dead activity makes the query a no-op, so no result callback can try to show a popup on
    // it.
    if (!UiUtils.isActivityAlive(mContext)) {
      return;
    }
    mGetMissionResultPresenter.queryMissionResult(MISSION_TYPE_VIDEO,mPlayFrom);
  }

  @MainThread
  private void updateUI() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      surgeon.surgeon$dispatch("4", new Object[]{this});
      return;
    }
    // Needs a mission set by onMissionSuccess; the popup object is created once and reused, and is
    // rebound each time.
    if (mMissionItemMo == null || !UiUtils.isActivityAlive(mContext)) {
      return;
    }
    if(mMemberMissionPop == null){
      mMemberMissionPop = new MemberMissionPop(mContext);
    }
    mMemberMissionPop.setClickListener(this);
    mMemberMissionPop.bindMission(mMissionItemMo);
    // Anchored to the whole content view and moved up by 77dp from its drop-down position.
    mMemberMissionPop.getWindow().showAsDropDown(mRootView, 0, -DensityUtil.dp2px(77.0f));
  }

  @Override
  public void onCreate(LifecycleOwner owner) {

  }

  @Override
  public void onStart(LifecycleOwner owner) {

  }

  @Override
  public void onResume(LifecycleOwner owner) {

  }

  @Override
  public void onPause(LifecycleOwner owner) {

  }

  @Override
  public void onStop(LifecycleOwner owner) {

  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[]{this, owner});
    }
    // Stops a pending database check so its completion cannot call updateUI after the activity is
    // gone.
    if (mMissionDisposable != null) {
      mMissionDisposable.dispose();
      mMissionDisposable = null;
    }
  }

  //得到任务奖励的网络回调
  @Override
  public void onMissionRewardSuccess(DrawRewardDTO rewardDTO) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "8")) {
      surgeon.surgeon$dispatch("8", new Object[]{this, rewardDTO});
      return;
    }
    // The popup is closed before the reward text is shown, and only if it exists and is showing.
    if (null != mMemberMissionPop) {
      if (null != mMemberMissionPop.getWindow() && mMemberMissionPop.getWindow().isShowing()) {
        mMemberMissionPop.dismiss();
      }
    }
    if (rewardDTO != null && !TextUtils.isEmpty(rewardDTO.drawDesc) && UiUtils.isActivityAlive(mContext)) {
      ToastHelper2.showToast(0, rewardDTO.drawDesc, false);
    }
  }

  //获取到任务结果的网络回调
  @Override
  public void onMissionSuccess(MissionItemMo mission) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      surgeon.surgeon$dispatch("3", new Object[]{this, mission});
      return;
    }
    // A mission with a zero userMissionId or ruleId is treated as no mission and ignored.
    if (null == mission || 0 == mission.userMissionId || 0 == mission.ruleId) {
      return;
    }
    if (!UiUtils.isActivityAlive(mContext)) {
      return;
    }

    // While a popup is showing, a new result is dropped entirely, so mMissionItemMo keeps
    // describing the shown mission.
    if(mMemberMissionPop!=null && mMemberMissionPop.isPopShowing()){
      return;
    }

    // Stored before the database check, so the field may hold a mission whose popup is never shown
    // because its id was already recorded.
    mMissionItemMo = mission;
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> e) throws Exception {
        DbVideoMissionInfoModel dbVideoMissionInfoModel = MovieVideoMissionDbHelper.getHelper()
          .getDbMissionInfoModelDao().load(mission.userMissionId);
        // An id already in the table returns without onComplete, so updateUI never runs; each
        // userMissionId therefore shows the popup at most once on this device.
        if (null != dbVideoMissionInfoModel && dbVideoMissionInfoModel.getId() == mission.userMissionId) {
          return;
        }
        dbVideoMissionInfoModel = new DbVideoMissionInfoModel();
        dbVideoMissionInfoModel.setId(mission.userMissionId);
        // Records when the popup was first allowed for this mission id.
        dbVideoMissionInfoModel.setTime(System.currentTimeMillis());
        MovieVideoMissionDbHelper.getHelper().getDbMissionInfoModelDao().insertOrReplace(dbVideoMissionInfoModel);
        e.onComplete();
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
          // Keeps the subscription so onDestroy can cancel it.
          mMissionDisposable = d;
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
          // Runs on the main thread because of observeOn, which updateUI needs to show the popup.
          updateUI();
        }
      });
  }

  //网络错误回调
  @Override
  public void onMissionFailed(String error) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      surgeon.surgeon$dispatch("5", new Object[]{this, error});
    }
  }

  //领奖失败
  @Override
  public void onMissionRewardFailed(String error) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "9")) {
      surgeon.surgeon$dispatch("9", new Object[]{this, error});
      return;
    }
    if (!UiUtils.isActivityAlive(mContext)) {
      return;
    }
    if (!TextUtils.isEmpty(error)) {
      ToastHelper2.showToast(0, error, false);
    }
  }

  //任务点击的回调
  @Override
  public void onMissionBtnClick(MissionItemMo missionItemMo) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      surgeon.surgeon$dispatch("7", new Object[]{this, missionItemMo});
      return;
    }
    if (null == missionItemMo) {
      return;
    }
    // The reward is requested by the clicked mission's userMissionId; its result arrives in
    // onMissionRewardSuccess or onMissionRewardFailed.
    mMissionRewardPresenter.requestMissionReward(missionItemMo.userMissionId);
  }

  public void requestLayout() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      surgeon.surgeon$dispatch("6", new Object[]{this});
      return;
    }
    // Refreshes the popup layout. A showing popup is dismissed, rebound and shown again after 500
    // ms, which gives the new layout time to settle.
    if(mMemberMissionPop!=null){
      mMemberMissionPop.refreshLayout();
      if (null != mMemberMissionPop.getWindow() && mMemberMissionPop.getWindow().isShowing()) {
        mMemberMissionPop.dismiss();
        mMemberMissionPop.bindMission(mMissionItemMo);
        mRootView.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Checked again inside the delayed task because the activity may have died during the
            // 500 ms delay.
            if(mMemberMissionPop!=null && UiUtils.isActivityAlive(mContext)){
              mMemberMissionPop.getWindow().showAsDropDown(mRootView, DensityUtil.dp2px(0.0f), -DensityUtil.dp2px(77.0f));
            }
          }
        }, 500);
      }
    }
  }
}
