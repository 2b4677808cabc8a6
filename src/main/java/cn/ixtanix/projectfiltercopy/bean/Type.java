package cn.ixtanix.projectfiltercopy.bean;

/**
 * The kinds of filter button and floating filter panel of the project list.
 */
public enum Type {
    NEW_CATEGORY,
    DATE,
    SORT,
    FILTER,
    ARTIST,
    CITY_CLUSTER,
    NEW_SPLICE
}
