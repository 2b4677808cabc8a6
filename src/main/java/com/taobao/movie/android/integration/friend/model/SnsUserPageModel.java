/*
 * Serializable page of SnsUserMo entries with a long count and a lastId string.
 */
package com.taobao.movie.android.integration.friend.model;

import java.io.Serializable;
import java.util.List;

public class SnsUserPageModel implements Serializable {
    public List<SnsUserMo> focusUsers;
    public long count;
    public String lastId;
}
