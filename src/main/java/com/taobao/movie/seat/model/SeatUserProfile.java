/*
 * A user's id, name and optional prefix, combined into a display name.
 */
package com.taobao.movie.seat.model;

import android.text.TextUtils;

public class SeatUserProfile {
    public String userId;
    public String name;
    public String prefix;

    public SeatUserProfile(){}

    /**
     * An empty or null prefix is replaced by "" in the field itself, so this getter mutates state;
     * a null name prints as "null".
     */
    public String getDisplayName(){
        if (TextUtils.isEmpty(prefix)){
            prefix = "";
        }
       return prefix + name;
    }

    public String getName(){
        return name;
    }
}
