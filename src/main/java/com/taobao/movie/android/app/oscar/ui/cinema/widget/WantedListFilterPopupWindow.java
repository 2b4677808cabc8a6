/*
 * Shows a full-width drop-down for choosing between two list orderings, PLAY_TIME and ADD_TIME,
 * whose row titles come from subclasses. The caller opens it with showAsDropDown(anchor, type),
 * which positions the window, marks the current type with an arrow and text color, and then
 * reports onShowChanged(true). Tapping a row reports onTypeSelected and dismisses the window, and
 * every dismiss reports onShowChanged(false). Listener callbacks are skipped while the listener is
 * null.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

/**
 *选片页面，筛选popupwindow.
 */
public abstract class WantedListFilterPopupWindow extends PopupWindow {

    /**
     * The two type constants are the values passed to onTypeSelected and the values showAsDropDown
     * expects as its type argument; onShowChanged tracks whether the popup is visible.
     */
    public interface OnPopClickListener{
        int PLAY_TIME = 0;
        int ADD_TIME = 1;
        void onTypeSelected(int type);
        void onShowChanged(boolean isShow);
    }

    private Context context;
    private TextView playArrow;
    private TextView addArrow;
    private TextView playTime;
    private TextView addTime;
    private OnPopClickListener clickListener;

    /**
     * init runs inside this constructor, so getPlayTimeTitle and getAddTimeTitle are called before
     * any subclass field initializers; they must not depend on subclass instance fields.
     */
    public WantedListFilterPopupWindow(Context context, OnPopClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        init();
    }


    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.wanted_film_list_filter_popup_win,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setFocusable(true);
        // The root view takes clicks that land outside the two rows, so tapping the backdrop
        // closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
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
                // With no listener, tapping a row does nothing and the popup stays open.
                if(clickListener != null){
                    clickListener.onTypeSelected(OnPopClickListener.PLAY_TIME);
                    dismiss();
                }
            }
        });

        addArrow = view.findViewById(R.id.add_arrow);
        addTime = view.findViewById(R.id.add_time);
        addTime.setText(getAddTimeTitle());
        addTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onTypeSelected(OnPopClickListener.ADD_TIME);
                    dismiss();
                }
            }
        });
    }

    public abstract String getPlayTimeTitle();

    public abstract String getAddTimeTitle();

    /**
     * Every dismissal reports hidden through this override, whether it comes from a backdrop tap,
     * a row pick or an outside call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(clickListener != null){
            clickListener.onShowChanged(false);
        }
    }

    public void showAsDropDown(View anchor,int type) {
        // On API 24 only, the window is placed at the anchor's window y plus the anchor's height.
        // If that throws, the normal drop-down is used.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            try{
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            }catch (Exception e){
                super.showAsDropDown(anchor);
            }
        }else{
            super.showAsDropDown(anchor);
        }
        // Type 0 (PLAY_TIME) highlights the play row with its arrow and common_text_color1 and
        // dims the add row; ADD_TIME does the reverse; any other value leaves the arrows and
        // colors as they were.
        if(type == 0){
            playArrow.setVisibility(View.VISIBLE);
            addArrow.setVisibility(View.INVISIBLE);
            playTime.setTextColor(context.getResources().getColor(R.color.common_text_color1));
            addTime.setTextColor(context.getResources().getColor(R.color.common_text_color11));
        }else if(OnPopClickListener.ADD_TIME == type){
            playArrow.setVisibility(View.INVISIBLE);
            addArrow.setVisibility(View.VISIBLE);
            playTime.setTextColor(context.getResources().getColor(R.color.common_text_color11));
            addTime.setTextColor(context.getResources().getColor(R.color.common_text_color1));
        }
        // This is reported after the window is placed, so the listener sees the popup as shown.
        if(clickListener != null){
            clickListener.onShowChanged(true);
        }
    }
}
