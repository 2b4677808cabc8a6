/*
 * Builds the header of a discussion list item: author avatar and nickname, one tag, publish time,
 * IP city, a shortened location and a "more" icon. setData stores the model and listener and fills
 * the views. Taps on the avatar or nickname send event 61447 to the listener; a tap on the "more"
 * icon opens the inner ExtraPopupWindow beside it. The popup compares the current user's mixUserId
 * with the model's to offer either delete or report. Report opens a ReportDialog whose report
 * callback sends event 61448 with a DiscussReportMo, and delete asks for confirmation before
 * sending event 61460. The popup reads the outer view's model and listener, so it acts on whatever
 * setData last stored.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ReportDialog;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.StringUtils;
import unnamed.TextViewHelper;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class CommunityDiscussionItemHeadView extends LinearLayout implements View.OnClickListener {
    /**
     * Static hook checked at the top of each method; when InstrumentAPI.support accepts it for the
     * method's key, the body is replaced by surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;

    private SimpleDraweeView community_media_icon;
    private TextView community_media_name;
    private TextView community_head_tag;
    private TextView community_head_time;
    private TextView community_head_location;
    private TextView community_head_area;
    private IconFontTextView community_head_more_info;

    /**
     * Set only by setData with a non-null value; onClick does nothing while it is null.
     */
    private DiscussionMo mDiscussionMo;
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;

    public CommunityDiscussionItemHeadView(Context context) {
        super(context);
        init();
    }

    public CommunityDiscussionItemHeadView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    public CommunityDiscussionItemHeadView(Context context, AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        init();
    }
    /**
     * Inflates the header layout into this horizontal row and registers this view as click
     * listener on the avatar, nickname and "more" icon.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.community_discussion_head_layout, this);
        community_media_icon = findViewById(R.id.community_media_icon);
        community_media_name = findViewById(R.id.community_media_name);
        community_head_tag = findViewById(R.id.community_head_tag);
        community_head_time = findViewById(R.id.community_head_time);
        community_head_location = findViewById(R.id.community_head_location);
        community_head_area = findViewById(R.id.community_head_area);
        community_head_more_info  = findViewById(R.id.community_head_more_info);
        community_media_icon.setOnClickListener(this);
        community_media_name.setOnClickListener(this);
        community_head_more_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // Clicks before the first non-null setData are dropped, which also guarantees the popup
        // below is built with a model present.
        if(mDiscussionMo == null) return;
        if (view == community_head_more_info) {
            // A new popup is built on each tap, so its delete-or-report choice reflects the
            // current model and signed-in user.
            ExtraPopupWindow popupWindow = new ExtraPopupWindow();
            int moreInfos[] = new int[2];
            community_head_more_info.getLocationOnScreen(moreInfos);
            int screenWidth = DensityUtil.getScreenWidth();
            // The offset is half of 35dp in pixels minus half the icon height; integer division
            // applies to the height. At density 2 with a 40px icon, that is 70/2 - 20 = 15,
            // lifting the popup 15px above the icon's top so a 35dp-tall popup is centred on it.
            float diff = TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics())
                    / 2 - community_head_more_info.getHeight() / 2;
            // With Gravity.RIGHT the x offset is measured from the screen's right edge.
            // screenWidth minus the icon's left x puts the popup's right edge at the icon's left
            // edge: on a 1080px screen with the icon at x=1000, the offset is 80.
            popupWindow.showAtLocation(community_head_more_info, Gravity.TOP | Gravity.RIGHT,
                    screenWidth - moreInfos[0], (int) (moreInfos[1] - diff));
        } else if(view == community_media_icon || view == community_media_name) {
            if(mOnItemEventListener != null) {
                mOnItemEventListener.onEvent(61447,mDiscussionMo,null);
            }
        }
    }

    /**
     * A null model is ignored entirely, leaving the previous model, listener and view contents in
     * place.
     */
    public void setData(final DiscussionMo discussionMo, final RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, discussionMo, onItemEventListener});
            return;
        }
        if(discussionMo == null) return;
        mOnItemEventListener = onItemEventListener;
        mDiscussionMo = discussionMo;
        // Passing null for an empty avatar clears any image left from a previous binding of a
        // recycled view.
        if(!TextUtils.isEmpty(mDiscussionMo.avatar)) {
            community_media_icon.setUrl(mDiscussionMo.avatar);
        } else {
            community_media_icon.setUrl(null);
        }
        if(!TextUtils.isEmpty(mDiscussionMo.userNick)) {
            community_media_name.setVisibility(VISIBLE);
            community_media_name.setText(mDiscussionMo.userNick);
        } else {
            community_media_name.setVisibility(GONE);
        }
        String mixUserId = UserProfileManager.getInstance().getMixUserId();
        // The tag is hidden for the signed-in user's own discussion; for others, only the first
        // entry of tagList is shown, and the tag is hidden when the list is empty.
        if (!TextUtils.isEmpty(mixUserId) && !TextUtils.isEmpty(mDiscussionMo.mixUserId) && mDiscussionMo.mixUserId.equals(mixUserId)) {
            //自己的讨论，不显示标签
            community_head_tag.setVisibility(GONE);
        } else if (!CollectionUtils.isEmpty(mDiscussionMo.tagList)){
            //其他人的讨论，显示标签
            community_head_tag.setVisibility(VISIBLE);
            community_head_tag.setText(mDiscussionMo.tagList.get(0));
        } else {
            community_head_tag.setVisibility(GONE);
        }
        // For QUESTION discussions a fixed suffix is appended to the formatted publish time; other
        // types show the time alone.
        String timeString = com.taobao.movie.android.utils.DateUtils.formatPublishTime(mDiscussionMo.publishTime);
        if ("QUESTION".equals(mDiscussionMo.type)){
            TextViewHelper.setTextConcat(timeString, " 提了一个问题", community_head_time);
        } else {
            community_head_time.setText(timeString);
        }


        // An empty city clears the text instead of hiding the view, unlike the location below.
        if(!TextUtils.isEmpty(mDiscussionMo.ipCityName)) {
            community_head_location.setText(mDiscussionMo.ipCityName);
        } else {
            community_head_location.setText("");
        }
        if(!TextUtils.isEmpty(mDiscussionMo.location)) {
            String location = mDiscussionMo.location;
            // Locations longer than 10 characters are cut to 10 plus "..."; a 12-character
            // location shows its first 10 characters and the suffix.
            if(location.length() > 10) {
                location = StringUtils.appendSubstring(location,0,10, new StringBuilder(),"...");
            }
            community_head_area.setVisibility(VISIBLE);
            community_head_area.setText(location);
        } else {
            community_head_area.setVisibility(GONE);
        }
    }

    /**
     * A non-static inner class, so it can call the outer view's getContext and read its current
     * model and listener.
     */
    public class ExtraPopupWindow extends PopupWindow implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        public ExtraPopupWindow() {
            // Inflated with no parent; the popup's size is set to wrap the content further down.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_nick_extra_view, null);
            view.setBackgroundResource(R.drawable.comment_report_bg);
            ((TextView) view.findViewById(R.id.delete)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) view.findViewById(R.id.share)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) view.findViewById(R.id.report)).setTextColor(getContext().getResources().getColor(R.color.white));

            //是否是自己的评论
            String selfId = UserProfileManager.getInstance().getMixUserId();
            // Delete and report are mutually exclusive: delete only when the signed-in id is
            // non-empty and equals the discussion's mixUserId, report in every other case.
            if (!TextUtils.isEmpty(selfId) && mDiscussionMo != null
                    && selfId.equals(mDiscussionMo.mixUserId)) {
                view.findViewById(R.id.delete).setVisibility(VISIBLE);
                view.findViewById(R.id.report).setVisibility(GONE);
            } else {
                view.findViewById(R.id.delete).setVisibility(GONE);
                view.findViewById(R.id.report).setVisibility(VISIBLE);
            }
            // Share and both dividers are always hidden, leaving a single action row.
            view.findViewById(R.id.divider_d).setVisibility(GONE);
            view.findViewById(R.id.divider).setVisibility(GONE);
            view.findViewById(R.id.share).setVisibility(GONE);
            view.findViewById(R.id.delete).setOnClickListener(this);
            view.findViewById(R.id.report).setOnClickListener(this);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(view);
            // Focusable and outside-touchable with a transparent non-null background, so a tap
            // outside the popup or the back key dismisses it.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0x0));
        }

        /**
         * Whatever was tapped, the popup dismisses itself at the end; the report and confirm
         * dialogs it opens have their own windows and stay up.
         */
        @Override
        public void onClick(final View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            if (view.getId() == R.id.report) {
                final ReportDialog reportDialog = new ReportDialog(getContext());
                reportDialog.setExtraButtonListener(new com.taobao.movie.android.app.common.widget.ExtraPopupWindow.ExtraButtonListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void delete() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "3")) {
                            surgeon.surgeon$dispatch("3", new Object[]{this});
                        }
                    }

                    @Override
                    public void report(int reason, String detail) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, reason, detail});
                            return;
                        }
                        // The chosen reason and detail travel as the third onEvent argument,
                        // wrapped in a DiscussReportMo.
                        if(mOnItemEventListener != null) {
                            DiscussReportMo mo = new DiscussReportMo(reason,detail);
                            mOnItemEventListener.onEvent(61448,mDiscussionMo,mo);
                        }
                    }

                    @Override
                    public void share() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        }
                    }
                });
                reportDialog.show();
            } else if (view.getId() == R.id.delete) {
                // Deletion needs confirmation: only the positive button sends event 61460, and the
                // negative button just dismisses the dialog.
                new MovieDialog.Builder(view.getContext()).
                        setMessage(R.string.comment_delete).
                        setPositiveButton(R.string.tpp_confirm, new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if(mOnItemEventListener != null) {
                                    mOnItemEventListener.onEvent(61460,mDiscussionMo,null);
                                }
                            }
                        }).setNegativeButton(R.string.tpp_cancel, new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
            // Runs on every path, including clicks on ids matched by neither branch.
            dismiss();
        }


    }
}
