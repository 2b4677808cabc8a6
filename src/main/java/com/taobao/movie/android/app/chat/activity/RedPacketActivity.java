/*
 * Shows a full-screen red-packet overlay over a background view and listens on EventBus for three
 * events. The first lottery fragment is built from the intent extras. A show event fades the
 * background in while popping the packet into view. A hide event fades both out and then removes
 * them from layout. A reward item adds a result fragment beside them. The activity registers in
 * onCreate and unregisters in onDestroy, and finish picks its exit animation from whether the
 * packet is still visible.
 */
package com.taobao.movie.android.app.chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.chat.fragment.RedPacketFragment;
import com.taobao.movie.android.app.chat.fragment.RedPacketResultFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

import de.greenrobot.event.EventBus;

import unnamed.LotteryRewardItem;
import unnamed.ImmersionStatusBar;
import unnamed.RedPacketShowEvent;
import unnamed.RedPacketHideEvent;

public class RedPacketActivity extends BaseActivity {
	private View redPacket;
	private View backgroudView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ImmersionStatusBar.setTransparentStatusBar(getWindow());
		ImmersionStatusBar.setStatusBarDark(this, true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_packet);
		EventBus.getDefault().register(this);
		redPacket = findViewById(R.id.red_packet_container);
		backgroudView = findViewById(R.id.background_view);
		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding again would stack a duplicate.
		if (savedInstanceState == null) {
			RedPacketFragment fragment = RedPacketFragment.getInstance(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.red_packet_container, fragment).commitAllowingStateLoss();
		}

		initListener();
	}

	private void initListener() {
		backgroudView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void finish() {
		super.finish();
		// Still visible means the packet was never hidden, so the page fades out; after
		// hideRedPacket it is GONE and the page slides out to the right.
		if (redPacket.getVisibility() == View.VISIBLE) {
			overridePendingTransition(0, R.anim.alpha_out);// 渐变动画
		} else {
			overridePendingTransition(0, R.anim.slide_out_right_tpp);
		}
	}

	public void onEventMainThread(LotteryRewardItem photoEvent) {
		// A null rewardId becomes an empty string; a reward object picks the two-argument factory,
		// otherwise only the id is passed. Each event adds one more fragment to the result
		// container.
		String rewardId = "";
		if(photoEvent.rewardId != null){
			rewardId = photoEvent.rewardId.toString();
		}
		if(photoEvent.reward == null){
			RedPacketResultFragment detailFragment = RedPacketResultFragment.getInstance(rewardId);
			getSupportFragmentManager().beginTransaction().add(R.id.red_packet_result, detailFragment).commitAllowingStateLoss();
		}else{
			RedPacketResultFragment detailFragment = RedPacketResultFragment.getInstance(rewardId, photoEvent.reward);
			getSupportFragmentManager().beginTransaction().add(R.id.red_packet_result, detailFragment).commitAllowingStateLoss();
		}


	}

	public void onEventMainThread(RedPacketShowEvent event) {
		// The background fades to 0.6 over 250 ms while the packet scales on both axes from 0
		// through 0.39 and a slight 1.03 overshoot, settling at 1 over 620 ms.
		ObjectAnimator backgroundObj = ObjectAnimator.ofFloat(backgroudView, "alpha", 0, 0.6f);
		backgroundObj.setDuration(250);

		ObjectAnimator o2 = ObjectAnimator.ofFloat(redPacket, "scaleY", 0, 0.39f, 1.03f, 1);
		o2.setDuration(620);

		ObjectAnimator o3 = ObjectAnimator.ofFloat(redPacket, "scaleX", 0, 0.39f, 1.03f, 1);
		o3.setDuration(620);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(backgroundObj);
		// play and playTogether with no ordering link, so all three animators start at the same
		// moment.
		animatorSet.playTogether(o2, o3);
		animatorSet.start();
	}

	public void onEventMainThread(RedPacketHideEvent event) {
		hideRedPacket();
	}

	private void hideRedPacket() {
		ObjectAnimator o1 = ObjectAnimator.ofFloat(redPacket, "alpha", 1f, 0f);
		ObjectAnimator backgroundO1 = ObjectAnimator.ofFloat(backgroudView, "alpha", 1f, 0f);
		o1.setDuration(120);
		backgroundO1.setDuration(500);
		AnimatorSet animatorSets = new AnimatorSet();
		animatorSets.play(o1).with(backgroundO1);
		animatorSets.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Setting GONE only after the fade ends keeps the fade visible and makes finish
				// choose the slide-out transition.
				redPacket.setVisibility(View.GONE);
				backgroudView.setVisibility(View.GONE);
			}
		});
		animatorSets.start();
	}
}
