/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.component;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.customfields.manager.OptionsManager;
import com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.workflow.IssueWorkflowManagerImpl;
import com.atlassian.jira.workflow.WorkflowManager;
import com.atlassian.mail.server.MailServerManager;

import java.util.HashMap;
import java.util.Map;

/** One instance of each stand-in component, made when the class is first used. GroupManager, SearchService and IssueIndexManager have none. */
public class ComponentAccessor {

    private static final Map<Class<?>, Object> components = new HashMap<>();

    static {
        Object[] all = { new JiraAuthenticationContext(), new EventPublisher(), new IssueManager(), new IssueFactory(),
                new ProjectManager(), new ProjectComponentManager(), new UserManager(), new CustomFieldManager(),
                new OptionsManager(), new IssueTypeSchemeManager(), new CommentManager(), new CommentPropertyService(),
                new ChangeHistoryManager(), new AttachmentManager(), new IssueService(), new WorkflowManager(),
                new IssueWorkflowManagerImpl(), new MailServerManager() };
        for (Object component : all) {
            components.put(component.getClass(), component);
        }
    }

    /**
     * Looks up by the exact runtime class each component was made as, so asking for a supertype or
     * an interface gives null here, unlike Jira, which resolves a component by the type it is
     * registered under.
     */
    public static <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public static <T> T getComponentOfType(Class<T> type) {
        return getComponent(type);
    }

    public static JiraAuthenticationContext getJiraAuthenticationContext() {
        return getComponent(JiraAuthenticationContext.class);
    }

    public static IssueManager getIssueManager() {
        return getComponent(IssueManager.class);
    }

    public static IssueFactory getIssueFactory() {
        return getComponent(IssueFactory.class);
    }

    public static ProjectManager getProjectManager() {
        return getComponent(ProjectManager.class);
    }

    public static ProjectComponentManager getProjectComponentManager() {
        return getComponent(ProjectComponentManager.class);
    }

    public static UserManager getUserManager() {
        return getComponent(UserManager.class);
    }

    /**
     * No GroupManager is put in the map, so this always gives null in this stub, unlike Jira,
     * which returns its group manager.
     */
    public static GroupManager getGroupManager() {
        return getComponent(GroupManager.class);
    }

    public static CustomFieldManager getCustomFieldManager() {
        return getComponent(CustomFieldManager.class);
    }

    public static OptionsManager getOptionsManager() {
        return getComponent(OptionsManager.class);
    }

    public static IssueTypeSchemeManager getIssueTypeSchemeManager() {
        return getComponent(IssueTypeSchemeManager.class);
    }

    public static CommentManager getCommentManager() {
        return getComponent(CommentManager.class);
    }

    public static ChangeHistoryManager getChangeHistoryManager() {
        return getComponent(ChangeHistoryManager.class);
    }

    public static AttachmentManager getAttachmentManager() {
        return getComponent(AttachmentManager.class);
    }

    public static IssueService getIssueService() {
        return getComponent(IssueService.class);
    }

    public static WorkflowManager getWorkflowManager() {
        return getComponent(WorkflowManager.class);
    }

    public static MailServerManager getMailServerManager() {
        return getComponent(MailServerManager.class);
    }
}
