package com.ixreren.antworker;

import com.ixreren.antworker.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Hears the app's MessageEvents on the default bus, as the screens that wait for them do. */
public final class PostedEvents {

    private final List<MessageEvent> events = new ArrayList<>();

    private PostedEvents() {
    }

    public static PostedEvents listen() {
        PostedEvents listener = new PostedEvents();
        EventBus.getDefault().register(listener);
        return listener;
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** The last event of this type, or null. */
    public MessageEvent last(int type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).type == type) {
                return events.get(i);
            }
        }
        return null;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
