package com.chad.library.adapter.base.entity;

/**
 * 可以确定每个item是什么类型的数据，通过getItemType()区分
 */
public interface TypedItem extends ItemType {
}
