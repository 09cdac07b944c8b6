/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.event.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Calls the @EventListener methods of the registered listeners in the thread that publishes; a listener's failure is logged, not passed on. */
public class EventPublisher {

    private static final Logger log = LoggerFactory.getLogger(EventPublisher.class);
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void publish(Object event) {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventListener.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        log.error("Listener " + method + " failed on " + event, e.getCause());
                    } catch (IllegalAccessException e) {
                        log.error("Listener " + method + " cannot be called", e);
                    }
                }
            }
        }
    }
}
