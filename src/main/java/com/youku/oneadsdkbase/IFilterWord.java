/*
 * Describes a selectable filter word whose child options, added through addOption, are further
 * filter words.
 */
package com.youku.oneadsdkbase;

import java.util.List;

/**
 * 广告过滤词信息对外接口
 */
public interface IFilterWord {
    void setIsSelected(boolean isSelected);

    boolean getIsSelected();

    List<IFilterWord> getOptions();

    String getName();

    String getId();

    boolean hasSecondOptions();

    boolean isValid();


    void addOption(IFilterWord option);
}
