/*
 * Shows one related film as a row: poster, name, a date/country/cast line, either a score or a
 * want-to-see count, and a right-hand button or arrow chosen by sale state. setFilmData stores the
 * ShowMo, and bindData fills every part from it and recomputes the sale type that both the button
 * area and the buy-click callback use. Clicks on the row and on the button go to an
 * AssociatedFilmClickListener that is read at click time, so it may be set before or after the
 * data. updateRightBtnArea and updateRemarkAndWantCount are public for partial refreshes; the
 * second reads the stored show, so setFilmData must have run first.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;
import java.util.Date;

import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.NumberUtil;
import unnamed.ScoreUtil;
import unnamed.TimeUtils;
import unnamed.TrackUtil;

public class AssociatedFilmView extends FrameLayout {
    /**
     * Chosen only by resolveSoldType, where the order of the checks decides which value wins when
     * several could apply.
     */
    public enum SoldType {
        /**预售*/
        TYPE_PRE,
        /**可购票*/
        TYPE_NORMAL,
        /**已占期无法购票*/
        TYPE_PRE_CANNT_PAY,
        /**付费点播*/
        TYPE_VOD,
        /**已下映*/
        TYPE_SOLD_OUT
    }

    /**
     * May stay null; both click handlers check it and then do nothing.
     */
    private AssociatedFilmClickListener clickListener;

    private Context context;
    private ShowMo show;//电影的内容
    private View rootView;//根view
    private View detailView;//影片详情区域

    private SimpleDraweeView posterView;//电影海报
    private TextView filmNameView;//电影名称
    private TextView remarkDescView;//电影评分描述
    private TextView remarkView;//电影评分
    private TextView wantCountView;//想看数
    private TextView wantCountSuffixView;//“想看”的文字

    private TextView filmRoleView;//上映日期，国家，演职人员等文案信息
    /**
     * Recomputed by bindData and by each updateRightBtnArea call, and passed as it stands to
     * onBuyBtnClick when the button is tapped.
     */
    private SoldType soldType;//售卖类型

    private Button buyButton;//购买按钮
    private View rightArrowView;//箭头

    public AssociatedFilmView(@NonNull Context context) {
        this(context, null);
    }

    public AssociatedFilmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssociatedFilmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Inflated unattached and then added at the end of the constructor, so this frame holds
        // the layout's root as its single child.
        rootView = LayoutInflater.from(context).inflate(R.layout.associated_film_view, this, false);

        // Every lookup below goes through detailView, so all these ids must sit under
        // film_detail_enter in the layout.
        detailView = rootView.findViewById(R.id.film_detail_enter);
        posterView = (SimpleDraweeView) detailView.findViewById(R.id.show_poster);
        filmNameView = (TextView) detailView.findViewById(R.id.film_name);
        remarkDescView = (TextView) detailView.findViewById(R.id.remark_desc);
        remarkView = (TextView) detailView.findViewById(R.id.remark);
        // Fake bold is set on the paint, so it stays for every score text set later.
        remarkView.getPaint().setFakeBoldText(true);
        wantCountView = (TextView) detailView.findViewById(R.id.wantcount);
        wantCountSuffixView = (TextView) detailView.findViewById(R.id.wantcount_suffix);

        filmRoleView = (TextView) detailView.findViewById(R.id.film_role);
        buyButton = (Button) detailView.findViewById(R.id.btn_buy);
        rightArrowView = detailView.findViewById(R.id.right_arrow);

        addView(rootView);
    }

    public void setFilmData(ShowMo showMo) {
        // A null film leaves the view showing whatever was bound before.
        if (showMo == null) {
            return;
        }
        show = showMo;
        bindData();
    }

    public void setFilmData(ShowMo showMo, boolean openPlayActivity, final String spmépreposition, String spmeItemType) {
        setFilmData(showMo);
        // Only when openPlayActivity is set are the name view (with the two spm strings joined,
        // plus the show id and name) and, for a film that resolves to TYPE_VOD, the buy button
        // handed to TrackUtil.
        if (openPlayActivity) {
            TrackUtil.b( filmNameView, spmépreposition + spmeItemType );
            TrackUtil.a( filmNameView,"showid", show.id, "name", show.showName );

            if (SoldType.TYPE_VOD == resolveSoldType(show)) {
                TrackUtil.b( buyButton, "PlayFilmButton.1" );
                TrackUtil.a( buyButton,"show_id", show.id );
            }
        }
    }

    /**
     * Changes appearance only; the bound data, the sale type and the click handling stay as they
     * were.
     */
    public void changeToImmerseVideoStyle() {
        filmNameView.setTextColor(context.getResources().getColor(R.color.common_color_1008));
        remarkDescView.setTextColor(ContextCompat.getColor(context, R.color.common_color_1008));
        filmNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        posterView.getLayoutParams().width = 0;
        setBackground(R.color.transparent);
    }

    private void bindData() {
        filmNameView.setText(show.showName);
        posterView.setUrl(show.poster);
        // Runs after the name text is set, so the title shows showName as received, while the
        // steps below read the show afterwards.
        ScoreUtil.normalizeShowNames(show);

        // Listeners are replaced on every bind; they look up clickListener when clicked, not now.
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onFilmItemClick();
                }
            }
        });
        buyButton.setOnClickListener(new ClickListener() {
            @Override
            protected void onClicked(View view) {
                if (clickListener != null) {
                    clickListener.onBuyBtnClick(soldType);
                }
            }
        });

        // Set here so the buy listener has a value; updateRightBtnArea computes it again from the
        // same show.
        soldType = resolveSoldType(show);
        bindInfoText();
        updateRightBtnArea(show);
        updateRemarkAndWantCount();
    }

    /**
     * Builds "date country/cast". With no openTime and an open day D, formatOpenDayText gives "D",
     * two spaces and the postfix; stripping the postfix and adding a space leaves "D" plus three
     * spaces; country "A,B" becomes "A B"; cast text "X,Y" then gives "D   A B/X Y". The slash is
     * added only when something comes before the cast part, and the country follows the date with
     * only those trailing spaces between them.
     */
    private void bindInfoText() {
        StringBuilder filmRole = new StringBuilder();
        String openDayText = "";
        if (!TextUtils.isEmpty(show.openTime)) {
            openDayText = ShowMo.addPostfixPreSaleString(show.openTime, false);
        } else {
            openDayText = formatOpenDayText(context, R.string.open_day_postfix, show.getOpenDay());
        }
        if (!TextUtils.isEmpty(openDayText)) {
            // The postfix is stripped from whichever source produced the date, so the line carries
            // the date alone.
            filmRole.append(openDayText.replace(context.getString(R.string.open_day_postfix), "") + " ");
        }
        if (!TextUtils.isEmpty(show.country)) {
            filmRole.append(show.country.replace(",", " "));
        }
        String role = ScoreUtil.formatShowInfo(show);
        if (!TextUtils.isEmpty(role)) {
            if (filmRole.length() > 0) {
                filmRole.append("/");
            }
            filmRole.append(role.replace(",", " "));
        }
        filmRoleView.setText(filmRole.toString());
    }

    /**
     * When show is null nothing changes, soldType included. The NORMAL case skips setText when the
     * label already reads 购票, while the other visible cases always set their label and style.
     * INVISIBLE rather than GONE is used, so the button and the arrow keep their space and swap in
     * place.
     */
    public void updateRightBtnArea(ShowMo show) {
        if (show != null) {
            soldType = resolveSoldType(show);
            if (soldType == SoldType.TYPE_NORMAL) {
                if (!"购票".equals(buyButton.getText()))
                    buyButton.setText("购票");
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_BUY);
                buyButton.setVisibility(View.VISIBLE);
                rightArrowView.setVisibility(INVISIBLE);
            } else if (soldType == SoldType.TYPE_PRE) {
                buyButton.setText("预售");
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_PRE_SALE);
                buyButton.setVisibility(View.VISIBLE);
                rightArrowView.setVisibility(INVISIBLE);
            } else if (soldType == SoldType.TYPE_PRE_CANNT_PAY) {
                // For a date with no sale yet, label and style follow isWant: 我想看 with the done
                // style once marked, otherwise 想看.
                if (show.isWant) {
                    buyButton.setText("我想看");
                    ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE);
                } else {
                    buyButton.setText("想看");
                    ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_WANT);
                }
                buyButton.setVisibility(View.VISIBLE);
                rightArrowView.setVisibility(INVISIBLE);
            } else if (soldType == SoldType.TYPE_VOD) {
                buyButton.setText("看正片");
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_BUY);
                buyButton.setVisibility(View.VISIBLE);
                rightArrowView.setVisibility(INVISIBLE);
            } else {
                buyButton.setVisibility(View.INVISIBLE);
                rightArrowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When scoreAndFavor is missing, all four views are hidden. When the DateUtil.a check on the
     * open day passes (the same check that yields TYPE_PRE_CANNT_PAY), a positive score wins, and
     * otherwise a positive favor count is shown. When it fails, a present score object shows its
     * name, and its number only if positive.
     */
    public void updateRemarkAndWantCount() {
        if (show.scoreAndFavor == null) {
            remarkView.setVisibility(View.GONE);
            remarkDescView.setVisibility(View.GONE);
            wantCountView.setVisibility(View.GONE);
            wantCountSuffixView.setVisibility(View.GONE);
        }  else if (DateUtil.a(show.getOpenDay(), TimeUtils.a())) {
            if (show.scoreAndFavor.score != null && show.scoreAndFavor.score.score != null && show.scoreAndFavor.score.score > 0) {
                remarkView.setVisibility(View.VISIBLE);
                remarkDescView.setVisibility(View.VISIBLE);
                wantCountView.setVisibility(View.GONE);
                wantCountSuffixView.setVisibility(View.GONE);
                remarkDescView.setText(show.scoreAndFavor.score.scoreName);
                // "0.0" keeps exactly one decimal: 8 prints as "8.0" and 7.86 as "7.9".
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                remarkView.setText(decimalFormat.format(show.scoreAndFavor.score.score));
            } else {
                remarkView.setVisibility(View.GONE);
                remarkDescView.setVisibility(View.GONE);
                if (show.scoreAndFavor.favorCount != null && show.scoreAndFavor.favorCount > 0) {
                    wantCountView.setVisibility(View.VISIBLE);
                    wantCountSuffixView.setVisibility(View.VISIBLE);
                    // The trailing space separates the count from the suffix text next to it.
                    wantCountView.setText(NumberUtil.b(show.scoreAndFavor.favorCount) + " ");
                    wantCountSuffixView.setText(getContext().getString(R.string.want_title));
                } else {
                    wantCountView.setVisibility(View.GONE);
                    wantCountSuffixView.setVisibility(View.GONE);
                }
            }
        }else if(show.scoreAndFavor.score != null) {
            remarkView.setVisibility(View.VISIBLE);
            remarkDescView.setVisibility(View.VISIBLE);
            wantCountView.setVisibility(View.GONE);
            wantCountSuffixView.setVisibility(View.GONE);

            remarkDescView.setText(show.scoreAndFavor.score.scoreName);

            if (show.scoreAndFavor.score.score != null && show.scoreAndFavor.score.score > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    remarkView.setText(decimalFormat.format(show.scoreAndFavor.score.score));
            } else {
                remarkView.setText("");
                remarkView.setVisibility(View.GONE);
            }
        } else {
            remarkView.setVisibility(View.GONE);
            remarkDescView.setVisibility(View.GONE);
            wantCountView.setVisibility(View.GONE);
            wantCountSuffixView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a color resource id and paints only detailView, not the whole frame.
     */
    public void setBackground(int res){
        detailView.setBackgroundColor(context.getResources().getColor(res));
    }

    /**
     * Explicit PRE and NORMAL are checked first. Next, the DateUtil.a open-day check yields
     * TYPE_PRE_CANNT_PAY whatever soldType says, so a "VOD" film that passes it is not TYPE_VOD.
     * Anything left after these checks is TYPE_SOLD_OUT.
     */
    private SoldType resolveSoldType(ShowMo showMoTemp) {
        if ("PRE".equals(showMoTemp.soldType)) {
            return SoldType.TYPE_PRE;
        } else if ("NORMAL".equals(showMoTemp.soldType)) {
            return SoldType.TYPE_NORMAL;
        } else if (DateUtil.a(showMoTemp.getOpenDay(), TimeUtils.a())) {
            return SoldType.TYPE_PRE_CANNT_PAY;
        } else if ("VOD".equals(showMoTemp.soldType)){
            return SoldType.TYPE_VOD;
        }else {
            return SoldType.TYPE_SOLD_OUT;
        }
    }

    /**
     * A null date gives an empty string, which makes bindInfoText leave the date out; otherwise
     * two spaces separate the formatted date from the postfix.
     */
    private String formatOpenDayText(Context context, int postfixStringRes, Date ds) {
        return ds == null ? "" : DateUtil.b(ds) + "  " + context.getString(postfixStringRes);
    }

    public void setAssociatedFilmClickListener(AssociatedFilmClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onBuyBtnClick receives the sale type from the latest resolve, so the caller can branch on
     * it.
     */
    public interface AssociatedFilmClickListener {
        void onFilmItemClick();

        void onBuyBtnClick(SoldType type);
    }

}
