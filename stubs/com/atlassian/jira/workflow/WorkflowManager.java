/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.workflow;

import com.atlassian.jira.issue.Issue;

/** One workflow for every issue. */
public class WorkflowManager {

    private final JiraWorkflow workflow = new JiraWorkflow();

    public JiraWorkflow getWorkflow(Issue issue) {
        return workflow;
    }
}
