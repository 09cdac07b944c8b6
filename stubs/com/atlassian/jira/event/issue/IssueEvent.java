/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.event.issue;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;
import org.ofbiz.core.entity.GenericValue;

public class IssueEvent {

    private final Issue issue;
    private final ApplicationUser user;
    private final GenericValue changeLog;
    private final Long eventTypeId;

    /** changeLog: the change group, whose "ChildChangeItem" rows name the changed fields; null where nothing changed. */
    public IssueEvent(Issue issue, ApplicationUser user, GenericValue changeLog, Long eventTypeId) {
        this.issue = issue;
        this.user = user;
        this.changeLog = changeLog;
        this.eventTypeId = eventTypeId;
    }

    public Issue getIssue() {
        return issue;
    }

    public ApplicationUser getUser() {
        return user;
    }

    public GenericValue getChangeLog() {
        return changeLog;
    }

    public Long getEventTypeId() {
        return eventTypeId;
    }
}
