package com.taobao.listitem.core;

/** An item that belongs to a group; the group's header item is drawn in the sticky view. */
public interface GroupableItem {
    ListItem getGroupItem();
}
