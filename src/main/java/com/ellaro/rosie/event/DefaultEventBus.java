package com.ellaro.rosie.event;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One app-wide bus for the search-screen and results events. A registered subscriber receives an
 * event through each of its public one-argument methods named onEvent whose parameter type the
 * event is an instance of; delivery happens at once, on the posting thread.
 */
public class DefaultEventBus {

    private static final DefaultEventBus INSTANCE = new DefaultEventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static DefaultEventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same subscriber twice keeps one entry.
     */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Keeps the view registered only while it is attached to a window, so a view that is gone
     * neither stays referenced nor receives events.
     */
    public void registerWhileAttached(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                register(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                unregister(v);
            }
        });
    }

    public void post(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        Timber.e(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
