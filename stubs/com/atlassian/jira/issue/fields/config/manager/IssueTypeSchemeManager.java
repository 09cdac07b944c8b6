/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.fields.config.manager;

import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueTypeSchemeManager {

    private final Map<Project, List<IssueType>> issueTypes = new HashMap<>();

    public void addIssueType(Project project, IssueType issueType) {
        issueTypes.computeIfAbsent(project, p -> new ArrayList<>()).add(issueType);
    }

    public Collection<IssueType> getIssueTypesForProject(Project project) {
        return new ArrayList<>(issueTypes.getOrDefault(project, new ArrayList<>()));
    }
}
