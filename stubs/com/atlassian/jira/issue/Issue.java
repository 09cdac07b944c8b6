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
import java.util.LinkedHashMap;
import java.util.Map;

/** An issue's fields; MutableIssue adds the setters. Custom field values are kept by field id. */
public class Issue {

    protected Long id;
    protected String key;
    protected Project project;
    protected IssueType issueType;
    protected Status status;
    protected String summary;
    protected String description;
    protected ApplicationUser reporter;
    protected ApplicationUser assignee;
    protected Collection<ProjectComponent> components = new ArrayList<>();
    protected Timestamp created;
    protected Timestamp dueDate;
    protected String priority;
    protected final Map<String, Object> customFieldValues = new LinkedHashMap<>();

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Project getProjectObject() {
        return project;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public Status getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public ApplicationUser getReporter() {
        return reporter;
    }

    public ApplicationUser getAssignee() {
        return assignee;
    }

    public Collection<ProjectComponent> getComponents() {
        return components;
    }

    public Timestamp getCreated() {
        return created;
    }

    public Timestamp getDueDate() {
        return dueDate;
    }

    /** The priority's name. */
    public String getPriority() {
        return priority;
    }

    public Object getCustomFieldValue(CustomField customField) {
        return customFieldValues.get(customField.getId());
    }

    /** The custom field values set on the issue, by field id. */
    public Map<String, Object> getCustomFieldValues() {
        return customFieldValues;
    }
}
