package com.welrenix.jiratoSummitAiIntegration;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.mail.Email;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.JiraHost;
import standin.SummitAiServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** Starts the stand-in Jira host once for all tests (on a free port) and calls the plug-in as SummitAI and Jira users do. */
class HostSupport {

    private static final AtomicInteger ticketNumbers = new AtomicInteger(5000);

    static {
        System.setProperty("jira.port", "0");
        try {
            JiraHost.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the JSON to the REST resource as meadmin, as SummitAI does, and answers the reply. */
    static JsonObject call(String method, String path, JsonObject request) throws Exception {
        HttpURLConnection connection = send(method, path, request, "meadmin");
        assertEquals(200, connection.getResponseCode());
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Sends the JSON to the REST resource as the user, or with no user when it is null. */
    static HttpURLConnection send(String method, String path, JsonObject request, String user) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(JiraHost.restUrl() + "summitAi-to-jira/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (user != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":any").getBytes(StandardCharsets.UTF_8)));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    static JsonObject json(String... namesAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return json;
    }

    static String newTicketNo() {
        return String.valueOf(ticketNumbers.incrementAndGet());
    }

    /** Creates an issue in the synced project through the REST resource, linked to the ticket when ticketNo is not null. */
    static MutableIssue createIssue(String ticketNo) throws Exception {
        JsonObject request = json("jira_ProjecNameKey", JiraHost.SYNC_PROJECT, "jira_Issuetype", "Bug", "jira_IssueSummary", "Sync test",
                "jira_IssueComponents", "Backend", "jira_ReferBackCount", "2", "jira_AssignmentGroup", "L2 Support",
                "jira_IssueObservedOnRelease", "2.0");
        if (ticketNo != null) {
            request.addProperty("SummitAi_key", ticketNo);
        }
        return issue(call("POST", "CreateJiraIssueSummitAiToJira", request).get("jira_IssueKey").getAsString());
    }

    static MutableIssue issue(String key) {
        return ComponentAccessor.getIssueManager().getIssueObject(key);
    }

    static Object value(Issue issue, String customFieldId) {
        CustomField customField = ComponentAccessor.getCustomFieldManager().getCustomFieldObject(customFieldId);
        return customField.getValue(issue);
    }

    static String command(String line) throws Exception {
        return JiraHost.command(line);
    }

    static SummitAiServer.Ticket ticket(String ticketNo) {
        return JiraHost.summitAi().ticket(ticketNo);
    }

    /** The comments on the log issue (TBSC-1), where the listener logs what it sent. */
    static List<Comment> logComments() {
        return ComponentAccessor.getCommentManager().getComments(issue(PluginConstants.ResponseOutPut));
    }

    static List<Email> mails() {
        return ComponentAccessor.getMailServerManager().getDefaultSMTPMailServer().getSentEmails();
    }
}
