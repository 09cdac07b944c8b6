/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.bc.project.component;

import com.atlassian.jira.user.ApplicationUser;

public class ProjectComponent {

    private final Long projectId;
    private final String name;
    private final ApplicationUser componentLead;

    public ProjectComponent(Long projectId, String name, ApplicationUser componentLead) {
        this.projectId = projectId;
        this.name = name;
        this.componentLead = componentLead;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public ApplicationUser getComponentLead() {
        return componentLead;
    }
}
