/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the issues by key. */
public class IssueManager {

    private final Map<String, MutableIssue> issues = new LinkedHashMap<>();
    private long nextId = 10000;

    public synchronized MutableIssue getIssueObject(String key) {
        return issues.get(key);
    }

    public synchronized MutableIssue getIssueObject(Long id) {
        for (MutableIssue issue : issues.values()) {
            if (issue.getId().equals(id)) {
                return issue;
            }
        }
        return null;
    }

    /** Gives the issue an id, a key (project key and its next number) and its created time, keeps it and fires ISSUE_CREATED. */
    public Issue createIssueObject(ApplicationUser remoteUser, Issue issue) throws CreateException {
        MutableIssue created = (MutableIssue) issue;
        if (created.getProjectObject() == null) {
            throw new CreateException("The issue has no project.");
        }
        if (created.getIssueType() == null) {
            throw new CreateException("The issue has no issue type.");
        }
        synchronized (this) {
            String projectKey = created.getProjectObject().getKey();
            long number = issues.values().stream().filter(i -> i.getProjectObject() == created.getProjectObject()).count() + 1;
            created.setId(nextId++);
            created.setKey(projectKey + "-" + number);
            created.setCreated(new Timestamp(System.currentTimeMillis()));
            created.setStatus(new Status("Open"));
            issues.put(created.getKey(), created);
        }
        ComponentAccessor.getComponent(EventPublisher.class).publish(new IssueEvent(created, remoteUser, null, EventType.ISSUE_CREATED_ID));
        return created;
    }

    /** Stores the issue's fields as they are now; the plug-in asks for no event. */
    public synchronized Issue updateIssue(ApplicationUser user, MutableIssue issue, EventDispatchOption eventDispatchOption, boolean sendMail) {
        issues.put(issue.getKey(), issue);
        return issue;
    }
}
