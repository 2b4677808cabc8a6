package com.taobao.movie.android.morecyclerview.base;

/**
 * The data of one row that a MoViewHolder binds; it carries no members of its own.
 */
public interface ItemModel {
}
