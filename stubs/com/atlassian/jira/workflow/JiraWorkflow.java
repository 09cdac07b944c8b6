/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.workflow;

import com.opensymphony.workflow.loader.ActionDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JiraWorkflow {

    private final List<ActionDescriptor> actions = new ArrayList<>();

    public Collection<ActionDescriptor> getAllActions() {
        return actions;
    }
}
