/*
 * Binds one show card. init reads the model's ProjectBean and fills the title, date, follower
 * label, venue and distance, discount, price, recommend tip and like button, hiding each part
 * whose data is missing. When layout has not yet given a width, it falls back to half the screen
 * width less margins, and that width decides whether venue and distance share a line and how wide
 * the backup tip is. Tapping the like button sends a follow or unfollow Message with the project
 * id and the card offset, and tapping the card opens the bean's url and records a click. One
 * parameter map, built from the model's track info, feeds the url, the click event and the
 * exposure event sent at the end of init.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixtanix.tetris.ImageLoaderProxy;
import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.msg.Message;
import cn.ixtanix.tetris.core.ut.TrackType;
import cn.ixtanix.tetris.core.util.TetrisUtil;

import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.damai.R;
import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.BundleFactory2;

public class TppShowPresenter extends
        BasePresenter<TppShowModel, TppShowView, BaseNode> implements
        TppShowContract.Presenter<TppShowModel, TppShowView, BaseNode> {
    /**
     * Bundle key under which the like-button message carries the project id.
     */
    public static final String TPP_SHOWTAB_CARD_CLICK_KEY = "projectId";

    /**
     * Message types sent by the like button; the button's tag holds whichever one matches the
     * action the next click should perform.
     */
    public static final int TPP_SHOWTAB_CARD_CLICK_FOLLOW = 20011;
    public static final int TPP_SHOWTAB_CARD_CLICK_DISFOLLOW = 20012;

    public TppShowPresenter(TppShowView view, String pageName,
                            BaseContext baseContext) {
        super(view, pageName, baseContext);
    }

    /**
     * Shows or hides the price block; the tip section of init later reads this visibility to pick
     * which tip view to fill.
     */
    private void priceVisibilty(int flag) {
        getView().getPricePrefix().setVisibility(flag);
    }

    @Override
    public void init(final TppShowModel data) {
        // Nothing is bound without a bean, so the views keep whatever they showed before.
        if (data == null || data.projectBean == null) {
            return;
        }

        final ProjectBean bean = data.projectBean;

        // 封面高度按宽度的 4:3 比例计算
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getView().getItembg().getLayoutParams();
        // getWidth is 0 before the view is laid out, so the width is estimated as half the screen
        // less 30 dp and 10 px; e.g. a 1080 px screen with dip2px giving 90 yields (1080 - 90 -
        // 10) / 2 = 490.
        int itembgWidth = getView().getItembg().getWidth();
        if (0 == itembgWidth) {
            itembgWidth = (DisplayMetrics.getwidthPixels(TetrisUtil.getDisplayMetrics(getContext().getActivity()))
                    - TetrisUtil.dip2px(getContext().getActivity(), 30f) - 10)
                    / 2;
        }
        // Dividing by 0.75 makes the height four thirds of the width, e.g. 490 gives 653 after the
        // int cast.
        layoutParams.height = (int) (itembgWidth / 0.75);
        getView().getItembg().setLayoutParams(layoutParams);

        // 标题
        setText(getView().getTitle(), data.getTitle());

        // 日期
        setText(getView().getDate(), bean.getProjectShowTime());

        // 多少个人关注
        setText(getView().getFollowinfo(), bean.getBuyLabel());
        // Card width used by the text-fitting checks below, estimated as half the screen less 36
        // dp when the root has not been laid out.
        int width = getView().getRootView().getWidth();
        if (width == 0) {
            width = (DisplayMetrics.getwidthPixels(TetrisUtil.getDisplayMetrics(getContext().getActivity()))
                    - TetrisUtil.dip2px(getContext().getActivity(), 36f)) / 2;
        }

        // 位置和距离
        if (TextUtils.isEmpty(bean.getDistance()) || TextUtils.isEmpty(bean.getProjectVenues())) {
            getView().location.setVisibility(View.GONE);
        } else {
            getView().location.setVisibility(View.VISIBLE);
            // If "venue  distance" fits in the card width less 18 dp, it goes on one line in place
            // and distanceTv is hidden; otherwise the distance moves to its own view.
            if ((int) getView().getPlace().getPaint().measureText(bean.getProjectVenues() + "  " + bean.getDistance())
                    < width - TetrisUtil.dip2px(getContext().getActivity(), 18f)) {
                setText(getView().getPlace(), bean.getProjectVenues() + "  "
                        + bean.getDistance());
                getView().getDistanceTv().setVisibility(View.GONE);
            } else {
                setText(getView().getPlace(), bean.getProjectVenues());
                getView().getDistanceTv().setVisibility(View.VISIBLE);
                setText(getView().getDistanceTv(), bean.getDistance());
            }
        }


        // 折扣
        if (bean.getMinDiscount() == null || "".equals(bean.getMinDiscount())) {
            getView().getDiscountView().setVisibility(View.GONE);
        } else {
            getView().getDiscountView().setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(bean.getMinDiscount());
            // Only a dot after the first character triggers shrinking: for "8.5" the span covers
            // ".5" (index 1 to 3) at 0.7 size, while ".5" or "8" stay unchanged.
            if (bean.getMinDiscount().indexOf(".") > 0) {
                spannableString.setSpan(new RelativeSizeSpan(0.7f), bean.getMinDiscount().indexOf(".")
                        , bean.getMinDiscount().length()
                        , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            getView().getDiscount().setText(spannableString);

        }


        // 钱
        String price = "";
        // C2B projects, and those without a type or a low price, never show a price.
        if (bean.getProjectType() == null || bean.getProjectType().equals("C2B") ||
                bean.getProjectLowPrice() == null ||
                "".equals(bean.getProjectLowPrice())) {
            priceVisibilty(View.GONE);
        } else {
            if (!TextUtils.isEmpty(bean.getProjectLowPrice())) {

                try {
                    // Only whole numbers of at least 100 are formatted; "99" leaves price empty,
                    // and a non-numeric string throws NumberFormatException, which is caught, so
                    // both cases hide the price block below.
                    if (Long.parseLong(bean.getProjectLowPrice()) >= 100) {
                        price = TetrisUtil.formatPrice(bean.getProjectLowPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (TextUtils.isEmpty(price)) {
                priceVisibilty(View.GONE);
            } else {
                priceVisibilty(View.VISIBLE);
                setText(getView().getPrice(), price);
            }

        }

        // tag
        getView().getTagBackup().setVisibility(View.GONE);
        getView().getTag().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getProjectRecommendTip())) {
            // With no price shown, the backup tip is used and sized to its text plus 8 dp, capped
            // at the card width less 48 dp; when the price is visible the plain tip view is used
            // instead.
            if (getView().getPricePrefix().getVisibility() != View.VISIBLE) {
                int textWidth = (int) getView().getTagBackup().getPaint().measureText(bean.getProjectRecommendTip())
                        + TetrisUtil.dip2px(getContext().getActivity(), 8f);
                int newWidth = width - TetrisUtil.dip2px(getContext().getActivity(), 48f);
                if (textWidth > newWidth) {
                    getView().getTagBackup().setWidth(newWidth);
                } else {
                    getView().getTagBackup().setWidth(textWidth);
                }
                setText(getView().getTagBackup(), bean.getProjectRecommendTip());
            } else {
                setText(getView().getTag(), bean.getProjectRecommendTip());
            }
        }

        // 关注
        if (bean.isProjectVisitWanted()) {
            getView().getLikebtn().setImageDrawable(getContext().getActivity().getResources().getDrawable(R.drawable.tpp_hometab_show_like));
        } else {
            getView().getLikebtn().setImageDrawable(getContext().getActivity().getResources().getDrawable(R.drawable.tpp_hometab_show_dislike));
        }

        // A project already wanted gets the unfollow type, so the next click reverses the current
        // state.
        getView().getLikebtn().setTag(bean.isProjectVisitWanted() ? TPP_SHOWTAB_CARD_CLICK_DISFOLLOW : TPP_SHOWTAB_CARD_CLICK_FOLLOW);
        getView().getLikebtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are disabled as soon as one is handled, so repeated taps send a single
                // message.
                v.setClickable(false);
                Bundle bundle = BundleFactory2.create(TPP_SHOWTAB_CARD_CLICK_KEY, bean.getProjectId());
                // The receiver gets the project id under projectId and the card offset under
                // index; the Message type comes from the tag set above.
                bundle.putInt("index", data.offset);
                Message msg = new Message((Integer) v.getTag(), v);
                msg.args = bundle;
                sendMsg(msg);
            }
        });

        String cardName = "";
        final Map<String, String> params = new HashMap<>();
        // Track args are copied into a string map, each value read with getString; without track
        // info, cardName stays empty and the map starts empty.
        if (data.getTrackInfo() != null && data.getTrackInfo().args != null) {
            cardName = data.getTrackInfo().name;
            for (Object strKey : data.getTrackInfo().args.keySet()) {
                String key = "" + strKey;
                params.put(key, data.getTrackInfo().args.getString(key));
            }
        }
        final String trackName = cardName;
        // params is the same map that later gets item_id, so by the time a click happens, the url
        // and the click event include item_id too.
        getView().getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns silently when the presenter has lost its context or activity.
                if (getContext() == null || getContext().getActivity() == null) {
                    return;
                }

                String url = bean.getUrl(params);
                MovieNavigator.canHandleUrl(getContext().getActivity(), url);
                userTrack(TrackType.click, v, "13823716", trackName, "item_" + data.offset, params, true);
            }
        });

        ImageLoaderProxy.getInstance().loadinto(bean.getCoverUrl(),
                getView().getItembg(), 0, 0);

        // The exposure event gets the track args plus item_id, with the same id, card name and
        // item_offset label as the click event.
        params.put("item_id", data.projectBean.getProjectId());
        userTrack(TrackType.expose, getView().getRootView(), "13823716", cardName, "item_" + data.offset, params, false);
    }

    /**
     * Shows the text when it is non-empty and hides the view otherwise, ignoring a null view, so
     * missing fields leave no blank gap.
     */
    private void setText(TextView textView, String string) {
        if (textView != null) {
            if (!TextUtils.isEmpty(string)) {
                textView.setText(string);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onMessage(int type, Object info) {


    }

}
