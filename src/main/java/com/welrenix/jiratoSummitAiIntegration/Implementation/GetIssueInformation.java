/*
 * Reads one Jira issue's status, people, components, last comment and plugin custom fields by
 * issue key, and builds an UpdateJiraToSummitAi payload from them. Each getter fetches the issue
 * again from IssueManager, so nothing is cached and every read sees the currently stored issue.
 * Custom-field getters find their field through CustomFieldManager using a PluginConstants
 * identifier, then read that field's value from the issue. getUpdateJiraToSummitAi runs only when
 * the CF_SUMMIT_AI_KEY field is set, and the issue's status name decides which getters fill the
 * payload. encoder stands apart: it Base64-encodes a file read from the local file system.
 */
package com.welrenix.jiratoSummitAiIntegration.Implementation;

import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.entity.property.EntityPropertyImpl;
import com.atlassian.jira.entity.property.EntityPropertyOptions;
import com.atlassian.jira.entity.property.EntityPropertyService;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateJiraToSummitAi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-issue state; every public method takes the issue key and looks the issue up itself,
 * so calls can be made in any order.
 */
public class GetIssueInformation {

    private static final Logger log = LoggerFactory.getLogger(GetIssueInformation.class);
    /**
     * Instance fields like this one are resolved from ComponentAccessor when the object is
     * constructed, so construction needs the Jira component container to be available.
     */
    ProjectManager projectManager = ComponentAccessor.getProjectManager();

    /**
     * The static helpers below resolve their Jira component on every call instead of holding it in
     * a field.
     */
    private static IssueManager issueManager() {
        return ComponentAccessor.getIssueManager();
    }

    private static ProjectManager projectManager() {
        return ComponentAccessor.getComponentOfType(ProjectManager.class);
    }

    private static ApplicationUser applicationUser() {
        return ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser();
    }

    /**
     * Used only by getLastCommentVisibility to read an entity property stored on a comment.
     */
    CommentPropertyService commentPropertyService = ComponentAccessor.getComponent(CommentPropertyService.class);

    private static CustomFieldManager customFieldManager() {
        return ComponentAccessor.getCustomFieldManager();
    }

    private static CommentManager commentManager() {
        return ComponentAccessor.getCommentManager();
    }

    private static ChangeHistoryManager changeHistoryManager() {
        return ComponentAccessor.getChangeHistoryManager();
    }

    AttachmentManager attachmentManager = ComponentAccessor.getAttachmentManager();
    /**
     * Shared by getLastCommentVisibility and getLastCommentBody to fetch the newest comment on an
     * issue.
     */
    CommentManager commentMgr = ComponentAccessor.getCommentManager();

    private static IssueService issueService() {
        return ComponentAccessor.getIssueService();
    }

    private static IssueIndexManager issueIndexMgr() {
        return ComponentAccessor.getComponentOfType(IssueIndexManager.class);
    }

    /**
     * Returns the status display name, which getUpdateJiraToSummitAi compares against Resolved,
     * Pending and Referred Back; the key must name an existing issue, because Jira returns null
     * for an unknown key and the next line would then throw NullPointerException.
     */
    public Object getStatus(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        return issue.getStatus().getName();
    }

    public Object getRootCause(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        // The constant must identify a configured custom field; if the lookup returns null,
        // getValue throws. The same rule holds for every custom-field getter below.
        CustomField rootCause_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_ROOT_CAUSE);
        return rootCause_cField.getValue(issue);
    }

    /**
     * Returns "Internal", "External" or "" from the last comment's sd.public.comment property, or
     * null when there is no comment, the property is absent, or any step throws.
     */
    public Object getLastCommentVisibility(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        Comment lastCommentPresent = commentMgr.getLastComment(issue);
        String SD_PUBLIC_COMMENT = "sd.public.comment";
        try {
            // Permission checks are skipped so the property can be read regardless of the
            // logged-in user's rights; with no comment on the issue, getId throws
            // NullPointerException and the generic catch returns null.
            final EntityPropertyService.PropertyResult propertyResult = commentPropertyService.getProperty(ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser(), lastCommentPresent.getId(), SD_PUBLIC_COMMENT, new EntityPropertyOptions.Builder().skipPermissionChecks().build());
            // getEntityProperty and then getOrNull are called through reflection, so they are
            // resolved at runtime; a missing method there raises NoSuchMethodException, which the
            // generic catch handles.
            Object option = propertyResult.getClass().getMethod("getEntityProperty").invoke(propertyResult);
            EntityPropertyImpl entityImpl = (EntityPropertyImpl) option.getClass().getMethod("getOrNull").invoke(option);
            entityImpl.getValue().toString();
            String visibility = "";
            // Substring checks on the raw JSON value: "true" gives Internal and "false" gives
            // External. The false check runs second, so it wins if both appear, and a value with
            // neither leaves "".
            if (entityImpl.getValue().contains("true")) {
                visibility = "Internal";
            }
            if (entityImpl.getValue().contains("false")) {
                visibility = "External";
            }
            return ("" + visibility);
        } catch (NoSuchMethodError e) {
            return null;
        } catch (Exception e) {
            // No comment, or no visibility property on it: the visibility is unknown
            return null;
        }
    }

    /**
     * Returns null when the issue has no comments; otherwise it returns the body with outer
     * whitespace trimmed and every line feed removed.
     */
    public Object getLastCommentBody(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        Comment comment = commentMgr.getLastComment(issue);
        if (comment != null) {
            // Trimming runs before line feeds are removed, and lines are joined with no space: "
            // first\nsecond \n" becomes "first\nsecond" and then "firstsecond". Carriage returns
            // are left in place.
            return comment.getBody().trim().replace("\n", "");
        }
        return null;
    }

    public Object getResolutionProvided(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField resolutionProvided_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_RESOLUTION_PROVIDED);
        return resolutionProvided_cField.getValue(issue);
    }
    public Object getRootCaseCategory(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField rootCaseCategory_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_ROOT_CASE_CATEGORY);
        return rootCaseCategory_cField.getValue(issue);
    }
    public Object getReportedEnvironment(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField reportedEnvironment_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_REPORTED_ENVIRONMENT);
        return reportedEnvironment_cField.getValue(issue);
    }
    public Object getDeploymentStatus(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField deploymentStatus_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_DEPLOYMENT_STATUS);
        return deploymentStatus_cField.getValue(issue);
    }
    public Object getIssueObservedInRelease(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField issueObservedInRelease_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_ISSUE_OBSERVED_IN_RELEASE);
        return issueObservedInRelease_cField.getValue(issue);
    }
    /**
     * Returns the component names as one comma-separated string, or "" when the issue has no
     * components.
     */
    public Object getComponents(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        List ls = new ArrayList();
        for (ProjectComponent obj : issue.getComponents()) {
            ls.add(obj.getName());
        }
        // List.toString gives "[UI, API]". The brackets become spaces, giving " UI, API ", and
        // trim yields "UI, API". An empty list gives "[]", which ends as "".
        return ls.toString().replace('[', ' ').replace(']', ' ').trim();
    }

    public Object getProjectName(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        return issue.getProjectObject().getName();
    }

    /**
     * Maps the severity option's text to a short code, so "Severity 2 (Significant business
     * impact)" returns "P2".
     */
    public Object getSeverity(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField severity_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SEVERITY);
        Object severity_value = severity_cField.getValue(issue);
        // The lookup table is rebuilt on every call; keys must match the option text exactly,
        // including case and punctuation.
        HashMap map = new HashMap();
        map.put("Severity 1 (Critical business impact)", "P1");
        map.put("Severity 2 (Significant business impact)", "P2");
        map.put("Severity 3 (Some business impact, requires a fix in place for ongoing business)", "P3");
        map.put("Severity 4 (Minimal business impact to business)", "P4");
        // A value whose text matches none of the four keys also returns null, since HashMap.get
        // returns null for a missing key.
        if (severity_value != null) {
            return map.get(severity_value.toString());
        } else {
            return null;
        }
    }

    public Object getJiraCategory(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField category_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_CATEGORY);
        return category_cField.getValue(issue);
    }

    public Object getIssueType(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        return issue.getIssueType().getName();
    }

    public Object getSummary(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        return issue.getSummary();
    }

    public Object getSummitAi_key(String issueKey){
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField SummitAi_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SUMMIT_AI_KEY);
        return SummitAi_cField.getValue(issue);
    }

    public Object getPendingReason(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField pendingReason_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_PENDING_REASON);
        return pendingReason_cField.getValue(issue);
    }

    public Object getReferBackReason(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField referBackReason_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_REFER_BACK_REASON);
        return referBackReason_cField.getValue(issue);
    }

    public Object getReferBackCount(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField referBackCount_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_REFER_BACK_COUNT);
        return referBackCount_cField.getValue(issue);
    }

    public Object getFirstAssignmentWorkgroup(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        CustomField firstAssignmentWorkgroup_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_FIRST_ASSIGNMENT_WORKGROUP);
        return firstAssignmentWorkgroup_cField.getValue(issue);
    }
    public Object getAssignee(String issueKey) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        // Returns the assignee's display name, or null for an unassigned issue.
        return issue.getAssignee() != null ? issue.getAssignee().getDisplayName() : null;
    }

    public Object getEmailId(String issueKey){
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issueKey);
        // The issue must have a reporter; with none, getEmailAddress is called on null and throws.
        return issue.getReporter().getEmailAddress();
    }


    /**
     * Returns the file's bytes as a standard Base64 string, or "" when the file is missing or
     * cannot be read. Both failures are printed to standard output and never thrown to the caller.
     */
    public String encoder(String imagePath) {
        String base64Image = "";
        File file = new File(imagePath);
        log.error("-------------->>>"+file.isFile());
        try (FileInputStream imageInFile = new FileInputStream(file)) {
            // Reading a Image file from file system
            byte imageData[] = new byte[(int) file.length()];
            imageInFile.read(imageData);
            // Each 3 input bytes become 4 output characters, padded with "=", so a 3-byte file
            // yields 4 characters and a 4-byte file yields 8.
            base64Image = Base64.getEncoder().encodeToString(imageData);
        } catch (FileNotFoundException e) {
            System.out.println("Image not found" + e);
        } catch (IOException ioe) {
            System.out.println("Exception while reading the Image " + ioe);
        }
        return base64Image;
    }

    /**
     * Returns an empty payload unless the CF_SUMMIT_AI_KEY field is set and the status is
     * Resolved, Pending or Referred Back, compared case-insensitively; in that case it fills only
     * the fields for that status. Each value is read once for its null check and again for its
     * setter, so the issue is fetched many times per call.
     */
    public UpdateJiraToSummitAi getUpdateJiraToSummitAi(String issueKey,String LastFieldName) {
        // A fresh instance is used for all reads; its fields are resolved again from
        // ComponentAccessor on construction.
        GetIssueInformation getIssueInformation = new GetIssueInformation();
        UpdateJiraToSummitAi updateJiraToSummitAi = new UpdateJiraToSummitAi();
        // Issues not linked through the CF_SUMMIT_AI_KEY field produce a payload with no fields
        // set.
        if (getIssueInformation.getSummitAi_key(issueKey) != null) {
            // The resolved branch sends the resolution details: resolution provided, root cause,
            // root-cause category, deployment status, observed release and assignee, along with
            // the key, status and last comment.
            if (getIssueInformation.getStatus(issueKey).toString().equalsIgnoreCase("RESOLVED")) {
                if (getIssueInformation.getSummitAi_key(issueKey) != null) {
                    updateJiraToSummitAi.setSummitAi_key(getIssueInformation.getSummitAi_key(issueKey).toString());
                }
                if (getIssueInformation.getStatus(issueKey) != null) {
                    updateJiraToSummitAi.setJira_Status(getIssueInformation.getStatus(issueKey).toString());
                }
                if (getIssueInformation.getLastCommentBody(issueKey) != null) {
                    // The comment was already trimmed and had its newlines stripped in
                    // getLastCommentBody. This trim adds nothing for non-null values.
                    updateJiraToSummitAi.setJira_IssueComments(getIssueInformation.getLastCommentBody(issueKey).toString().trim());
                }
                if (getIssueInformation.getResolutionProvided(issueKey) != null) {
                    updateJiraToSummitAi.setJira_ResolutionProvided(getIssueInformation.getResolutionProvided(issueKey).toString());
                }
                if (getIssueInformation.getRootCause(issueKey) != null) {
                    updateJiraToSummitAi.setJira_RootCause(getIssueInformation.getRootCause(issueKey).toString());
                }
                if (getIssueInformation.getRootCaseCategory(issueKey) != null) {
                    updateJiraToSummitAi.setJira_RootCaseCategory(getIssueInformation.getRootCaseCategory(issueKey).toString());
                }
                if (getIssueInformation.getDeploymentStatus(issueKey) != null) {
                    updateJiraToSummitAi.setJira_DeploymentStatus(getIssueInformation.getDeploymentStatus(issueKey).toString());
                }
                if (getIssueInformation.getIssueObservedInRelease(issueKey) != null) {
                    updateJiraToSummitAi.setJira_IssueObservedInRelease(getIssueInformation.getIssueObservedInRelease(issueKey).toString());
                }
                if (getIssueInformation.getAssignee(issueKey) != null) {
                    updateJiraToSummitAi.setJira_Assignee(getIssueInformation.getAssignee(issueKey).toString());
                }
            }
            // The three status checks are separate ifs, but a status name can match only one of
            // them, so only one branch fills the payload.
            if (getIssueInformation.getStatus(issueKey).toString().equalsIgnoreCase("PENDING")) {
                if (getIssueInformation.getSummitAi_key(issueKey) != null) {
                    updateJiraToSummitAi.setSummitAi_key(getIssueInformation.getSummitAi_key(issueKey).toString());
                }
                if (getIssueInformation.getStatus(issueKey) != null) {
                    updateJiraToSummitAi.setJira_Status(getIssueInformation.getStatus(issueKey).toString());
                }
                if (getIssueInformation.getLastCommentBody(issueKey) != null) {
                    updateJiraToSummitAi.setJira_IssueComments(getIssueInformation.getLastCommentBody(issueKey).toString().trim());
                }
                if (getIssueInformation.getPendingReason(issueKey) != null){
                    updateJiraToSummitAi.setJira_PendingReason(getIssueInformation.getPendingReason(issueKey).toString().trim());
                }
            }
            // The Referred Back branch sends the refer-back reason, the incremented refer-back
            // count and the first-assignment workgroup, along with the key, status and last
            // comment.
            if (getIssueInformation.getStatus(issueKey).toString().equalsIgnoreCase("Referred Back")) {
                if (getIssueInformation.getSummitAi_key(issueKey) != null) {
                    updateJiraToSummitAi.setSummitAi_key(getIssueInformation.getSummitAi_key(issueKey).toString());
                }
                if (getIssueInformation.getStatus(issueKey) != null) {
                    updateJiraToSummitAi.setJira_Status(getIssueInformation.getStatus(issueKey).toString());
                }
                if (getIssueInformation.getLastCommentBody(issueKey) != null) {
                    updateJiraToSummitAi.setJira_IssueComments(getIssueInformation.getLastCommentBody(issueKey).toString().trim());
                }
                if (getIssueInformation.getReferBackReason(issueKey) != null) {
                    updateJiraToSummitAi.setJira_ReferBackReason(getIssueInformation.getReferBackReason(issueKey).toString());
                }
                // The payload count is the stored count plus one; the issue's own field is only
                // read here and is not written back.
                if (getIssueInformation.getReferBackCount(issueKey) != null){
                    String str=getIssueInformation.getReferBackCount(issueKey).toString();
                    // The value is parsed as a float, so "2.0" and "2" both become 2 and give "3",
                    // while "2.7" truncates to 2 and also gives "3". Text that is not a number
                    // throws NumberFormatException out of this method.
                    Float oldValue=Float.valueOf(str);
                    int newIncrementedValue=(oldValue.intValue()+1);
                    String finalIncrementedValue=Integer.toString(newIncrementedValue);
                    updateJiraToSummitAi.setJira_ReferBackCount(finalIncrementedValue);
                }
                if (getIssueInformation.getFirstAssignmentWorkgroup(issueKey) != null) {
                    updateJiraToSummitAi.setJira_FirstAssignmentWorkgroup(getIssueInformation.getFirstAssignmentWorkgroup(issueKey).toString());
                }
            }
        }
        // Fields whose source value was null are left unset on the payload, not set to an empty
        // string.
        return updateJiraToSummitAi;
    }
}
