/*
 * Drives the host that HostSupport starts once: each test creates an issue over REST with a fresh
 * ticket number, acts on it as Jira users through the host's typed commands (edit, comment,
 * status, attach), then reads what the SummitAI server in the host received for that ticket and
 * how many log comments the listener wrote. The host and its log issue are shared by every test,
 * so each test counts the log comments just before the step it checks and asserts relative to that
 * count, never against a total. One test builds the REST payload strings directly and needs no
 * host.
 */
package com.welrenix.jiratoSummitAiIntegration;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.MutableIssue;
import com.google.gson.JsonParser;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateJiraToSummitAi;
import com.welrenix.jiratoSummitAiIntegration.rest.RestAPIPayload;
import org.junit.Test;
import standin.SummitAiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.welrenix.jiratoSummitAiIntegration.HostSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jira users act on synced issues through the host's typed commands; the listener sends what they did to SummitAI. */
public class JiraToSummitAiTest {

    @Test
    public void resolvedSendsTheResolutionFieldsAndLastComment() throws Exception {
        // A fresh ticket number per test keeps SummitAI's record for it free of what other tests
        // sent, since the host and its SummitAI server run for the whole test run.
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        // The four edits fill the fields a Resolved transition forwards; the assertions below pair
        // customfield_10238 with the solution, 10213 with Root Cause, 10212 with Root Cause
        // Category and 15201 with Deployment Status.
        command("edit " + issue.getKey() + " jdoe customfield_10238 Restarted the export worker");
        command("edit " + issue.getKey() + " jdoe customfield_10213 Worker ran out of memory");
        command("edit " + issue.getKey() + " jdoe customfield_10212 Infrastructure");
        command("edit " + issue.getKey() + " jdoe customfield_15201 Deployed");
        // Written by meadmin, whose comments are not forwarded on their own, so this text reaches
        // SummitAI only as the last comment of the resolution; its quotes and dollar sign must
        // arrive unchanged.
        command("comment " + issue.getKey() + " meadmin internal Fixed in \"build 42\", saves $5");
        // Counted after the edits and the comment so that only the status change is measured:
        // exactly one new log comment, the field-update entry.
        int logged = logComments().size();

        assertEquals(issue.getKey() + " is now Resolved", command("status " + issue.getKey() + " jdoe Resolved"));

        SummitAiServer.Ticket ticket = ticket(ticketNo);
        assertEquals("Resolved", ticket.fields.get("Status"));
        assertEquals("Restarted the export worker", ticket.solution);
        assertEquals("Worker ran out of memory", ticket.customFields.get("Root Cause"));
        assertEquals("Infrastructure", ticket.customFields.get("Root Cause Category"));
        assertEquals("Deployed", ticket.customFields.get("Deployment Status"));
        assertEquals("2.0", ticket.customFields.get("Issue Observed in Release"));
        assertEquals("John Doe", ticket.customFields.get("Assignee In Jira"));
        assertEquals("[Fixed in \"build 42\", saves $5]", ticket.internalLog.toString());
        assertEquals(logged + 1, logComments().size());
        assertTrue(logComments().get(logged).getBody().contains("(UPDATE  Fields LISTNER )"));
    }

    @Test
    public void pendingSendsTheReasonAndLastComment() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        command("edit " + issue.getKey() + " jdoe customfield_15007 Waiting for logs");
        // The comment is meadmin's, so it is not sent by itself, yet it is still picked up as the
        // last comment of the Pending update.
        command("comment " + issue.getKey() + " meadmin external Please send the logs");

        command("status " + issue.getKey() + " jdoe Pending");

        SummitAiServer.Ticket ticket = ticket(ticketNo);
        assertEquals("Pending", ticket.fields.get("Status"));
        assertEquals("Waiting for logs", ticket.fields.get("PendingReason"));
        assertEquals("[Pending Reason :Waiting for logs.Comments :Please send the logs]", ticket.userLog.toString());

        // A second issue with no reason and no comment still sends the entry, with both values
        // empty; this form has two spaces before the first colon, the filled form one.
        String noReasonTicketNo = newTicketNo();
        MutableIssue noReason = createIssue(noReasonTicketNo);
        command("status " + noReason.getKey() + " jdoe Pending");
        assertEquals("[Pending Reason  :.Comments :]", ticket(noReasonTicketNo).userLog.toString());
    }

    @Test
    public void referredBackSendsTheCountPlusOneWorkgroupAndReason() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        // createIssue set the refer back count to 2 and the workgroup to L2 Support; SummitAI is
        // expected to get 3, the count plus one, while customfield_16900 on the Jira issue still
        // reads 2.0.
        command("edit " + issue.getKey() + " jdoe customfield_16804 Not a product defect");

        command("status " + issue.getKey() + " jdoe Referred Back");

        SummitAiServer.Ticket ticket = ticket(ticketNo);
        assertEquals("3", ticket.customFields.get("Refer Back Count"));
        assertEquals("L2 Support", ticket.fields.get("Assigned_WorkGroup_Name"));
        // Only the prefix is fixed, so whatever the entry holds after the reason's full stop is
        // left open.
        assertTrue(ticket.internalLog.get(0).startsWith("Refer Back Reason :Not a product defect."));
        assertEquals(2.0, value(issue, "customfield_16900"));
    }

    @Test
    public void otherStatusSendsNothing() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        int logged = logComments().size();

        // In Progress is not a forwarded status, so nothing reaches SummitAI (the ticket stays
        // null, as creating over REST sends nothing there) and no log comment is added.
        command("status " + issue.getKey() + " jdoe In Progress");

        assertNull(ticket(ticketNo));
        assertEquals(logged, logComments().size());
    }

    @Test
    public void commentsAreSentWithTheCommentersNameAsInternalOrExternalLog() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        int logged = logComments().size();

        // Two internal comments from jdoe and one external from asmith: each is prefixed with the
        // commenter's display name in bold tags and goes to the internal or user log by its
        // visibility, in the order written.
        command("comment " + issue.getKey() + " jdoe internal Looking into the export job");
        command("comment " + issue.getKey() + " asmith external We are working on it");
        // Quotes, a backslash and a dollar sign in the text must arrive unchanged.
        command("comment " + issue.getKey() + " jdoe internal Run \"export.sh\" from C:\\jobs for $5");

        SummitAiServer.Ticket ticket = ticket(ticketNo);
        assertEquals("[<b>John Doe</b>:Looking into the export job, <b>John Doe</b>:Run \"export.sh\" from C:\\jobs for $5]", ticket.internalLog.toString());
        assertEquals("[<b>Anna Smith</b>:We are working on it]", ticket.userLog.toString());
        // Each forwarded comment adds its own log comment; the first of the three carries the user
        // name, email and the comment listener marker.
        assertEquals(logged + 3, logComments().size());
        assertTrue(logComments().get(logged).getBody().contains("jdoe|jdoe@company.example|(COMMENT LISTNER ):"));
    }

    @Test
    public void meadminsCommentIsNotSent() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        int logged = logComments().size();

        // meadmin is the account SummitAI itself calls in with (see HostSupport.call), so its
        // comments are not echoed back and no log comment appears.
        command("comment " + issue.getKey() + " meadmin external Sent from SummitAI");

        assertNull(ticket(ticketNo));
        assertEquals(logged, logComments().size());
    }

    @Test
    public void attachedFilesAreUploadedUnderTheirNames() throws Exception {
        String ticketNo = newTicketNo();
        MutableIssue issue = createIssue(ticketNo);
        // report.pdf is attached once before counting, so the second command attaches it again
        // beside README; the ticket keys files by name, report.pdf first as uploaded first.
        File folder = Files.createTempDirectory("attach").toFile();
        File report = new File(folder, "report.pdf");
        File readme = new File(folder, "README");
        Files.write(report.toPath(), new byte[]{37, 80, 68, 70, 0, -1});
        Files.write(readme.toPath(), "read me".getBytes(StandardCharsets.UTF_8));
        command("attach " + issue.getKey() + " jdoe " + report.getPath());
        int logged = logComments().size();

        command("attach " + issue.getKey() + " jdoe " + readme.getPath() + " " + report.getPath());

        SummitAiServer.Ticket ticket = ticket(ticketNo);
        assertEquals("[report.pdf, README]", ticket.files.keySet().toString());
        assertArrayEquals(Files.readAllBytes(report.toPath()), ticket.files.get("report.pdf"));
        assertArrayEquals(Files.readAllBytes(readme.toPath()), ticket.files.get("README"));
        // The second command carries two files yet adds a single log comment.
        assertEquals(logged + 1, logComments().size());
        assertTrue(logComments().get(logged).getBody().contains("(UPDATE Attachments LISTNER)"));

        // An event without a change log, a comment edit, sends the attachments no second time
        ComponentAccessor.getComponent(EventPublisher.class).publish(new IssueEvent(issue, null, null, EventType.ISSUE_COMMENT_EDITED_ID));
        assertEquals(logged + 1, logComments().size());
    }

    @Test
    public void payloadsFillEveryPlaceholderWithoutACommentAndEscapeText() {
        // Only the SummitAI key and observed-in-release are set and every other field stays unset,
        // yet each of the four builders must still replace every CONSTANT_ placeholder and give
        // text that parses as JSON.
        UpdateJiraToSummitAi fields = new UpdateJiraToSummitAi();
        fields.setSummitAi_key("77");
        fields.setJira_IssueObservedInRelease("2.0");
        RestAPIPayload payloads = new RestAPIPayload();
        for (String payload : new String[]{payloads.UpdateJiraToSummitAI_Details(fields), payloads.Resolved_UpdateJiraToSummitAI_Details(fields),
                payloads.Closed_UpdateJiraToSummitAI_Details1(fields), payloads.Closed_UpdateJiraToSummitAI_Details(fields)}) {
            assertFalse(payload, payload.contains("CONSTANT_"));
            JsonParser.parseString(payload);
        }
        assertTrue(payloads.Closed_UpdateJiraToSummitAI_Details(fields).contains("\"Value\": \"2.0\""));
        // CommentDetails must escape the quote and the newline: parsing the payload back gives the
        // original body, dollar sign included.
        assertEquals("Say \"hi\"\nfor $5", JsonParser.parseString(payloads.CommentDetails("Say \"hi\"\nfor $5", "true"))
                .getAsJsonObject().get("body").getAsString());
    }

    @Test
    public void issueWithoutSummitAiKeySendsNothing() throws Exception {
        // Without SummitAi_key the issue is linked to no ticket, so a comment, an attachment and a
        // Resolved transition, each forwarded for linked issues above, write no log comment.
        MutableIssue issue = createIssue(null);
        File file = Files.createTempFile("note", ".txt").toFile();
        int logged = logComments().size();

        command("comment " + issue.getKey() + " jdoe internal A note");
        command("attach " + issue.getKey() + " jdoe " + file.getPath());
        command("status " + issue.getKey() + " jdoe Resolved");

        assertEquals(logged, logComments().size());
    }
}
