package com.chad.library.adapter.base.entity;

/**
 * Lets an adapter pick a layout per item.
 */
public interface ItemType {

    /**
     * Indicates the type of this item
     * 表示此项的类型
     */
    public int getItemType();
}
