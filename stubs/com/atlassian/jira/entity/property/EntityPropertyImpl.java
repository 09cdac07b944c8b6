/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.entity.property;

public class EntityPropertyImpl {

    private final String value;

    public EntityPropertyImpl(String value) {
        this.value = value;
    }

    /** The property's JSON text. */
    public String getValue() {
        return value;
    }
}
