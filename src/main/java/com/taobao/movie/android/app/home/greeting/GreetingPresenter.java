/*
 * Shows a member greeting tip in a card on MainActivity's home layout and drives the card's
 * BottomPopBehavior. setTip() stores the tip and passes it to the view-tracking delegate. show()
 * then fills the card, sends a tracking exposure event, makes the card clickable, pops the
 * behavior up and sends an exposure report request. show() needs setTip() first; without a tip it
 * only pops the behavior. expand() and collapse() act on the same behavior and do nothing when the
 * tip view has none.
 */
package com.taobao.movie.android.app.home.greeting;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DoloresRequestBuilder;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.google.android.material.card.MaterialCardView;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.ut.GreetingViewTrackDelegate;
import com.taobao.movie.android.app.oscar.biz.mtop.ExposureReportRequest;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.BottomPopBehavior;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.BaseViewTrackDelegate;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.movie.android.utils.BehaviorUtil;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DisplayUtil;

public class GreetingPresenter {
    private MainActivity activity;
    private View contentView;
    private View tipView;
    private MaterialCardView cardView;
    private BottomPopBehavior behavior;
    private BaseViewModel viewModel;
    private ExposureReportRequest exposureRequest;
    private TipMessageItemVo tip;

    public GreetingPresenter(MainActivity activity) {
        this.activity = activity;
        tipView = activity.findViewById(R.id.fl_home_greeting_tip);
        ViewStub stub = activity.findViewById(R.id.vs_home_greeting_tip);
        // After inflate() a ViewStub is replaced in the view hierarchy. A later lookup in the same
        // activity therefore finds no stub, so inflation happens only once.
        if (stub != null) {
            stub.inflate();
        }
        cardView = activity.findViewById(R.id.card_greeting);
        contentView = activity.findViewById(R.id.layout_content_tip);
        if (behavior == null) {
            behavior = (BottomPopBehavior) BehaviorUtil.getBehavior(tipView);
        }
        DisplayUtil.dp2px(14.0f);
        // One request object is kept, and its fields are rewritten on each report.
        exposureRequest = new ExposureReportRequest();
        viewModel = ViewModelUtil.getBaseViewModel(activity);
    }

    public void expand() {
        if (behavior != null) {
            behavior.setExpanded(true);
        }
    }

    public void collapse() {
        if (behavior != null) {
            behavior.setExpanded(false);
        }
    }

    public void setTip(TipMessageItemVo tip) {
        this.tip = tip;
        BaseViewTrackDelegate delegate = (GreetingViewTrackDelegate) activity.findViewTrackDelegate(GreetingViewTrackDelegate.class);
        if (delegate != null) {
            delegate.setData(tip);
        }
    }

    public void show() {
        // Card content, tracking and the click handler need both the card view and a tip;
        // otherwise only the pop-up below runs.
        if (cardView != null && tip != null) {
            DogCat.INSTANCE.exposureDog(tipView).controlName("SayHiPopExpose").spm("sayhi.ditem")
                    .param("tips_id", tip.bizId)
                    .put("vip_level", tip.level)
                    .put("points", tip.coin + "")
                    .put("type_id", tip.greetingType)
                    .send();
            tipView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            // The listener reads the field tip at click time. After a later setTip(), a click
            // tracks and opens the newer tip's url.
            cardView.setOnClickListener(v -> {
                ClickCat clickCat = DogCat.INSTANCE.clickCat(tipView);
                clickCat.controlName("SayHiPopClick");
                clickCat.spm("sayhi.ditem");
                clickCat.param("tips_id", tip.bizId);
                clickCat.put("vip_level", tip.level);
                clickCat.put("points", tip.coin + "");
                clickCat.put("type_id", tip.greetingType);
                clickCat.send();
                MovieNavigator.navigate(activity, tip.url);
            });
            ImageView imgView = cardView.findViewById(R.id.img_avatar);
            TextView titleView = cardView.findViewById(R.id.txt_title);
            TextView subTitleView = cardView.findViewById(R.id.txt_subTitle);
            // The icon url is resolved through CDNHelper's default image url and cropped to a
            // circle, with a placeholder shown until it loads.
            GlideImageLoader.with(activity).load(CDNHelper.getInstance().getDefaultImageUrl(cardView.getContext(), tip.icon))
                    .placeholder(R.drawable.header_place_holder).circleCrop().into(imgView);
            titleView.setText(tip.title);
            subTitleView.setText(tip.message);
        }

        // The exposure report is sent only when the behavior exists. It reads tip, so it is sent
        // only when a tip is set.
        if (behavior != null) {
            behavior.popUp();
            if (tip != null) {
                sendActionExposure();
            }
        }
    }

    private void sendActionExposure() {
        // bizType is fixed at 1 and greetingType comes from the current tip. The empty success
        // callback means the response is not used.
        exposureRequest.bizType = 1;
        exposureRequest.greetingType = tip.greetingType;
        DoloresRequestBuilder.of(exposureRequest).bindViewModel(viewModel).execute().doOnSuccess(result -> {
        });

    }
}
