/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.fields;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.ModifiedValue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.fields.config.FieldConfig;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutItem;
import com.atlassian.jira.issue.util.IssueChangeHolder;

public class CustomField {

    private final String id;
    private final String name;
    private final FieldConfig config = new FieldConfig();

    public CustomField(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The field's one configuration, which its options hang on. */
    public FieldConfig getRelevantConfig(Issue issue) {
        return config;
    }

    public Object getValue(Issue issue) {
        return issue.getCustomFieldValue(this);
    }

    /** Stores the new value on the issue. */
    public void updateValue(FieldLayoutItem fieldLayoutItem, Issue issue, ModifiedValue modifiedValue, IssueChangeHolder issueChangeHolder) {
        ((MutableIssue) issue).setCustomFieldValue(this, modifiedValue.getNewValue());
    }
}
