/*
 * Binds a list of theme entries to a fixed four-slot grid laid out as a top row and a bottom row.
 * The item hands each slot its entry, a 1-based position and a cover colour. It also sizes both
 * rows to coverHeight. Both overridden methods first ask InstrumentAPI whether $surgeonFlag
 * handles their key; if it does, the call goes to the hook and the local body is skipped. The data
 * list must hold at least four entries, because binding reads indices 0 to 3 without a size check.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoListThemeMo;

import java.util.ArrayList;

import unnamed.DensityUtil;

public class SmartVideoThemeContainerItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Colour resources in slot order, so slot i gets themeColors[i]. The bind loop reads exactly
     * four entries.
     */
    public int[] themeColors = {R.color.smart_video_theme_item1, R.color.smart_video_theme_item2, R.color.smart_video_theme_item3, R.color.smart_video_theme_item4};
    // half of the screen width minus the gap, scaled to the 373:192 cover ratio
    private int coverHeight = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(2.0F)) / 2 * 192 / 373;

    /**
     * The list is passed to the base class as data; onBindViewHolder later casts data back to an
     * ArrayList of VideoListThemeMo.
     */
    public SmartVideoThemeContainerItem(ArrayList<VideoListThemeMo> datas, OnItemEventListener eventListener) {
        super(datas, null);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.oscar_adapter_video_express_theme_container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder videoViewHolder = (ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, videoViewHolder});
            return;
        }
        // The cast needs containerTop's parent to be a LinearLayout, because these params come
        // from that parent; any other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoViewHolder.containerTop.getLayoutParams();
        // Integer arithmetic runs left to right. With a 1080 px screen and 2 dp = 6 px: (1080 - 6)
        // / 2 = 537, 537 * 192 = 103104, and 103104 / 373 = 276 px.
        params.height = coverHeight;
        videoViewHolder.containerTop.setLayoutParams(params);
        // The bottom row receives the same params object as the top row, so both rows share one
        // height and the top row's other layout values.
        videoViewHolder.containerBottom.setLayoutParams(params);
        Context context = videoViewHolder.containerTop.getContext();
        // With no context, the rows are still resized but no slot gets data or a colour.
        if (context == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            SmartVideoThemeItem smartVideoThemeItem = videoViewHolder.themeItems.get(i);
            VideoListThemeMo videoListThemeMo = ((ArrayList<VideoListThemeMo>)data).get(i);
            // The position passed is 1-based (slot 0 gets 1), and SmartVideoThemeItem uses it in
            // its tracking keys.
            smartVideoThemeItem.setTopicData(videoListThemeMo, i + 1);
            smartVideoThemeItem.setCoverColor(context.getResources().getColor(themeColors[i]));
        }
    }

    /**
     * Holds the four slots in place order, so themeItems index i lines up with data index i and
     * themeColors[i].
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout containerTop;
        public LinearLayout containerBottom;
        public ArrayList<SmartVideoThemeItem> themeItems;

        public ViewHolder(View root) {
            super(root);
            containerTop = root.findViewById(R.id.oscar_express_video_theme_place_container_top);
            containerBottom = root.findViewById(R.id.oscar_express_video_theme_place_container_bottom);
            SmartVideoThemeItem place1 = root.findViewById(R.id.oscar_express_video_theme_place_1);
            SmartVideoThemeItem place2 = root.findViewById(R.id.oscar_express_video_theme_place_2);
            SmartVideoThemeItem place3 = root.findViewById(R.id.oscar_express_video_theme_place_3);
            SmartVideoThemeItem place4 = root.findViewById(R.id.oscar_express_video_theme_place_4);
            themeItems = new ArrayList<>();
            themeItems.add(place1);
            themeItems.add(place2);
            themeItems.add(place3);
            themeItems.add(place4);
        }
    }
}
