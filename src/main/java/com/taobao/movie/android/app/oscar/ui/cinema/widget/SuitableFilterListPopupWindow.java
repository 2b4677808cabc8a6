/*
 * A full-screen popup shows a list of filter items and sizes the list from one measured row so
 * that it fills about two thirds of the screen height. Each row shows its name with the count in
 * full-width parentheses, and a selected row also shows a mark. Tapping the blank area outside the
 * list closes the popup. Showing and dismissing swap the text of an outside icon view between a
 * selected and an idle string, so setFilterIcon must be called before either one, because both use
 * iconfView. Row clicks go to the registered listener with the item and its position, and
 * setListData replaces the list and refreshes the adapter.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.TextViewAppender;

public class SuitableFilterListPopupWindow extends PopupWindow {
    private List<FilterItem> data;
    private Context context;
    private OnItemClickListener listener;
    private IconFontTextView iconfView;
    private String iconfIdle;
    private String iconfSelected;


    /**
     * Share of the screen height the list may use before it scrolls.
     */
    private static final float RATIO = 0.66f;

    private ListView listView;
    private SimpleAdapter listAdapter;

    public SuitableFilterListPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.suitable_cinema_filter_list, null);
        setContentView(contentView);
        listView = contentView.findViewById(R.id.filter_List);
        View blankView = contentView.findViewById(R.id.blank_view);
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passing 0 for both specs means UNSPECIFIED, so the unattached row reports its natural
        // height.
        View viewForSize = LayoutInflater.from(context).inflate(R.layout.cinema_filter_list_item,null);
        viewForSize.measure(0,0);
        int height = viewForSize.getMeasuredHeight();
        // If the row measures 0, the list keeps its layout height and no division by zero happens.
        if(height>0){
            float maxHeight = DensityUtil4.screenHeight()*RATIO;
            // Example: with a 1920 px screen the cap is 1267.2, and with 100 px rows pageSize is
            // 12, so the list gets (12 + 0.5) * 100 = 1250 px.
            int pageSize = (int)(maxHeight/height);
            // whole items that fit, plus half an item to hint at scrolling
            listView.getLayoutParams().height = (int)((pageSize + 0.5f)*height);
        }
        listAdapter = new SimpleAdapter();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(SuitableFilterListPopupWindow.this.listener != null){
                    // The position indexes data directly, so the listener gets the same FilterItem
                    // the row was drawn from.
                    SuitableFilterListPopupWindow.this.listener.OnItemClick(data.get(position),position);
                }
            }
        });

        // The popup covers the whole screen, so any touch outside the list lands on the blank view
        // and dismisses it.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击外部关闭.
        this.setFocusable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss path, including the blank view and focus loss, restores the idle icon
        // text.
        iconfView.setText(iconfIdle);
    }

    @Override
    public void showAsDropDown(View view) {
        // From N onward, MATCH_PARENT height is replaced by the screen height less the anchor's
        // bottom edge on screen, e.g. 1920 - (200 + 120) = 1600. The value stays set for later shows.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                setHeight(DisplayHelper.instance.screenHeight() - location[1] - view.getMeasuredHeight());
            }
        }
        super.showAsDropDown(view);
        // The icon switches to its selected text only after the popup has been asked to show.
        iconfView.setText(iconfSelected);
    }

    /**
     * Must be called before the first show or dismiss, and the strings are set as they are given.
     */
    public void setFilterIcon(IconFontTextView iconfView,String iconfIdle,String iconfSelected){
        this.iconfView = iconfView;
        this.iconfIdle = iconfIdle;
        this.iconfSelected = iconfSelected;
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another refresh. A
     * null list shows no rows.
     */
    public void setListData(List<FilterItem> data){
        this.data = data;
        listAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    public interface OnItemClickListener{
        void OnItemClick(FilterItem item, int position);
    }

    /**
     * One row: name and count form its label, and selected controls the mark and the background.
     */
    public static class FilterItem{
        public String name;
        public boolean selected;
        public int count;
    }

    /** One area of the area filter: its name, how many cinemas it has, and whether it is chosen. */
    public static class FilterAreaInfo{
        public String areaName;
        public int cinemaCount;
        public boolean selected;
    }

    public class SimpleAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list shows no rows instead of failing.
            if(data != null){
                return data.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView != null){
                // A recycled row already has its holder in the tag, so it is not looked up again.
                holder = (ViewHolder) convertView.getTag();
            }else{
                convertView = LayoutInflater.from(SuitableFilterListPopupWindow.this.context)
                        .inflate(R.layout.cinema_filter_list_item,null);
                holder = new ViewHolder();
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.selectedView = (ImageView) convertView.findViewById(R.id.selected);
                convertView.setTag(holder);
            }
            FilterItem item = data.get(position);
            // The name and a full-width opening parenthesis, the count, and the closing
            // parenthesis are handed to TextViewAppender together with the row's text view.
            TextViewAppender.appendAndShow(new StringBuilder().append(item.name).append("（"),item.count,"）",holder.contentView);
            // Both branches set the mark and the background, because a recycled row may still show
            // the other state.
            if(item.selected){
                holder.selectedView.setVisibility(View.VISIBLE);
                convertView.setBackgroundColor(context.getResources().getColor(R.color.common_text_color18));
            }else{
                holder.selectedView.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.list_selector);
            }
            return convertView;
        }

        public  class ViewHolder{
            public TextView contentView;
            public ImageView selectedView;
        }
    }
}
