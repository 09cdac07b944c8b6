/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.changehistory;

import java.util.LinkedHashMap;
import java.util.Map;

/** The changes of one field in one action: each new value's id and text. */
public class ChangeHistoryItem {

    private final String field;
    final Long action;
    private final Map<String, String> tos = new LinkedHashMap<>();

    ChangeHistoryItem(String field, Long action) {
        this.field = field;
        this.action = action;
    }

    public String getField() {
        return field;
    }

    /** The first new value's id. */
    public String getTo() {
        return tos.isEmpty() ? null : tos.keySet().iterator().next();
    }

    public Map<String, String> getTos() {
        return tos;
    }
}
