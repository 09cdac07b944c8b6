/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.changehistory;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.Issue;
import org.ofbiz.core.entity.GenericValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Keeps each issue's change items, oldest first. */
public class ChangeHistoryManager {

    private final Map<String, List<ChangeHistoryItem>> items = new HashMap<>();

    public synchronized List<ChangeHistoryItem> getAllChangeItems(Issue issue) {
        return new ArrayList<>(items.getOrDefault(issue.getKey(), new ArrayList<>()));
    }

    /** Records a new value of the field; the changes of one field in the running action make one item. */
    public synchronized void addChangeItem(Issue issue, String field, String toId, String toText) {
        List<ChangeHistoryItem> issueItems = items.computeIfAbsent(issue.getKey(), k -> new ArrayList<>());
        Long action = ComponentAccessor.getJiraAuthenticationContext().getAction();
        ChangeHistoryItem last = issueItems.isEmpty() ? null : issueItems.get(issueItems.size() - 1);
        if (last == null || !last.getField().equals(field) || !Objects.equals(last.action, action)) {
            last = new ChangeHistoryItem(field, action);
            issueItems.add(last);
        }
        last.getTos().put(toId, toText);
    }

    /** A change group whose one "ChildChangeItem" row names the changed field: an issue event's change log. */
    public static GenericValue changeLog(String field) {
        GenericValue changeItem = new GenericValue();
        changeItem.set("field", field);
        GenericValue changeLog = new GenericValue();
        changeLog.addRelated("ChildChangeItem", changeItem);
        return changeLog;
    }
}
