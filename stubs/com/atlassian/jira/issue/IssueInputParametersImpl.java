/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue;

public class IssueInputParametersImpl implements IssueInputParameters {

    private String priorityId;

    public IssueInputParameters setPriorityId(String priorityId) {
        this.priorityId = priorityId;
        return this;
    }

    @Override
    public String getPriorityId() {
        return priorityId;
    }
}
