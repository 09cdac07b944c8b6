/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.customfields.option;

public class Option {

    private final String value;

    public Option(String value) {
        this.value = value;
    }

    /** The option's text. */
    @Override
    public String toString() {
        return value;
    }
}
