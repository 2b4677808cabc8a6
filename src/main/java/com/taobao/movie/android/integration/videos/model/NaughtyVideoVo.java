/*
 * Serializable response holding a list of shows, the filter groups that narrow it, topic and focus
 * recommendations, and a count. PlayShow, PlayShowFilter and PlayShowFilterItem are inner,
 * non-static classes, so each instance needs an enclosing NaughtyVideoVo and serializing one also
 * writes that outer object. A filter stores its chosen option through setCurrentItemFromCopy,
 * which builds a fresh PlayShowFilterItem with copyFrom, so the selection never shares an object
 * with the caller's item. Filters compare equal by filterName alone.
 */
package com.taobao.movie.android.integration.videos.model;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ShowFocusRecommendMo;
import com.taobao.movie.android.integration.oscar.model.ShowTopicRecommend;

import java.io.Serializable;
import java.util.List;

public class NaughtyVideoVo implements Serializable{

    public List<PlayShow> showList;
    public List<PlayShowFilter> filterList;
    public List<ShowTopicRecommend> topicRecommend;
    public int count;
    public ShowFocusRecommendMo focusRecommend;

    /**
     * One show entry; remark and preScheduleRemark are doubles, while price and realPrice are
     * ints.
     */
    public class PlayShow implements Serializable{
        public int longVideoType = 2;
        public String id; //播放标识
        public String videoSourceId;
        public String showId;
        public String showName;
        public String showNameEn;
        public String externalId;
        public String source;
        public String showVersion;
        public String poster;
        public double remark;
        public double preScheduleRemark; //预告评分
        public int price; //售价
        public int realPrice; //真实售价
        public String tagDesc;
        public String director;
        public String leadingRole;
        public String country;
        public String openDay;
        public OutsideVideo fullVideoInfo; //全片信息
        public ScoreAndFavor scoreAndFavor;
    }

    /**
     * One selectable option of a filter; title, value and sortType are its only state, and
     * copyFrom moves all three together.
     */
    public class PlayShowFilterItem implements Serializable {
        private static transient ISurgeon $surgeonFlag;
        public String title;
        public String value;
        public String sortType;

        /**
         * Overwrites all three fields from other, or clears all three when other is null, and
         * returns this so it can be chained after a constructor as setCurrentItemFromCopy does.
         */
        public PlayShowFilterItem copyFrom(PlayShowFilterItem other) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (PlayShowFilterItem) surgeon.surgeon$dispatch("1", new Object[]{this, other});
            }
            if(other==null){
                title = null;
                value = null;
                sortType = null;
            }else{
                title = other.title;
                value = other.value;
                sortType = other.sortType;
            }
            return this;
        }
    }

    /**
     * A filter group with its options in itemList and the selected option in currentItem.
     */
    public class PlayShowFilter implements Serializable{
        private static transient ISurgeon $surgeonFlag;

        public String filterName;
        public String filterField;
        public int filterType;
        public List<PlayShowFilterItem> itemList;
        public PlayShowFilterItem currentItem;

        // 保存一份副本，不与传入的对象共用
        public void setCurrentItemFromCopy(PlayShowFilterItem other){
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, other});
                return;
            }
            // A null argument clears the selection instead of creating an empty item.
            if(other==null){
                currentItem = null;
                return;
            }
            // Because the copy is a fresh item, later assignments to other's fields do not change
            // currentItem.
            currentItem = new PlayShowFilterItem().copyFrom(other);
        }

        /**
         * Equality uses filterName alone through TextUtils.equals, so two filters with different
         * items but the same name match, and two null names match too; list lookups such as
         * indexOf therefore find a filter by its name.
         */
        @Override
        public boolean equals(Object o) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, o});
            }
            if(! (o instanceof PlayShowFilter)){
                return false;
            }
            return TextUtils.equals(filterName, ((PlayShowFilter)o).filterName);
        }


    }
}
