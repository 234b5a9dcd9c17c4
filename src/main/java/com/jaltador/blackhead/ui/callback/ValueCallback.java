package com.jaltador.blackhead.ui.callback;

/**
 * 用于接收某个值的回调接口。
 *
 * @param <T> 接收回调值的类型。
 */
public interface ValueCallback<T> {
    /**
     * 接收指定值。
     *
     * @param value 回调值
     */
    void accept(T value);
}
