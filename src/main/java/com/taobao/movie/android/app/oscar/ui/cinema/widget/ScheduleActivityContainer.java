/*
 * Shows a vertical strip holding one 40dp summary row for a list of schedule-page activity
 * banners, or hides itself when the list is empty. The setters store the list and click listener
 * in shared fields, clear the children and have the inner TagAdapter build the row for position 0.
 * The row's tag and description come from the first item, while its count label depends on the
 * size of the whole list. setMemberActivitiesForShow marks member style before passing the call on
 * to setActivitiesForShow, which changes text colors, hides the divider and fixes the click code
 * sent to the listener at 0. Each method returns early through surgeon$dispatch when
 * InstrumentAPI.support reports its key.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;

public class ScheduleActivityContainer extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    private OnItemEventListener activityClickListener;
    /**
     * Holds a reference to the list from the last non-empty setter call, and getView reads it on
     * every build, so it must be set before showTagItem runs.
     */
    private List<SchedulePageNotifyBannerViewMo> activityList = new ArrayList<>();
    private TagAdapter tagAdapter = new TagAdapter();
    /**
     * Set to true by setMemberActivitiesForShow and not cleared anywhere in this class, so a later
     * setActivitiesForShow call keeps member colors and click codes.
     */
    private boolean isMemberStyle = false;
    private Context context;
    public ScheduleActivityContainer(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }
    public ScheduleActivityContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.context = context;
    }

    private void showTagItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Only position 0 is built, with no recycled view and no parent, so the adapter always
        // inflates a fresh row and getCount never leads to more rows.
        View itemView = tagAdapter.getView(0, null, null);
        // The row is fixed at 40dp tall whatever height its inflated layout asks for.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)DensityUtil4.dpToPxFloat(40));
        addView(itemView, params);
    }

    private void showTopActivityTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // Clears again even right after setActivitiesForShow has cleared, so only the one new
            // row is present afterwards.
            removeAllViews();
            showTagItem();
        }
    }

    public void setActivitiesForShow(List<SchedulePageNotifyBannerViewMo> activities, OnItemEventListener clickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, activities, clickListener});
            return;
        }

        // A list reported empty hides the view and returns before touching the stored list or
        // listener, so the previous data stays in place.
        if (CollectionUtils6.isEmpty(activities)) {
            setVisibility(GONE);
            return;
        }

        activityClickListener = clickListener;
        this.activityList = activities;
        setVisibility(VISIBLE);
        removeAllViews();
        showTopActivityTag();

        // The row just added is child 0, and its arrow gets the right-pointing icon-font glyph.
        View itemView = this.getChildAt(0);
        if (itemView != null) {
            IconFontTextView textView = itemView.findViewById(R.id.activity_arrow);
            textView.setText(R.string.icon_font_right_small);
        }
    }

    public void setMemberActivitiesForShow(List<SchedulePageNotifyBannerViewMo> activities, OnItemEventListener clickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, activities, clickListener});
            return;
        }

        if (CollectionUtils6.isEmpty(activities)) {
            setVisibility(GONE);
            return;
        }

        // Must be set before passing the call on, because getView reads it while building the row.
        isMemberStyle = true;
        setActivitiesForShow(activities, clickListener);

        // setActivitiesForShow has just rebuilt the row, so child 0 is the new row whose divider
        // is hidden here.
        View itemView = this.getChildAt(0);
        if (itemView != null) {
            View v = itemView.findViewById(R.id.divide_line);
            v.setVisibility(GONE);
        }
    }

    /**
     * 作为标签展示
     */
    public class TagAdapter extends BaseAdapter {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Private constructor: only the enclosing container creates its single instance.
         */
        private TagAdapter() {}

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            // Counts whatever list was last stored in the enclosing view.
            return InstrumentAPI.support(surgeon, "1") ? ((Integer)surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : activityList.size();
        }

        @Override
        public SchedulePageNotifyBannerViewMo getItem(int position) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "2") ? (SchedulePageNotifyBannerViewMo)surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position)}) : activityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? ((Long)surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(position)})).longValue() : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (View)surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(position), convertView, parent});
            }

            if (convertView == null) {
                // Inflated without a parent, so the layout params come from addView in
                // showTagItem.
                convertView = LayoutInflater.from(context).inflate(R.layout.schedule_activity_tag_item, null);
            }

            TextView tagView = convertView.findViewById(R.id.activity_tag);
            TextView joinTagView = convertView.findViewById(R.id.activity_tag_joined);
            TextView desView = convertView.findViewById(R.id.activity_des);
            TextView countView = convertView.findViewById(R.id.activity_count);
            TextView tvTip = convertView.findViewById(R.id.tv_tip);
            TextView arrowView = convertView.findViewById(R.id.activity_arrow);
            SchedulePageNotifyBannerViewMo data = this.getItem(position);
            // The numeric type is mapped to a tag style whose color_2 becomes the tag background
            // below.
            UIConstants.ScheduleActivityTagType tagType = UIConstants.ScheduleActivityTagType.getTagTypeByCode(
                data.type
            );

            // hasJoined is a Boolean, so null counts as not joined. A joined activity shows the
            // joined label in place of the colored tag.
            if (data.hasJoined != null && data.hasJoined) {
                tagView.setVisibility(GONE);
                joinTagView.setVisibility(VISIBLE);
            } else {
                tagView.setVisibility(VISIBLE);
                joinTagView.setVisibility(GONE);
                tagView.setText(data.tag);
                tagView.setBackgroundColor(getResources().getColor(tagType.color_2));
            }
            desView.setTextColor(getResources().getColor(R.color.color_tpp_primary_subtitle));
            // tinyTitle wins when it is non-empty, otherwise title is used as it is, even if it is
            // also empty.
            String tagTitle = "";
            if (!TextUtils.isEmpty(data.tinyTitle)) {
                tagTitle = data.tinyTitle;
            } else {
                tagTitle = data.title;
            }
            // Card, star and festival types show plain text: activityTag "Member" and title "Half
            // price" give "Member | Half price". When both are empty the description text is not
            // set.
            if (tagType.code == UIConstants.ScheduleActivityTagType.CARD.code ||
                tagType.code == UIConstants.ScheduleActivityTagType.STAR.code ||
                tagType.code == UIConstants.ScheduleActivityTagType.FESTIVAL.code) {
                if (!TextUtils.isEmpty(data.activityTag) && !TextUtils.isEmpty(tagTitle)) {
                    desView.setText(data.activityTag + " | " + tagTitle);
                } else if (!TextUtils.isEmpty(tagTitle)) {
                    desView.setText(tagTitle);
                } else if (!TextUtils.isEmpty(data.activityTag)) {
                    desView.setText(data.activityTag);
                }
            } else {
                // title是富文本内容，将<b>标签替换为color标签用于Html.fromHtml解析
                if (!TextUtils.isEmpty(tagTitle)) {
                    // Only the b tag is recolored, and any other markup goes straight to
                    // Html.fromHtml.
                    desView.setText(Html.fromHtml(tagTitle.replaceAll("<b>", "<font color=\"#ff2e62\">").replaceAll("</b>", "</font>")));
                }
            }

            String buttonText = "";
            // With one activity the label is tinySubTitle, else subTitle only for type 0, else
            // empty. With more than one it is the count followed by a fixed suffix, for example 3
            // gives "3个活动".
            if (activityList.size() == 1) {
                if (TextUtils.isEmpty(activityList.get(0).tinySubTitle)) {
                    if (activityList.get(0).type == 0) {
                        buttonText = activityList.get(0).subTitle;
                    } else {
                        buttonText = "";
                    }
                } else {
                    buttonText = activityList.get(0).tinySubTitle;
                }
            } else {
                buttonText += activityList.size() + "个活动";
            }
            // The arrow is always shown, but it gets the assist color and a click handler only
            // when the label is non-empty.
            arrowView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(buttonText)) {
                countView.setText(buttonText);
                countView.setVisibility(View.VISIBLE);
                // Member style gives the label the assist color, and the normal style gives it the
                // subtitle color.
                if (isMemberStyle) {
                    countView.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
                } else {
                    countView.setTextColor(getResources().getColor(R.color.color_tpp_primary_subtitle));
                }
                arrowView.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
                View.OnClickListener clickListener = new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        // Always forwards the first item, since the row sums up the whole list.
                        SchedulePageNotifyBannerViewMo viewMo = getItem(0);
                        // Member style always sends code 0, whatever the list size.
                        if (isMemberStyle) {
                            if (activityClickListener != null) {
                                activityClickListener.onEvent(0, 0, viewMo);
                            }
                        } else {
                            if (activityClickListener != null) {
                                // 活动多于一个时传1，否则传0
                                if (activityList.size() > 1) {
                                    activityClickListener.onEvent(1, 0, viewMo);
                                } else {
                                    activityClickListener.onEvent(0, 0, viewMo);
                                }
                            }
                        }
                    }
                };
                // One listener serves both the label and the arrow, and the whole row gets its own
                // listener with the same logic below.
                countView.setOnClickListener(clickListener);
                arrowView.setOnClickListener(clickListener);
            } else {
                countView.setVisibility(View.GONE);
            }

            // The tip shows only when the count is visible, drawn struck through. The
            // strike-through is added to the paint's other flags.
            if (!CollectionUtils6.isEmpty(activityList) && !TextUtils.isEmpty(activityList.get(0).tip) && countView.getVisibility() == View.VISIBLE) {
                tvTip.setText(activityList.get(0).tip);
                tvTip.getPaint().setFlags(tvTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTip.setVisibility(VISIBLE);
            } else {
                tvTip.setVisibility(GONE);
            }

            // Taps on a clickable label or arrow go to their own listener, and taps anywhere else
            // on the row land here with the same codes.
            convertView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // Like the label handler, this sends item 0 and forces code 0 in member style.
                    SchedulePageNotifyBannerViewMo item = getItem(0);
                    if (isMemberStyle) {
                        if (activityClickListener != null) {
                            activityClickListener.onEvent(0, 0, item);
                        }
                    } else {
                        if (activityClickListener != null) {
                            // 活动多于一个时传1，否则传0
                            if (activityList.size() > 1) {
                                activityClickListener.onEvent(1, 0, item);
                            } else {
                                activityClickListener.onEvent(0, 0, item);
                            }
                        }
                    }
                }
            });

            // This is the view that showTagItem adds as the row.
            return convertView;
        }
        
    }

}
