/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.bc.issue;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.IssueInputParameters;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.workflow.TransitionOptions;
import com.opensymphony.workflow.loader.ActionDescriptor;

import java.util.HashMap;
import java.util.Map;

public class IssueService {

    private final Map<String, String> priorities = new HashMap<>();

    public void addPriority(String id, String name) {
        priorities.put(id, name);
    }

    /** Valid when the issue exists and the priority id, if one is given, is known. */
    public UpdateValidationResult validateUpdate(ApplicationUser user, Long issueId, IssueInputParameters issueInputParameters) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueId);
        String priorityId = issueInputParameters.getPriorityId();
        UpdateValidationResult result = new UpdateValidationResult(issue, priorityId == null ? null : priorities.get(priorityId));
        if (issue == null) {
            result.errors.addErrorMessage("The issue " + issueId + " does not exist.");
        }
        if (priorityId != null && result.priority == null) {
            result.errors.addErrorMessage("The priority selected is invalid: " + priorityId);
        }
        return result;
    }

    /** Sets what was validated; the plug-in asks for no event. */
    public void update(ApplicationUser user, UpdateValidationResult result, EventDispatchOption eventDispatchOption, boolean sendMail) {
        if (!result.isValid()) {
            throw new IllegalStateException("The update is not valid: " + result.errors.getErrorMessages());
        }
        // Only the priority is set, and eventDispatchOption and sendMail are ignored in this stub;
        // Jira's IssueService.update applies all the validated input and dispatches an update
        // event as the option asks.
        if (result.priority != null) {
            result.issue.setPriority(result.priority);
        }
    }

    /** Valid when the issue exists and its workflow has an action with that id. */
    public TransitionValidationResult validateTransition(ApplicationUser user, Long issueId, int actionId,
                                                         IssueInputParameters issueInputParameters, TransitionOptions transitionOptions) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueId);
        ActionDescriptor action = null;
        if (issue != null) {
            for (ActionDescriptor candidate : ComponentAccessor.getWorkflowManager().getWorkflow(issue).getAllActions()) {
                if (candidate.getId() == actionId) {
                    action = candidate;
                }
            }
        }
        TransitionValidationResult result = new TransitionValidationResult(issue, action);
        if (action == null) {
            result.errors.addErrorMessage("The workflow action " + actionId + " is not valid for the issue " + issueId + ".");
        }
        return result;
    }

    /** Moves the issue to the action's status, records a "status" change item and fires an event whose change log names "status". */
    public void transition(ApplicationUser user, TransitionValidationResult result) {
        if (!result.isValid()) {
            throw new IllegalStateException("The transition is not valid: " + result.errors.getErrorMessages());
        }
        // The new status is named after the action itself and no workflow functions run in this
        // stub; in Jira the transition moves the issue to the action's target step and runs the
        // workflow's conditions, validators and post functions.
        String status = result.action.getName();
        result.issue.setStatus(new Status(status));
        ComponentAccessor.getChangeHistoryManager().addChangeItem(result.issue, "status", status, status);
        ComponentAccessor.getComponent(EventPublisher.class).publish(
                new IssueEvent(result.issue, user, ChangeHistoryManager.changeLog("status"), EventType.ISSUE_GENERICEVENT_ID));
    }

    public static class UpdateValidationResult {

        private final MutableIssue issue;
        private final String priority;
        private final ErrorCollection errors = new ErrorCollection();

        UpdateValidationResult(MutableIssue issue, String priority) {
            this.issue = issue;
            this.priority = priority;
        }

        public boolean isValid() {
            return errors.getErrorMessages().isEmpty();
        }

        public ErrorCollection getErrorCollection() {
            return errors;
        }
    }

    public static class TransitionValidationResult {

        private final MutableIssue issue;
        private final ActionDescriptor action;
        private final ErrorCollection errors = new ErrorCollection();

        TransitionValidationResult(MutableIssue issue, ActionDescriptor action) {
            this.issue = issue;
            this.action = action;
        }

        public boolean isValid() {
            return errors.getErrorMessages().isEmpty();
        }

        public ErrorCollection getErrorCollection() {
            return errors;
        }
    }
}
