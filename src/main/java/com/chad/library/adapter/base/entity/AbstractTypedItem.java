/*
 * Gives each typed item an item type from its header state: -99 for headers and -100 otherwise. A
 * subclass that is not a SectionEntity throws ClassCastException.
 */
package com.chad.library.adapter.base.entity;

import com.jaltador.blackhead.bean.SectionEntity;

public abstract class AbstractTypedItem implements TypedItem {
    @Override
    public int getItemType() {
        // header: -99, other items: -100
        if (((SectionEntity) this).isHeader()) {
            return -99;
        }else {
            return -100;
        }
    }
}
