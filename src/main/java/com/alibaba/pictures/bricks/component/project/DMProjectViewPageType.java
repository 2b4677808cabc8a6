/*
 * Kinds of page on which a project view can be shown.
 */
package com.alibaba.pictures.bricks.component.project;

public enum DMProjectViewPageType {
    INIT_PAGE,
    SEARCH_PAGE,
    CATEGORY_PAGE,
    MINE_COLLECT,
    DEFAULT, ARTIST_PAGE, DISCOVER_PAGE, NEW_CHANNEL_PAGE,

    SHOW_FILM_LIST
}
