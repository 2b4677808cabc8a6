/*
 * Fills in and lays out the header row of a comment: avatar, level badge, nickname, role and tag
 * chips, an optional star rating with a remark count, and a menu button. Callers fill it through
 * the setUserNickInfo overloads, three of which delegate to the thirteen-argument version. That
 * version sets texts and visibilities, then applies setCommentStyle or setReplyStyle for style 1
 * or 3. Tapping the menu button opens an ExtraPopupWindow beside it, whose share, report and
 * delete entries reach the ExtraButtonListener; report goes through ReportDialog and then the
 * confirmation in submitReportContent. Most methods first ask InstrumentAPI whether the static
 * $surgeonFlag supports their key and, if it does, hand the call to surgeon$dispatch instead of
 * running their own body.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.legacy.widget.Space;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.VipBadgeStyler;
import unnamed.LoginManagerProxy;

public class CommentUserNickView extends LinearLayout implements View.OnClickListener {
    /**
     * One flag is shared by all instances. When InstrumentAPI.support accepts a method's key for
     * it, that method passes this and its arguments to surgeon$dispatch, returns that result, and
     * skips the local code.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The style values are read by the thirteen-argument setUserNickInfo. 1 applies
     * setCommentStyle and 3 applies setReplyStyle. 2, which the nine-argument overload passes,
     * matches neither, so it leaves sizes and colors as they last were.
     */
    public static final int COMMENT_STYLE = 1;
    public static final int FILM_COMMENT_STYLE = 2;
    public static final int REPLY_COMMENT_STYLE = 3;
    private RoundedTextView authorTagView;
    private RoundedTextView battleAgreeTagView;
    private RoundedTextView battleDisagreeTagView;
    private Space bottomSpace;
    private View bottomTagContainer;
    public TextView commentRemark;
    private AnimationDrawable defaultAnimationDrawable;
    private ImageView extraButton;
    private ExtraButtonInfo extraButtonInfo;
    private ExtraButtonListener extraButtonListener;
    private TextView friendTagView;
    /**
     * Set only by setTransparentStyle. Each new ExtraPopupWindow reads it when built to pick a
     * white background with dark text, or the default background with white text.
     */
    private boolean isTransparentStyle;
    private RoundedTextView lzTagView;
    public ImageView masterIcon;
    /**
     * A vertical correction in pixels that onClick subtracts from the popup's y offset. It stays 0
     * unless setExtraHeight is called.
     */
    private int height = 0;
    private RoundedTextView preschedule;
    private View scoreInfoView;
    private boolean useShimmer;
    private RoundedTextView userFeature;
    public SimpleDraweeView userIcon;
    private View userIconContainer;
    public ImageView userLevelIcon;
    public TextView userNick;
    private LinearLayout userNickLayout;
    private RoundedTextView userRole;
    private RatingBar userScore;

    public static class ExtraButtonInfo {
    }

    public interface ExtraButtonListener {
        void delete();

        void report(int i, String str);

        void share();
    }

    /**
     * All three constructors run init after the superclass constructor, so every view field is
     * bound before any setter can be called.
     */
    public CommentUserNickView(Context context) {
        super(context);
        init(context);
    }

    public CommentUserNickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentUserNickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // The config string is compared to the literal "true", so the default "false" or any
            // other value leaves useShimmer false.
            this.useShimmer = ConfigUtil.getConfigCenterString("comment_user_animate", "false").equals("true");
            // Inflating with this as root attaches the layout as children of this view. That is
            // why the findViewById calls below can resolve ids from it.
            LayoutInflater.from(context).inflate(R.layout.common_widget_user_nick, this);
            setGravity(Gravity.CENTER_VERTICAL);
            this.userIconContainer = findViewById(R.id.user_icon_container);
            this.userNickLayout = findViewById(R.id.user_nick_layout);
            this.userIcon = findViewById(R.id.user_icon);
            this.masterIcon = findViewById(R.id.master_tag);
            this.userLevelIcon = findViewById(R.id.user_level);
            this.userNick = findViewById(R.id.user_nick);
            this.userRole = findViewById(R.id.user_role);
            this.userFeature = findViewById(R.id.user_feature);
            this.friendTagView = findViewById(R.id.friend_tag);
            this.scoreInfoView = findViewById(R.id.score_info_view);
            this.preschedule = findViewById(R.id.preschedule);
            this.bottomTagContainer = findViewById(R.id.bottom_tag_container);
            this.authorTagView = findViewById(R.id.author_tag);
            this.lzTagView = findViewById(R.id.lz_tag);
            this.battleAgreeTagView = findViewById(R.id.battle_agree_tag);
            this.battleDisagreeTagView = findViewById(R.id.battle_disagree_tag);
            this.userScore = findViewById(R.id.user_score);
            this.commentRemark = findViewById(R.id.film_remark_tag);
            this.extraButton = findViewById(R.id.extra_button);
            // This view is the click listener, and onClick acts only when the id is extra_button.
            this.extraButton.setOnClickListener(this);
            this.bottomSpace = findViewById(R.id.bottom_space);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, context});
    }

    /**
     * Returns the container's layout width in pixels, as written by setIconSize through dp2px.
     * Returns 0 when the container is absent. If the XML width is a size constant such as
     * WRAP_CONTENT, that constant's value is returned.
     */
    public int getIconSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            View view = this.userIconContainer;
            if (view != null) {
                return view.getLayoutParams().width;
            }
            return 0;
        }
        return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            // Clicks from any other view fall through and do nothing.
            if (v.getId() == R.id.extra_button) {
                ExtraPopupWindow popupWindow = new ExtraPopupWindow();
                int[] location = new int[2];
                this.extraButton.getLocationOnScreen(location);
                // With Gravity.RIGHT the x offset is measured from the screen's right edge, so the
                // popup's right edge lands on the button's left edge. For example, on a 1080 px
                // screen with the button at x 1000, xOff is 80.
                int xOff = DensityUtil4.getScreenWidth() - location[0];
                // Centers a popup treated as 35dp tall on the button's vertical middle, then
                // subtracts height. At density 3, 35dp is 105 px, so half is 52.5; a 61 px button
                // gives 61/2 = 30 in integer division; with the button top at 500, 500 - 22.5
                // truncates to 477, and height 0 leaves 477.
                int yOff = (int) (location[1] - ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, getResources().getDisplayMetrics()) / 2.0f) - (this.extraButton.getHeight() / 2))) - this.height;
                popupWindow.showAtLocation(this.extraButton, Gravity.TOP | Gravity.RIGHT, xOff, yOff);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this, v});
    }

    /**
     * Sets the larger top-level comment look: a 40dp avatar and an 18dp badge, a bold 15dp
     * nickname in the main title color, and a visible 12dp space below.
     */
    public void setCommentStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            setIconSize(40);
            setLevelIconSize(18);
            this.userNick.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
            this.userNick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            this.userNick.setTypeface(Typeface.DEFAULT_BOLD);
            this.bottomSpace.getLayoutParams().height = DensityUtil4.dp2px(12.0f);
            this.bottomSpace.setVisibility(View.VISIBLE);
            // The cast assumes userNickLayout sits in a LinearLayout. Calling setLayoutParams
            // again requests a relayout, which also applies the badge and space sizes just written
            // in place.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.userNickLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.userNickLayout.setLayoutParams(layoutParams);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    /**
     * Only stores the value. It takes effect the next time the menu button is tapped.
     */
    public void setExtraHeight(int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            this.height = height;
        } else {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(height)});
        }
    }

    /**
     * Width and height both get the same dp2px result, so the avatar container stays square. The
     * method does nothing if the container was not found.
     */
    public void setIconSize(int dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            View view = this.userIconContainer;
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = DensityUtil4.dp2px(dp);
                lp.height = DensityUtil4.dp2px(dp);
                this.userIconContainer.setLayoutParams(lp);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(dp)});
    }

    /**
     * The argument is in dp and the local dp holds the converted pixels. The existing params are
     * changed in place, so the new size applies on the next layout pass.
     */
    public void setLevelIconSize(int intLevel) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            int dp = DensityUtil4.dp2px(intLevel);
            this.userLevelIcon.getLayoutParams().width = dp;
            this.userLevelIcon.getLayoutParams().height = dp;
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(intLevel)});
    }

    /**
     * Sets the smaller reply look. Unlike setCommentStyle it leaves bottomSpace and the nickname
     * layout height alone, so a view first styled as a comment keeps those settings.
     */
    public void setReplyStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            setIconSize(24);
            setLevelIconSize(11);
            this.userNick.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_assist));
            this.userNick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            this.userNick.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    /**
     * Changes the nickname color and the menu icon at once. The popup colors follow later, because
     * each tap builds a new ExtraPopupWindow that reads isTransparentStyle. A later style 1 or 3
     * in setUserNickInfo overwrites this nickname color.
     */
    public void setTransparentStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.userNick.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_assist));
            this.extraButton.setImageResource(R.drawable.comment_vertical_dot);
            this.isTransparentStyle = true;
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    /**
     * In this overload nickName comes before masterTag, while the long overload takes masterTag
     * first. A rating of -1 hides the score and remark, null tags hide their chips, and style 1
     * applies the comment look.
     */
    public void setUserNickInfo(String iconUrl, int levelNum, CharSequence nickName, String rolString, String masterTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            setUserNickInfo(iconUrl, levelNum, masterTag, nickName, rolString, -1.0f, null, null, null, null, null, -1, 1);
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, iconUrl, Integer.valueOf(levelNum), nickName, rolString, masterTag});
        }
    }

    /**
     * The score row shows only for a score above 0. Each tag chip shows only for non-empty text.
     */
    public void setUserScoreInfo(CharSequence prescheduleTag, String featureTag, float score, int remarkCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            if (score <= 0.0f) {
                this.scoreInfoView.setVisibility(View.GONE);
            } else {
                this.scoreInfoView.setVisibility(View.VISIBLE);
                this.userScore.setRating(score);
                // The remark label text comes from CollectionUtils6.getRemarkText for the given
                // count.
                this.commentRemark.setText(CollectionUtils6.getRemarkText(remarkCount));
            }
            if (!TextUtils.isEmpty(prescheduleTag)) {
                this.preschedule.setVisibility(View.VISIBLE);
                this.preschedule.setText(prescheduleTag);
            } else {
                this.preschedule.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(featureTag)) {
                this.userFeature.setVisibility(View.GONE);
            } else {
                this.userFeature.setVisibility(View.VISIBLE);
                this.userFeature.setText(featureTag);
            }
            // A visibility of 0 means VISIBLE. The container is shown if any of the three is
            // visible; otherwise its visibility stays as it was.
            if (this.userFeature.getVisibility() == 0 || this.scoreInfoView.getVisibility() == 0 || this.preschedule.getVisibility() == 0) {
                this.bottomTagContainer.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this, prescheduleTag, featureTag, Float.valueOf(score), Integer.valueOf(remarkCount)});
    }

    /**
     * An inner, non-static class, so its clicks can call submitReportContent on the view that
     * created it. It appears as a full-width sheet at the bottom of the screen.
     */
    public class ReportDialog extends AppCompatDialog implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        public ReportDialog(Context context) {
            super(context, R.style.alert_dialog_theme_translant);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "1")) {
                super.onCreate(savedInstanceState);
                // The view is inflated with no parent, so the root's XML layout params are not
                // applied; the window width is set explicitly below instead.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_report_dialog_view, (ViewGroup) null);
                setContentView(view);
                view.findViewById(R.id.item1).setOnClickListener(this);
                view.findViewById(R.id.item2).setOnClickListener(this);
                view.findViewById(R.id.item3).setOnClickListener(this);
                view.findViewById(R.id.item4).setOnClickListener(this);
                view.findViewById(R.id.cancel).setOnClickListener(this);
                // These window attributes are set after setContentView, once the window exists for
                // this dialog, to make it span the screen width, sit at the bottom and use the
                // slide animation.
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DensityUtil4.getScreenWidth();
                window.setAttributes(params);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
                return;
            }
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        }

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "2")) {
                // Entries item1 to item4 pass report ids 1 to 4 to submitReportContent. Cancel
                // matches none of them.
                if (v.getId() == R.id.item1) {
                    CommentUserNickView.this.submitReportContent(1);
                } else if (v.getId() == R.id.item2) {
                    CommentUserNickView.this.submitReportContent(2);
                } else if (v.getId() == R.id.item3) {
                    CommentUserNickView.this.submitReportContent(3);
                } else if (v.getId() == R.id.item4) {
                    CommentUserNickView.this.submitReportContent(4);
                }
                // The sheet closes after any click. A chosen item's confirmation dialog is a
                // separate dialog and stays open.
                dismiss();
                return;
            }
            surgeon.surgeon$dispatch("2", new Object[]{this, v});
        }
    }

    /**
     * A new window is built on every menu tap, so its colors always follow the current
     * isTransparentStyle.
     */
    public class ExtraPopupWindow extends PopupWindow implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        public ExtraPopupWindow() {
            View view = LayoutInflater.from(CommentUserNickView.this.getContext()).inflate(R.layout.user_nick_extra_view, (ViewGroup) null);
            if (CommentUserNickView.this.isTransparentStyle) {
                // The transparent style uses a white background with main-title-colored text, so
                // the entries stay readable.
                view.setBackgroundResource(R.drawable.comment_report_bg_white);
                ((TextView) view.findViewById(R.id.delete)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
                ((TextView) view.findViewById(R.id.share)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
                ((TextView) view.findViewById(R.id.report)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
            } else {
                // The default style uses the other background with white text.
                view.setBackgroundResource(R.drawable.comment_report_bg);
                ((TextView) view.findViewById(R.id.delete)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.white));
                ((TextView) view.findViewById(R.id.share)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.white));
                ((TextView) view.findViewById(R.id.report)).setTextColor(CommentUserNickView.this.getContext().getResources().getColor(R.color.white));
            }
            // All three entries share this window's onClick, which tells them apart by id.
            view.findViewById(R.id.share).setOnClickListener(this);
            view.findViewById(R.id.report).setOnClickListener(this);
            view.findViewById(R.id.delete).setOnClickListener(this);
            // The value -2 is WRAP_CONTENT, so the window takes the size of its content.
            setWidth(-2);
            setHeight(-2);
            setContentView(view);
            // Focusable plus outside-touchable with a transparent background drawable lets a tap
            // outside, or the back key, dismiss the popup.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "1")) {
                // Without a listener no entry does anything, but the popup is still dismissed
                // below.
                if (CommentUserNickView.this.extraButtonListener != null) {
                    if (v.getId() == R.id.share) {
                        // Sharing requires a login. When the user is logged out, doLogin is
                        // started instead, any exception from it is ignored, and share is not
                        // called on this tap.
                        if (LoginManagerProxy.instance.isLogin()) {
                            CommentUserNickView.this.extraButtonListener.share();
                        } else {
                            try {
                                LoginManagerProxy.instance.doLogin(true, null);
                            } catch (Exception ex) {
                            }
                        }
                    } else if (v.getId() == R.id.report) {
                        // Report opens the ReportDialog sheet. Its items lead to
                        // submitReportContent and then to listener.report.
                        new ReportDialog(CommentUserNickView.this.getContext()).show();
                    } else if (v.getId() == R.id.delete) {
                        // Delete first asks for confirmation. The positive button calls
                        // listener.delete and the negative button only closes the dialog.
                        MovieDialog.Builder builder = new MovieDialog.Builder(v.getContext());
                        builder.setMessage(R.string.comment_delete).setPositiveButton(R.string.tpp_confirm, new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon2 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon2, "1")) {
                                    surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                } else {
                                    CommentUserNickView.this.extraButtonListener.delete();
                                }
                            }
                        }).setNegativeButton(R.string.tpp_cancel, new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon2 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon2, "1")) {
                                    surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                    }
                }
                // The popup closes right after any entry is handled, before the dialogs it opened
                // return.
                dismiss();
                return;
            }
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
        }
    }

    /**
     * Shows a yes/no dialog. On confirm it calls listener.report with the id unchanged, 1 to 4
     * when it comes from ReportDialog. id is final so the anonymous listener can capture it.
     */
    public void submitReportContent(final int id) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("确认举报该内容吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    } else if (CommentUserNickView.this.extraButtonListener != null) {
                        CommentUserNickView.this.extraButtonListener.report(id, "");
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
            return;
        }
        surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(id)});
    }

    /**
     * Same as the five-argument overload except that the caller picks the style value.
     */
    public void setUserNickInfo(String iconUrl, int levelNum, CharSequence nickName, String rolString, String masterTag, int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            setUserNickInfo(iconUrl, levelNum, masterTag, nickName, rolString, -1.0f, null, null, null, null, null, -1, style);
        } else {
            surgeon.surgeon$dispatch("9", new Object[]{this, iconUrl, Integer.valueOf(levelNum), nickName, rolString, masterTag, Integer.valueOf(style)});
        }
    }

    /**
     * Uses fixed style 2, which leaves size and color unchanged. The author and agree/disagree
     * tags are passed as null, so those chips are hidden. As in the long overload, masterTag comes
     * before nickName.
     */
    public void setUserNickInfo(String iconUrl, int levelNum, String masterTag, CharSequence nickName, String rolString, float avgScore, String friendTag, String lzTag, int remarkCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            setUserNickInfo(iconUrl, levelNum, masterTag, nickName, rolString, avgScore, friendTag, null, lzTag, null, null, remarkCount, 2);
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, iconUrl, Integer.valueOf(levelNum), masterTag, nickName, rolString, Float.valueOf(avgScore), friendTag, lzTag, Integer.valueOf(remarkCount)});
        }
    }

    /**
     * Each optional text is shown only when TextUtils.isEmpty is false, so both null and "" hide
     * its view. The level icon is always made visible before VipBadgeStyler styles it. masterTag
     * only toggles the master icon; its text is not used. The style step runs last, so it
     * overrides any earlier nickname color.
     */
    public void setUserNickInfo(String iconUrl, int levelNum, String masterTag, CharSequence nickName, String rolString, float avgRating, String friendTag, String authorTag, String lzTag, String topAgreeTag, String topDisagreeTag, int remarkCount, int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            this.userIcon.setUrl(iconUrl);
            this.userLevelIcon.setVisibility(View.VISIBLE);
            VipBadgeStyler.applyUserLevelIcon(levelNum, this.userLevelIcon, UserInfoScene.USER_INFO_SCENE_DEFAULT);
            if (!TextUtils.isEmpty(masterTag)) {
                this.masterIcon.setVisibility(View.VISIBLE);
            } else {
                this.masterIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(authorTag)) {
                this.authorTagView.setText(authorTag);
                this.authorTagView.setVisibility(View.VISIBLE);
            } else {
                this.authorTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lzTag)) {
                this.lzTagView.setText(lzTag);
                this.lzTagView.setVisibility(View.VISIBLE);
            } else {
                this.lzTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topAgreeTag)) {
                this.battleAgreeTagView.setText(topAgreeTag);
                this.battleAgreeTagView.setVisibility(View.VISIBLE);
            } else {
                this.battleAgreeTagView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topDisagreeTag)) {
                this.battleDisagreeTagView.setText(topDisagreeTag);
                this.battleDisagreeTagView.setVisibility(View.VISIBLE);
            } else {
                this.battleDisagreeTagView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(rolString)) {
                this.userRole.setVisibility(View.GONE);
            } else {
                this.userRole.setVisibility(View.VISIBLE);
                this.userRole.setText(rolString);
            }
            this.userNick.setText(nickName);
            // Both overloads that have no rating pass -1, so this check hides the stars and remark
            // text for them.
            if (avgRating > 0.0f) {
                this.userScore.setVisibility(View.VISIBLE);
                this.commentRemark.setVisibility(View.VISIBLE);
                this.userScore.setRating(avgRating);
                this.commentRemark.setText(CollectionUtils6.getRemarkText(remarkCount));
            } else {
                this.userScore.setVisibility(View.GONE);
                this.commentRemark.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(friendTag)) {
                this.friendTagView.setVisibility(View.GONE);
            } else {
                this.friendTagView.setText(friendTag);
                this.friendTagView.setVisibility(View.VISIBLE);
            }
            // Only 1 and 3 change the appearance. Any other value, including 2, keeps the current
            // look.
            if (style == 1) {
                setCommentStyle();
            } else if (style == 3) {
                setReplyStyle();
            }
            return;
        }
        surgeon.surgeon$dispatch("11", new Object[]{this, iconUrl, Integer.valueOf(levelNum), masterTag, nickName, rolString, Float.valueOf(avgRating), friendTag, authorTag, lzTag, topAgreeTag, topDisagreeTag, Integer.valueOf(remarkCount), Integer.valueOf(style)});
    }
}
