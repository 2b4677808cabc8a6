/*
 * Shows one film's header in a cinema schedule page: its name, then either a formatted score, a
 * "want to see" count or a fallback label, then a row of small detail texts. setDetailInfoItem
 * picks which of the score, want-count and no-remark views are visible from the show's
 * scoreAndFavor data, its open time and the synced server time, then calls setSHowDetailText to
 * rebuild the detail row. The row's text views are made by getDetailTextView and appended by
 * addDetailTextView. setViewType switches alignment and the arrow image. Every method first asks
 * InstrumentAPI.support with the class's static $surgeonFlag and, when that returns true, hands
 * its arguments to surgeon$dispatch and returns that result instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;

import com.taobao.movie.android.utils.DataUtil;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.ResourceUtils;

public class FilmDetailInfoItem extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PRE_SALE_CODE = 1;

    public LinearLayout movieShowMarkTag;
    public LinearLayout movieDetailContainer;
    public IconFontTextView tvArrow;
    public TextView movieNameTag;
    public TextView movieRemarkTag;
    public TextView movieNoRemarkTag;
    public TextView remarkTitle;
    public TextView movieWantCount;
    public TextView movieWantCountTag;
    public View arrowImage;

    /**
     * Set in the constructor to 76% of the screen width, for example 1080 * 76 / 100 = 820 on a
     * 1080-pixel-wide screen.
     */
    public int maxWidth = 0;
    /**
     * Font shared by the score and want-count views; loaded once by setTypeface and then reused.
     */
    Typeface typeface;

    public FilmDetailInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to the item itself, so every
        // findViewById below searches the item's own children.
        View parent = layoutInflater.inflate(R.layout.schedule_film_detail_info_item, this);
        movieShowMarkTag = parent.findViewById(R.id.movie_show_mark);
        movieDetailContainer = parent.findViewById(R.id.movie_detail_container);
        tvArrow = parent.findViewById(R.id.tv_arrow);
        movieNameTag = parent.findViewById(R.id.movie_name);
        movieRemarkTag = parent.findViewById(R.id.movie_remark);
        movieNoRemarkTag = parent.findViewById(R.id.movie_no_remark);
        remarkTitle = parent.findViewById(R.id.tv_remark_title);
        movieWantCount = parent.findViewById(R.id.tv_want_count);
        movieWantCountTag = parent.findViewById(R.id.tv_want_count_title);
        arrowImage = parent.findViewById(R.id.image_icon_arrow);
        maxWidth = DensityUtil.getScreenWidth() * 76 / 100;
        // Must come after the lookups above, because setViewType writes to arrowImage and four of
        // the text views.
        setViewType(TYPE_NORMAL);

        setTypeface(movieRemarkTag);
        setTypeface(movieWantCount);
    }

    private void setTypeface(TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, textView});
            return;
        }

        try {
            // Loads the font lazily on the first call; later calls reuse the cached value.
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
            }
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    public void addDetailTextView(TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, textView});
            return;
        }

        // Each detail view wraps its content, so the views sit one after another in the container
        // in the order they are added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        movieDetailContainer.addView(textView, params);
    }

    public TextView getDetailTextView(String detail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (TextView) surgeon.surgeon$dispatch("5", new Object[]{this, detail});
        }

        // The default detail view uses the normal style rather than the smaller separator style.
        return getDetailTextView(detail, false);
    }

    public void setDetailInfoItem(SchedulePageShowViewMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, show});
            return;
        }

        // A null show leaves every view as it was, and the detail row is not rebuilt either.
        if (show == null) {
            return;
        }

        movieNameTag.setText(show.showName);
        // Without both scoreAndFavor and openTime, the else branch at the end hides all five score
        // and want-count views.
        if (show.scoreAndFavor != null && show.openTime != null) {
            try {
                Date date = null;

                // Tries the minute-precision format first; if it throws, the plain date format is
                // tried. A ParseException from that second attempt is caught below, leaving
                // visibility unchanged while the detail row is still rebuilt.
                try {
                    date = DateUtils.parseDateMinute(show.openTime);
                }catch(Exception e){
                    e.printStackTrace();
                    date = DateUtils.parseDate(show.openTime);
                }

                // The first branch runs when isDateAfterOrNull returns true for the parsed date
                // against the synced server time; otherwise the else branch at the "show score,
                // else default text" comment runs.
                if (DateUtils.isDateAfterOrNull(date, TimeSyncer.INSTANCE.getServerTime())) {

                    if (show.scoreAndFavor.score != null && show.scoreAndFavor.score.score != null
                            && show.scoreAndFavor.score.score > 0) {
                        //有评分
                        movieWantCount.setVisibility(View.GONE);
                        movieWantCountTag.setVisibility(View.GONE);
                        movieNoRemarkTag.setVisibility(View.GONE);
                        movieRemarkTag.setVisibility(View.VISIBLE);
                        // The "0.0" pattern keeps one decimal place, for example 9 becomes "9.0"
                        // and 8.46 becomes "8.5".
                        DecimalFormat df = new DecimalFormat("0.0");
                        remarkTitle.setVisibility(View.VISIBLE);
                        remarkTitle.setText(show.scoreAndFavor.score.scoreName);
                        movieRemarkTag.setText(df.format(show.scoreAndFavor.score.score));
                    } else {
                        //没有评分
                        remarkTitle.setVisibility(View.GONE);
                        movieNoRemarkTag.setVisibility(View.GONE);
                        movieRemarkTag.setVisibility(View.GONE);
                        // When the score is missing or not positive, the want-to-see count is
                        // shown only if it is above zero; otherwise the score area is left empty.
                        if (show.scoreAndFavor.favorCount > 0) {
                            //有"想看"，展示"想看"文案
                            movieWantCount.setVisibility(View.VISIBLE);
                            movieWantCountTag.setVisibility(View.VISIBLE);
                            movieWantCount.setText(DataUtil.formatCount(show.scoreAndFavor.favorCount.intValue()));
                            // splitCountToSparseArray is read as number then unit. Part 0 goes in the
                            // count view, and part 1 is joined with want_title in the tag view.
                            movieWantCount.setText(DataUtil.splitCountToSparseArray(show.scoreAndFavor.favorCount.intValue()).get(0));
                            movieWantCountTag.setText(DataUtil.splitCountToSparseArray(show.scoreAndFavor.favorCount).get(1) + ResourceUtils.getString4(R.string.want_title));
                        } else {
                            //没有"想看"信息，不展示
                            movieWantCount.setVisibility(View.GONE);
                            movieWantCountTag.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //有评分信息时展示评分，否则展示默认文案
                    if (show.scoreAndFavor.score != null) {
                        // In this branch any non-null score object shows its title, even when the
                        // numeric score is missing or zero; in that case the score text is set to
                        // an empty string.
                        movieWantCount.setVisibility(View.GONE);
                        movieWantCountTag.setVisibility(View.GONE);
                        movieNoRemarkTag.setVisibility(View.GONE);
                        //展示评分
                        movieRemarkTag.setVisibility(View.VISIBLE);
                        DecimalFormat df = new DecimalFormat("0.0");
                        remarkTitle.setVisibility(View.VISIBLE);
                        remarkTitle.setText(show.scoreAndFavor.score.scoreName);
                        if (null != show.scoreAndFavor.score.score && show.scoreAndFavor.score.score > 0) {
                            //有评分
                            movieRemarkTag.setText(df.format(show.scoreAndFavor.score.score));
                        } else {
                            movieRemarkTag.setText("");
                        }
                    } else {
                        //没有评分信息，展示默认文案
                        movieWantCount.setVisibility(View.GONE);
                        movieWantCountTag.setVisibility(View.GONE);
                        remarkTitle.setVisibility(View.GONE);
                        movieRemarkTag.setVisibility(View.GONE);
                        movieNoRemarkTag.setVisibility(View.VISIBLE);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            movieWantCount.setVisibility(View.GONE);
            movieWantCountTag.setVisibility(View.GONE);
            movieRemarkTag.setVisibility(View.GONE);
            remarkTitle.setVisibility(View.GONE);
            movieNoRemarkTag.setVisibility(View.GONE);
        }

        // Runs after every path above that does not throw, including when the open date failed to
        // parse.
        setSHowDetailText(show);
    }

    /**
     * The caller must pass a non-null show, since its fields are read without a check;
     * setDetailInfoItem checks for null before calling. The row is rebuilt in this order:
     * duration, first genre, leading roles, then a trailing "...", with a separator view between
     * filled parts.
     */
    public void setSHowDetailText(SchedulePageShowViewMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, show});
            return;
        }

        // Clears the views from the previous show so that repeated binds do not pile up entries.
        movieDetailContainer.removeAllViews();
        String duration = null;
        // A zero or negative duration adds no entry, so the row then starts with the genre.
        if (show.duration > 0) {
            duration = show.duration + getContext().getString(R.string.film_duration_minute_postfix);
        }
        if (!TextUtils.isEmpty(duration)) {
            addDetailTextView(getDetailTextView(duration));
        }

        if (!TextUtils.isEmpty(show.type)) {
            // Only the first genre is kept: "Drama,Romance Action" splits on spaces to
            // "Drama,Romance" and then on commas to "Drama". A type made only of spaces splits to
            // an empty array, which the length checks skip.
            String[] types = show.type.split(" ");
            if (types != null && types.length > 0) {
                types = types[0].split(",");
            }

            if (types != null && types.length > 0) {
                // A separator is added only when an earlier entry exists, so the row never starts
                // with a dot.
                if (movieDetailContainer.getChildCount() > 0) {
                    addDetailTextView(getDetailTextView("  ·  ", true));
                }
                addDetailTextView(getDetailTextView(types[0]));
            }
        }


        if (!TextUtils.isEmpty(show.leadingRole)) {
            String[] leadingRole = show.leadingRole.split(",");
            if (movieDetailContainer.getChildCount() > 0) {
                addDetailTextView(getDetailTextView("  ·  ", true));
            }

            StringBuilder builder = new StringBuilder();
            // Names are trimmed and joined with two spaces, for example "A, B,C" becomes "A  B
            // C".
            builder.append(leadingRole[0].trim());
            for (int i = 1; i < leadingRole.length; i++) {
                builder.append("  ").append(leadingRole[i].trim());
            }

            addDetailTextView(getDetailTextView(builder.toString().trim()));
        }

        // The trailing "..." is added whenever at least one entry was added, and that entry also
        // makes the arrow visible below.
        if (movieDetailContainer.getChildCount() > 0) {
            addDetailTextView(getDetailTextView("..."));
        }

        tvArrow.setVisibility(movieDetailContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setViewType(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type});
            return;
        }

        // TYPE_NORMAL centres the texts and hides arrowImage; any other value, including
        // TYPE_PRE_SALE_CODE, aligns them vertically only and shows the arrow.
        if (type == TYPE_NORMAL) {
            arrowImage.setVisibility(View.GONE);
            movieNameTag.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            movieShowMarkTag.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            movieWantCount.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            movieWantCountTag.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            movieNameTag.setGravity(Gravity.CENTER_VERTICAL);
            movieShowMarkTag.setGravity(Gravity.CENTER_VERTICAL);
            movieWantCount.setGravity(Gravity.CENTER_VERTICAL);
            movieWantCountTag.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    public TextView getDetailTextView(String text, boolean isDot) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (TextView) surgeon.surgeon$dispatch("6", new Object[]{this, text, isDot});
        }

        // Every detail view is a single line of 12dip text that is cut off at the end. The dot
        // variant changes the size to 11dip and adds a 1dp bottom padding, and its colour is the
        // same.
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.START);
        if (isDot) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setPadding(0, 0, 0, (int) DensityUtil.dp2px(1.0F));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        }
        textView.setText(text);
        return textView;
    }
}
