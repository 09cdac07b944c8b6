/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.security;

import com.atlassian.jira.user.ApplicationUser;

import java.util.concurrent.atomic.AtomicLong;

/** Holds, per thread, the user of the request or action that is running, and that action's number. */
public class JiraAuthenticationContext {

    private static final AtomicLong actions = new AtomicLong();
    private final ThreadLocal<ApplicationUser> user = new ThreadLocal<>();
    private final ThreadLocal<Long> action = new ThreadLocal<>();

    public ApplicationUser getLoggedInUser() {
        return user.get();
    }

    /** Starts a new request or action of the host, run as this user (null: anonymous). */
    public void setLoggedInUser(ApplicationUser loggedInUser) {
        user.set(loggedInUser);
        action.set(actions.incrementAndGet());
    }

    public Long getAction() {
        return action.get();
    }
}
