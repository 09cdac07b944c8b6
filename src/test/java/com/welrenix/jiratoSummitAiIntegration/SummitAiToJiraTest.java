/*
 * Acts as SummitAI against the plug-in's three REST endpoints (create an issue, add an attachment,
 * update) through HostSupport.call, which authenticates as meadmin and requires HTTP 200, then
 * inspects the Jira issue, its custom fields, comments and attachments and the mails the shared
 * host recorded. Error cases still answer 200 and carry an ERROR text in Response_Message; calls
 * with no user are checked apart for 401. Mail counts are taken relative to the count before a
 * call, because the mail server is shared by all tests.
 */
package com.welrenix.jiratoSummitAiIntegration;

import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.util.AttachmentUtils;
import com.atlassian.mail.Email;
import com.google.gson.JsonObject;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import com.welrenix.jiratoSummitAiIntegration.Implementation.GetIssueInformation;
import org.junit.Test;
import standin.JiraHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.List;

import static com.welrenix.jiratoSummitAiIntegration.HostSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SummitAI calls the plug-in's REST resource: create, add an attachment, update. */
public class SummitAiToJiraTest {

    @Test
    public void createsTheIssueWithItsFieldsCommentsAndMail() throws Exception {
        // The project is named, not keyed, and the SUP- prefix checked below shows which project
        // it resolves to; the reporter asked for is nobody, yet the issue is reported by meadmin,
        // the calling user.
        JsonObject reply = call("POST", "CreateJiraIssueSummitAiToJira", json("jira_ProjecNameKey", "SummitAI Support",
                "jira_Issuetype", "Incident", "jira_IssueSummary", "Payroll export fails", "jira_IssueDescription", "Stops at 50%",
                "jira_IssueReporter", "nobody", "jira_IssueComponents", "Frontend,Backend", "jira_IssueSeverity", "P3",
                "jira_IssueCategory", "Problem", "jira_ReportedEnvironment", "UAT", "jira_IssueObservedOnRelease", "1.1",
                "SummitAi_key", "9001", "SummitAi_user", "carol", "SummitAi_Reporter", "dave", "SummitAi_Caller", "erin",
                "jira_ClientName", "ACME", "jira_AssignmentGroup", "L2 Support", "jira_ReferBackCount", "1",
                "jira_DueDate", "2027-01-15 10:00:00", "jira_IssueCommentInternal", "internal note", "jira_IssueCommentExternal", "customer note"));

        MutableIssue issue = issue(reply.get("jira_IssueKey").getAsString());
        assertTrue(issue.getKey().startsWith("SUP-"));
        // With components Frontend then Backend the issue is expected to go to asmith, whose
        // display name is returned and who gets the creation mail.
        assertEquals("Anna Smith", reply.get("jira_IssueAssignee").getAsString());
        assertEquals("Mail Send Successfully to asmith@company.example", reply.get("notificationStatus").getAsString());
        assertEquals("Incident", issue.getIssueType().getName());
        assertEquals("Payroll export fails", issue.getSummary());
        assertEquals("Stops at 50%", issue.getDescription());
        assertEquals("meadmin", issue.getReporter().getName());
        assertEquals("asmith", issue.getAssignee().getName());
        assertEquals(2, issue.getComponents().size());
        // The due date is given in the form Timestamp.valueOf reads, yyyy-mm-dd hh:mm:ss.
        assertEquals(Timestamp.valueOf("2027-01-15 10:00:00"), issue.getDueDate());
        // Severity P3 is stored as the option PluginConstants.getSeverity maps it to, not as P3
        // itself.
        assertEquals(PluginConstants.getSeverity("P3"), value(issue, PluginConstants.CF_SEVERITY).toString());
        assertEquals("Problem", value(issue, PluginConstants.CF_CATEGORY).toString());
        assertEquals("UAT", value(issue, PluginConstants.CF_REPORTED_ENVIRONMENT).toString());
        assertEquals("1.1", value(issue, PluginConstants.CF_ISSUE_OBSERVED_IN_RELEASE).toString());
        assertEquals("9001", value(issue, PluginConstants.CF_SUMMIT_AI_KEY));
        assertEquals("carol", value(issue, PluginConstants.CF_SUMMIT_AI_USER));
        assertEquals("dave", value(issue, PluginConstants.CF_SUMMIT_AI_REPORTER));
        assertEquals("erin", value(issue, PluginConstants.CF_SUMMIT_AI_CALLER));
        assertEquals("ACME", value(issue, PluginConstants.CF_CLIENT_NAME));
        assertEquals("L2 Support", value(issue, PluginConstants.CF_FIRST_ASSIGNMENT_WORKGROUP));
        // The refer back count is stored as a number, so the string 1 reads back as 1.0.
        assertEquals(1.0, value(issue, PluginConstants.CF_REFER_BACK_COUNT));

        List<Comment> comments = ComponentAccessor.getCommentManager().getComments(issue);
        // The internal comment is added first and marked internal through the sd.public.comment
        // property; the external one follows, so the last comment's visibility is External.
        assertEquals("internal note", comments.get(0).getBody());
        assertEquals("{\"internal\":\"true\"}", ComponentAccessor.getComponent(CommentPropertyService.class)
                .getProperty(null, comments.get(0).getId(), "sd.public.comment", null).getEntityProperty().getOrNull().getValue());
        assertEquals("customer note", comments.get(1).getBody());
        assertEquals("External", new GetIssueInformation().getLastCommentVisibility(issue.getKey()));
        // The creation mail is the latest one recorded.
        Email mail = mails().get(mails().size() - 1);
        assertEquals("asmith@company.example", mail.getTo());
        assertEquals(issue.getKey() + ":Jira Ticket Is Created Successfully From SummitAI", mail.getSubject());
    }

    @Test
    public void addsTheAttachmentInsideTheAttachmentsFolder() throws Exception {
        MutableIssue issue = createIssue(newTicketNo());
        byte[] content = "line one\nline two\n".getBytes(StandardCharsets.UTF_8);
        // A file of this name left in the attachments folder by an earlier run would make the
        // final exists check meaningless, so it is removed first; the check then shows the
        // temporary file written while attaching is deleted afterwards.
        new File(AttachmentUtils.ATTACHMENTS, "summit-upload.log").delete();

        // The content goes through the MIME Base64 encoder and must decode back to the same text.
        JsonObject reply = call("PUT", "addSummitAItoJiraAttachment", json("jira_IssueKey", issue.getKey(),
                "attachmentFileName", "summit-upload.log", "attachmentMimetype", "text/plain",
                "base64FileString", Base64.getMimeEncoder().encodeToString(content)));

        assertEquals(issue.getKey(), reply.get("jira_IssueKey").getAsString());
        assertEquals("Bug", reply.get("issuetype").getAsString());
        assertEquals("Updated fields are:Attachment", reply.get("UpdatedFields").getAsString());
        // It is the issue's only attachment, since createIssue made a fresh issue with none.
        Attachment attachment = ComponentAccessor.getAttachmentManager().getAttachments(issue).get(0);
        assertEquals("summit-upload.log", attachment.getFilename());
        assertEquals("text/plain", attachment.getMimetype());
        assertEquals(new String(content, StandardCharsets.UTF_8),
                new String(Files.readAllBytes(AttachmentUtils.getAttachmentFile(issue, attachment).toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(AttachmentUtils.ATTACHMENTS, "summit-upload.log").exists());
        assertEquals(issue.getKey() + ":Jira Ticket Attachment Has Been Added Successfully From SummitAI", mails().get(mails().size() - 1).getSubject());
    }

    @Test
    public void updatesPriorityDueDateSeverityCommentsAndStatus() throws Exception {
        // createIssue(null) gives an issue with no SummitAI key, so no ticket is involved.
        MutableIssue issue = createIssue(null);
        int mailsBefore = mails().size();

        // Priority is given by id; id 2 is expected to resolve to the name High.
        JsonObject reply = call("PUT", "updateSummitAItoJira", json("jira_IssueKey", issue.getKey(), "jira_IssuePriority", "2",
                "jira_IssueDueDate", "2027-02-01 09:30:00", "jira_IssueSeverity", "P1", "jira_IssueCommentInternal", "escalated",
                "jira_IssueCommentExternal", "we escalated the $5 refund (C:\\refunds)", "jira_Status", "In Progress"));

        assertEquals("Issue " + issue.getKey() + " is Updated Successfully.", reply.get("Response_Message").getAsString());
        // The UpdatedFields text opens with a space and a comma and lists the steps in the order
        // applied: priority with its validation result, severity, internal and external comments,
        // then the status reached.
        assertEquals("Updated fields are: ,Priority(ValidationResult : true),Severity,Comment Internal,Comment External,Status Updated to :In Progress",
                reply.get("UpdatedFields").getAsString());
        assertEquals("High", issue.getPriority());
        assertEquals(Timestamp.valueOf("2027-02-01 09:30:00"), issue.getDueDate());
        assertEquals(PluginConstants.getSeverity("P1"), value(issue, PluginConstants.CF_SEVERITY).toString());
        assertEquals("In Progress", issue.getStatus().getName());
        List<Comment> comments = ComponentAccessor.getCommentManager().getComments(issue);
        // The external comment is the newest, added after the internal one, and the mail before
        // the latest quotes it with its dollar sign and backslash intact; this one call adds four
        // mails in all.
        assertEquals("we escalated the $5 refund (C:\\refunds)", comments.get(comments.size() - 1).getBody());
        assertTrue(mails().get(mails().size() - 2).getBody().contains("Comment            :we escalated the $5 refund (C:\\refunds)"));
        assertEquals("escalated", comments.get(comments.size() - 2).getBody());
        assertEquals(4, mails().size() - mailsBefore);
    }

    @Test
    public void answersErrorsForMissingKeyUnknownIssueMissingAttachmentFieldsAndUnknownPriority() throws Exception {
        // With no jira_IssueKey the message embeds the literal null.
        assertEquals("ERROR.Jira issue key: null is missing in Payload",
                call("PUT", "updateSummitAItoJira", json("jira_IssuePriority", "2")).get("Response_Message").getAsString());
        // Only the start is fixed, so any detail after the key may vary.
        assertTrue(call("PUT", "updateSummitAItoJira", json("jira_IssueKey", "SUP-9999", "jira_IssuePriority", "2"))
                .get("Response_Message").getAsString().startsWith("ERROR.Issue not Found.IssueKey : SUP-9999"));

        MutableIssue issue = createIssue(null);
        // A request missing the mimetype and content gives the same message as a full request for
        // an unknown issue; in neither case is anything attached.
        assertEquals("ERROR.It could be due few fields are missing to add attachments", call("PUT", "addSummitAItoJiraAttachment",
                json("jira_IssueKey", issue.getKey(), "attachmentFileName", "a.txt")).get("Response_Message").getAsString());
        assertEquals("ERROR.It could be due few fields are missing to add attachments", call("PUT", "addSummitAItoJiraAttachment", json("jira_IssueKey",
                "SUP-9999", "attachmentFileName", "a.txt", "attachmentMimetype", "text/plain", "base64FileString", "aGk=")).get("Response_Message").getAsString());
        assertTrue(ComponentAccessor.getAttachmentManager().getAttachments(issue).isEmpty());

        // Priority id 42 is not registered, so validation fails, UpdatedFields reports the failure
        // and the issue keeps no priority, as createIssue set none.
        JsonObject reply = call("PUT", "updateSummitAItoJira", json("jira_IssueKey", issue.getKey(), "jira_IssuePriority", "42"));
        assertEquals("Updated fields are: ,Priority(Failed ValidationResult : false)", reply.get("UpdatedFields").getAsString());
        assertNull(issue.getPriority());
    }

    @Test
    public void anonymousCallsAreRefused() throws Exception {
        MutableIssue issue = createIssue(null);
        // send with a null user adds no Authorization header; each endpoint answers 401 and
        // nothing changes: no attachment, and the issue stays Open although Closed was asked for.
        assertEquals(401, send("POST", "CreateJiraIssueSummitAiToJira", json("jira_ProjecNameKey", JiraHost.SYNC_PROJECT,
                "jira_Issuetype", "Bug", "jira_IssueSummary", "Anonymous"), null).getResponseCode());
        assertEquals(401, send("PUT", "addSummitAItoJiraAttachment", json("jira_IssueKey", issue.getKey(), "attachmentFileName", "a.txt",
                "attachmentMimetype", "text/plain", "base64FileString", "aGk="), null).getResponseCode());
        assertEquals(401, send("PUT", "updateSummitAItoJira", json("jira_IssueKey", issue.getKey(), "jira_Status", "Closed"), null).getResponseCode());
        assertTrue(ComponentAccessor.getAttachmentManager().getAttachments(issue).isEmpty());
        assertEquals("Open", issue.getStatus().getName());
    }

    @Test
    public void issueWhoseFirstComponentIsUnknownIsCreatedUnassignedAndUpdatedWithoutMail() throws Exception {
        int mailsBefore = mails().size();
        // Expected: when the first listed component, Database, is unknown, only Backend is kept
        // and the issue has no assignee.
        JsonObject reply = call("POST", "CreateJiraIssueSummitAiToJira", json("jira_ProjecNameKey", JiraHost.SYNC_PROJECT, "jira_Issuetype", "Bug",
                "jira_IssueSummary", "Refund", "jira_IssueDescription", "Charged $5 twice", "jira_IssueComponents", "Database,Backend"));
        MutableIssue issue = issue(reply.get("jira_IssueKey").getAsString());
        assertNull(issue.getAssignee());
        assertEquals("Backend", issue.getComponents().iterator().next().getName());

        assertEquals("Updated fields are:Attachment", call("PUT", "addSummitAItoJiraAttachment", json("jira_IssueKey", issue.getKey(),
                "attachmentFileName", "b.txt", "attachmentMimetype", "text/plain", "base64FileString", "aGk=")).get("UpdatedFields").getAsString());
        // No priority is given, so UpdatedFields has no Priority entry.
        assertEquals("Updated fields are: ,Severity,Comment Internal,Comment External,Status Updated to :Pending", call("PUT", "updateSummitAItoJira",
                json("jira_IssueKey", issue.getKey(), "jira_IssueSeverity", "P2", "jira_IssueCommentInternal", "a", "jira_IssueCommentExternal", "b",
                        "jira_Status", "Pending")).get("UpdatedFields").getAsString());
        // With no assignee, none of the create, attachment or update calls adds a mail.
        assertEquals(mailsBefore, mails().size());
    }

    @Test
    public void mapsSeverityToItsOptionAndBack() throws Exception {
        // One issue is updated four times in a row; each severity must map to its option, and
        // GetIssueInformation.getSeverity must map the option back to the same P value.
        MutableIssue issue = createIssue(null);
        for (String priority : new String[]{"P1", "P2", "P3", "P4"}) {
            call("PUT", "updateSummitAItoJira", json("jira_IssueKey", issue.getKey(), "jira_IssueSeverity", priority));
            assertEquals(PluginConstants.getSeverity(priority), value(issue, PluginConstants.CF_SEVERITY).toString());
            assertEquals(priority, new GetIssueInformation().getSeverity(issue.getKey()));
        }
        // P5 has no option, so the mapping gives null.
        assertNull(PluginConstants.getSeverity("P5"));
    }
}
