/*
 * Abstract base for film profile entries. It holds ids, last-update info, content, and int type
 * and status codes drawn from the nested Type and Status constants.
 */
package com.taobao.movie.android.integration.oscar.model;

public abstract class FilmProfileBaseMo {
    public interface Type {
        int TEXT = 0;
    }

    public interface Status {
        int NORMAL = 0;
        int EXCLUDE = 1;
    }

    public String id;
    public String showId;
    public String lastUpdateTime;
    public String lastUpdateUser;
    public String content;
    public int type;
    public int status;
}
