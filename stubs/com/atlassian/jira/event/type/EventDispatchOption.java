/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.event.type;

public class EventDispatchOption {

    public static final EventDispatchOption DO_NOT_DISPATCH = new EventDispatchOption();

    private EventDispatchOption() {
    }
}
