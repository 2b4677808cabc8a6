/*
 * Actor avatar, name and role as plain strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class SimpleActor implements Serializable {
    public String avatar;
    public String name;
    public String role;
}
