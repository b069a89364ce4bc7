/*
 * A single shared bus keeps a list of subscriber objects. post looks up each subscriber's public
 * onEvent(Object) by reflection and calls it synchronously, in the order they registered.
 */
package com.external.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The first version's event bus: post hands the event, on the caller's thread, to the public
 * onEvent(Object) of every registered subscriber.
 */
public class EventBus {
    private static final EventBus defaultBus = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return defaultBus;
    }

    public void register(Object subscriber) {
        // Duplicates are judged by equals, so registering the same object twice still delivers
        // each event to it once.
        if (!isregister(subscriber)) subscribers.add(subscriber);
    }

    public boolean isregister(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        // The copy-on-write list is iterated as a snapshot, so registering or unregistering inside
        // onEvent takes effect only from the next post.
        for (Object subscriber : subscribers) {
            try {
                // getMethod finds only public methods, inherited ones included, whose single
                // parameter is declared exactly as Object.
                Method onEvent = subscriber.getClass().getMethod("onEvent", Object.class);
                onEvent.invoke(subscriber, event);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                // The throw ends the loop, so the subscribers after this one do not get the event.
                throw new IllegalStateException(subscriber.getClass() + " has no public onEvent(Object)", e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside onEvent is unwrapped and rethrown, which also stops
                // delivery to the remaining subscribers.
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
