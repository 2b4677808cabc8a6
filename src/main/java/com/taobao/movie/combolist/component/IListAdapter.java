/*
 * Adapter contract the fragments use to edit the rows. Items are added, looked up, counted and
 * removed by position, by instance or by class, and notifyDataSetChanged refreshes the bound view.
 * RecyclerAdapter implements it over a RecyclerView.
 */
package com.taobao.movie.combolist.component;

import java.util.List;

public interface IListAdapter {

    void addItem(final Item item);

    void addItem(int index, final Item item);

    void addItems(final List<Item> items);

    void addItems(final Item... items);

    int getItemCount();

    Item getItem(int position);

    int indexOfItem(final Item item);

    // 0表示指向第0个index，-1表示沒有找到
    int indexOfItem(final Class clazz);

    int indexOfItem(Class clazz, int occurrence);

    int getCount(Class... clazzes);

    int getCount(Class clazz);

    void removeItem(final int index);

    void removeItem(final Class clazz);

    void removeItem(final Object model);


    void notifyDataSetChanged();

    void clearItems();
}
