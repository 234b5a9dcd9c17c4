/*
 * Immutable holder for one message string, set in the constructor and only read back.
 */
package com.jaltador.blackhead.bean;

public class MessageBean {
    private String message;

    public MessageBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
