/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.status;

public class Status {

    private final String name;

    public Status(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
