/*
 * Shared constants: a page size of 10 and tab type strings, where HOT and NEW match the tabName
 * values TabDiscussionRequest describes.
 */
package com.taobao.movie.android.integration.community.model;

public interface IDiscussConstants {
    int PAGE_COUNT = 10;


    String TYPE_HOT = "HOT";
    String TYPE_NEW = "NEW";
    String TYPE_CITY = "city";

}
