/*
 * Drives a TPPFavorLayout inflated from a ViewStub, turning counts from the server into a short
 * burst of floating hearts and grouping the user's own taps into one sendDig call. attachToParent
 * must run first, because every other method uses the inflated view.
 */
package com.taobao.movie.android.live.widget;

import android.view.View;
import android.view.ViewStub;

import com.taobao.movie.android.live.R;
import com.taobao.taolive.model.InteractBusiness;


public class TPPFavorFrame {
	/**
	 * Most hearts shown for one addFavor(long) update.
	 */
	private static final int MAX_COUNT = 10;
	private TPPFavorLayout mFavorView;
	private boolean mNeedSendFavor = true;
	private int mMineFavoutCount;
	private InteractBusiness mInteractBusiness = new InteractBusiness();
	/**
	 * -1 means there is no baseline count yet.
	 */
	private long mLastBizCount = -1;

	public void attachToParent(ViewStub stub){
		if(stub != null){
			stub.setLayoutResource(R.layout.tpp_frame_favor);
			mFavorView = (TPPFavorLayout) stub.inflate();
		}
	}

	public void reset(){
		mLastBizCount = -1;
		mFavorView.setVisibility(View.VISIBLE);
	}

	public void addFavor(long bizCount){
		if(mLastBizCount < 0){
			// With no baseline, a fixed two hearts are shown.
			mFavorView.addFavor(2);
		}else{
			// Shows the growth since the last count, for example last 100 and now 104 gives 4
			// hearts, while now 150 is capped at 10. A zero or negative delta adds nothing, since
			// addFavor(int) ignores counts of 0 or less.
			long delta =  bizCount - mLastBizCount;
			if(delta < MAX_COUNT){
				mFavorView.addFavor((int) delta);
			}else{
				mFavorView.addFavor(MAX_COUNT);
			}
		}
		mLastBizCount = bizCount;
	}

	public void sendFavor(final String ccode){
		mFavorView.addFavor();
		mMineFavoutCount ++ ;
		// The first tap in a window schedules a single send one second later; further taps in that
		// second only raise the counter, so five quick taps become sendDig(ccode, 5).
		if(mNeedSendFavor){
			mNeedSendFavor = false;
			mFavorView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mInteractBusiness.sendDig(ccode, mMineFavoutCount);
					mMineFavoutCount = 0;
					mNeedSendFavor = true;
				}
			}, 1000);
		}
	}

	/**
	 * Sets the baseline so the next addFavor(long) shows only the difference instead of the fixed
	 * two hearts.
	 */
	public void initBizCount(long bizCount){
		mLastBizCount = bizCount;
	}

	public void hide(){
		mFavorView.setVisibility(View.GONE);
	}

	public void show(){
		mFavorView.setVisibility(View.VISIBLE);
	}
}
