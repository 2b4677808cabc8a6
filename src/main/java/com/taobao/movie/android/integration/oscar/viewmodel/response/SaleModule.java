/*
 * Serializable holder of a sale module's image URL, title and version string.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import java.io.Serializable;

public class SaleModule implements Serializable {
    public String imageUrl;
    public String title;
    public String version;
}
