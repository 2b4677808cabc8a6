/*
 * Renders the header of a film detail screen from a ShowMo: the name with an optional mark, the
 * English name, genre, country, duration, opening date and poster, plus a row of score or
 * want-to-see summary cells. bindViews must run first to resolve the fixed views. bindData then
 * passes the model to bindShow, which fills those views, starts the poster overlay background and
 * calls buildRemarks. buildRemarks turns the model into RemarkData items and shows one of several
 * layouts, inflating ViewStubs on demand and hiding the rest. Taps and title line-count callbacks
 * become numeric events, and the inherited data field is read back as the current ShowMo.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.MarkLineView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.ScoreDistribute;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ScoreData;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.shawshank.time.ServerTime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for clicks, title line changes, the title's original line count and
 * poster load success, so every callback can reach the bound views and the inherited data field
 * directly.
 */
public class FilmDetailHeaderBlock extends TbmovieBaseBlock implements View.OnClickListener,
        MarkLineView.LineChangeListener, MarkLineView.LineNumListener, MovieUrlImageViewFuture.LoadSuccessListener {
    /**
     * Shows scores with exactly one decimal, e.g. 8 becomes "8.0" and 7.5 stays "7.5"; it also
     * formats want counts above one million after they are divided by 1,000,000.
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    /**
     * Groups thousands and drops decimals, e.g. 12345 becomes "12,345"; every count text uses it.
     */
    private DecimalFormat countFormat = new DecimalFormat(",###");
    private MarkLineView filmNameView;
    SimpleDraweeView posterView;
    private TextView scoreView;
    private TextView scoreNumView;
    private TextView englishNameView;
    private TextView filmTypeView;
    private TextView openDayView;
    private TextView countryView;
    private TextView durationView;
    private TextView markTitleView;
    private View markArrowView;
    private View userScoreView;
    /**
     * True while the title is in its two-line form; taps on the name toggle it and
     * updateTitleLines applies it.
     */
    private boolean expanded;

    // new remarks
    private List<RemarkData> remarkList;
    /**
     * Roots of the four remark layouts. Each stays null until its ViewStub is first inflated,
     * which is why every hide step checks for null first.
     */
    private View remarkThreeView;
    private View remarkTwoFirstView;
    private View remarkTwoSecondView;
    private View remarkOneView;

    /**
     * One summary cell. title, desc and content feed the cell's title, subtitle and large value
     * texts, and clickable decides whether a tap listener and arrow are shown. type is stored as
     * the view tag that onClick and updateWantCount read back. scoreDataList is only filled for
     * type 3 items and selects the layouts that draw a score distribution.
     */
    class RemarkData {
        public int type;// 0为预点映口碑，2为好友标注，3为用户标注，4为想看
        public String title;
        public String desc;
        public String content;
        public boolean clickable;
        public List<ScoreData> scoreDataList;

        /**
         * Only this block creates instances. clickable defaults to false, so items that never set
         * it, such as the want count, get no arrow and no listener.
         */
        private RemarkData() {}
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_header_block;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    protected void bindViews(View view) {
        // Looks views up through rootView rather than the passed view. The poster's load size is
        // set here once, before any URL is bound.
        filmNameView = (MarkLineView) rootView.findViewById(R.id.film_detail_filmname);
        posterView = (SimpleDraweeView) rootView.findViewById(R.id.film_detail_filmposter);
        posterView.setLoadImageSize(R.style.FilmImageSize);
        englishNameView = (TextView) rootView.findViewById(R.id.film_detail_englishname);
        filmTypeView = (TextView) rootView.findViewById(R.id.film_detail_filmtype);
        openDayView = (TextView) rootView.findViewById(R.id.film_detail_film_openday);
        countryView = (TextView) rootView.findViewById(R.id.film_detail_country);
        durationView = (TextView) rootView.findViewById(R.id.film_detail_filmduration);
        markTitleView = (TextView) rootView.findViewById(R.id.film_detail_header_mark_title);
        markArrowView = rootView.findViewById(R.id.film_detail_header_mark_arrow);
        scoreView = (TextView) rootView.findViewById(R.id.film_detail_header_mark_score);
        scoreNumView = (TextView) rootView.findViewById(R.id.film_detail_header_mark_num);
        userScoreView = rootView.findViewById(R.id.user_score_view);
    }

    @Override
    protected void bindData(Object t) {
        // The cast is unchecked, so anything bound to this block must be a ShowMo or a
        // ClassCastException is thrown here.
        bindShow((ShowMo) t);
    }

    protected void bindShow(ShowMo show) {
        // A null show leaves every view as it was after the previous bind.
        if (show != null) {
            // Starts the background request before the poster URL is set; the poster's own load
            // callback is a second route to the same background.
            loadBackground(show);

            if (TextUtils.isEmpty(show.showMark)) {
                filmNameView.setText(show.showName);
            } else {
                filmNameView.setText(show.showName);
                filmNameView.setMark(show.showMark);
            }

            filmNameView.setOnClickListener(this);
            filmNameView.setLineChangeListener(this);
            // originLineNum removes the line-number listener after its first report, so
            // registering it again here lets each bind report once.
            filmNameView.setLineNumListener(this);

            if (TextUtils.isEmpty(show.showNameEn)) {
                englishNameView.setVisibility(View.GONE);
            } else {
                englishNameView.setText(show.showNameEn);
                englishNameView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(show.type)) {
                filmTypeView.setVisibility(View.GONE);
            } else {
                // Commas and slashes become spaces, e.g. "Action,Comedy/Drama" shows as "Action
                // Comedy Drama".
                filmTypeView.setText(show.type.replace(",", " ").replace("/", " "));
                filmTypeView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(show.country)) {
                countryView.setVisibility(View.GONE);
            } else {
                String country = show.country.replace(",", " ");
                countryView.setText(country);
                countryView.setVisibility(View.VISIBLE);
            }

            // A zero or negative duration hides the field; 120 shows "120" followed by the minute
            // suffix resource.
            if (show.duration <= 0) {
                durationView.setVisibility(View.GONE);
            } else {
                String text = String.valueOf(show.duration)
                        + rootView.getContext().getString(R.string.film_duration_minute_postfix);
                // The " | " separator is only added when country text is shown, so a duration on
                // its own has no leading bar.
                if (TextUtils.isEmpty(show.country)) {
                    durationView.setText(text);
                } else {
                    durationView.setText(" | " + text);
                }
                durationView.setVisibility(View.VISIBLE);
            }

            // The date is hidden only when there is neither a parsed open day nor a preformatted
            // openTime string.
            if (show.getOpenDay() == null && TextUtils.isEmpty(show.openTime)) {
                openDayView.setVisibility(View.GONE);
            } else {
                // The arrow glyph is appended only when a list of opening times exists; that same
                // list is sent with event 4098 when the date is tapped.
                String rightArrow = show.openTimeList == null ? "" : rootView.getContext().getString(
                        R.string.iconf_right_arrow);
                // Four format resources cover the combinations of having an opening country and
                // being a reopening. In each, the openTime string is preferred, and the open day
                // is formatted only when that string is empty.
                if (!TextUtils.isEmpty(show.openCountry)) {
                    if (!TextUtils.isEmpty(show.openTime)) {
                        if (show.isReopen) {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix4, show.openTime, show.openCountry,
                                    rightArrow));
                        } else {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix2, show.openTime,
                                    show.openCountry, rightArrow));
                        }
                    } else {
                        if (show.isReopen) {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix4,
                                    DateUtil.formatDate(show.getOpenDay()), show.openCountry, rightArrow));
                        } else {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix2,
                                    DateUtil.formatDate(show.getOpenDay()), show.openCountry, rightArrow));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(show.openTime)) {
                        if (show.isReopen) {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix3, show.openTime, rightArrow));
                        } else {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix, show.openTime, rightArrow));
                        }
                    } else {
                        if (show.isReopen) {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix3,
                                    DateUtil.formatDate(show.getOpenDay()), rightArrow));
                        } else {
                            openDayView.setText(rootView.getContext().getString(
                                    R.string.film_open_day_postfix,
                                    DateUtil.formatDate(show.getOpenDay()), rightArrow));
                        }
                    }
                }
                openDayView.setVisibility(View.VISIBLE);
                // The listener is attached even when no arrow is shown; a tap then dispatches the
                // list as null.
                openDayView.setOnClickListener(this);
            }

            posterView.setUrl(show.poster);
            posterView.setOnClickListener(this);
            // onLoadSuccess builds the background from the loaded bitmap unless loadBackground has
            // already succeeded and cleared this listener.
            posterView.setLoadSuccessListener(this);
            // Reapplies the current expanded state, so a rebind keeps the title in the form the
            // user last chose.
            updateTitleLines();

            buildRemarks(show);
        }
    }

    /**
     * Expanded allows up to two lines and hides the mark; collapsed allows one line and shows the
     * mark.
     */
    private void updateTitleLines() {
        if (expanded) {
            filmNameView.setMaxLines(2);
            filmNameView.setMarkVisible(false);
        } else {
            filmNameView.setMaxLines(1);
            filmNameView.setMarkVisible(true);
        }
    }

    /**
     * Refreshes the want-count text in place without rebuilding the remarks, and replaces the
     * bound data so later clicks use the new model. It checks the single row, the third cell of
     * the three-cell layout and the second cell of the chart-less two-cell layout, which are the
     * only places buildRemarks can put a type 4 item. The count is written with thousands
     * grouping.
     */
    public void updateWantCount(ShowMo show) {
        data = show;
        // The tag is unboxed to an Integer, so a visible userScoreView must already have been
        // tagged by buildRemarks.
        if (userScoreView.getVisibility() == View.VISIBLE && 4 == (Integer) userScoreView.getTag()) {
            scoreView.setText(countFormat.format(show.wantCount));
        }
        if (remarkThreeView != null && remarkThreeView.getVisibility() == View.VISIBLE) {
            View remarkView = remarkThreeView.findViewById(R.id.remark_block3);
            if (remarkView != null && 4 == (Integer) remarkView.getTag()) {
                TextView content = (TextView) remarkView.findViewById(R.id.remark_content);
                content.setText(countFormat.format(show.wantCount));
            }
        }
        if (remarkTwoSecondView != null && remarkTwoSecondView.getVisibility() == View.VISIBLE) {
            View remarkView = remarkTwoSecondView.findViewById(R.id.remark_block2);
            if (remarkView != null && 4 == (Integer) remarkView.getTag()) {
                TextView content = (TextView) remarkView.findViewById(R.id.remark_content);
                content.setText(countFormat.format(show.wantCount));
            }
        }
    }

    /**
     * Builds the remark items and chooses a layout. A film whose open day is later than the
     * server's current time gets, in this order, the pre-release score, the friend score and the
     * want count. Any other film, including one with no open day, gets the user score and then the
     * friend score. As a result, the three-cell layout only appears before release, and a type 3
     * item only appears after it.
     */
    public void buildRemarks(ShowMo show) {
        data = show;
        List<RemarkData> remarks = new ArrayList<RemarkData>(4);
        // Release state comes from server time, not device time, so a wrong device clock does not
        // change which items are built.
        if (((ShowMo) data).getOpenDay() != null
                && DateUtil.isAfter(((ShowMo) data).getOpenDay(), ServerTime.currentTime())) {
            // 未上映，显示预点映口碑、好友标注、想看数
            if (((ShowMo) data).preScheduleRemarkCount > 0 && ((ShowMo) data).preScheduleRemark > 0) {
                // This item needs both a positive count and a positive score. A count of 2345
                // appears as "2,345" in the film_comment_num3 text, and the score is passed
                // through normalizeScore and then scoreFormat.
                RemarkData remarkData = new RemarkData();
                remarkData.type = 0;
                remarkData.title = rootView.getContext().getString(
                        R.string.film_detail_preschedule_remark_desc);
                remarkData.desc = rootView.getContext().getString(R.string.film_comment_num3,
                        countFormat.format(((ShowMo) data).preScheduleRemarkCount));
                remarkData.content = scoreFormat.format(OscarBizUtil
                        .normalizeScore(((ShowMo) data).preScheduleRemark));
                remarkData.clickable = true;
                remarks.add(remarkData);
            }
            if (((ShowMo) data).friendCount > 0 && ((ShowMo) data).friendRemark > 0) {
                RemarkData remarkData = new RemarkData();
                remarkData.type = 2;
                remarkData.title = rootView.getContext().getString(R.string.film_detail_friend_marker_desc);
                // When friend details exist, the first friend's mark name is preferred over the
                // nickname. One friend shows just that name; more friends use a format holding the
                // name and the total count. Without details, only the count is shown.
                if (!DataUtil.isEmptyList(show.friends)) {
                    String friendName = "";
                    if (!TextUtils.isEmpty(show.friends.get(0).markName)) {
                        friendName = show.friends.get(0).markName;
                    } else {
                        friendName = show.friends.get(0).userNick;
                    }
                    if (show.friendCount == 1) {
                        remarkData.desc = friendName;
                    } else {
                        remarkData.desc = rootView.getContext().getString(
                                R.string.film_friend_comment_num2, friendName,
                                countFormat.format(((ShowMo) data).friendCount));
                    }
                } else {
                    remarkData.desc = rootView.getContext().getString(
                            R.string.film_friend_comment_num1,
                            countFormat.format(((ShowMo) data).friendCount));
                }
                remarkData.content = scoreFormat.format(OscarBizUtil
                        .normalizeScore(((ShowMo) data).friendRemark));
                remarkData.clickable = true;
                remarks.add(remarkData);
            }
            // The want item is also added when no other item qualified, so a pre-release film
            // always yields at least one item, even when its want count is zero.
            if (((ShowMo) data).wantCount > 0 || remarks.size() == 0) {
                RemarkData remarkData = new RemarkData();
                remarkData.type = 4;
                remarkData.title = rootView.getContext().getString(R.string.film_detail_want_desc);
                remarkData.desc = "";
                // Counts above one million are shortened: 2,500,000 is divided to 2.5, formatted
                // as "2.5" and given the suffix. Exactly 1,000,000 is not above the limit and
                // shows as "1,000,000".
                remarkData.content = ((ShowMo) data).wantCount > 1000000 ? scoreFormat
                        .format(((ShowMo) data).wantCount / 1000000f)
                        + "百万" : countFormat.format(((ShowMo) data).wantCount);
                remarks.add(remarkData);
            }
        } else {
            // 已上映，显示用户标注、好友标注
            if (((ShowMo) data).remark < 0) {
                ((ShowMo) data).remark = 0;
            }
            // A negative score was clamped to zero just above, so this condition always holds and
            // the user score item is always added for released films.
            if (((ShowMo) data).remarkCount >= 0 || ((ShowMo) data).remark >= 0) {
                RemarkData remarkData = new RemarkData();
                remarkData.type = 3;
                remarkData.title = rootView.getContext().getString(R.string.film_detail_marker_desc);
                remarkData.scoreDataList = ((ShowMo) data).scoreDataList;
                // A number is shown only when both the count and the score are positive. Otherwise
                // desc is the no_remark text and content is empty, and the single-row layout shows
                // that text as it is.
                if (((ShowMo) data).remarkCount > 0 && ((ShowMo) data).remark > 0) {// 已标注
                    remarkData.desc = rootView.getContext().getString(R.string.film_comment_num3,
                            countFormat.format(((ShowMo) data).remarkCount));
                    remarkData.content = scoreFormat.format(OscarBizUtil
                            .normalizeScore(((ShowMo) data).remark));
                    // The item is clickable only when the URL map holds a non-empty
                    // userScoreDetail entry; with an empty map it stays false.
                    if (!DataUtil.isEmptyMap(show.h5UrlMap)) {
                        remarkData.clickable = !TextUtils.isEmpty(((ShowMo) data).h5UrlMap.get("userScoreDetail"));
                    }
                } else {
                    remarkData.desc = rootView.getContext().getString(R.string.no_remark);
                    remarkData.content = "";
                }
                remarks.add(remarkData);
            }
            // This builds the same friend item as the pre-release branch, placed after the user
            // score item.
            if (((ShowMo) data).friendCount > 0 && ((ShowMo) data).friendRemark > 0) {
                RemarkData remarkData = new RemarkData();
                remarkData.type = 2;
                remarkData.title = rootView.getContext().getString(R.string.film_detail_friend_marker_desc);
                if (!DataUtil.isEmptyList(show.friends)) {
                    String friendName = "";
                    if (!TextUtils.isEmpty(show.friends.get(0).markName)) {
                        friendName = show.friends.get(0).markName;
                    } else {
                        friendName = show.friends.get(0).userNick;
                    }
                    if (show.friendCount == 1) {
                        remarkData.desc = friendName;
                    } else {
                        remarkData.desc = rootView.getContext().getString(
                                R.string.film_friend_comment_num2, friendName,
                                countFormat.format(((ShowMo) data).friendCount));
                    }
                } else {
                    remarkData.desc = rootView.getContext().getString(
                            R.string.film_friend_comment_num1,
                            countFormat.format(((ShowMo) data).friendCount));
                }
                remarkData.content = scoreFormat.format(OscarBizUtil
                        .normalizeScore(((ShowMo) data).friendRemark));
                remarkData.clickable = true;
                remarks.add(remarkData);
            }
        }

        // With no items, every inflated layout is hidden.
        if (remarks.size() == 0) {
            if (remarkThreeView != null) {
                remarkThreeView.setVisibility(View.GONE);
            }
            if (remarkTwoFirstView != null) {
                remarkTwoFirstView.setVisibility(View.GONE);
            }
            if (remarkTwoSecondView != null) {
                remarkTwoSecondView.setVisibility(View.GONE);
            }
            if (remarkOneView != null) {
                remarkOneView.setVisibility(View.GONE);
            }
        } else {
            this.remarkList = remarks;
            // Three items always use the three-cell layout. Two items use the chart layout only
            // when a type 3 item carries score data. One item uses the single chart layout under
            // the same test, and otherwise the plain userScoreView row.
            if (remarks.size() > 2) {
                showThreeRemarks(remarks);
            } else if (remarks.size() > 1) {
                boolean hasDistribution = false;
                for (int i = 0; i < remarks.size(); i++) {
                    if (3 == remarks.get(i).type && !DataUtil.isEmptyList(remarks.get(i).scoreDataList)) {
                        hasDistribution = true;
                        break;
                    }
                }
                if (hasDistribution) {
                    showTwoRemarksFirst(remarks);
                } else {
                    showTwoRemarksSecond(remarks);
                }
            } else {
                RemarkData remarkData = remarks.get(0);
                if (remarkData.type == 3 && !DataUtil.isEmptyList(remarkData.scoreDataList)) {
                    showOneRemark(remarks);
                } else {
                    // The plain row belongs to the main layout, so it is shown directly and tagged
                    // with the type for onClick and updateWantCount.
                    userScoreView.setVisibility(View.VISIBLE);
                    markTitleView.setText(remarkData.title);
                    userScoreView.setTag(Integer.valueOf(remarkData.type));
                    if (remarkData.clickable) {
                        userScoreView.setOnClickListener(this);
                        markArrowView.setVisibility(View.VISIBLE);
                    } else {
                        userScoreView.setOnClickListener(null);
                        markArrowView.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(remarkData.content)) {
                        scoreView.setVisibility(View.GONE);
                    } else {
                        scoreView.setText(remarkData.content);
                        scoreView.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(remarkData.desc)) {
                        scoreNumView.setVisibility(View.GONE);
                    } else {
                        // The no_remark text is shown as it is; any other desc is wrapped in the
                        // film_comment_num format.
                        if (rootView.getResources().getString(R.string.no_remark)
                                .equals(remarkData.desc)) {
                            scoreNumView.setText(remarkData.desc);
                        } else {
                            scoreNumView.setText(rootView.getResources().getString(
                                    R.string.film_comment_num, remarkData.desc));
                        }
                        scoreNumView.setVisibility(View.VISIBLE);
                    }

                    // The inflated layouts are hidden after the row is filled, so only this row
                    // stays on screen.
                    if (remarkThreeView != null) {
                        remarkThreeView.setVisibility(View.GONE);
                    }
                    if (remarkTwoFirstView != null) {
                        remarkTwoFirstView.setVisibility(View.GONE);
                    }
                    if (remarkTwoSecondView != null) {
                        remarkTwoSecondView.setVisibility(View.GONE);
                    }
                    if (remarkOneView != null) {
                        remarkOneView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The stub is inflated on first use and only made visible afterwards, because a ViewStub
     * removes itself from the hierarchy when inflated. The first three items are bound in order,
     * then the plain row and the other layouts are hidden.
     */
    private void showThreeRemarks(List<RemarkData> remarks) {
        // With fewer than three items this returns early and leaves every layout as it was.
        if (DataUtil.isEmptyList(remarks) || remarks.size() < 3) {
            return;
        }
        if (remarkThreeView == null) {
            remarkThreeView = ((ViewStub) rootView.findViewById(R.id.oscar_film_detail_remark_three))
                    .inflate();
        } else {
            remarkThreeView.setVisibility(View.VISIBLE);
        }

        userScoreView.setVisibility(View.GONE);
        bindRemarkItem(remarkThreeView.findViewById(R.id.remark_block1), remarks.get(0));
        bindRemarkItem(remarkThreeView.findViewById(R.id.remark_block2), remarks.get(1));
        bindRemarkItem(remarkThreeView.findViewById(R.id.remark_block3), remarks.get(2));
        // 4为想看
        if (remarks.get(2).type == 4) {
            // This must run after bindRemarkItem, which sets the subtitle's visibility itself.
            // INVISIBLE keeps the space the empty subtitle would take.
            remarkThreeView.findViewById(R.id.remark_block3).findViewById(R.id.remark_desc)
                    .setVisibility(View.INVISIBLE);
        }

        if (remarkTwoFirstView != null) {
            remarkTwoFirstView.setVisibility(View.GONE);
        }
        if (remarkTwoSecondView != null) {
            remarkTwoSecondView.setVisibility(View.GONE);
        }
        if (remarkOneView != null) {
            remarkOneView.setVisibility(View.GONE);
        }
    }

    /**
     * Two-item layout with a score chart, which is drawn only for the first cell. The type 3 item
     * must therefore come first, and buildRemarks always adds it before the friend item.
     */
    private void showTwoRemarksFirst(List<RemarkData> remarks) {
        if (DataUtil.isEmptyList(remarks) || remarks.size() < 2) {
            return;
        }
        if (remarkTwoFirstView == null) {
            remarkTwoFirstView = ((ViewStub) rootView
                    .findViewById(R.id.oscar_film_detail_remark_two_1)).inflate();
        } else {
            remarkTwoFirstView.setVisibility(View.VISIBLE);
        }

        userScoreView.setVisibility(View.GONE);
        bindRemarkItem(remarkTwoFirstView.findViewById(R.id.remark_block1), remarks.get(0));
        bindScoreDistribution(remarkTwoFirstView.findViewById(R.id.remark_block1), remarks.get(0));
        bindRemarkItem(remarkTwoFirstView.findViewById(R.id.remark_block2), remarks.get(1));

        if (remarkThreeView != null) {
            remarkThreeView.setVisibility(View.GONE);
        }
        if (remarkTwoSecondView != null) {
            remarkTwoSecondView.setVisibility(View.GONE);
        }
        if (remarkOneView != null) {
            remarkOneView.setVisibility(View.GONE);
        }
    }

    /**
     * Two-item layout without a chart, used when neither item has distribution data.
     */
    private void showTwoRemarksSecond(List<RemarkData> remarks) {
        if (DataUtil.isEmptyList(remarks) || remarks.size() < 2) {
            return;
        }
        if (remarkTwoSecondView == null) {
            remarkTwoSecondView = ((ViewStub) rootView
                    .findViewById(R.id.oscar_film_detail_remark_two_2)).inflate();
        } else {
            remarkTwoSecondView.setVisibility(View.VISIBLE);
        }

        userScoreView.setVisibility(View.GONE);
        bindRemarkItem(remarkTwoSecondView.findViewById(R.id.remark_block1), remarks.get(0));
        bindRemarkItem(remarkTwoSecondView.findViewById(R.id.remark_block2), remarks.get(1));

        // 4为想看
        if (remarks.get(1).type == 4) {
            // Unlike the three-cell layout, this removes the want cell's empty subtitle completely
            // instead of keeping its space.
            remarkTwoSecondView.findViewById(R.id.remark_block2)
                    .findViewById(R.id.remark_desc).setVisibility(View.GONE);
        }

        if (remarkThreeView != null) {
            remarkThreeView.setVisibility(View.GONE);
        }
        if (remarkTwoFirstView != null) {
            remarkTwoFirstView.setVisibility(View.GONE);
        }
        if (remarkOneView != null) {
            remarkOneView.setVisibility(View.GONE);
        }
    }

    /**
     * The single item is bound straight onto the inflated root, which holds both the texts and the
     * distribution chart.
     */
    private void showOneRemark(List<RemarkData> remarks) {
        if (DataUtil.isEmptyList(remarks)) {
            return;
        }
        if (remarkOneView == null) {
            remarkOneView = ((ViewStub) rootView.findViewById(R.id.oscar_film_detail_remark_one)).inflate();
        } else {
            remarkOneView.setVisibility(View.VISIBLE);
        }

        userScoreView.setVisibility(View.GONE);
        bindRemarkItem(remarkOneView, remarks.get(0));
        bindScoreDistribution(remarkOneView, remarks.get(0));

        if (remarkThreeView != null) {
            remarkThreeView.setVisibility(View.GONE);
        }
        if (remarkTwoFirstView != null) {
            remarkTwoFirstView.setVisibility(View.GONE);
        }
        if (remarkTwoSecondView != null) {
            remarkTwoSecondView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one cell. An empty title or desc hides that text, content is always set even when
     * empty, and the type goes into the view tag.
     */
    private void bindRemarkItem(View remarkView, RemarkData remarkData) {
        final TextView titleTv = (TextView) remarkView.findViewById(R.id.remark_title);
        final TextView descTv = (TextView) remarkView.findViewById(R.id.remark_desc);
        final TextView contentTv = (TextView) remarkView.findViewById(R.id.remark_content);
        final View arrow = remarkView.findViewById(R.id.remark_arrow);
        if (TextUtils.isEmpty(remarkData.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(remarkData.title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(remarkData.desc)) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(remarkData.desc);
            descTv.setVisibility(View.VISIBLE);
        }
        contentTv.setText(remarkData.content);

        remarkView.setTag(Integer.valueOf(remarkData.type));
        // Clickable items send taps to onClick, where the final branch uses the tag to pick the
        // event.
        if (remarkData.clickable) {
            remarkView.setOnClickListener(this);
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.GONE);
        }
        // Side padding is 15dp, or 20dp for type 2 items. applyDimension converts dp to pixels,
        // e.g. 15dp is 45px at density 3, and the int cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                rootView.getResources().getDisplayMetrics());
        if (remarkData.type == 2) {
            padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    rootView.getResources().getDisplayMetrics());
        }
        remarkView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Reads star shares from the scoreDataList entries named "1" to "5" and divides each score by
     * 100, so 35 becomes 0.35. A star with no entry, or an entry with any other name, stays at 0,
     * and a later entry with the same name overwrites an earlier one. Nothing is drawn when the
     * view has no score_distribute child.
     */
    private void bindScoreDistribution(View remarkView, RemarkData remarkData) {
        float star1 = 0;
        float star2 = 0;
        float star3 = 0;
        float star4 = 0;
        float star5 = 0;

        if (remarkData != null && !DataUtil.isEmptyList(remarkData.scoreDataList)) {
            ScoreDistribute scoreDistribute = (ScoreDistribute) remarkView
                    .findViewById(R.id.score_distribute);
            if (scoreDistribute != null) {
                for (int i = 0; i < remarkData.scoreDataList.size(); i++) {
                    if ("1".equals(remarkData.scoreDataList.get(i).name)) {
                        star1 = ((float) (remarkData.scoreDataList.get(i).score)) / 100;
                    } else if ("2".equals(remarkData.scoreDataList.get(i).name)) {
                        star2 = ((float) (remarkData.scoreDataList.get(i).score)) / 100;
                    } else if ("3".equals(remarkData.scoreDataList.get(i).name)) {
                        star3 = ((float) (remarkData.scoreDataList.get(i).score)) / 100;
                    } else if ("4".equals(remarkData.scoreDataList.get(i).name)) {
                        star4 = ((float) (remarkData.scoreDataList.get(i).score)) / 100;
                    } else if ("5".equals(remarkData.scoreDataList.get(i).name)) {
                        star5 = ((float) (remarkData.scoreDataList.get(i).score)) / 100;
                    }
                }

                // The values are passed from five stars down to one, in the order of setProgress's
                // parameters.
                scoreDistribute.setProgress(star5, star4, star3, star2, star1);
            }
        }
    }

    /**
     * Second route to the background: once the poster bitmap arrives, the overlay is built from
     * it. A null bitmap is ignored, and an error leaves the current background unchanged.
     */
    @Override
    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
        if (bitmap != null) {
            BackgroundManager.getInstance().loadOverlayBackground(imageUrl, bitmap,
                    new BackgroundManager.CallBack() {
                        @Override
                        public void onResult(Object drawable) {
                            WidgetUtil.setBackground(rootView, (Drawable) drawable);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
    }

    /**
     * Requests the overlay by poster URL alone, passing no bitmap. On success it clears the
     * poster's load listener, so onLoadSuccess does not build the same background again.
     */
    private void loadBackground(ShowMo show) {
        BackgroundManager.getInstance().loadOverlayBackground(show.poster, null,
                new BackgroundManager.CallBack() {
                    @Override
                    public void onResult(Object drawable) {
                        WidgetUtil.setBackground(rootView, (Drawable) drawable);
                        posterView.setLoadSuccessListener(null);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Maps taps to events by view id. The poster sends 4097, and the date sends 4098 with the
     * opening time list. The single score row and each remark cell send the code for their type
     * tag: 0 gives 4105, 2 gives 4100 and 3 gives 4099. Type 4 or a missing tag sends nothing.
     */
    @Override
    public void onClick(View push) {
        if (push.getId() == R.id.film_detail_filmposter) {
            onEvent(4097);
        } else if (push.getId() == R.id.film_detail_film_openday) {
            dispatchEvent(4098, ((ShowMo) data).openTimeList, null);
        } else if (push.getId() == R.id.user_score_view) {
            if (push.getTag() != null && push.getTag() instanceof Integer) {
                switch ((Integer) push.getTag()) {
                    case 0:
                        dispatchEvent(4105, data, Integer.valueOf(0));
                        break;
                    case 2:
                        dispatchEvent(4100, data, Integer.valueOf(2));
                        break;
                    case 3:
                        dispatchEvent(4099, data, Integer.valueOf(3));
                        break;
                    default:
                        break;
                }
            }
        } else if (push.getId() == R.id.film_detail_filmname) {
            // A tap expands the title when the full text needs more lines than are currently
            // allowed, e.g. a two-line name shown on one line. Otherwise it collapses the title if
            // more than one line is showing. A name that fits on one line does nothing.
            if (filmNameView.getOriginLineCount() > 0
                    && filmNameView.getOriginLineCount() > filmNameView.getMaxLines()) {
                expanded = true;
                updateTitleLines();
                dispatchEvent(4102, data, "1");
            } else if (filmNameView.getMaxLines() > 1) {
                expanded = false;
                updateTitleLines();
                dispatchEvent(4102, data, "0");
            }
        } else {
            if (push.getTag() != null && push.getTag() instanceof Integer) {
                switch ((Integer) push.getTag()) {
                    case 0:
                        dispatchEvent(4105, data, Integer.valueOf(0));
                        break;
                    case 2:
                        dispatchEvent(4100, data, Integer.valueOf(2));
                        break;
                    case 3:
                        dispatchEvent(4099, data, Integer.valueOf(3));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onChange(int lineNum) {
        if (lineNum == 1) {
            if (!TextUtils.isEmpty(((ShowMo) data).showNameEn)) {
                englishNameView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(((ShowMo) data).showNameEn)) {
                englishNameView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void originLineNum(int lineNum) {
        if (lineNum > filmNameView.getMaxLines()) {
            dispatchEvent(4101, data, null);
        }
        filmNameView.setLineNumListener(null);
    }
}
