/*
 * Renders one cinema row in search results. It binds a PageCinameMo onto child views that the
 * constructor looks up once, and it offers small toggles that the presenter calls through
 * CinemaContract.View. bindData is the main path: it fills in name, address, distance, mall or
 * metro hint, rating, price, tags, business status and the favourite icon, and it sets each view's
 * visibility in both directions so a new bind clears what earlier data showed. addCinemaFeatureTag
 * rebuilds the feature tag strip from scratch, creating one styled view per tag through
 * addTagByType and wiring a fold toggle. setSearchKeyWords must run before bindData for the title
 * highlight to apply.
 */
package com.taobao.movie.android.app.search.v2.component.cinema;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.integration.utils.Opt;
import com.taobao.movie.android.trade.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import java.text.DecimalFormat;

import unnamed.AppEnvironment;
import unnamed.CinemaBackgroundRenderer;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.HighlightUtil;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil;
import unnamed.StringConcatUtils;

public class CinemaView extends AbsView<GenericItem<ItemValue>, CinemaModel, CinemaPresent> implements CinemaContract.View {
    public ViewGroup rootView;
    private View itemView;
    public ViewGroup layout1;
    public TextView cinemaTitle;
    public TextView cinemaAddress;
    public TextView cinemaDistance;
    /**
     * Last bound item. addCinemaFeatureTag reads its supportList, so bindData assigns it before
     * anything else.
     */
    private PageCinameMo data;
    public ImageView cinemaListVisitIcon;
    /**
     * Keyword used to highlight the title. It stays set across binds until replaced, and a null or
     * empty value falls back to plain HTML rendering of the name.
     */
    private String searchKeyWord;
    public TextView specTag;
    public TextView recommentTag;
    public TextView cinemaAppraise;
    public TextView cinemaAppraiseNoScoreView;
    public TextView cinemaStatus;
    public LinearLayout cinemaDistanceMallMetroContainer;
    public MIconfontTextView cinemaDistanceMallMetroIcon;
    private TextView cinemaDistanceMallMetroDes;
    public ExFlowLayout cinemaFunctionTagContainer;
    public View cinemasScoreTagDivider;
    public TextView cinemaPrice;
    public TextView cinemaPriceYuan;
    public TextView actionArrowView;
    public TextView offLineView;
    public TextView oriPriceTxt;
    public TextView newcommerTxt;
    public TextView collapsedIcon;

    private View dividerBottom;
    /**
     * Read once in the constructor and stays false when no config provider is available. A later
     * change to the setting does not restyle an existing view.
     */
    private boolean mIsPioneer = false;
    private View markBottomSpacing;

    /**
     * Looks up every child view by id from the given root and applies theme-dependent tag
     * backgrounds, colours and price typeface. bindData null-checks only the mall/metro container,
     * the two rating views and recommentTag, so the other views must exist in the layout.
     */
    public CinemaView(View rootView) {
        super(rootView);
        if (AppEnvironment.instance.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen();
        }
        itemView = rootView;
        this.rootView = (ViewGroup) itemView.findViewById(R.id.oscar_cinemalist_child_root_view);
        layout1 = itemView.findViewById(R.id.layout1);
        cinemaTitle = itemView.findViewById(R.id.oscar_cinemalist_cinema_name);
        cinemaAddress = itemView.findViewById(R.id.oscar_cinemalist_cinema_address);
        cinemaDistance = itemView.findViewById(R.id.oscar_cinemalist_cinema_distance);
        cinemaListVisitIcon = itemView.findViewById(R.id.last_visited_icon);
        specTag = itemView.findViewById(R.id.recommend_spec_tag);
        recommentTag = itemView.findViewById(R.id.recomment_tag);
        cinemaAppraise = itemView.findViewById(R.id.oscar_cinemas_score_tag_score);
        cinemaAppraiseNoScoreView = itemView.findViewById(R.id.oscar_cinenalist_cinema_no_score);
        cinemaStatus = itemView.findViewById(R.id.oscar_cinemalist_cinema_status);
        cinemaDistanceMallMetroContainer = itemView.findViewById(R.id.cinema_distance_mall_metro_des_container);
        cinemaDistanceMallMetroIcon = itemView.findViewById(R.id.cinema_distance_mall_metro_des_icon);
        cinemaDistanceMallMetroDes = itemView.findViewById(R.id.cinema_distance_mall_metro_des);
        cinemaFunctionTagContainer = itemView.findViewById(R.id.cinema_function_tag_container);
        cinemasScoreTagDivider = itemView.findViewById(R.id.oscar_cinemas_score_tag_divider);
        cinemaPrice = itemView.findViewById(R.id.oscar_cinenalist_cinema_price);
        cinemaPriceYuan = itemView.findViewById(R.id.oscar_cinenalist_cinema_price_yuan);
        actionArrowView = itemView.findViewById(R.id.oscar_cinemalist_cinema_action);
        offLineView = itemView.findViewById(R.id.cinema_offline_status);
        oriPriceTxt = itemView.findViewById(R.id.oscar_cinenalist_cinema_oriprice);
        newcommerTxt = itemView.findViewById(R.id.oscar_cinenalist_cinema_newcomer);
        collapsedIcon = itemView.findViewById(R.id.tv_collapsedIcon);
        dividerBottom = itemView.findViewById(R.id.divider_bottom);
        markBottomSpacing = itemView.findViewById(R.id.mark_bottom_spacing);

        // Pioneer mode uses the pioneer tag background and pioneer colour resources with a bold
        // price. Otherwise it uses the default background and colour resources with a
        // normal-weight price.
        if (mIsPioneer) {
            recommentTag.setBackgroundResource(R.drawable.cineamlist_recomment_tag_bg_pioneer);
            specTag.setBackgroundResource(R.drawable.cineamlist_recomment_tag_bg_pioneer);
            newcommerTxt.setTextColor(ResourceUtils.getColor(R.color.color_pioneer_primary_black));
            cinemaPrice.setTextColor(ResourceUtils.getColor(R.color.color_pioneer_primary_black));
            cinemaPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            recommentTag.setBackgroundResource(R.drawable.cineamlist_recomment_tag_bg);
            specTag.setBackgroundResource(R.drawable.cineamlist_recomment_tag_bg);
            newcommerTxt.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            cinemaPrice.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            cinemaPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void bindData(PageCinameMo data) {
        this.data = data;
        // The title is highlighted only when a keyword is set. Otherwise the name is parsed as
        // HTML so any markup in it renders.
        if (!TextUtils.isEmpty(searchKeyWord)) {
            cinemaTitle.setText(HighlightUtil.highlight(data.cinemaName, searchKeyWord));
        } else {
            cinemaTitle.setText(Html.fromHtml(data.cinemaName));
        }
        cinemaAddress.setText(Html.fromHtml(data.address));
        if (!TextUtils.isEmpty(data.specialRemind)) {
            cinemaTitle.setTextColor(itemView.getResources().getColor(R.color.color_tpp_primary_assist));
        } else {
            cinemaTitle.setTextColor(itemView.getResources().getColor(R.color.common_text_color45));
        }
        // Distance rules: null or negative shows "--km", above 100 shows "> 100km", and values
        // between 0 and 100 get one decimal, e.g. 3.46 gives "3.5km". Exactly 0 yields empty text
        // while the view stays visible.
        if (data.distance == null || data.distance < 0) {
            cinemaDistance.setVisibility(View.VISIBLE);
            cinemaDistance.setText("--km");
        } else {
            String imageUrl = "";
            if (data.distance > 0) {
                if (data.distance > 100) {
                    imageUrl = "> 100km";//超过100公里就显示>100km
                } else {
                    String distanceFormat = "%1$.1f";
                    distanceFormat = String.format(distanceFormat, data.distance);
                    imageUrl = "" + distanceFormat + "km";
                }
            } else {
                imageUrl = "";
            }
            cinemaDistance.setVisibility(View.VISIBLE);
            cinemaDistance.setText(imageUrl);
        }

        // Station text wins over mall text. With both non-empty, the station icon and
        // stationDistanceDoc are shown; with only mallDistanceDoc set, the mall icon and that text
        // are shown.
        if (cinemaDistanceMallMetroContainer != null) {
            if (TextUtils.isEmpty(data.stationDistanceDoc) && TextUtils.isEmpty(data.mallDistanceDoc)) {
                cinemaDistanceMallMetroContainer.setVisibility(View.GONE);
            } else {
                cinemaDistanceMallMetroContainer.setVisibility(View.VISIBLE);
                cinemaDistanceMallMetroIcon.setText(ResourceUtils.getString(!TextUtils.isEmpty(data.stationDistanceDoc) ? R.string.iconf_station : R.string.iconf_mall));
                cinemaDistanceMallMetroDes.setText(TextUtils.isEmpty(data.stationDistanceDoc) ? data.mallDistanceDoc : data.stationDistanceDoc);
            }
        }

        // The rating block runs only when both rating views exist. Status 1 shows the divider and
        // the no-score view, putting remarkTag in it when present. Status 2 shows the score view
        // only for a non-empty remarkTag. Any other status hides all three views.
        if (cinemaAppraise != null && cinemaAppraiseNoScoreView != null) {
            // 1未评分，2评分
            if (data.remarkStatus == 1) {
                cinemaAppraise.setVisibility(View.GONE);
                cinemasScoreTagDivider.setVisibility(View.VISIBLE);
                cinemaAppraiseNoScoreView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.remarkTag)) {
                    cinemaAppraiseNoScoreView.setText(data.remarkTag);
                }
            } else if (data.remarkStatus == 2) {
                if (!TextUtils.isEmpty(data.remarkTag)) {
                    cinemaAppraise.setVisibility(View.VISIBLE);
                    TextView textView = cinemaAppraise;
                    // The score text starts from a builder seeded with a fixed prefix; that
                    // builder, remarkTag and the target view are handed to CodeTextFormatter.
                    StringBuilder builder = StringBuilderUtil.createBuilder("好评度");
                    CodeTextFormatter.format(builder, data.remarkTag, textView);
                    cinemasScoreTagDivider.setVisibility(View.VISIBLE);
                    cinemaAppraiseNoScoreView.setVisibility(View.GONE);
                } else {
                    cinemaAppraise.setVisibility(View.GONE);
                    cinemasScoreTagDivider.setVisibility(View.GONE);
                    cinemaAppraiseNoScoreView.setVisibility(View.GONE);
                }
            } else {
                cinemaAppraise.setVisibility(View.GONE);
                cinemasScoreTagDivider.setVisibility(View.GONE);
                cinemaAppraiseNoScoreView.setVisibility(View.GONE);
            }
        }

        // The price shows only when all of these hold: minPrice is non-null and not negative,
        // specialRemind is empty, bizStatus is null or 3, and scheduleCount is null or not 0. If
        // any condition fails, the price, yuan label, original price and newcomer text are all
        // hidden together.
        if (data.minPrice != null
                && data.minPrice >= 0
                && TextUtils.isEmpty(data.specialRemind)
                && (data.bizStatus == null || data.bizStatus == 3) &&
                (data.scheduleCount == null || data.scheduleCount != 0)) {
            cinemaPrice.setVisibility(View.VISIBLE);
            cinemaPriceYuan.setVisibility(View.VISIBLE);
            if (mIsPioneer) {
                // minPrice is in hundredths: 3999 becomes 39.99, and the "0.##" pattern drops
                // trailing zeros, so 3000 gives "30". Pioneer prices get the "¥" prefix and
                // formatPrice's enlarged integer part.
                DecimalFormat df = new DecimalFormat("0.##");
                String price = df.format(data.minPrice / 100.0f);
                cinemaPrice.setText(formatPrice(StringConcatUtils.concat("¥", price)));
            } else {
                // The non-pioneer path renders the &yen; HTML entity through Html.fromHtml and
                // adds no size span.
                cinemaPrice.setText(
                        Html.fromHtml(StringBuilderUtil.createBuilder("&yen;")
                                .append(new DecimalFormat("0.##").format(data.minPrice / 100.0f)).toString()));

            }
            if (data.oriPrice != null && data.minPrice != null) {
                // The original price appears struck through only when it is strictly greater than
                // minPrice; equal or lower hides it. For example, oriPrice 4500 against minPrice
                // 3999 shows 45 struck through.
                if (data.oriPrice.compareTo(data.minPrice) > 0) {
                    oriPriceTxt.setVisibility(View.VISIBLE);
                    oriPriceTxt.setText(
                            Html.fromHtml(StringBuilderUtil.createBuilder("&yen;")
                                    .append(new DecimalFormat("0.##").format(data.oriPrice / 100.0f)).toString()));
                    oriPriceTxt.setPaintFlags(oriPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    oriPriceTxt.setVisibility(View.GONE);
                }
            } else {
                oriPriceTxt.setVisibility(View.GONE);
            }
            // The newcomer text is hidden first, then shown with the name of the first
            // specialTagList entry whose tagType is 1. Null entries and null types are skipped.
            newcommerTxt.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(data.specialTagList)) {
                for (TagVO vo : data.specialTagList) {
                    if (vo != null && vo.tagType != null && vo.tagType == 1) {
                        newcommerTxt.setVisibility(View.VISIBLE);
                        newcommerTxt.setText(vo.getTagName());
                        break;
                    }
                }
            }
        } else {
            cinemaPrice.setVisibility(View.GONE);
            cinemaPriceYuan.setVisibility(View.GONE);
            oriPriceTxt.setVisibility(View.GONE);
            newcommerTxt.setVisibility(View.GONE);
        }

        // Same first-match scan as the newcomer text, but for tagType 2 or 3. It runs whether or
        // not the price block is shown.
        if (recommentTag != null) {
            recommentTag.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(data.specialTagList)) {
                for (TagVO vo : data.specialTagList) {
                    if (vo != null && vo.tagType != null && (vo.tagType == 2 || vo.tagType == 3)) {
                        recommentTag.setVisibility(View.VISIBLE);
                        recommentTag.setText(vo.getTagName());
                        break;
                    }
                }
            }
        }
        // bizStatus 4, 5 and 6 show the offline label with their text and colour; other codes
        // than 3 hide it.
        if (data.bizStatus != null) {
            if (data.bizStatus != 3) {
                offLineView.setVisibility(View.VISIBLE);
                if (data.bizStatus == 4 || data.bizStatus == 5) {
                    offLineView.setText("暂停营业");
                    offLineView.setTextColor(Color.parseColor("#FF4D64"));
                } else if (data.bizStatus == 6) {
                    offLineView.setText("停止营业");
                    offLineView.setTextColor(Color.parseColor("#FF4D64"));
                } else {
                    offLineView.setVisibility(View.GONE);
                }
            } else {
                // With bizStatus 3, the label appears only when scheduleCount is exactly 0, using
                // a fixed text and a grey resource colour; a null count hides it. The price
                // condition excludes the same case, so the price is never visible alongside this
                // label.
                if (data.scheduleCount != null && data.scheduleCount == 0) {
                    offLineView.setVisibility(View.VISIBLE);
                    offLineView.setText("暂无场次");
                    offLineView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
                } else {
                    offLineView.setVisibility(View.GONE);
                }
            }
        } else {
            offLineView.setVisibility(View.GONE);
        }
        // Tags are built only when supportList is non-empty and specialRemind is empty. The else
        // branch also removes the old tag views and hides the toggle, so tags from earlier data
        // are dropped rather than merely hidden.
        if (!CollectionUtils.isEmpty(data.supportList) && TextUtils.isEmpty(data.specialRemind)) {
            cinemaFunctionTagContainer.setVisibility(View.VISIBLE);
            addCinemaFeatureTag(cinemaFunctionTagContainer, !TextUtils.isEmpty(data.specialRemind));
        } else {
            cinemaFunctionTagContainer.setVisibility(View.GONE);
            cinemaFunctionTagContainer.removeAllViews();
            collapsedIcon.setVisibility(View.GONE);
        }

        // Exactly one of cinemaStatus and markBottomSpacing is visible, depending on whether
        // specialRemind is set.
        if (!TextUtils.isEmpty(data.specialRemind)) {
            cinemaStatus.setVisibility(View.VISIBLE);
            markBottomSpacing.setVisibility(View.GONE);
            cinemaStatus.setText(data.specialRemind);
        } else {
            cinemaStatus.setVisibility(View.GONE);
            markBottomSpacing.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.specTag)) {
            specTag.setVisibility(View.VISIBLE);
            specTag.setText(data.specTag);
        } else {
            specTag.setVisibility(View.GONE);
        }
        // This is the last step, so data.alwaysGO overrides whatever setCinemaCollectView set on
        // the same icon before this bind.
        updateFavoriteStatus(data.alwaysGO);
    }

    /**
     * Rebuilds the tag strip: clears it, installs the expand/collapse handler and fold callback,
     * then adds the tags and syncs the toggle in the completion step. Does nothing if the flow or
     * the bound data is null.
     */
    private void addCinemaFeatureTag(ExFlowLayout flow, boolean hasSpecialRemind) {
        if (flow == null || data == null) {
            return;
        }
        flow.removeAllViews();
        //展开/收起按钮
        collapsedIcon.setOnClickListener(v -> {
            flow.setExpanded(!flow.isExpanded());
            //展开，收起都添加动画
            collapsedIcon.animate().rotation(flow.isExpanded() ? 180 : 0).setDuration(150).start();
        });
        // The flow reports whether a fold line is visible. The toggle then becomes INVISIBLE
        // rather than GONE, so it keeps its layout space.
        flow.setFoldLineCallback(visible -> collapsedIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));

        // Tags with a null tagType are filtered out before addTagByType runs, since that method
        // compares tagType by unboxing it. Errors in the chain are only printed.
        Opt.from(data.supportList)
                .filter(tagVO -> tagVO.tagType != null)
                .doOnNext(tagVO -> addTagByType(flow, tagVO, hasSpecialRemind))
                .doOnError(Throwable::printStackTrace)
                .doOnComplete(() -> {
                    flow.refresh();
                    flow.requestLayout();
                    // After the refresh and layout request, the toggle shows only if the flow can
                    // fold. Its rotation is set without animation to match the current expanded
                    // state, which may carry over from earlier data.
                    collapsedIcon.setVisibility(flow.isFoldable() ? View.VISIBLE : View.INVISIBLE);
                    collapsedIcon.setRotation(flow.isExpanded() ? 180 : 0);
                })
                .subscribe();
    }

    /**
     * Builds one tag view and appends it to the flow. REST-code tags get an IconFontTextView
     * capped at 100 dp wide with a fixed outline and text colour. Every other type gets a plain
     * TextView whose border and text share one tint. Nothing is added when the flow has no
     * context.
     */
    private void addTagByType(@NonNull ExFlowLayout flow, @NonNull TagVO vo, boolean hasSpecialRemind) {
        Context context = flow.getContext();
        if (context == null) {
            return;
        }
        TextView tagView;
        if (vo.tagType == UIConstants.ActivityTagType.REST.code) {
            // Sizes pass through DensityUtil.dip2px, so the literal values are in dp, while the
            // setTextSize value of 10 is left as given.
            int hPaddingInDp = DensityUtil.dip2px(4);
            IconFontTextView iconView = new IconFontTextView(context);
            tagView = iconView;
            iconView.setMaxWidth(DensityUtil.dip2px(100));
            iconView.setMaxLines(1);
            iconView.setGravity(Gravity.CENTER);
            iconView.setEllipsize(TextUtils.TruncateAt.END);
            iconView.setPaddingRelative(hPaddingInDp, 0, hPaddingInDp, 0);

            GradientDrawable grad = new GradientDrawable();
            grad.setStroke(1, 0x668896B1);
            grad.setCornerRadius(DensityUtil.dip2px(2));
            iconView.setBackground(grad);
            iconView.setTextColor(ResourceUtils.parseColor("#8896b1"));
            iconView.setTextSize(10);
            iconView.setText(vo.getTagName());
        } else {
            // The tint starts as the subtitle colour. It keeps that colour when hasSpecialRemind
            // is true or when ActivityTagType does not know the code.
            int tintColor = context.getResources().getColor(R.color.color_tpp_primary_subtitle);
            int hPaddingInDp = DensityUtil.dip2px(4);
            int topPaddingInDp = DensityUtil.dip2px(1);
            int bottomPaddingInDp = DensityUtil.dip2px(1.5f);

            TextView textView = new TextView(context);
            tagView = textView;
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(hPaddingInDp, topPaddingInDp, hPaddingInDp, bottomPaddingInDp);
            // HIGH_LIGHT_TYPE takes precedence over everything else, including the pioneer rules
            // below.
            if (vo.tagType != null && vo.tagType == TagVO.HIGH_LIGHT_TYPE) {
                tintColor = ResourceUtils.getColor(R.color.tpp_secondary_blue);
            } else if (!hasSpecialRemind) {
                UIConstants.ActivityTagType type = UIConstants.ActivityTagType.getTagByCode(vo.tagType);
                if (type != null) {
                    // In pioneer mode, the listed codes use the pioneer primary colour and the two
                    // fixed tag names use the blue colour. All other known codes, and every known
                    // code outside pioneer mode, take the type's color_2 resource.
                    if ((vo.tagType == 0
                            || vo.tagType == 2
                            || vo.tagType == 3
                            || vo.tagType == 4
                            || vo.tagType == 8
                            || vo.tagType == 11
                            || vo.tagType == 13
                            || vo.tagType == 16
                            || vo.tagType == 21) && mIsPioneer) {
                        tintColor = context.getResources().getColor(R.color.tpp_cinema_pioneer_primary_color);
                    } else if (("退票".equals(vo.getTagName()) || "改签".equals(vo.getTagName())) && mIsPioneer) {
                        tintColor = context.getResources().getColor(R.color.tpp_secondary_blue);
                    } else {
                        tintColor = context.getResources().getColor(type.color_2);
                    }
                }
            }
            // setAlpha applies only to the drawable, so the border is fainter than the text even
            // though both use the same tint.
            GradientDrawable grad = new GradientDrawable();
            grad.setStroke(1, tintColor);
            grad.setCornerRadius(DensityUtil.dip2px(3));
            grad.setAlpha(102); // 40％的透明度
            textView.setBackground(grad);
            textView.setTextColor(tintColor);
            textView.setTextSize(10);
            textView.setText(vo.getTagName());
        }
        // The view is added without explicit layout params, so the flow's default params apply.
        flow.addView(tagView);
    }


    @Override
    public void setSearchKeyWords(String keyWords) {
        this.searchKeyWord = keyWords;
    }

    @Override
    public void setCinemaCollectView(boolean isCollect) {
        cinemaListVisitIcon.setVisibility(isCollect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDividerLine() {
        dividerBottom.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideDividerLine() {
        dividerBottom.setVisibility(View.GONE);
    }

    private void updateFavoriteStatus(boolean isFavorite) {
        if (isFavorite) {
            cinemaListVisitIcon.setVisibility(View.VISIBLE);
        } else {
            cinemaListVisitIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Enlarges the digits between the currency sign and the decimal point by 1.3. For "¥39.99" the
     * dot is at index 3, so indices 1 to 3, "39", are scaled. A string with no dot, such as "¥30",
     * gets no span. Any exception falls back to an unstyled string.
     */
    private SpannableString formatPrice(String priceStr) {
        try {
            SpannableString spannableString = new SpannableString(priceStr);
            int dotIndex = priceStr.indexOf('.');
            if (dotIndex != -1) {
                // The span starts at index 1 because the string has a one-character prefix, which
                // the pioneer caller supplies as "¥".
                spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (java.lang.Exception e) {
            return new SpannableString(priceStr);
        }
    }

    @Override
    public void renderBackground(SearchConstant.ResultItemType position) {
        CinemaBackgroundRenderer.render(getRenderView(), position);
    }
}
