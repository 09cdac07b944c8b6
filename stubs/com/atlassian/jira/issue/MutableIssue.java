/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

public class MutableIssue extends Issue {

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProjectObject(Project project) {
        this.project = project;
    }

    public void setIssueTypeObject(IssueType issueType) {
        this.issueType = issueType;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReporter(ApplicationUser reporter) {
        this.reporter = reporter;
    }

    public void setAssignee(ApplicationUser assignee) {
        this.assignee = assignee;
    }

    public void setComponent(Collection<ProjectComponent> components) {
        this.components = new ArrayList<>(components);
    }

    public void setCreated(Timestamp created) {
        this.created = created;
    }

    public void setDueDate(Timestamp dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Takes the priority's name as plain text, unlike Jira's MutableIssue, which takes a Priority
     * object.
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setCustomFieldValue(CustomField customField, Object value) {
        customFieldValues.put(customField.getId(), value);
    }

    /** The issue key, as Jira's issue objects print. */
    @Override
    public String toString() {
        return key;
    }
}
