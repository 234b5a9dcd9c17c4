/*
 * Process-wide singleton map from a channel name to a MutableLiveData. The first lookup of a name
 * creates its channel and later lookups return the same one, so posts and observers meet by name;
 * the lookup is synchronized.
 */
package com.jaltador.blackhead.util;

import androidx.lifecycle.MutableLiveData;

import com.jaltador.blackhead.bean.MessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间消息：每个名称一个 LiveData 频道，发送和观察取到的是同一个频道。
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<String, MutableLiveData<MessageBean>> channels = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<MessageBean> observeChannel(String name) {
        MutableLiveData<MessageBean> channel = channels.get(name);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(name, channel);
        }
        return channel;
    }

    public MutableLiveData<MessageBean> postChannel(String name) {
        // Returns the same channel observeChannel gives for that name.
        return observeChannel(name);
    }
}
