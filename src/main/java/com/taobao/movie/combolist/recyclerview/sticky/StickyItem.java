/*
 * ComboItem that also carries a public sticky flag and a position, both set at construction.
 */
package com.taobao.movie.combolist.recyclerview.sticky;

import com.taobao.movie.combolist.component.ComboItem;

public abstract class StickyItem<D> extends ComboItem<D> {
    public boolean sticky;
    public int position;

    public StickyItem(D data,int position,boolean sticky) {
        super(data);
        this.position = position;
        this.sticky = sticky;
    }
}
