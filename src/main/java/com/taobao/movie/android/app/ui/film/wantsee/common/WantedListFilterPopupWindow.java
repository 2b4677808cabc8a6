/*
 * Drop-down popup for choosing one of two sort orders for the wanted-film list, play time or add
 * time, with the row titles supplied by a subclass. The constructor inflates the layout and wires
 * the clicks at once. The caller then shows the popup with showAsDropDown, passing the type
 * currently in force so that row is highlighted. Tapping an option reports its type to the
 * listener and dismisses the popup. Every dismiss and every showAsDropDown call is reported to the
 * listener through onShowChanged, so it can track whether the popup is open.
 */
package com.taobao.movie.android.app.ui.film.wantsee.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.trade.R;

import unnamed.AppEnvironment;
import unnamed.TintHelper;

/**
 * 我想看-排序方式 pop
 */
public abstract class WantedListFilterPopupWindow extends PopupWindow {

    /**
     * Receives both the chosen type and the open or closed state; the popup skips each call when
     * no listener was given.
     */
    public interface OnPopClickListener {
        /**
         * pop显示状态改变
         */
        void onShowChanged(boolean show);

        /**
         * 点击事件
         */
        int PLAY_TIME = 0;
        /**
         * Type values passed to onTypeSelected and expected by showAsDropDown; any other type
         * shows the popup without changing the highlight.
         */
        int ADD_TIME = 1;

        void onTypeSelected(int type);
    }

    private TextView playTime;
    private TextView addTime;

    private TextView playArrow;
    private TextView addArrow;
    private Context context;
    private OnPopClickListener clickListener;

    public WantedListFilterPopupWindow(Context context, OnPopClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        // init runs from the constructor, so subclass implementations of the two title getters run
        // before the subclass's own fields are set and must not rely on them.
        init();
    }

    public abstract String getPlayTimeTitle();

    public abstract String getAddTimeTitle();

    @SuppressLint("ResourceType")
    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.wanted_film_list_filter_popup_win,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Above API 24 the popup wraps its content; at API 24 and below it fills the height.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setFocusable(true);
        // Clicks on the root view outside the two option rows close the popup without choosing a
        // type.
        view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        playArrow = view.findViewById(R.id.play_arrow);
        playTime = view.findViewById(R.id.play_time);
        playTime.setText(getPlayTimeTitle());
        playTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and the popup also stays open.
                if(clickListener!=null){
                    clickListener.onTypeSelected(OnPopClickListener.PLAY_TIME);
                    dismiss();
                }
            }
        });
        addArrow =view.findViewById(R.id.add_arrow);
        addTime = view.findViewById(R.id.add_time);
        addTime.setText(getAddTimeTitle());
        addTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onTypeSelected(OnPopClickListener.ADD_TIME);
                    dismiss();
                }
            }
        });
        adaptPioneer();
    }

    /**
     * Colours both arrows once: tag orange when the pioneer config is on, otherwise red, which
     * also applies when no config provider exists.
     */
    private void adaptPioneer() {
        if(AppEnvironment.instance.getAppConfigProvider()!=null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()){
            playArrow.setTextColor(context.getResources().getColor(R.color.tpp_primary_tag_orange));
            TintHelper.applyTint(context, R.color.tpp_primary_tag_orange, addArrow);
        }else{
            playArrow.setTextColor(context.getResources().getColor(R.color.tpp_primary_red));
            TintHelper.applyTint(context, R.color.tpp_primary_red, addArrow);
        }
    }

    @Override
    public void dismiss() {
        // The close is reported after the window is dismissed, for taps here as well as for any
        // other call to dismiss.
        super.dismiss();
        if(clickListener!=null){
            clickListener.onShowChanged(false);
        }
    }

    @SuppressLint("WrongConstant")
    public void showAsDropDown(View anchor, int type) {
        // On API 24 the y position is the anchor's window top plus the anchor's height, so the pop
        // starts below the anchor. For example, 300 with a height of 48 becomes 348. If that fails,
        // the normal drop-down is used.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            try {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor,Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } catch (Exception e) {
                super.showAsDropDown(anchor);
            }
        }else{
            super.showAsDropDown(anchor);
        }

        // Marks the current type: its arrow is shown and its title uses the same orange-or-red
        // rule as the arrows, while the other row gets the plain text colour and a hidden arrow.
        if(type == OnPopClickListener.PLAY_TIME){
            playArrow.setVisibility(View.VISIBLE);
            addArrow.setVisibility(View.INVISIBLE);
            if(AppEnvironment.instance.getAppConfigProvider()!=null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()){
                playTime.setTextColor(context.getResources().getColor(R.color.tpp_primary_tag_orange));
            }else {
                playTime.setTextColor(context.getResources().getColor(R.color.tpp_primary_red));
            }
            addTime.setTextColor(context.getResources().getColor(R.color.common_text_color11));
        }else if(OnPopClickListener.ADD_TIME == type){
            playArrow.setVisibility(View.INVISIBLE);
            addArrow.setVisibility(View.VISIBLE);
            playTime.setTextColor(context.getResources().getColor(R.color.common_text_color11));
            if(AppEnvironment.instance.getAppConfigProvider()!=null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()){
                addTime.setTextColor(context.getResources().getColor(R.color.tpp_primary_tag_orange));
            }else {
                addTime.setTextColor(context.getResources().getColor(R.color.tpp_primary_red));
            }
        }
        // The open state is reported last, after positioning and highlighting.
        if(clickListener!=null){
            clickListener.onShowChanged(true);
        }
    }

}
