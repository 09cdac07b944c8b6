/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.workflow;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.Issue;
import com.opensymphony.workflow.loader.ActionDescriptor;

import java.util.ArrayList;
import java.util.Collection;

public class IssueWorkflowManagerImpl {

    /** Every action of the issue's workflow: the stand-in's workflow has no conditions. */
    public Collection<ActionDescriptor> getAvailableActions(Issue issue) {
        return new ArrayList<>(ComponentAccessor.getWorkflowManager().getWorkflow(issue).getAllActions());
    }
}
