/*
 * List item for a sectioned adapter. Each entry is marked as a header or not, and carries an
 * untyped payload that callers must cast back to its real type.
 */
package com.jaltador.blackhead.bean;

public class SectionEntity extends com.chad.library.adapter.base.entity.AbstractTypedItem {

    private boolean header;

    private Object object;


    public SectionEntity(boolean isHeader, Object object) {
        this.header = isHeader;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    // whether this entry is a section header
    public boolean isHeader() {
        return header;
    }


}
