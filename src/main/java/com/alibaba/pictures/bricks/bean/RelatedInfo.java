/*
 * Serializable related-item record: its string type code picks a drawable icon for a dark or light
 * background, and its value decides whether the record is valid.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import com.alibaba.pictures.R;

import java.io.Serializable;

public class RelatedInfo implements Serializable {
    public String type;
    public String value;

    /**
     * Returns -1 for a null or empty type and for any code other than "1", "2" or "3". On a dark
     * background, codes "2" and "3" share one white icon; on a light background each code has its
     * own icon. For example, type "3" with dark false gives bricks_note_brand.
     */
    public int getRelateIconRid(boolean dark) {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        if (dark) {
            switch (type) {
                case "1":
                    return R.drawable.bricks_note_topic_white;
                case "2":
                case "3":
                    return R.drawable.bricks_note_v_white;
                default:
                    return -1;
            }
        } else {
            switch (type) {
                case "1":
                    return R.drawable.bricks_note_topic_;
                case "2":
                    return R.drawable.bricks_note_artist;
                case "3":
                    return R.drawable.bricks_note_brand;
                default:
                    return -1;
            }
        }
    }

    /**
     * Valid only when value is non-null and non-empty; type is not checked here.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(value);
    }
}
