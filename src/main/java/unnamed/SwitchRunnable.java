/*
 * Stores a target, an argument and a fixed type code, so many different deferred calls share one
 * Runnable class. Each constructor sets the code from its parameter types. run() switches on that
 * code, casts target and argument back to those types and passes both on. The three fields are
 * final, so a runnable always performs the call chosen when it was built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.android.app.template.FBContext;
import com.alipay.birdnest.util.InvokeThreadPoolTask;
import com.braletro.FBDocument;
import com.braletro.worker.FBWorkerContext;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.oplus.channel.client.ClientProxy;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.home.activity.IntroduceActivity;
import com.taobao.movie.android.app.home.activity.splash.ISplashDataFetchListener;
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper;
import com.taobao.movie.android.app.home.popup.util.MemberUpgradeDialogV2;
import com.taobao.movie.android.app.home.tab.TabButtonSkinContainer;
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskLottieView;
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.FeedTypeScrollModuleImpl;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModuleImpl;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingPresenter;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoAffectLayer;
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.integration.member.MemberTemplateInfo;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.youku.arch.v3.io.IResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several deferred calls, selected by {@code type}, on a target and an argument.
 */
public final  class SwitchRunnable implements Runnable {
	/**
	 * Passed first to the static method that run() calls, or, for code 0, the object the method is
	 * called on.
	 */
	public final Object target;
	/**
	 * Second value of the call, cast in run() to the type its constructor accepted.
	 */
	public final Object argument;
	/**
	 * Picks the case in run(). Each constructor writes a different code, and that pairing must
	 * match its case or the casts in run() throw ClassCastException.
	 */
	public final int type;
	/**
	 * For code 19 the TextView is the target and the CinemaBaseInfoItem is the argument. run()
	 * passes them in that order to CinemaBaseInfoItem.updateNameEllipsisIcon.
	 */
	public SwitchRunnable(TextView textView, CinemaBaseInfoItem textViewTip){
		type = 19;
		target = textView;
		argument = textViewTip;
	}

	/**
	 * For code 1, run() casts both values back and calls FBDocument.a with them.
	 */
	public SwitchRunnable(FBContext.JsExecCallback jsExecCallback, Pair pair){
		type = 1;
		target = jsExecCallback;
		argument = pair;
	}

	/**
	 * Code 0 is the one case where run() calls a method on the target itself rather than a static
	 * method.
	 */
	public SwitchRunnable(InvokeThreadPoolTask task, InvokeThreadPoolTask.TaskResult legacyTaskResult){
		type = 0;
		target = task;
		argument = legacyTaskResult;
	}

	/**
	 * Code 3 takes a raw List, so element types are not checked here or in run().
	 */
	public SwitchRunnable(FBWorkerContext context, List list){
		type = 3;
		target = context;
		argument = list;
	}

	/**
	 * For code 4 the Runnable is handed to FlutterBoostFragment.e; run() does not call it
	 * directly.
	 */
	public SwitchRunnable(FlutterBoostFragment flutterBoostFragment, Runnable runnable){
		type = 4;
		target = flutterBoostFragment;
		argument = runnable;
	}

	/**
	 * For code 5, run() passes the proxy and the string to ClientProxy.d.
	 */
	public SwitchRunnable(ClientProxy clientProxy, String s){
		type = 5;
		target = clientProxy;
		argument = s;
	}

	public SwitchRunnable(IntroduceActivity introduceActivity, String s){
		type = 7;
		target = introduceActivity;
		argument = s;
	}

	public SwitchRunnable(MemberUpgradeDialogV2 upgradeDialogV2, Drawable drawable){
		type = 9;
		target = upgradeDialogV2;
		argument = drawable;
	}

	public SwitchRunnable(TabButtonSkinContainer container, Bitmap bitmap){
		type = 10;
		target = container;
		argument = bitmap;
	}

	public SwitchRunnable(FilmCommentTemplateBaseViewHolder holder, MemberTemplateInfo memberTemplateInfo){
		type = 11;
		target = holder;
		argument = memberTemplateInfo;
	}

	/**
	 * Overloads 12 and 13 differ only in the argument's type, so the compile-time type of the
	 * second argument picks coupon or reduce handling.
	 */
	public SwitchRunnable(OrderingCouponReducePopupWindow925.CouponGroupItem item, CouponItemVO couponItemVO){
		type = 12;
		target = item;
		argument = couponItemVO;
	}

	public SwitchRunnable(OrderingCouponReducePopupWindow925.CouponGroupItem item, ReduceItemVO reduceItemVO){
		type = 13;
		target = item;
		argument = reduceItemVO;
	}

	/**
	 * Codes 14 and 15 are swapped relative to declaration order: CouponItemVO gives 15 and
	 * ReduceItemVO gives 14.
	 */
	public SwitchRunnable(OrderingSaleCouponReducePopupWindow955.SectionItem item, CouponItemVO couponItemVO){
		type = 15;
		target = item;
		argument = couponItemVO;
	}

	public SwitchRunnable(OrderingSaleCouponReducePopupWindow955.SectionItem item, ReduceItemVO reduceItemVO){
		type = 14;
		target = item;
		argument = reduceItemVO;
	}

	/**
	 * Here CouponItemVO gives 16 and ReduceItemVO gives 17, which run() sends to expandCouponItem
	 * and expandReduceItem.
	 */
	public SwitchRunnable(SaleOrderingCouponReducePopupWindow955.SectionItem item, CouponItemVO couponItemVO){
		type = 16;
		target = item;
		argument = couponItemVO;
	}

	public SwitchRunnable(SaleOrderingCouponReducePopupWindow955.SectionItem item, ReduceItemVO reduceItemVO){
		type = 17;
		target = item;
		argument = reduceItemVO;
	}

	/**
	 * For code 18, run() passes the chosen CinemaMo to CinemaListAmapActivity.bridgeStartNavi.
	 */
	public SwitchRunnable(CinemaListAmapActivity amapActivity, CinemaMo cinemaMo){
		type = 18;
		target = amapActivity;
		argument = cinemaMo;
	}

	public SwitchRunnable(MaskLottieView lottieView, Drawable drawable){
		type = 20;
		target = lottieView;
		argument = drawable;
	}

	/**
	 * Code 23 is run by HomeTopThemeModuleImpl.TopThemeImageListener.applyBitmap, not by a
	 * MaskView method.
	 */
	public SwitchRunnable(MaskView maskView, Bitmap bitmap){
		type = 23;
		target = maskView;
		argument = bitmap;
	}

	public SwitchRunnable(FeedTypeScrollModuleImpl module, RecyclerDataItem recyclerDataItem){
		type = 21;
		target = module;
		argument = recyclerDataItem;
	}

	public SwitchRunnable(HomeTopThemeModuleImpl module, ViewPager viewPager){
		type = 22;
		target = module;
		argument = viewPager;
	}

	/**
	 * Code 25 also takes a raw List, which run() passes unchecked to
	 * HomeNowShowingPresenter.scrollToNextShow.
	 */
	public SwitchRunnable(HomeNowShowingPresenter presenter, List list){
		type = 25;
		target = presenter;
		argument = list;
	}

	public SwitchRunnable(HomeRecommendFragment fragment, IResponse response){
		type = 26;
		target = fragment;
		argument = response;
	}

	public SwitchRunnable(VideoAffectLayer videoAffectLayer, SmartVideoMo smartVideoMo){
		type = 27;
		target = videoAffectLayer;
		argument = smartVideoMo;
	}

	/**
	 * For code 28, run() forwards the string to VideoColdStartManager.requestData.
	 */
	public SwitchRunnable(VideoColdStartManager manager, String s){
		type = 28;
		target = manager;
		argument = s;
	}

	/**
	 * Code 29 has no case label of its own; it is handled by default in run().
	 */
	public SwitchRunnable(MyCouponsActivity activity, View view){
		type = 29;
		target = activity;
		argument = view;
	}

	/**
	 * Code 24 accepts any Object as target, and run() hands it uncast to
	 * FilmListViewHolder.ImageListAdapter.extractPosterColor.
	 */
	public SwitchRunnable(Object o, FilmListViewHolder.ImageListAdapter imageListAdapter){
		type = 24;
		target = o;
		argument = imageListAdapter;
	}

	/**
	 * Code 6 leaves the argument uncast; run() casts only the Function1 target.
	 */
	public SwitchRunnable(Function1 function1, Object o){
		type = 6;
		target = function1;
		argument = o;
	}

	/**
	 * For code 8, run() calls SplashPageHelper.handleFetchTimeout with the request builder and the
	 * splash listener.
	 */
	public SwitchRunnable(DoloresRequestBuilder builder, ISplashDataFetchListener iSplashDataFetchListener){
		type = 8;
		target = builder;
		argument = iSplashDataFetchListener;
	}

	@Override
	public final void run(){
		// Each case casts to exactly the types its constructor took. A new constructor needs a new
		// code and a matching case, because an unmatched code falls to default and is cast to
		// MyCouponsActivity and View.
		switch(type){
			case 0:
				((InvokeThreadPoolTask) target).a((InvokeThreadPoolTask.TaskResult) argument);

				break;
			case 1:
				FBDocument.a((FBContext.JsExecCallback) target, (Pair) argument);

				break;
			case 3:
				FBWorkerContext.a((FBWorkerContext) target, (List) argument);

				break;
			case 4:
				FlutterBoostFragment.e((FlutterBoostFragment) target, (Runnable) argument);

				break;
			case 5:
				ClientProxy.d((ClientProxy) target, (String) argument);

				break;
			case 6:
				com.oplus.pantanal.seedling.util.a_2.a((Function1) target, argument);

				break;
			case 7:
				IntroduceActivity.startVideo((IntroduceActivity) target, (String) argument);

				break;
			case 8:
				SplashPageHelper.handleFetchTimeout((DoloresRequestBuilder) target, (ISplashDataFetchListener) argument);

				break;
			case 9:
				MemberUpgradeDialogV2.applyBackgroundDrawable((MemberUpgradeDialogV2) target, (Drawable) argument);

				break;
			case 10:
				TabButtonSkinContainer.applyBackground((TabButtonSkinContainer) target, (Bitmap) argument);

				break;
			case 11:
				FilmCommentTemplateBaseViewHolder.invokeInitPosterContentLambda((FilmCommentTemplateBaseViewHolder) target, (MemberTemplateInfo) argument);

				break;
			case 12:
				OrderingCouponReducePopupWindow925.CouponGroupItem.expandCouponGroup((OrderingCouponReducePopupWindow925.CouponGroupItem) target, (CouponItemVO) argument);

				break;
			case 13:
				OrderingCouponReducePopupWindow925.CouponGroupItem.expandReduceItem((OrderingCouponReducePopupWindow925.CouponGroupItem) target, (ReduceItemVO) argument);

				break;
			case 14:
				OrderingSaleCouponReducePopupWindow955.SectionItem.expandReduce((OrderingSaleCouponReducePopupWindow955.SectionItem) target, (ReduceItemVO) argument);

				break;
			case 15:
				OrderingSaleCouponReducePopupWindow955.SectionItem.expandCoupon((OrderingSaleCouponReducePopupWindow955.SectionItem) target, (CouponItemVO) argument);

				break;
			case 16:
				SaleOrderingCouponReducePopupWindow955.SectionItem.expandCouponItem((SaleOrderingCouponReducePopupWindow955.SectionItem) target, (CouponItemVO) argument);

				break;
			case 17:
				SaleOrderingCouponReducePopupWindow955.SectionItem.expandReduceItem((SaleOrderingCouponReducePopupWindow955.SectionItem) target, (ReduceItemVO) argument);

				break;
			case 18:
				CinemaListAmapActivity.bridgeStartNavi((CinemaListAmapActivity) target, (CinemaMo) argument);

				break;
			case 19:
				CinemaBaseInfoItem.updateNameEllipsisIcon((TextView) target, (CinemaBaseInfoItem) argument);

				break;
			case 20:
				MaskLottieView.applyMaskDrawable((MaskLottieView) target, (Drawable) argument);

				break;
			case 21:
				FeedTypeScrollModuleImpl.scrollToTopItem((FeedTypeScrollModuleImpl) target, (RecyclerDataItem) argument);

				break;
			case 22:
				HomeTopThemeModuleImpl.findRecyclerInPager((HomeTopThemeModuleImpl) target, (ViewPager) argument);

				break;
			case 23:
				HomeTopThemeModuleImpl.TopThemeImageListener.applyBitmap((MaskView) target, (Bitmap) argument);

				break;
			case 24:
				FilmListViewHolder.ImageListAdapter.extractPosterColor(target, (FilmListViewHolder.ImageListAdapter) argument);

				break;
			case 25:
				HomeNowShowingPresenter.scrollToNextShow((HomeNowShowingPresenter) target, (List) argument);

				break;
			// Code 26 goes to the HomeRecommendPageLoader nested in HomeRecommendFragment, with
			// the fragment as the first argument.
			case 26:
				HomeRecommendFragment.HomeRecommendPageLoader.invokeHandleLoadFinishLambda((HomeRecommendFragment) target, (IResponse) argument);

				break;
			case 27:
				VideoAffectLayer.receiveData((VideoAffectLayer) target, (SmartVideoMo) argument);

				break;
			case 28:
				VideoColdStartManager.requestData((VideoColdStartManager) target, (String) argument);

				break;
			// Only code 29, from the MyCouponsActivity constructor, reaches default, since every
			// other code a constructor sets has its own case.
			default:
				MyCouponsActivity.showAddCouponEntryTip((MyCouponsActivity) target, (View) argument);

				break;
		}
	}
}
