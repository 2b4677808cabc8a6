/*
 * Shows a two-option vote. Until the user has a choice marked, it shows two equal-width buttons
 * with each option's name and subtitle; after that it swaps them for a BattleResultView with the
 * counts. A tap logs a click event and, once the user is logged in, adds the vote to the local
 * model, redraws the result, posts the model on EventBus when the view is hosted in
 * CommunityBattleDetailActivity, and sends a submit request in the background. The click handlers
 * read the model stored by initView, so initView must be called with at least two options before
 * any tap. Shortly after construction, the two buttons play a brief pulse.
 */
package com.taobao.movie.android.commonui.battle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.movie.android.app.community.CommunityBattleDetailActivity;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleMo;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.video.request.SubmitBattleRequest;

import de.greenrobot.event.EventBus;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.CommunityBattleHolder;
import unnamed.DensityUtil;
import unnamed.DoloresRequestBuilder;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class BattleVoteView extends ConstraintLayout {
    private BattleResultView battleResultView;
    private LinearLayout agreeLayout;
    private LinearLayout disagreeLayout;
    private TextView agreeDiscriptionTxt;
    private TextView disagreeDiscriptionTxt;
    private TextView agreeNameTxt;
    private TextView disagreeNameTxt;
    private CommunityBattleModuleMo communityBattleModuleMo;
    /**
     * One request object is kept and its fields are overwritten before each submission.
     */
    private SubmitBattleRequest submitBattleRequest;
    private String itemId;
    private int screenWidth;
    private int mariginDistance;
    private BaseViewModel baseViewModel;
    private OnVoteClickListener onVoteClickListener;
    private Context mContext;
    private String source;

    public BattleVoteView(Context context) {
        this(context, null);
    }

    public BattleVoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BattleVoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.battle_vote_view, this, true);
        battleResultView = view.findViewById(R.id.battle_result_view);
        agreeDiscriptionTxt = view.findViewById(R.id.agree_description_txt);
        disagreeDiscriptionTxt = view.findViewById(R.id.disagree_description_txt);
        agreeNameTxt = view.findViewById(R.id.agree_name_txt);
        disagreeNameTxt = view.findViewById(R.id.disagree_name_txt);
        agreeLayout = view.findViewById(R.id.agree_layout);
        disagreeLayout = view.findViewById(R.id.disagree_layout);
        submitBattleRequest = new SubmitBattleRequest();
        baseViewModel = ViewModelUtil.getBaseViewModel(BattleVoteView.this);
        mariginDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, DensityUtil.getDisplayMetrics());
        screenWidth = DensityUtil.getScreenWidth();

        // Each button takes half the screen width minus 1dp; refreshWidth recomputes this.
        agreeLayout.getLayoutParams().width = screenWidth / 2 - mariginDistance;
        disagreeLayout.getLayoutParams().width = screenWidth / 2 - mariginDistance;
        mContext = context;
        // Source is "1" only when the context is a CommunityBattleDetailActivity that OscarUtilV2
        // does not report as the TPP main activity, and "0" otherwise; it is sent with the click
        // events.
        source = OscarUtilV2.INSTANCE.isTppMainActivity(context) || !(context instanceof CommunityBattleDetailActivity) ? "0" : "1";

        agreeLayout.setOnClickListener(this::agreeVoteClick);

        disagreeLayout.setOnClickListener(this::disagreeVoteClick);


        // The pulse is posted to the view's message queue to start 200 ms after construction.
        view.postDelayed(this::runDuang,200);
    }

    /**
     * Each button scales up to 1.1 and back over 200 ms; the second starts 190 ms after the first,
     * so the two pulse one after the other with a 10 ms overlap.
     */
    private void duang(){
        AnimatorSet animatorSetA = new AnimatorSet();//组合动画
        animatorSetA.playTogether(
                ObjectAnimator.ofFloat(agreeLayout, "scaleX", 1.0f,  1.1f, 1.0f),
                ObjectAnimator.ofFloat(agreeLayout, "scaleY", 1.0f,  1.1f, 1.0f));
        animatorSetA.setDuration(200);
        animatorSetA.start();

        AnimatorSet animatorSetB = new AnimatorSet();//组合动画
        animatorSetB.playTogether(
                ObjectAnimator.ofFloat(disagreeLayout, "scaleX", 1.0f,  1.1f, 1.0f),
                ObjectAnimator.ofFloat(disagreeLayout, "scaleY", 1.0f,  1.1f, 1.0f));
        animatorSetB.setDuration(200);
        animatorSetB.setStartDelay(190);
        animatorSetB.start();
    }

    private void initBattleItem(CommunityBattleMo mo, TextView name, TextView description){
          name.setText(mo.name);
          description.setText(mo.subTitle);


    }

    /**
     * Logs type "0" with show.id when a show is present, otherwise referShowId or an empty string,
     * then votes for the first option's itemId.
     */
    private void agreeVoteClick(View view) {
        UtClickHelper.buildClickCat(UtTracker.instance, "YesOrNoClick", "battle.dbtn")
                .args("type","0","show_id",communityBattleModuleMo.show == null ? (TextUtils.isEmpty(communityBattleModuleMo.referShowId) ? "" : communityBattleModuleMo.referShowId) : communityBattleModuleMo.show.id,"source",source,
                "content_id",communityBattleModuleMo.id + "")
                .send();

        vote(communityBattleModuleMo.battleList.get(0).itemId + "");
    }

    /**
     * Same as the first button, but logs type "1" and votes for the second option.
     */
    private void disagreeVoteClick(View view) {
        UtClickHelper.buildClickCat(UtTracker.instance, "YesOrNoClick", "battle.dbtn")
                .args("type","1","show_id",communityBattleModuleMo.show == null ? (TextUtils.isEmpty(communityBattleModuleMo.referShowId) ? "" : communityBattleModuleMo.referShowId) : communityBattleModuleMo.show.id,"source",source,
                "content_id",communityBattleModuleMo.id + "")
                .send();

        vote(communityBattleModuleMo.battleList.get(1).itemId + "");
    }

    /** The delayed runDuang that the view posts (what the runnable dispatcher classes call). */
    public static void runPostedTask(BattleVoteView voteView) {
        voteView.runDuang();
    }

    private void runDuang(){
        duang();
    }

    /**
     * Hides both buttons and replays the bar animation with the widths that
     * BattleResultView.initView last set.
     */
    private void showBattleResult() {
        agreeLayout.setVisibility(GONE);
        disagreeLayout.setVisibility(GONE);
        battleResultView.setVisibility(VISIBLE);
        battleResultView.showBattleResult();
    }

    private void showBattleVote() {
        agreeLayout.setVisibility(VISIBLE);
        disagreeLayout.setVisibility(VISIBLE);
        battleResultView.setVisibility(GONE);
    }

    /**
     * When the user is not logged in, this starts a login and calls itself again on success, so
     * none of the local updates or the request happen before login.
     */
    private void vote(final String itemId) {
        this.itemId = itemId;
        final LoginManagerProxy manager = LoginManagerProxy.instance;
        if (!manager.isLogin()) {
            manager.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    vote(itemId);
                }
            });
        } else {
            if (onVoteClickListener != null) {
                onVoteClickListener.onVoteClick();
            }
            // The count is raised before the result view is drawn, so the user's own vote already
            // shows in the bars and percentages while the request is still pending.
            updateBattleChooseCount(itemId);
            battleResultView.initView(communityBattleModuleMo);
            showBattleResult();

            if (mContext instanceof CommunityBattleDetailActivity){
                // The event carries the same model object that was just changed, with the new
                // count and selection.
                EventBus.getDefault().post(new CommunityBattleHolder(communityBattleModuleMo));
            }

            // The battle id and the chosen itemId are written into the shared request just before
            // it is sent.
            submitBattleRequest.id = communityBattleModuleMo.id + "";
            submitBattleRequest.itemId = itemId;
            DoloresRequestBuilder.ofBaseRequest(submitBattleRequest)
                    .withViewModel(baseViewModel)
                    .executeAsync();
        }
    }

    public void initView(CommunityBattleModuleMo mo) {
        // The model is stored before the size check, so it is kept even when the view hides
        // itself.
        this.communityBattleModuleMo = mo;
        if (CollectionUtils.isEmpty(mo.battleList) || mo.battleList.size() <= 1) {
            setVisibility(GONE);
            return;
        }

        // If either option is already marked as selected, the result bars are shown (and animate)
        // instead of the buttons.
        if (mo.battleList.get(0).userSelected || mo.battleList.get(1).userSelected) {
            // 用户已经投票，显示投票结果
            battleResultView.initView(mo);
            showBattleResult();

        } else {
            // 用户没有投票，显示选择按钮
            initBattleItem(mo.battleList.get(0), agreeNameTxt, agreeDiscriptionTxt);
            initBattleItem(mo.battleList.get(1), disagreeNameTxt, disagreeDiscriptionTxt);
            showBattleVote();
        }

    }

    /**
     * Resizes only the two buttons; the result view keeps the widths it computed from the screen
     * width read in its constructor.
     */
    public void refreshWidth() {
        screenWidth = DensityUtil.getScreenWidth();

        agreeLayout.getLayoutParams().width = screenWidth / 2 - mariginDistance;
        disagreeLayout.getLayoutParams().width = screenWidth / 2 - mariginDistance;
    }

    public interface OnVoteClickListener {
        void onVoteClick();
    }

    public void setOnVoteClickListener(OnVoteClickListener onVoteClickListener) {
        this.onVoteClickListener = onVoteClickListener;
    }

    /**
     * Compares each option's itemId as a string, raises the count of the first match and marks it
     * selected; with no match the model is unchanged, and each further call adds one more.
     */
    public void updateBattleChooseCount(String itemId){
        for(CommunityBattleMo battleMo : communityBattleModuleMo.battleList){
            if (TextUtils.equals(battleMo.itemId + "", itemId)){
                battleMo.chooseCount++;
                battleMo.userSelected = true;
                break;
            }
        }
    }

}
