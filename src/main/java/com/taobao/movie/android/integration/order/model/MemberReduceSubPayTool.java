/*
 * Holds a pay tool's id and title as public strings.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class MemberReduceSubPayTool implements Serializable {
    public String payToolId;
    public String title;
}
