/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.bc.project.component;

import java.util.ArrayList;
import java.util.List;

public class ProjectComponentManager {

    private final List<ProjectComponent> components = new ArrayList<>();

    public void addComponent(ProjectComponent component) {
        components.add(component);
    }

    /** The project's component of that name (ignoring case), or null. */
    public ProjectComponent findByComponentName(Long projectId, String componentName) {
        for (ProjectComponent component : components) {
            if (component.getProjectId().equals(projectId) && component.getName().equalsIgnoreCase(componentName)) {
                return component;
            }
        }
        return null;
    }
}
