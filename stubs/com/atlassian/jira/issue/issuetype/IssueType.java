/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.issuetype;

public class IssueType {

    private final String name;

    public IssueType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
