/*
 * Binds one show entry in a cineaste's show list: poster, title, role description, opening day,
 * score or want count, and an action button. The constructor looks up every child view once and
 * wires two click targets to the presenter: the whole row calls gotoMovieDetailPage and the button
 * calls gotoBuyTicket. The render, show and hide methods implement ShowListIntroContract.View, so
 * the presenter decides what to display and this class only sets text, images and visibility. Each
 * method first asks the surgeon hook whether to take over the call.
 */
package com.taobao.movie.android.app.cineaste.ui.component.showlist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class ShowListView extends AbsView<GenericItem<ItemValue>, ShowListModel, ShowListPresent> implements ShowListIntroContract.View{
    /**
     * Shared by every method in this class: when InstrumentAPI.support reports a handler for a
     * method's key, the receiver and arguments go to surgeon$dispatch and the method's own body is
     * skipped. The keys used here are all different; the anonymous listeners each have their own
     * flag.
     */
    private static transient ISurgeon $surgeonFlag;

    private final SimpleDraweeView draweeView;

    private final TextView productName;

    private final TextView roleDes;

    private final TextView openDay;

    private final TextView remarkTitle;

    private final TextView showScore;

    private final TextView wantCount;

    private final ViewGroup ratingBarContainer;

    private final ViewGroup wantContainer;

    private final Button operateBtn;

    /**
     * Every id looked up here must exist in the row layout: findViewById returns null for a
     * missing id, and the render methods use these final fields without null checks.
     */
    public ShowListView(View view) {
        super(view);

        draweeView = (SimpleDraweeView) view.findViewById(R.id.film_poster);

        productName = view.findViewById(R.id.product_name);

        roleDes = (TextView) view.findViewById(R.id.role_des);

        openDay = view.findViewById(R.id.openday);

        remarkTitle = (TextView) view.findViewById(R.id.tv_remark_title);

        showScore = view.findViewById(R.id.tv_remark);

        wantCount = (TextView) view.findViewById(R.id.tv_remark_want_count);

        ratingBarContainer = view.findViewById(R.id.rating_container);

        wantContainer = view.findViewById(R.id.want_container);

        operateBtn = view.findViewById(R.id.btn_buy);

        // getPresenter is resolved at click time, not at construction, so it picks up whatever
        // presenter is bound when the tap happens.
        view.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                getPresenter().gotoMovieDetailPage();
            }
        });

        // The button is a clickable child of the row, so Android delivers a tap on it to this
        // listener and not to the row's detail-page listener.
        operateBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                getPresenter().gotoBuyTicket();
            }
        });
    }


    @Override
    public void renderPoster(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, url});
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so setUrl is reached only with a non-empty
        // url; the other branch replaces the image source instead of leaving the previous poster
        // in place.
        if(TextUtils.isEmpty(url)){
            draweeView.setImageURI("");
        }else{
            draweeView.setUrl(url);
        }
    }

    @Override
    public void renderShowName(String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, name});
            return;
        }
        productName.setText(name);
    }

    @Override
    public void renderRoleDes(String roleDes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, roleDes});
            return;
        }
        this.roleDes.setText(roleDes);
    }

    @Override
    public void showOpenDay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Visibility and text are separate calls: renderOpenDay sets the text, and this only
        // reveals the view.
        openDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOpenDay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // GONE, not INVISIBLE, so the hidden date also gives up its layout space.
        openDay.setVisibility(View.GONE);
    }

    @Override
    public void renderOpenDay(String openDayStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, openDayStr});
            return;
        }
        openDay.setText(openDayStr);
    }

    @Override
    public void showWantContainer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The container holds the want-count block, so hiding or showing it affects everything
        // inside together, whatever renderWantCount last set.
        wantContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWantContainer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        wantContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRatingBarContainer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Score and want blocks are toggled independently; the presenter decides which of the two
        // is visible.
        ratingBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingBarContainer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        ratingBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void renderShowScore(String score) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, score});
            return;
        }
        // The score arrives as a finished string; any number formatting happens in the caller.
        showScore.setText(score);
    }

    @Override
    public void renderWantCount(String wantCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, wantCount});
            return;
        }
        this.wantCount.setText(wantCount);
    }

    @Override
    public void renderRemarkTitle(String remarkTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, remarkTitle});
            return;
        }
        this.remarkTitle.setText(remarkTitle);
    }


    @Override
    public void showOperateBtn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        // Showing the button does not set its label or look; renderOperate and
        // changeOperateBtnStyle do that separately.
        operateBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOperateBtn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        operateBtn.setVisibility(View.GONE);
    }

    @Override
    public void renderOperate(String btnText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, btnText});
            return;
        }
        operateBtn.setText(btnText);
    }

    @Override
    public void changeOperateBtnStyle(ButtonStyleHelper.ButtonStyleType buttonStyleType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, buttonStyleType});
            return;
        }
        // Only the style changes here; text and visibility are left as they were.
        ButtonStyleHelper.applyButtonStyle(operateBtn, buttonStyleType);
    }
}
