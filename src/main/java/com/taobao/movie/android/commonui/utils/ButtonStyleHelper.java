/*
 * Gives TextView buttons a shared look by setting a background and text appearance for each
 * ButtonStyleType. Every public entry point ends in applyButtonStyleFull; the shorter forms always
 * pass the pioneer tag as true. Two switches choose variants. The pioneer look needs an app config
 * provider that reports pioneer open, plus the caller's isPioneerTag. The v2 look needs a fixed
 * String tag on the view. Each type reads only the flags it needs, and each method first forwards
 * to $surgeonFlag when it handles that method's numbered entry.
 */
package com.taobao.movie.android.commonui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.AppEnvironment;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

/**
 * 统一按钮样式设置工具类
 */
public class ButtonStyleHelper {

    /**
     * Static handler checked by each method. When it supports the method's id, the arguments go to
     * surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 按钮样式类型
     */
    public enum ButtonStyleType {
        /**
         * Every constant has a case in applyButtonStyleFull; TYPE_HAS_WATCH and TYPE_WHITE_WATCHED
         * share one.
         */
        TYPE_BUY,         // 购买按钮（红色）
        TYPE_NEW_BUY,     // 购买按钮（blank红色按钮）
        TYPE_PRE_SALE,    // 预售按钮（蓝色）
        TYPE_NEW_PRE_SALE,// 预售按钮（blank蓝色按钮）
        TYPE_WANT,        // 想看按钮（橙色）
        TYPE_NEW_WANT,    // 想看按钮（blank橙色按钮）
        TYPE_WANT_DONE,   // 想看完成按钮
            TYPE_WATCH_FILM,   // 入场按钮
        TYPE_HAS_WATCH,   // 催看按钮
        TYPE_WHITE_WATCHED,//当前页面为纯白的背景下，展示的继续看的按钮
        TYPE_PERFORM_REMOVE  //演出页，轮播类片卡用的按钮
    }

    /**
     * 应用统一按钮样式
     */
    public static void applyButtonStyle(TextView tv, ButtonStyleType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{tv, type});
            return;
        }
        // Fixed width with the pioneer tag on, so the pioneer look depends only on the app config.
        applyButtonStyleFull(tv, type, false, true);
    }

    /**
     * 应用统一按钮样式（支持自适应宽度）
     */
    public static void applyButtonStyleAutoWidth(TextView tv, ButtonStyleType type, boolean isAutoWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{tv, type, Boolean.valueOf(isAutoWidth)});
            return;
        }
        // Same as applyButtonStyle, but the caller chooses auto width; the pioneer tag is still
        // passed as true.
        applyButtonStyleFull(tv, type, isAutoWidth, true);
    }

    /**
     * 判断View上是否带有指定的标签值
     */
    private static boolean hasTag(View view, String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{view, tag});
        }
        // An empty tag never matches, and the view is not read.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // Reads the tag stored under a fixed key id. Only a String equal to tag counts, so an
        // unset tag or one of another type gives false. view must be non-null.
        Object value = view.getTag(-2035619381);
        return value instanceof String && TextUtils.equals((String) value, tag);
    }

    /**
     * 应用按钮样式的核心方法（完整参数）
     *
     * @param tv           目标TextView
     * @param type         按钮类型
     * @param isAutoWidth  是否自适应宽度
     * @param isPioneerTag 是否为Pioneer标签
     */
    public static void applyButtonStyleFull(TextView tv, ButtonStyleType type,
                                            boolean isAutoWidth, boolean isPioneerTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{tv, type, Boolean.valueOf(isAutoWidth),
                    Boolean.valueOf(isPioneerTag)});
            return;
        }
        // 边界检查
        if (tv == null) {
            return;
        }

        // The v2 style applies only when the view carries the fixed bucket tag; every other view
        // uses the v1 style.
        final boolean isV2 = hasTag(tv, "AB_BUCKET_20251222"); // 灰度v2开关
        boolean isV1Style = !isV2;
        // Pioneer needs all three: a provider, pioneer open in it, and isPioneerTag. With no
        // provider, or when a caller passes false to applyButtonStyleFull, the plain style is used
        // even if pioneer is open.
        boolean isShareButtonPioneer = AppEnvironment.INSTANCE.getAppConfigProvider() != null
                && AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen() && isPioneerTag;

        switch (type) {
            // Watch-film ignores v2 and auto width; only pioneer swaps the background.
            case TYPE_WATCH_FILM:
                tv.setTextAppearance(tv.getContext(), R.style.watch_film_button_style_small_7_3);
                if (isShareButtonPioneer) {
                    tv.setBackgroundResource(R.drawable.tpp_vertical_red_buy_btn_pioneer);
                } else {
                    tv.setBackgroundResource(R.drawable.tpp_vertical_red_buy_btn);
                }

                break;
            case TYPE_BUY:
                // Pioneer v1 decodes the drawable into a new Bitmap on every call and wraps it
                // with 6 dp rounded corners. Pioneer v2 and the plain style set the drawable
                // resource directly.
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        Bitmap photoBuyBgv1 = BitmapFactory.decodeResource(
                                tv.getResources(), R.drawable.tpp_vertical_red_buy_btn_pioneer);
                        RoundedBitmapDrawable buyPvis = RoundedBitmapDrawableFactory.create(
                                tv.getResources(), photoBuyBgv1);
                        buyPvis.setCornerRadius(DensityUtil4.dp2px(6.0f));
                        tv.setBackground(buyPvis);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_buy_bg_4_dm_horscroll_card_v2);
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.tpp_vertical_red_buy_btn);
                }
                // The text style comes from auto width, pioneer and v2. For example, auto width
                // with pioneer on and no v2 tag gives buy_button_style_small_auto_width_pioneer.
                // Without pioneer, v2 has no effect.
                if (isAutoWidth) {
                    if (isShareButtonPioneer) {
                        if (isV1Style) {
                            tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_auto_width_pioneer);
                        } else {
                            tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_auto_width_pioneer_v2);
                        }
                    } else {
                        tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_auto_width);
                    }
                } else {
                    if (isShareButtonPioneer) {
                        if (isV1Style) {
                            tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_7_3_pioneer);
                        } else {
                            tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_7_3_pioneer_v2);
                        }

                    } else {
                        tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_7_3);
                    }
                }
                break;

            // Same decision tree as TYPE_BUY, using the blue pre-sale resources.
            case TYPE_PRE_SALE:
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        Bitmap preSellBgv1 = BitmapFactory.decodeResource(
                                tv.getResources(), R.drawable.tpp_vertical_blue_pre_btn_pioneer);
                        RoundedBitmapDrawable preSellPvis = RoundedBitmapDrawableFactory.create(
                                tv.getResources(), preSellBgv1);
                        preSellPvis.setCornerRadius(DensityUtil4.dp2px(6.0f));
                        tv.setBackground(preSellPvis);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_presale_bg_4_dm_horscroll_card_v2);
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.tpp_vertical_blue_pre_btn);
                }
                // As with buy, each width mode picks among a pioneer v1, a pioneer v2 and a plain
                // text style.
                if (isAutoWidth) {
                    if (isShareButtonPioneer) {
                        if (isV1Style) {
                            tv.setTextAppearance(tv.getContext(), R.style.pre_buy_button_style_small_auto_width_pioneer);
                        } else {
                            tv.setTextAppearance(tv.getContext(), R.style.pre_buy_button_style_small_auto_width_pioneer_v2);
                        }
                    } else {
                        tv.setTextAppearance(tv.getContext(), R.style.presale_button_style_small_auto_width);
                    }
                } else {
                    if (isShareButtonPioneer) {
                        if (isV1Style) {
                            tv.setTextAppearance(tv.getContext(), R.style.pre_buy_button_style_small_7_3_pioneer);
                        } else {
                            tv.setTextAppearance(tv.getContext(), R.style.pre_buy_button_style_small_7_3_pioneer_v2);
                        }

                    } else {
                        tv.setTextAppearance(tv.getContext(), R.style.presale_button_style_small_7_3);
                    }
                }
                break;

            // Want ignores auto width. Unlike buy and pre-sale, each branch sets its background
            // and text style together.
            case TYPE_WANT:
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        Bitmap wantBgv1 = BitmapFactory.decodeResource(
                                tv.getResources(), R.drawable.tpp_vertical_orange_want_btn_pioneer);
                        RoundedBitmapDrawable wantPvis = RoundedBitmapDrawableFactory.create(
                                tv.getResources(), wantBgv1);
                        wantPvis.setCornerRadius(DensityUtil4.dp2px(6.0f));
                        tv.setBackground(wantPvis);
                        tv.setTextAppearance(tv.getContext(), R.style.want_button_style_small_pioneer);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_want_bg_4_dm_horscroll_card_v2);
                        tv.setTextAppearance(tv.getContext(), R.style.want_button_style_small_pioneer_v2);
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.tpp_vertical_orange_want_btn);
                    tv.setTextAppearance(tv.getContext(), R.style.want_button_style_small);
                }
                break;

            // Pioneer keeps one text style for v1 and v2; only the background differs.
            case TYPE_WANT_DONE:
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        tv.setBackgroundResource(R.drawable.want_done_button_bg_small_pioneer);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_wantdone_bg_4_dm_horscroll_card_v2);
                    }
                    tv.setTextAppearance(tv.getContext(), R.style.want_done_button_style_small_pioneer);
                } else {
                    tv.setBackgroundResource(R.drawable.common_gray_border_small_btn);
                    tv.setTextAppearance(tv.getContext(), R.style.want_done_button_style_small);
                }
                break;

            // Both types get the same styling as TYPE_WANT_DONE.
            case TYPE_HAS_WATCH:
            case TYPE_WHITE_WATCHED:
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        tv.setBackgroundResource(R.drawable.want_done_button_bg_small_pioneer);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_wantdone_bg_4_dm_horscroll_card_v2);
                    }
                    tv.setTextAppearance(tv.getContext(), R.style.want_done_button_style_small_pioneer);
                } else {
                    tv.setBackgroundResource(R.drawable.common_gray_border_small_btn);
                    tv.setTextAppearance(tv.getContext(), R.style.want_done_button_style_small);
                }
                break;

            // The background is built in code with a solid gray fill and a 50 dp corner radius.
            // Every flag is ignored, including auto width.
            case TYPE_PERFORM_REMOVE:
                ShapeBuilder.create().setSolidColor(ResourceUtils.getColor(R.color.tpp_gray_4)).setCornerRadius(DensityUtil4.dp2px(50.0f)).applyTo(tv);
                tv.setTextAppearance(tv.getContext(), R.style.watched_white_button_style_small);
                break;

            // The stroke types ignore pioneer and v2; only auto width picks the text style.
            case TYPE_NEW_BUY:
                tv.setBackgroundResource(R.drawable.common_red_small_btn_stroke);
                if (isAutoWidth) {
                    tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_auto_width_red_text);
                } else {
                    tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_8_2);
                }
                break;

            case TYPE_NEW_PRE_SALE:
                tv.setBackgroundResource(R.drawable.common_blue_small_btn_stroke);
                if (isAutoWidth) {
                    tv.setTextAppearance(tv.getContext(), R.style.buy_button_style_small_auto_width_blue_text);
                } else {
                    tv.setTextAppearance(tv.getContext(), R.style.presale_button_style_small_8_2);
                }
                break;
            // Pioneer reuses the want-done background and text style; otherwise an orange stroke
            // is used. Auto width is ignored in both cases.
            case TYPE_NEW_WANT:
                if (isShareButtonPioneer) {
                    if (isV1Style) {
                        tv.setBackgroundResource(R.drawable.want_done_button_bg_small_pioneer);
                    } else {
                        tv.setBackgroundResource(R.drawable.btn_wantdone_bg_4_dm_horscroll_card_v2);
                    }
                    tv.setTextAppearance(tv.getContext(), R.style.want_done_button_style_small_pioneer);
                } else {
                    tv.setBackgroundResource(R.drawable.common_orange_small_btn_stroke);
                    tv.setTextAppearance(tv.getContext(), R.style.want_button_style_small_8_2);
                }
                break;
        }
    }

    // Other names callers use for applying a style.

    public static void applyStyle(TextView tv, ButtonStyleType type) {
        // These aliases do no handler check of their own; the methods they call still do. setStyle
        // and setButtonStyle behave the same way.
        applyButtonStyle(tv, type);
    }

    public static void setStyle(TextView tv, ButtonStyleType type, boolean isAutoWidth) {
        applyButtonStyleAutoWidth(tv, type, isAutoWidth);
    }

    public static void setButtonStyle(TextView tv, ButtonStyleType type, boolean isAutoWidth) {
        applyButtonStyleAutoWidth(tv, type, isAutoWidth);
    }
}
