/*
 * Minimal list contract: a list that can be refreshed.
 */
package com.taobao.movie.combolist.list;

public interface IList {

    void refresh();
}
