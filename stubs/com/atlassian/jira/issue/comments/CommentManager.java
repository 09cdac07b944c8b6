/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.comments;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each issue's comments in the order they were made; their properties go to the CommentPropertyService. */
public class CommentManager {

    private final Map<String, List<Comment>> comments = new HashMap<>();
    private long nextId = 10000;

    public synchronized List<Comment> getComments(Issue issue) {
        return new ArrayList<>(comments.getOrDefault(issue.getKey(), new ArrayList<>()));
    }

    public Comment getLastComment(Issue issue) {
        List<Comment> issueComments = getComments(issue);
        return issueComments.isEmpty() ? null : issueComments.get(issueComments.size() - 1);
    }

    public Comment create(Issue issue, ApplicationUser author, String body, boolean dispatchEvent) {
        return create(issue, author, body, null, null, new Date(), null, dispatchEvent);
    }

    /** Adds the comment; with dispatchEvent, fires ISSUE_COMMENTED with the author as the event's user. */
    public Comment create(Issue issue, ApplicationUser author, String body, String groupLevel, Long roleLevelId, Date created,
                          Map<String, JSONObject> properties, boolean dispatchEvent) {
        Comment comment;
        synchronized (this) {
            comment = new Comment(nextId++, author, body);
            comments.computeIfAbsent(issue.getKey(), k -> new ArrayList<>()).add(comment);
        }
        if (properties != null) {
            CommentPropertyService propertyService = ComponentAccessor.getComponent(CommentPropertyService.class);
            properties.forEach((key, value) -> propertyService.setProperty(comment.getId(), key, value.toString()));
        }
        if (dispatchEvent) {
            ComponentAccessor.getComponent(EventPublisher.class).publish(new IssueEvent(issue, author, null, EventType.ISSUE_COMMENTED_ID));
        }
        return comment;
    }
}
