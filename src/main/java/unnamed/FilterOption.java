/*
 * Produces the title, count and selected flag shown for each filter entry (city, time, category,
 * artist, sort, filters, city cluster) from the matching bean or selection. Every static factory
 * and both getters first ask InstrumentAPI.support whether $surgeonFlag handles their string key.
 * If it does, the arguments go to surgeon$dispatch and its result is cast and returned; otherwise
 * the local logic runs. Unselected and fallback options use fixed default titles.
 */
package unnamed;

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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilterOption {
    private String name;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int count = 0;
    public boolean selected;
    /**
     * Shared by all instances. Each factory and getter consults it with its own key before running
     * its local logic.
     */
    private static transient ISurgeon $surgeonFlag;

    public FilterOption(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public FilterOption(String name, int count, boolean selected) {
        this.name = name;
        this.count = count;
        this.selected = selected;
    }

    /**
     * Builds the category title: the default label when more than one item is selected,
     * otherwise the concatenated names of the selected items.
     */
    @NotNull
    public static Pair<String, Integer> buildCategoryTitle(@Nullable List<CategoryLevelOne> categories, @Nullable List<CategoryLevelOne> selectedCategories) {
        // Boxed once and reused for every result whose count is zero.
        Integer zero = 0;
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (Pair<String, Integer>) $surgeonFlag.surgeon$dispatch("13", new Object[]{categories, selectedCategories});
        }
        if (!CollectionUtils.isCollectionEmpty(categories) && !CollectionUtils.isCollectionEmpty(selectedCategories)) {
            StringBuilder builder = new StringBuilder();
            int selectedCount = 0;
            // Walks categories in their own order and finds each one in the selection by equals
            // through indexOf. The output order therefore follows categories, not the selection.
            for (CategoryLevelOne category : categories) {
                int index = selectedCategories.indexOf(category);
                if (index >= 0 && !CollectionUtils.isCollectionEmpty(category.lineItemList)) {
                    CategoryLevelOne selectedCategory = selectedCategories.get(index);
                    if (!CollectionUtils.isCollectionEmpty(selectedCategory.lineItemList)) {
                        // A selection whose first item isAll stands for the whole category. Its
                        // name counts only when there is more than one top-level category, and its
                        // level-two items are skipped.
                        if (selectedCategory.lineItemList.get(0).isAll()) {
                            if (categories.size() > 1) {
                                builder.append(category.name);
                                selectedCount++;
                            }
                            continue;
                        }
                        // Otherwise, each level-two item of the category that the selection
                        // contains appends its name, with no separator, and adds one to the count.
                        for (CategoryLevelTwo item : category.lineItemList) {
                            if (selectedCategory.lineItemList.contains(item)) {
                                builder.append(item.name);
                                selectedCount++;
                            }
                        }
                    }
                }
            }
            // Example: two items picked give (default label, 2); one item gives (its name, 0);
            // nothing matched gives (default label, 0).
            if (selectedCount > 1) {
                return new Pair<>("分类", selectedCount);
            }
            if (builder.length() >= 1) {
                return new Pair<>(builder.toString(), zero);
            }
            return new Pair<>("分类", zero);
        }
        return new Pair<>("分类", zero);
    }

    public static FilterOption ofCity(CityBean city) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("7", new Object[]{city});
        }
        if (city == null) {
            city = CityBean.defaultCity();
        }

        // A null city has already been replaced by the default city. The option is selected when
        // the city's code differs from the current city's id.
        return new FilterOption(city.cityName, !TextUtils.equals(city.cityCode, CityProvider.INSTANCE.getCurrentCity().getCityId()));
    }

    public static FilterOption ofCalendar(CalendarBean calendar) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("6", new Object[]{calendar});
        }
        if (calendar == null) {
            return new FilterOption("时间", false);
        } else {
            // The all-time calendar shows the default time title and is not selected. Any other
            // calendar shows its own name and is selected.
            boolean isAllTime = calendar.equals(CalendarBean.defaultAllTime());
            String title = "时间";
            if (!isAllTime) {
                title = calendar.name;
            }

            return new FilterOption(title, !isAllTime);
        }
    }

    public static FilterOption ofCategory(String categoryName, int categoryCount) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("12", new Object[]{categoryName, categoryCount});
        } else {
            String title = categoryName;
            if (TextUtils.isEmpty(categoryName)) {
                title = "分类";
            }

            boolean isSelected;
            // Unselected only when the title is the default label and the count is 0. So ("", 0)
            // is unselected, while ("", 3) is selected with count 3.
            if (!TextUtils.equals("分类", title) || categoryCount != 0) {
                isSelected = true;
            } else {
                isSelected = false;
            }

            return new FilterOption(title, categoryCount, isSelected);
        }
    }

    public static FilterOption ofArtist(ChannelArtistBean artist) {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("1", new Object[]{artist});
        } else if(artist != null && !artist.isAll()) {
            String artistName = artist.getName();
            String title = artistName;
            if(TextUtils.isEmpty(artistName)) {
                title = "艺人";
            }

            return new FilterOption(title, true);
        } else {
            return new FilterOption("艺人", false);
        }
    }

    public static FilterOption ofDefault() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("8", new Object[0]);
        } else {
            return new FilterOption("默认", false);
        }
    }

    public static FilterOption ofSort(SortBean sort, List<SortBean> sorts) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("9", new Object[]{sort, sorts});
        } else if (sort != null && !CollectionUtils.isCollectionEmpty(sorts)) {
            return new FilterOption(sort.name, false);
        } else {
            return new FilterOption("默认", false);
        }
    }

    public static FilterOption ofFilters(HashMap<String, List<FilterBean>> filters, List<String> keys) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("11", new Object[]{filters, keys});
        } else {
            int filterCount = 0;
            boolean isSelected = false;
            if (!CollectionUtils.isCollectionEmpty(keys) && !CollectionUtils.isMapEmpty(filters)) {
                Iterator<String> iterator = filters.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    List<FilterBean> beans = filters.get(key);
                    // Counts only non-empty lists whose key also appears in keys; keys without a
                    // map entry add nothing. Example: {a: [x, y], b: [z]} with keys [a] gives
                    // count 2, selected.
                    if (!CollectionUtils.isCollectionEmpty(beans) && keys.contains(key)) {
                        filterCount += beans.size();
                        isSelected = true;
                    }
                }

                return new FilterOption("筛选", filterCount, isSelected);
            } else {
                return new FilterOption("筛选", 0, false);
            }
        }
    }

    public static FilterOption ofCityCluster(CityClusterBean cluster) {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (FilterOption)$surgeonFlag.surgeon$dispatch("2", new Object[]{cluster});
        } else if(cluster != null && cluster.judgeIsValidCityCluster()) {
            String clusterName = cluster.getName();
            String title = clusterName;
            if(TextUtils.isEmpty(clusterName)) {
                title = "城市圈";
            }

            return new FilterOption(title, true);
        } else {
            return new FilterOption("城市圈", false);
        }
    }

    public int getCount() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer)$surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        } else {
            return this.count;
        }
    }

    public String getName() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String)$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        } else {
            // A null name reads as the default label, so the local path never returns null.
            return this.name == null ? "默认" : this.name;
        }
    }
}
