/*
 * Serializable banner whose url field packs a type and an id as "type:id". getType and getId split
 * it and cache their part in their own field.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;

import java.io.Serializable;

public class Banner implements Serializable {
    private String picUrlYasha;
    private String url;
    private String id;
    private String type;

    public String getImageUrl() {
        return picUrlYasha;
    }

    public String getSourceId() {
        return url;
    }

    public String getId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        if (id == null && url != null) {
            String[] sp = url.split(":");
            // Only an exact two-part split is kept: "album:42" gives type "album" and id "42".
            // "a:b:c" leaves both null and is split again on every call, and "album:" yields one
            // part because split drops trailing empty strings.
            if (sp.length == 2) {
                id = sp[1];
            }
        }
        return id;
    }

    public String getType() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        if (type == null && url != null) {
            String[] sp = url.split(":");
            if (sp.length == 2) {
                type = sp[0];
            }
        }
        return type;
    }
}
