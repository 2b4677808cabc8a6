/*
 * Builds the label, badge count and highlight flag shown on each filter bar button from the
 * current selection of that filter. Each static factory takes one kind of selection (artist, city,
 * city cluster, calendar, sort, filter map, category) and falls back to a fixed label with no
 * highlight when the selection is missing or means "all". summarizeCategories turns a category
 * selection into a label and count. BtnInfo itself only holds the result, and FilterBtnView reads
 * it through getText, getCount and the highlighted field.
 */
package cn.ixtanix.projectfiltercopy.filterbtn;

import android.text.TextUtils;
import android.util.Pair;

import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.projectfiltercopy.bean.CategoryLevelOne;
import cn.ixtanix.projectfiltercopy.bean.CategoryLevelTwo;
import cn.ixtanix.projectfiltercopy.bean.CityBean;
import cn.ixtanix.projectfiltercopy.bean.FilterBean;
import cn.ixtanix.projectfiltercopy.bean.SortBean;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean;
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean;

import com.alibaba.pictures.bricks.channel.bridge.ComponentBridge;
import cn.ixtanix.commonbusiness.util.SetUtil;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BtnInfo {
    private String text;
    /**
     * Number shown in the badge; 0 means no badge, and only the three-argument constructor sets
     * it.
     */
    private int count = 0;
    /**
     * Read directly by the view to choose between the highlighted and normal colours.
     */
    public boolean highlighted;

    public BtnInfo(String text, boolean highlighted) {
        this.text = text;
        this.highlighted = highlighted;
    }

    public BtnInfo(String text, int count, boolean highlighted) {
        this.text = text;
        this.count = count;
        this.highlighted = highlighted;
    }

    /**
     * A null model or one that reports isAll gives the fixed label unhighlighted; a named artist
     * is highlighted, keeping the fixed label if its name is empty.
     */
    public static BtnInfo forArtist(ChannelArtistBean model) {
        if (model == null || model.isAll()) {
            return new BtnInfo("艺人", false);
        } else {
            String text = model.getName();
            if (TextUtils.isEmpty(text)) {
                text = "艺人";
            }
            return new BtnInfo(text, true);
        }
    }

    /**
     * A null model is replaced by CityBean.defaultCity(), so the button is never built without a
     * city.
     */
    public static BtnInfo forCity(CityBean model) {
        if (model == null) {
            model = CityBean.defaultCity();
        }
        // Highlighted only when the chosen city code differs from the city id held by
        // ComponentBridge, so picking the current city leaves the button plain.
        boolean highlighted = !TextUtils.equals(model.cityCode, ComponentBridge.Companion.getInstance().getCityId());
        return new BtnInfo(model.cityName, highlighted);
    }

    public static BtnInfo forCityCluster(CityClusterBean model) {
        if (model == null || !model.judgeIsValidCityCluster()) {
            return new BtnInfo("城市圈", false);
        } else {
            String text = model.getName();
            if (TextUtils.isEmpty(text)) {
                text = "城市圈";
            }
            return new BtnInfo(text, true);
        }
    }

    public static BtnInfo forCalendar(CalendarBean model) {
        if (model == null) {
            return new BtnInfo("时间", false);
        } else {
            // The default all-time choice counts as no selection, so it shows the fixed label and
            // is not highlighted.
            boolean selectedDefaultTime = model.equals(CalendarBean.defaultAllTime());
            String name = selectedDefaultTime ? "时间" : model.name;
            return new BtnInfo(name, !selectedDefaultTime);
        }
    }

    public static BtnInfo forDefault() {
        return new BtnInfo("默认", false);
    }

    /**
     * The sort button is never highlighted; it shows the chosen sort name only when both the model
     * and the sort list are present.
     */
    public static BtnInfo forSort(SortBean model, List<SortBean> sortList) {
        if (model == null || SetUtil.isNullOrEmpty(sortList)) {
            return new BtnInfo("默认", false);
        } else {
            return new BtnInfo(model.name, false);
        }
    }

    /**
     * Counts the selected values of the filter types the button shows; for example map {a:[1,2],
     * b:[3]} with showTypeList [a] gives count 2, highlighted.
     */
    public static BtnInfo forFilter(HashMap<String, List<FilterBean>> map, List<String> showTypeList) {
        int count = 0;
        boolean highlighted = false;
        if (!SetUtil.isNullOrEmpty(showTypeList) && !SetUtil.isMapEmpty(map)) {
            for (String itemType : map.keySet()) {
                List<FilterBean> items = map.get(itemType);
                if (SetUtil.isNullOrEmpty(items)) {
                    continue;
                }

                // Keys absent from showTypeList are ignored, so their selections neither highlight
                // the button nor add to the count.
                if (showTypeList.contains(itemType)) {
                    highlighted = true;
                    count += items.size();
                }
            }
        }
        return new BtnInfo("筛选", count, highlighted);
    }

    /**
     * The category level is stored as the badge count. Empty text with level 0 gives the fallback
     * label, count 0, unhighlighted; any other text or a nonzero level highlights.
     */
    public static BtnInfo forCategory(String text, int categoryLevel) {
        if (TextUtils.isEmpty(text)) {
            text = "分类";
        }
        return new BtnInfo(text, categoryLevel, !TextUtils.equals("分类", text) || categoryLevel != 0);
    }

    // Label and count for the category button; more than one selection shows the generic label with the count
    @NotNull
    public static Pair<String, Integer> summarizeCategories(@Nullable List<CategoryLevelOne> allClass,
            @Nullable List<CategoryLevelOne> userSelectedClass) {
        int count;
        if (SetUtil.isNullOrEmpty(allClass) || SetUtil.isNullOrEmpty(userSelectedClass)) {
            return new Pair<>("分类", 0);
        }
        StringBuilder btnNameBuilder = new StringBuilder();
        count = 0;
        for (CategoryLevelOne classItem : allClass) {
            // The user's entry is found through indexOf, which matches by equals against each item
            // of allClass, so order follows allClass, not the user's list.
            int index = userSelectedClass.indexOf(classItem);
            if (index < 0) {
                continue;
            }
            if (SetUtil.isNullOrEmpty(classItem.lineItemList)) {
                continue;
            }
            // Despite its name, allClassItem is the user's selected entry, while classItem comes
            // from the full list.
            CategoryLevelOne allClassItem = userSelectedClass.get(index);
            if (SetUtil.isNullOrEmpty(allClassItem.lineItemList)) {
                continue;
            }
            // If the user's first line item is an "all" item, the level-one name is counted, but
            // only when allClass has more than one category.
            if (allClassItem.lineItemList.get(0).isAll()) {
                if (allClass.size() > 1) {
                    count++;
                    btnNameBuilder.append(classItem.name);
                }
            } else {
                // Otherwise every line item of the full category that also appears in the user's
                // selection adds one and appends its name.
                for (CategoryLevelTwo lableItem : classItem.lineItemList) {
                    if (allClassItem.lineItemList.contains(lableItem)) {
                        count++;
                        btnNameBuilder.append(lableItem.name);
                    }
                }
            }
        }
        // For example two picked sub-items give the generic label with count 2, while exactly one
        // gives that item's name with count 0.
        if (count > 1) {
            return new Pair<>("分类", count);
        } else if (btnNameBuilder.length() >= 1) {
            return new Pair<>(btnNameBuilder.toString(), 0);
        } else {
            return new Pair<>("分类", 0);
        }
    }

    /**
     * A null text, such as a city with a null name, falls back to the default label.
     */
    public String getText() {
        return text == null ? "默认" : text;
    }

    public int getCount() {
        return count;
    }
}
