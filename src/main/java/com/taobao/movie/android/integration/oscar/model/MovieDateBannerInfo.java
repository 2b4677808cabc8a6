/*
 * Serializable banner data with title, picture and target URLs, a total user count and a list of
 * active users.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class MovieDateBannerInfo implements Serializable {
    public String title;
    public String pictureUrl;
    public String targetUrl;
    public int totalUser;
    public List<User> activeUsers;
}
