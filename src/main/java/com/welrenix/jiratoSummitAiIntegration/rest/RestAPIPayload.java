/*
 * Builds JSON request bodies as plain strings. There is one comment body with a visibility
 * property, a family of incident-update bodies that all name the service IM_LogOrUpdateIncident,
 * and one attachment-upload body. Most builders start from a fixed template holding placeholder
 * words. They swap each placeholder for a value read from a model object, passing text through
 * jsonText so quotes, backslashes and line breaks stay inside their JSON string. A null value
 * usually empties its slot rather than leaving the placeholder behind. The builders share only the
 * static Gson instance and the logged-in user captured when the object is created, and each
 * returns the finished text for its caller to send.
 */
package com.welrenix.jiratoSummitAiIntegration.rest;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.user.ApplicationUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateAttachmentJiraToSummitAI;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateJiraToSummitAi;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateSummitAIToJira;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each public method builds one body from its argument and returns it. None of them assigns a
 * field of this class, so one instance can build many bodies in any order.
 */
public class RestAPIPayload {

    /**
     * Looked up once, when the instance is constructed, from the Jira authentication context of
     * the thread doing the constructing; getLoggedInUser gives null when no user is logged in.
     * CommentJiraToSummitAI_Details calls getDisplayName on this field. An instance used for that
     * method must therefore be created while a user is logged in, and an instance kept for later
     * keeps the user it was created under.
     */
    ApplicationUser applicationUser = ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser();

    private static final Gson JSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The text as it stands between the quotes of a JSON string, its quotes, backslashes and line breaks escaped. */
    private static String jsonText(String text) {
        // Gson serialises the string as a complete JSON string literal, surrounding quotes
        // included. For example, the text say "hi" followed by a line break becomes "say \"hi\"\n"
        // with its outer quotes.
        String json = JSON.toJson(text);
        // Cutting off the first and last character strips those outer quotes, leaving text that
        // fits between the quotes already written in each template. For the example above the
        // result is say \"hi\"\n, which keeps the template's string closed.
        return json.substring(1, json.length() - 1);
    }

    /**
     * Builds a comment body with the text in body and the second argument in the internal value of
     * the sd.public.comment property. That value slot has no quotes around it, so the caller must
     * pass a raw JSON literal such as true or false; passing true gives "internal": true.
     */
    public String CommentDetails(String comment, String commentVisbility) {
        // Two placeholders: COMMENT_BODY sits inside quotes and is escaped, while
        // COMMENT_VISIBILITY stands bare as a JSON value.
        String updateAPI = "{\n" +
                "   \"body\": \"COMMENT_BODY\",\n" +
                "   \"properties\": [\n" +
                "     {\n" +
                "       \"key\": \"sd.public.comment\",\n" +
                "       \"value\": {\n" +
                "          \"internal\": COMMENT_VISIBILITY\n" +
                "       }\n" +
                "     }\n" +
                "   ]\n" +
                "}";
        // replace works on literal text, so a comment holding $ or \ is copied as given before
        // escaping. jsonText turns He said "ok" into He said \"ok\", keeping the body string
        // closed.
        updateAPI = updateAPI.replace("COMMENT_BODY", jsonText(comment));
        // replaceAll reads its first argument as a regular expression and its replacement as a
        // pattern in which $ and \ have meaning. The placeholder has no regex metacharacters, and
        // the literals true and false contain neither sign, so the value is placed as written.
        updateAPI = updateAPI.replaceAll("COMMENT_VISIBILITY", commentVisbility);
        return updateAPI;
    }

    /**
     * Returns one fixed incident-update body. No placeholder is replaced, so every call returns
     * identical text, with ticket number, status, assignee address, workgroup, priority, both logs
     * and six custom fields exactly as the template spells them.
     */
    public String UpdateDetails() {
        // Unlike the other incident templates, every value here is a literal, including
        // IsFromWebService true, ProxyID 0 and OrgID 1, which are sent as JSON boolean and numbers
        // rather than strings.
        String updateAPI = "{\n" +
                "   \"ServiceName\":\"IM_LogOrUpdateIncident\",\n" +
                "   \"objCommonParameters\":{\n" +
                "      \"_ProxyDetails\":{\n" +
                "         \"AuthType\":\"APIKEY\",\n" +
                "         \"APIKey\":\"YOUR_API_KEY\",\n" +
                "         \"ProxyID\":0,\n" +
                "         \"ReturnType\":\"JSON\",\n" +
                "         \"OrgID\":1\n" +
                "      },\n" +
                "      \"incidentParamsJSON\":{\n" +
                "         \"IncidentContainerJsonObj\":{\n" +
                "            \"Updater\":\"Executive\",\n" +
                "            \"Ticket\":{\n" +
                "               \"Ticket_No\":\"168\",\n" +
                "               \"IsFromWebService\":true,\n" +
                "               \"Sup_Function\":\"IT\",\n" +
                "               \"Status\":\"In-Progress\",\n" +
                "               \"Assigned_Engineer_Email\":\"it@company.example\",\n" +
                "               \"Assigned_WorkGroup_Name\":\"IT-ServiceDesk\",\n" +
                "               \"Priority_Name\":\"P4\",\n" +
                "               \"PageName\":\"TicketDetail\"\n" +
                "            },\n" +
                "            \"TicketInformation\":{\n" +
                "                \"UserLog\":\"User Communication\",\n" +
                "                \"InternalLog\":\"Private Log\"\n" +
                "            },\n" +
                "           \"CustomFields\":[\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Root case Category\",\"Value\":\"Bug\"},\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Reported Environment\",\"Value\":\"Dev\"},\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Deployment Status\",\"Value\":\"Fixed\"},\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Issue Introduced in Release\",\"Value\":\"1.2\"},\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Issue Type\",\"Value\":\"Bug\"},\n" +
                "                {\"GroupName\":\"Jira Details\",\"Name\":\"Phase Found\",\"Value\":\"dev\"}\n" +
                "               ]\n" +
                "         }\n" +
                "      },\n" +
                "      \"RequestType\":\"RemoteCall\"\n" +
                "   }\n" +
                "}\n";
        return updateAPI;
    }

    /**
     * Builds a minimal incident update. Ticket_No comes from getSummitAi_key, Priority_Name from
     * getJira_Severity, and the single Bug Status custom field from getJira_Status. Urgency_Name
     * and Impact_Name are fixed at Medium, and TicketInformation is sent as an empty object. Each
     * null value becomes an empty string, so a null key gives "Ticket_No": "".
     */
    public String UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // Every value slot in this template is already quoted, so each substituted value ends up
        // as a JSON string even when it looks numeric; a key of 4021 is sent as "4021".
        String updateAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Urgency_Name\": \"Medium\",\n" +
                "                    \"Impact_Name\": \"Medium\",\n" +
                "                    \"Priority_Name\": \"CONSTANT_SUMMIT_AI_PRIORITY_VALUE\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {},\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Bug Status\",\n" +
                "                        \"Value\": \"CONSTANT_BUG_STATUS_VALUE\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}\n";
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        // The key is read as an Object, so any type the model stores works; its toString text is
        // what gets escaped and placed.
        if (summitAi_key != null) {
            // Escaping happens before placement, so a key containing a quote cannot end the
            // Ticket_No string early.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            // The null case removes the placeholder but keeps the surrounding quotes, so the field
            // is sent as an empty string and the JSON stays valid. replaceAll with an empty
            // replacement behaves like replace here because the placeholder holds only letters and
            // underscores.
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting Summit AI Priority into updateAPI Payload*/
        Object severity_value = updateJiraToSummitAi.getJira_Severity();
        // The Jira severity is sent as the ticket's Priority_Name. No mapping between value sets
        // happens here; whatever text the model holds is what is sent.
        if (severity_value != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", jsonText(severity_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", "");
        }
        /*Setting JIRA Bug status into CustomFields in updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        // The Jira status lands in Bug Status, the only entry in this template's CustomFields
        // array.
        if (jira_Status != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_BUG_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_BUG_STATUS_VALUE", "");
        }
        // Each of the three placeholders appears once in the template and none contains another,
        // so each replace above touches exactly one slot and none is left behind.
        return updateAPI_Payload;
    }

    /**
     * Builds the full resolve body. Status is Resolved, and the closure code, urgency, impact,
     * workgroup and logger address are fixed text. Priority, category, solution, the comment and
     * eleven custom fields come from the model. The comment goes to at most one of UserLog and
     * InternalLog depending on its visibility, and every other null value is sent as an empty
     * string.
     */
    public String Resolved_UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // All CustomFields entries share the GroupName Additional Details. Their Name strings are
        // sent exactly as written, including the spelling Root case Category and the trailing
        // space in "Root Cause "; editing one changes the field name the service receives.
        String updateAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Status\": \"Resolved\",\n" +
                "                    \"Closure_Code_Name\": \"Solved by Approval\",\n" +
                "                    \"Urgency_Name\": \"Medium\",\n" +
                "                    \"Impact_Name\": \"Severity - 4\",\n" +
                "                    \"Priority_Name\": \"CONSTANT_SUMMIT_AI_PRIORITY_VALUE\",\n" +
                "                    \"Category_Name\": \"CONSTANT_CATEGORY_VALUE\",\n" +
                "                    \"Assigned_WorkGroup_Name\": \"Example Helpdesk\",\n" +
                "                    \"LoggedBy_EmailID\": \"API@company.example\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"Solution\": \"CONSTANT_RESOLUTION_VALUE\",\n" +
                "                    \"UserLog\": \"CONSTANT_COMMENT_PUBLIC_VALUE\",\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root case Category\",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CASE_CATEGORY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Reported Environment\",\n" +
                "                        \"Value\": \"CONSTANT_REPORTED_ENVIRONMENT_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Deployment Status\",\n" +
                "                        \"Value\": \"CONSTANT_DEPLOYMENT_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Introduced in Release\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Type\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_TYPE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Component List\",\n" +
                "                        \"Value\": \"CONSTANT_COMPONENT_LIST_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Project Name\",\n" +
                "                        \"Value\": \"CONSTANT_PROJECT_NAME_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Jira Issue key\",\n" +
                "                        \"Value\": \"CONSTANT_JIRA_ISSUE_KEY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Bug Status\",\n" +
                "                        \"Value\": \"CONSTANT_BUG_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Phase Found\",\n" +
                "                        \"Value\": \"CONSTANT_SUMMARY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root Cause \",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CAUSE_VALUE\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}";

        List<Object> ls = new ArrayList<>();
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        // The ticket number is placed first, but order does not matter for the result because
        // every placeholder in this template is distinct and none is part of another.
        if (summitAi_key != null) {
            ls.add(summitAi_key);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting Summit AI Priority into updateAPI Payload*/
        Object severity_value = updateJiraToSummitAi.getJira_Severity();
        // Severity feeds Priority_Name here just as in the minimal update, so both bodies report
        // the same priority for the same model.
        if (severity_value != null) {
            ls.add(severity_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", jsonText(severity_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", "");
        }
        /*Setting Summit AI category into updateAPI Payload*/
        Object category_value = updateJiraToSummitAi.getJira_IssueCategory();
        // getJira_IssueCategory fills the ticket's Category_Name; the Root case Category custom
        // field is filled separately from getJira_RootCaseCategory further down.
        if (category_value != null) {
            ls.add(category_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_CATEGORY_VALUE", jsonText(category_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_CATEGORY_VALUE", "");
        }
        /*Setting Summit AI Solution into updateAPI Payload*/
        Object resolutionProvided_value = updateJiraToSummitAi.getJira_ResolutionProvided();
        // getJira_ResolutionProvided becomes the Solution text. jsonText keeps a multi-line
        // resolution valid by turning each line break into \n inside the one string.
        if (resolutionProvided_value != null) {
            ls.add(resolutionProvided_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_RESOLUTION_VALUE", jsonText(resolutionProvided_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_RESOLUTION_VALUE", "");
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        String jira_issueComments = Objects.toString(updateJiraToSummitAi.getJira_IssueComments(), "").trim();
        // The comment was already turned into an empty string when null, via the Objects.toString
        // default, and trimmed. The visibility is read once and compared with Internal and
        // External regardless of case; a null visibility matches neither, because equalsIgnoreCase
        // returns false for null.
        String jiraIssueCommentsVisibility = updateJiraToSummitAi.getJira_IssueCommentsVisibility();
        // Worked cases: visibility internal puts the comment in InternalLog and empties UserLog,
        // and EXTERNAL does the reverse. A value such as Public, or null, empties both, so the
        // comment is not sent at all.
        if ("Internal".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_issueComments.trim()));
        } else {
            // Emptying rather than skipping matters: a placeholder left in place would be sent as
            // the log text itself.
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
        }
        /*Setting Summit AI User Log into updateAPI Payload*/
        if ("External".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
            // Mirror of the internal branch. The two tests are independent, but a value cannot
            // equal both words, so at most one log receives the comment.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(jira_issueComments.trim()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
        }
        /*Setting Root Case Category into CustomFields in updateAPI Payload*/
        Object jira_rootCaseCategory = updateJiraToSummitAi.getJira_RootCaseCategory();
        // The value comes from getJira_RootCaseCategory and goes to the entry named Root case
        // Category, the first of the custom fields.
        if (jira_rootCaseCategory != null) {
            ls.add(jira_rootCaseCategory);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CASE_CATEGORY_VALUE", jsonText(jira_rootCaseCategory.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CASE_CATEGORY_VALUE", "");
        }
        /*Setting ReportedEnvironment into CustomFields in updateAPI Payload*/
        Object jira_ReportedEnvironment = updateJiraToSummitAi.getJira_ReportedEnvironment();
        // Each custom-field value is read from its own getter and escaped on its own, so a null in
        // one field empties only that field's Value.
        if (jira_ReportedEnvironment != null) {
            ls.add(jira_ReportedEnvironment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_REPORTED_ENVIRONMENT_VALUE", jsonText(jira_ReportedEnvironment.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_REPORTED_ENVIRONMENT_VALUE", "");
        }
        /*Setting DeploymentStatus into CustomFields in updateAPI Payload*/
        Object jira_DeploymentStatus = updateJiraToSummitAi.getJira_DeploymentStatus();
        // Deployment Status is copied as the toString text of whatever the model holds; an object
        // other than a string is sent in that printed form.
        if (jira_DeploymentStatus != null) {
            ls.add(jira_DeploymentStatus);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_DEPLOYMENT_STATUS_VALUE", jsonText(jira_DeploymentStatus.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_DEPLOYMENT_STATUS_VALUE", "");
        }
        /*Setting Issue Introduced in Release (the Issue Observed in Release field) into CustomFields in updateAPI Payload*/
        Object jira_IssueIntroducedInRelease = updateJiraToSummitAi.getJira_IssueObservedInRelease();
        if (jira_IssueIntroducedInRelease != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", jsonText(jira_IssueIntroducedInRelease.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", "");
        }
        /*Setting Issue type into CustomFields in updateAPI Payload*/
        Object jira_issueType = updateJiraToSummitAi.getJira_Issuetype();
        // The issue type is placed under the Issue Type name, with a null type sent as an empty
        // string like the other fields.
        if (jira_issueType != null) {
            ls.add(jira_issueType);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_TYPE_VALUE", jsonText(jira_issueType.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_TYPE_VALUE", "");
        }
        /*Setting Components into CustomFields in updateAPI Payload*/
        Object componentList = updateJiraToSummitAi.getJira_IssueComponents();
        // The component list is sent as one string made by toString, not as a JSON array; if the
        // model holds a java.util.List of A and B, the Value becomes "[A, B]".
        if (componentList != null) {
            ls.add(componentList);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMPONENT_LIST_VALUE", jsonText(componentList.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMPONENT_LIST_VALUE", "");
        }
        /*Setting ProjectName into CustomFields in updateAPI Payload*/
        Object projectName = updateJiraToSummitAi.getJira_ProjectName();
        // The project name is escaped like any other text, so names holding quotes or backslashes
        // still produce valid JSON.
        if (projectName != null) {
            ls.add(projectName);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_PROJECT_NAME_VALUE", jsonText(projectName.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_PROJECT_NAME_VALUE", "");
        }
        /*Setting JIRA IssueKey into CustomFields in updateAPI Payload*/
        Object jira_issue_key = updateJiraToSummitAi.getJira_Key();
        // The Jira issue key is placed in the Jira Issue key custom field, so the body carries
        // both the Jira key and the ticket number of the other side.
        if (jira_issue_key != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_ISSUE_KEY_VALUE", jsonText(jira_issue_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_ISSUE_KEY_VALUE", "");
        }
        /*Setting JIRA Bug status into CustomFields in updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        // Bug Status takes the same getJira_Status value the minimal update sends.
        if (jira_Status != null) {
            ls.add(jira_Status);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_BUG_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_BUG_STATUS_VALUE", "");
        }
        /*Setting Phase Found into CustomFields in updateAPI Payload*/
        Object jira_summary = updateJiraToSummitAi.getJira_Summary();
        // Phase Found is filled from getJira_Summary; whatever the model returns as the summary is
        // what is sent under that name.
        if (jira_summary != null) {
            ls.add(jira_summary);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMARY_VALUE", jsonText(jira_summary.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMARY_VALUE", "");
        }
        /*Setting Root Cause  into CustomFields in updateAPI Payload*/
        Object root_value = updateJiraToSummitAi.getJira_RootCause();
        // Root Cause is the last CustomFields entry, so its closing brace has no trailing comma
        // and the array stays valid whatever value is placed.
        if (root_value != null) {
            ls.add(root_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CAUSE_VALUE", jsonText(root_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CAUSE_VALUE", "");
        }
        // By now each of the seventeen placeholders in the template has been either filled or
        // emptied.
        return updateAPI_Payload;
    }

    /**
     * Builds a closing-style update that differs from Resolved_UpdateJiraToSummitAI_Details only
     * in its Ticket object. The Ticket carries just the number, priority and category, with no
     * Status, closure code, urgency, impact, workgroup or logger address, so those fields are
     * absent from the request. TicketInformation, the visibility-based comment routing and the
     * eleven custom fields are built exactly as in the resolve builder.
     */
    public String Closed_UpdateJiraToSummitAI_Details1(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // Uses the same placeholder names as the resolve template, so the substitution steps below
        // match that builder step for step.
        String updateAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Priority_Name\": \"CONSTANT_SUMMIT_AI_PRIORITY_VALUE\",\n" +
                "                    \"Category_Name\": \"CONSTANT_CATEGORY_VALUE\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"Solution\": \"CONSTANT_RESOLUTION_VALUE\",\n" +
                "                    \"UserLog\": \"CONSTANT_COMMENT_PUBLIC_VALUE\",\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root case Category\",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CASE_CATEGORY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Reported Environment\",\n" +
                "                        \"Value\": \"CONSTANT_REPORTED_ENVIRONMENT_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Deployment Status\",\n" +
                "                        \"Value\": \"CONSTANT_DEPLOYMENT_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Introduced in Release\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Type\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_TYPE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Component List\",\n" +
                "                        \"Value\": \"CONSTANT_COMPONENT_LIST_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Project Name\",\n" +
                "                        \"Value\": \"CONSTANT_PROJECT_NAME_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Jira Issue key\",\n" +
                "                        \"Value\": \"CONSTANT_JIRA_ISSUE_KEY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Bug Status\",\n" +
                "                        \"Value\": \"CONSTANT_BUG_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Phase Found\",\n" +
                "                        \"Value\": \"CONSTANT_SUMMARY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root Cause \",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CAUSE_VALUE\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}";

        List<Object> ls = new ArrayList<>();
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        if (summitAi_key != null) {
            ls.add(summitAi_key);
            // jsonText runs on the key text; without it a quote inside the key would close the
            // Ticket_No string early and break the body.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting Summit AI Priority into updateAPI Payload*/
        Object severity_value = updateJiraToSummitAi.getJira_Severity();
        if (severity_value != null) {
            ls.add(severity_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", jsonText(severity_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", "");
        }
        /*Setting Summit AI category into updateAPI Payload*/
        Object category_value = updateJiraToSummitAi.getJira_IssueCategory();
        if (category_value != null) {
            ls.add(category_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_CATEGORY_VALUE", jsonText(category_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_CATEGORY_VALUE", "");
        }
        /*Setting Summit AI Solution into updateAPI Payload*/
        Object resolutionProvided_value = updateJiraToSummitAi.getJira_ResolutionProvided();
        if (resolutionProvided_value != null) {
            ls.add(resolutionProvided_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_RESOLUTION_VALUE", jsonText(resolutionProvided_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_RESOLUTION_VALUE", "");
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        String jira_issueComments = Objects.toString(updateJiraToSummitAi.getJira_IssueComments(), "").trim();
        // The comment has already been defaulted to an empty string and trimmed, so the branches
        // below need no null check on it.
        String jiraIssueCommentsVisibility = updateJiraToSummitAi.getJira_IssueCommentsVisibility();
        // Routing follows the resolve builder: internal text goes to InternalLog, external text to
        // UserLog, and any other visibility, null included, leaves both empty.
        if ("Internal".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_issueComments.trim()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
        }
        /*Setting Summit AI User Log into updateAPI Payload*/
        if ("External".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(jira_issueComments.trim()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
        }
        /*Setting Root Case Category into CustomFields in updateAPI Payload*/
        Object jira_rootCaseCategory = updateJiraToSummitAi.getJira_RootCaseCategory();
        if (jira_rootCaseCategory != null) {
            ls.add(jira_rootCaseCategory);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CASE_CATEGORY_VALUE", jsonText(jira_rootCaseCategory.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CASE_CATEGORY_VALUE", "");
        }
        /*Setting ReportedEnvironment into CustomFields in updateAPI Payload*/
        Object jira_ReportedEnvironment = updateJiraToSummitAi.getJira_ReportedEnvironment();
        if (jira_ReportedEnvironment != null) {
            ls.add(jira_ReportedEnvironment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_REPORTED_ENVIRONMENT_VALUE", jsonText(jira_ReportedEnvironment.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_REPORTED_ENVIRONMENT_VALUE", "");
        }
        /*Setting DeploymentStatus into CustomFields in updateAPI Payload*/
        Object jira_DeploymentStatus = updateJiraToSummitAi.getJira_DeploymentStatus();
        if (jira_DeploymentStatus != null) {
            ls.add(jira_DeploymentStatus);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_DEPLOYMENT_STATUS_VALUE", jsonText(jira_DeploymentStatus.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_DEPLOYMENT_STATUS_VALUE", "");
        }
        /*Setting Issue Introduced in Release (the Issue Observed in Release field) into CustomFields in updateAPI Payload*/
        Object jira_IssueIntroducedInRelease = updateJiraToSummitAi.getJira_IssueObservedInRelease();
        if (jira_IssueIntroducedInRelease != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", jsonText(jira_IssueIntroducedInRelease.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", "");
        }
        /*Setting Issue type into CustomFields in updateAPI Payload*/
        Object jira_issueType = updateJiraToSummitAi.getJira_Issuetype();
        if (jira_issueType != null) {
            ls.add(jira_issueType);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_TYPE_VALUE", jsonText(jira_issueType.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_TYPE_VALUE", "");
        }
        /*Setting Components into CustomFields in updateAPI Payload*/
        Object componentList = updateJiraToSummitAi.getJira_IssueComponents();
        if (componentList != null) {
            ls.add(componentList);
            // As in the resolve builder, the component list arrives as one quoted string produced
            // by toString.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMPONENT_LIST_VALUE", jsonText(componentList.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMPONENT_LIST_VALUE", "");
        }
        /*Setting ProjectName into CustomFields in updateAPI Payload*/
        Object projectName = updateJiraToSummitAi.getJira_ProjectName();
        if (projectName != null) {
            ls.add(projectName);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_PROJECT_NAME_VALUE", jsonText(projectName.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_PROJECT_NAME_VALUE", "");
        }
        /*Setting JIRA IssueKey into CustomFields in updateAPI Payload*/
        Object jira_issue_key = updateJiraToSummitAi.getJira_Key();
        if (jira_issue_key != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_ISSUE_KEY_VALUE", jsonText(jira_issue_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_ISSUE_KEY_VALUE", "");
        }
        /*Setting JIRA Bug status into CustomFields in updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        if (jira_Status != null) {
            ls.add(jira_Status);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_BUG_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_BUG_STATUS_VALUE", "");
        }
        /*Setting Phase Found into CustomFields in updateAPI Payload*/
        Object jira_summary = updateJiraToSummitAi.getJira_Summary();
        if (jira_summary != null) {
            ls.add(jira_summary);
            // Phase Found again takes the summary text from getJira_Summary.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMARY_VALUE", jsonText(jira_summary.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMARY_VALUE", "");
        }
        /*Setting Root Cause  into CustomFields in updateAPI Payload*/
        Object root_value = updateJiraToSummitAi.getJira_RootCause();
        if (root_value != null) {
            ls.add(root_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CAUSE_VALUE", jsonText(root_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CAUSE_VALUE", "");
        }
        // The returned body lacks a Status field, so this request changes only the fields it
        // names.
        return updateAPI_Payload;
    }

    /**
     * Builds the same body as Resolved_UpdateJiraToSummitAI_Details, with Status Resolved and the
     * same fixed closure code, urgency, impact and workgroup, but its Ticket omits
     * LoggedBy_EmailID. The comment is routed by the same visibility rule. Here a null comment is
     * handled by an explicit test instead of being turned into an empty string first, and no
     * working list is kept.
     */
    public String Closed_UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // The template matches the resolve template except for the missing logger address, so the
        // placeholder set and the custom-field names are the same.
        String updateAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Status\": \"Resolved\",\n" +
                "                    \"Closure_Code_Name\": \"Solved by Approval\",\n" +
                "                    \"Urgency_Name\": \"Medium\",\n" +
                "                    \"Impact_Name\": \"Severity - 4\",\n" +
                "                    \"Priority_Name\": \"CONSTANT_SUMMIT_AI_PRIORITY_VALUE\",\n" +
                "                    \"Category_Name\": \"CONSTANT_CATEGORY_VALUE\",\n" +
                "                    \"Assigned_WorkGroup_Name\": \"Example Helpdesk\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"Solution\": \"CONSTANT_RESOLUTION_VALUE\",\n" +
                "                    \"UserLog\": \"CONSTANT_COMMENT_PUBLIC_VALUE\",\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root case Category\",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CASE_CATEGORY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Reported Environment\",\n" +
                "                        \"Value\": \"CONSTANT_REPORTED_ENVIRONMENT_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Deployment Status\",\n" +
                "                        \"Value\": \"CONSTANT_DEPLOYMENT_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Introduced in Release\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Type\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_TYPE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Component List\",\n" +
                "                        \"Value\": \"CONSTANT_COMPONENT_LIST_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Project Name\",\n" +
                "                        \"Value\": \"CONSTANT_PROJECT_NAME_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Jira Issue key\",\n" +
                "                        \"Value\": \"CONSTANT_JIRA_ISSUE_KEY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Bug Status\",\n" +
                "                        \"Value\": \"CONSTANT_BUG_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Phase Found\",\n" +
                "                        \"Value\": \"CONSTANT_SUMMARY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root Cause \",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CAUSE_VALUE\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}";

        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        if (summitAi_key != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting Summit AI Priority into updateAPI Payload*/
        Object severity_value = updateJiraToSummitAi.getJira_Severity();
        if (severity_value != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", jsonText(severity_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_PRIORITY_VALUE", "");
        }
        /*Setting Summit AI category into updateAPI Payload*/
        Object category_value = updateJiraToSummitAi.getJira_IssueCategory();
        if (category_value != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_CATEGORY_VALUE", jsonText(category_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_CATEGORY_VALUE", "");
        }
        /*Setting Summit AI Solution into updateAPI Payload*/
        Object resolutionProvided_value = updateJiraToSummitAi.getJira_ResolutionProvided();
        if (resolutionProvided_value != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_RESOLUTION_VALUE", jsonText(resolutionProvided_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_RESOLUTION_VALUE", "");
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        String jira_issueComments = updateJiraToSummitAi.getJira_IssueComments();
        String jiraIssueCommentsVisibility = updateJiraToSummitAi.getJira_IssueCommentsVisibility();
        // A null comment empties InternalLog through the outer else branch, whatever the
        // visibility. A non-null comment is trimmed only as it is written, so a trailing line
        // break never reaches the log.
        if (jira_issueComments != null) {
            if ("Internal".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
                updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_issueComments.trim()));
            } else {
                updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
            }
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
        }
        /*Setting Summit AI User Log into updateAPI Payload*/
        if (jira_issueComments != null) {
            if ("External".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
                updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(jira_issueComments.trim()));
            } else {
                updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
            }
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
        }
        /*Setting Root Case Category into CustomFields in updateAPI Payload*/
        Object jira_rootCaseCategory = updateJiraToSummitAi.getJira_RootCaseCategory();
        if (jira_rootCaseCategory != null) {
            // From here on the custom fields follow the resolve builder: one getter per field,
            // escaped text when present and an empty string when null.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CASE_CATEGORY_VALUE", jsonText(jira_rootCaseCategory.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CASE_CATEGORY_VALUE", "");
        }
        /*Setting ReportedEnvironment into CustomFields in updateAPI Payload*/
        Object jira_ReportedEnvironment = updateJiraToSummitAi.getJira_ReportedEnvironment();
        if (jira_ReportedEnvironment != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_REPORTED_ENVIRONMENT_VALUE", jsonText(jira_ReportedEnvironment.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_REPORTED_ENVIRONMENT_VALUE", "");
        }
        /*Setting DeploymentStatus into CustomFields in updateAPI Payload*/
        Object jira_DeploymentStatus = updateJiraToSummitAi.getJira_DeploymentStatus();
        if (jira_DeploymentStatus != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_DEPLOYMENT_STATUS_VALUE", jsonText(jira_DeploymentStatus.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_DEPLOYMENT_STATUS_VALUE", "");
        }
        /*Setting Issue Introduced in Release (the Issue Observed in Release field) into CustomFields in updateAPI Payload*/
        Object jira_IssueIntroducedInRelease = updateJiraToSummitAi.getJira_IssueObservedInRelease();
        if (jira_IssueIntroducedInRelease != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", jsonText(jira_IssueIntroducedInRelease.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", "");
        }
        /*Setting Issue type into CustomFields in updateAPI Payload*/
        Object jira_issueType = updateJiraToSummitAi.getJira_Issuetype();
        if (jira_issueType != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_TYPE_VALUE", jsonText(jira_issueType.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_TYPE_VALUE", "");
        }
        /*Setting Components into CustomFields in updateAPI Payload*/
        Object componentList = updateJiraToSummitAi.getJira_IssueComponents();
        if (componentList != null) {
            // The component value is sent through toString as a single string, as in the other
            // resolve bodies.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMPONENT_LIST_VALUE", jsonText(componentList.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMPONENT_LIST_VALUE", "");
        }
        /*Setting ProjectName into CustomFields in updateAPI Payload*/
        Object projectName = updateJiraToSummitAi.getJira_ProjectName();
        if (projectName != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_PROJECT_NAME_VALUE", jsonText(projectName.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_PROJECT_NAME_VALUE", "");
        }
        /*Setting JIRA IssueKey into CustomFields in updateAPI Payload*/
        Object jira_issue_key = updateJiraToSummitAi.getJira_Key();
        if (jira_issue_key != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_ISSUE_KEY_VALUE", jsonText(jira_issue_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_ISSUE_KEY_VALUE", "");
        }
        /*Setting JIRA Bug status into CustomFields in updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        if (jira_Status != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_BUG_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_BUG_STATUS_VALUE", "");
        }
        /*Setting Phase Found into CustomFields in updateAPI Payload*/
        Object jira_summary = updateJiraToSummitAi.getJira_Summary();
        if (jira_summary != null) {
            // Summary text goes into Phase Found, matching the other two builders that share this
            // template.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMARY_VALUE", jsonText(jira_summary.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMARY_VALUE", "");
        }
        /*Setting Root Cause  into CustomFields in updateAPI Payload*/
        Object root_value = updateJiraToSummitAi.getJira_RootCause();
        if (root_value != null) {
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CAUSE_VALUE", jsonText(root_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CAUSE_VALUE", "");
        }
        // All seventeen placeholders have been handled, with null values sent as empty strings.
        return updateAPI_Payload;
    }

    /**
     * Builds a pending update. Status is fixed at Pending, PendingReason takes
     * getJira_PendingReason, and CustomFields is an empty array. Visibility is not consulted: the
     * comment feeds both logs, UserLog with a labelled sentence that includes the reason and
     * InternalLog with the plain comment.
     */
    public String Pending_UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // Four placeholders live in this template: the key, the pending reason and the two logs.
        String updateAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Status\": \"Pending\",\n" +
                "                    \"PendingReason\": \"CONSTANT_PENDING_REASON_VALUE\",\n" +
                "                    \"LoggedBy_EmailID\": \"API@company.example\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\",\n" +
                "                    \"UserLog\": \"CONSTANT_COMMENT_PUBLIC_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": []\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}";

        List<Object> ls = new ArrayList<>();
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        if (summitAi_key != null) {
            ls.add(summitAi_key);
            // The key is escaped and placed as in every incident builder; a null key sends an
            // empty Ticket_No.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting JIRA status into updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        if (jira_Status != null) {
            ls.add(jira_Status);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_STATUS_VALUE", "");
        }
        /*Setting Summit AI User Log into updateAPI Payload*/
        Object jira_Comment = updateJiraToSummitAi.getJira_IssueComments();
        Object jira_PendingReasonvalue = updateJiraToSummitAi.getJira_PendingReason();
        // UserLog gets a labelled sentence even without a comment. For example, reason Awaiting
        // vendor and comment Retest tomorrow give Pending Reason :Awaiting vendor.Comments :Retest
        // tomorrow. A null reason is printed as nothing because Objects.toString falls back to its
        // empty default.
        if (jira_Comment != null) {
            String userCommunication = "Pending Reason :" + Objects.toString(jira_PendingReasonvalue, "") + "." + "Comments :" + jira_Comment;
            ls.add(jira_Comment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(userCommunication));
        } else {
            // With a null comment the sentence still carries the reason and ends after the
            // Comments label. This branch spells the first label with two spaces before the colon,
            // giving Pending Reason  :Awaiting vendor.Comments :.
            String userCommunication = "Pending Reason  :" + Objects.toString(jira_PendingReasonvalue, "") + "." + "Comments :";
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(userCommunication));
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        Object jira_PrivateComment = updateJiraToSummitAi.getJira_IssueComments();
        // InternalLog receives the plain comment without the Pending Reason label that UserLog
        // carries; with no comment, InternalLog is emptied.
        if (jira_Comment != null) {
            ls.add(jira_Comment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_PrivateComment.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
        }
        /*Setting PendingReason into Ticket in updateAPI Payload*/
        Object jira_PendingReason = updateJiraToSummitAi.getJira_PendingReason();
        // The reason also fills the ticket's own PendingReason field, so a non-null reason appears
        // twice in the body: as that field and inside the UserLog sentence.
        if (jira_PendingReason != null) {
            ls.add(jira_PendingReason);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_PENDING_REASON_VALUE", jsonText(jira_PendingReason.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_PENDING_REASON_VALUE", "");
        }
        // All four placeholders are now filled or emptied, and UserLog is always non-empty because
        // of its fixed labels.
        return updateAPI_Payload;
    }

    /**
     * Builds a refer-back update. It names the ticket and sets Assigned_WorkGroup_Name from
     * getJira_FirstAssignmentWorkgroup. OpenCategory_Name and the logger address are fixed. It
     * writes a labelled reason-and-comment sentence into InternalLog only and fills the Refer Back
     * Count custom field. The Jira issue Key custom field is sent with a single space as its fixed
     * value.
     */
    public String ReferredBackPayload_UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // The template begins with a line break before the opening brace; JSON allows leading
        // whitespace, so parsers accept the body as it stands.
        String updateAPI_Payload = "\n" +
                "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Assigned_WorkGroup_Name\": \"CONSTANT_FIRST_ASSIGNEMENT_GROUP_VALUE\",\n" +
                "                    \"LoggedBy_EmailID\": \"API@company.example\",\n" +
                "                    \"OpenCategory_Name\": \"ReferBack - External\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Refer Back Count\",\n" +
                "                        \"Value\": \"CONSTANT_REFER_BACK_COUNT_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Jira issue Key\",\n" +
                "                        \"Value\": \" \"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}\n";

        List<Object> ls = new ArrayList<>();
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        if (summitAi_key != null) {
            ls.add(summitAi_key);
            // The key is placed exactly as in the other incident builders, escaped and quoted.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting JIRA status into updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        if (jira_Status != null) {
            ls.add(jira_Status);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_STATUS_VALUE", "");
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        Object jira_Comment = updateJiraToSummitAi.getJira_IssueComments();
        Object jira_ReferBackReason = updateJiraToSummitAi.getJira_ReferBackReason();
        // InternalLog text joins reason and comment with fixed labels. For example, reason Missing
        // logs and comment Attach trace give Refer Back Reason :Missing logs.Refer Back Comments
        // :Attach trace. Plain string concatenation turns a null reason into the four letters
        // null, whereas the pending builder uses an empty default.
        if (jira_Comment != null) {
            String privateLog = "Refer Back Reason :" + jira_ReferBackReason + "." + "Refer Back Comments :" + jira_Comment;
            ls.add(jira_Comment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(privateLog.toString()));
        } else {
            // A null comment still sends the reason with an empty comment part, so this builder
            // never leaves InternalLog empty.
            String privateLog = "Refer Back Reason :" + jira_ReferBackReason + "." + "Refer Back Comments :";
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(privateLog.toString()));
        }
        /*Setting Refer Back Count into CustomFields in updateAPI Payload*/
        Object jira_ReferBackCount = updateJiraToSummitAi.getJira_ReferBackCount();
        // The count is sent as a quoted string; if the model holds the Integer 2, the Value
        // becomes "2".
        if (jira_ReferBackCount != null) {
            ls.add(jira_ReferBackCount);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_REFER_BACK_COUNT_VALUE", jsonText(jira_ReferBackCount.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_REFER_BACK_COUNT_VALUE", "");
        }
        /*Setting First Assignment Workgroup into Ticket in updateAPI Payload*/
        Object jira_FirstAssignmentWorkgroup = updateJiraToSummitAi.getJira_FirstAssignmentWorkgroup();
        // The first assignment workgroup goes into Assigned_WorkGroup_Name, the only variable
        // Ticket field here besides Ticket_No.
        if (jira_FirstAssignmentWorkgroup != null) {
            ls.add(jira_FirstAssignmentWorkgroup);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_FIRST_ASSIGNEMENT_GROUP_VALUE", jsonText(jira_FirstAssignmentWorkgroup.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_FIRST_ASSIGNEMENT_GROUP_VALUE", "");
        }
        // The returned body carries no UserLog, so nothing from this update is placed in the
        // user-facing log.
        return updateAPI_Payload;
    }


    /**
     * Builds a slimmer resolve body. Status is Resolved with its own fixed closure code,
     * TicketInformation holds Solution and InternalLog, and there are five custom fields: Root
     * Cause Category, Deployment Status, Issue Observed in Release, Assignee In Jira and Root
     * Cause. The comment always goes to InternalLog without a visibility test, and this body has
     * no UserLog, priority or category.
     */
    public String ResolvedPayloadNew_UpdateJiraToSummitAI_Details(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // The field names here differ from the older resolve template, Root Cause Category rather
        // than Root case Category and Issue Observed in Release, and the closure code keeps its
        // leading space exactly as written.
        String updateAPI_Payload = "{\n" +
                "   \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"Status\": \"Resolved\",\n" +
                "                    \"Closure_Code_Name\": \" Resolved and Query Answered\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"Solution\": \"CONSTANT_RESOLUTION_PROVIDED_VALUE\",\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": [\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root Cause Category\",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CASE_CATEGORY_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Deployment Status\",\n" +
                "                        \"Value\": \"CONSTANT_DEPLOYMENT_STATUS_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Issue Observed in Release\",\n" +
                "                        \"Value\": \"CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE\"\n" +
                "                    },\n" +

                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Assignee In Jira\",\n" +
                "                        \"Value\": \"CONSTANT_ASSIGNEE_VALUE\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"GroupName\": \"Additional Details\",\n" +
                "                        \"Name\": \"Root Cause\",\n" +
                "                        \"Value\": \"CONSTANT_ROOT_CAUSE_VALUE\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}\n";
        List<Object> ls = new ArrayList<>();
        /*Setting Key into updateAPI Payload*/
        Object summitAi_key = updateJiraToSummitAi.getSummitAi_key();
        if (summitAi_key != null) {
            ls.add(summitAi_key);
            // As elsewhere, a null key leaves Ticket_No as an empty string rather than the
            // placeholder.
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_SUMMIT_AI_KEY_VALUE", "");
        }
        /*Setting JIRA status into updateAPI Payload*/
        Object jira_Status = updateJiraToSummitAi.getJira_Status();
        if (jira_Status != null) {
            ls.add(jira_Status);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_JIRA_STATUS_VALUE", jsonText(jira_Status.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_JIRA_STATUS_VALUE", "");
        }
        /*Setting Summit AI Internal Log into updateAPI Payload*/
        Object jira_Comment = updateJiraToSummitAi.getJira_IssueComments();
        // The comment goes to InternalLog untrimmed. jsonText still escapes its line breaks, so a
        // multi-line comment arrives as one JSON string.
        if (jira_Comment != null) {
            ls.add(jira_Comment);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_Comment.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
        }
        /*Setting Summit AI Solution into updateAPI Payload*/
        Object resolutionProvided_value = updateJiraToSummitAi.getJira_ResolutionProvided();
        // Solution uses its own placeholder name, CONSTANT_RESOLUTION_PROVIDED_VALUE, so
        // substitution code copied from the other resolve builders would not match this template.
        if (resolutionProvided_value != null) {
            ls.add(resolutionProvided_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_RESOLUTION_PROVIDED_VALUE", jsonText(resolutionProvided_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_RESOLUTION_PROVIDED_VALUE", "");
        }
        /*Setting Root Cause  into CustomFields in updateAPI Payload*/
        Object root_value = updateJiraToSummitAi.getJira_RootCause();
        // The steps run in a different order from the template, root cause before root cause
        // category. Order makes no difference because each placeholder is distinct and filled on
        // its own.
        if (root_value != null) {
            ls.add(root_value);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CAUSE_VALUE", jsonText(root_value.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CAUSE_VALUE", "");
        }
        /*Setting Root Case Category into CustomFields in updateAPI Payload*/
        Object jira_rootCaseCategory = updateJiraToSummitAi.getJira_RootCaseCategory();
        if (jira_rootCaseCategory != null) {
            ls.add(jira_rootCaseCategory);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ROOT_CASE_CATEGORY_VALUE", jsonText(jira_rootCaseCategory.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ROOT_CASE_CATEGORY_VALUE", "");
        }

        /*Setting DeploymentStatus into CustomFields in updateAPI Payload*/
        Object jira_DeploymentStatus = updateJiraToSummitAi.getJira_DeploymentStatus();
        if (jira_DeploymentStatus != null) {
            ls.add(jira_DeploymentStatus);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_DEPLOYMENT_STATUS_VALUE", jsonText(jira_DeploymentStatus.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_DEPLOYMENT_STATUS_VALUE", "");
        }
        /*Setting Issue Observed in Release into CustomFields in updateAPI Payload*/
        Object jira_IssueIntroducedInRelease = updateJiraToSummitAi.getJira_IssueObservedInRelease();
        // The observed-in-release value fills the entry named Issue Observed in Release, whose
        // placeholder keeps the older INTRODUCED wording.
        if (jira_IssueIntroducedInRelease != null) {
            ls.add(jira_IssueIntroducedInRelease);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", jsonText(jira_IssueIntroducedInRelease.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ISSUE_INTRODUCED_IN_RELEASE_VALUE", "");
        }
        /*Setting Assignee In Jira into CustomFields in updateAPI Payload*/
        Object jira_Assignee = updateJiraToSummitAi.getJira_Assignee();
        // Assignee In Jira takes whatever toString of the model's value returns, so that printed
        // text is what the field shows.
        if (jira_Assignee != null) {
            ls.add(jira_Assignee);
            updateAPI_Payload = updateAPI_Payload.replace("CONSTANT_ASSIGNEE_VALUE", jsonText(jira_Assignee.toString()));
        } else {
            updateAPI_Payload = updateAPI_Payload.replaceAll("CONSTANT_ASSIGNEE_VALUE", "");
        }
        // Seven placeholders have each been filled or emptied, leaving a body with the five custom
        // fields in template order.
        return updateAPI_Payload;
    }


    /**
     * Builds an incident update that carries one Jira comment. The comment is trimmed directly, so
     * a non-null comment is required, and it is prefixed with the captured user's display name in
     * bold tags. It is then routed by visibility: Internal goes to InternalLog, External to
     * UserLog, and any other value, null included, also goes to InternalLog, so the comment is
     * always sent in one log.
     */
    public String CommentJiraToSummitAI_Details(UpdateSummitAIToJira updateChangeJiraToSummit_AIFields) {

        // The template holds only three placeholders, the key and the two logs, and sends an empty
        // CustomFields array.
        String commentAPI_Payload = "{\n" +
                "    \"ServiceName\": \"IM_LogOrUpdateIncident\",\n" +
                "    \"objCommonParameters\": {\n" +
                "        \"_ProxyDetails\": {\n" +
                "            \"AuthType\": \"APIKEY\",\n" +
                "            \"APIKey\": \"YOUR_API_KEY\",\n" +
                "            \"ProxyID\": 0,\n" +
                "            \"ReturnType\": \"JSON\",\n" +
                "            \"OrgID\": 1\n" +
                "        },\n" +
                "        \"incidentParamsJSON\": {\n" +
                "            \"IncidentContainerJsonObj\": {\n" +
                "                \"Updater\": \"Executive\",\n" +
                "                \"Ticket\": {\n" +
                "                    \"Ticket_No\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "                    \"IsFromWebService\": true,\n" +
                "                    \"LoggedBy_EmailID\": \"API@company.example\"\n" +
                "                },\n" +
                "                \"TicketInformation\": {\n" +
                "                    \"UserLog\": \"CONSTANT_COMMENT_PUBLIC_VALUE\",\n" +
                "                    \"InternalLog\": \"CONSTANT_COMMENT_PRIVATE_VALUE\"\n" +
                "                },\n" +
                "                \"CustomFields\": []\n" +
                "            }\n" +
                "        },\n" +
                "        \"RequestType\": \"RemoteCall\"\n" +
                "    }\n" +
                "}\n";
        /*Setting Key into updateAPI Payload*/
        String summitAi_key = updateChangeJiraToSummit_AIFields.getSummitAi_key();
        // Only a non-null key is written. With no else branch, a null key leaves the placeholder
        // word itself as the Ticket_No value.
        if (summitAi_key != null) {
            commentAPI_Payload = commentAPI_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key));
        }
        // Uses the user captured when this object was constructed, not one looked up for this
        // call; a null user makes getDisplayName throw before any comment text is placed.
        String loggedInUserName = applicationUser.getDisplayName();
        /*Setting Summit AI User Log and Internal Log into updateAPI Payload*/
        String jira_issueComments = updateChangeJiraToSummit_AIFields.getJira_IssueComments().trim();
        // The visibility read here decides, in the branch below, which log gets the prefixed
        // comment.
        String jiraIssueCommentsVisibility = updateChangeJiraToSummit_AIFields.getJira_IssueCommentsVisibility();
        // The author's display name is prefixed in bold tags before routing. For example, user QA
        // Team and comment Retested on build 7 give <b>QA Team</b>:Retested on build 7, and Gson
        // keeps the tags as written because HTML escaping is disabled.
        jira_issueComments = "<b>" + loggedInUserName + "</b>" + ":" + jira_issueComments;
        // The outer test separates the two known visibilities from everything else; inside it, the
        // inner tests route the text to exactly one log and empty the other.
        if ("Internal".equalsIgnoreCase(jiraIssueCommentsVisibility) || "External".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
            if ("Internal".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
                commentAPI_Payload = commentAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_issueComments.trim()));
            } else {
                commentAPI_Payload = commentAPI_Payload.replaceAll("CONSTANT_COMMENT_PRIVATE_VALUE", "");
            }
            if ("External".equalsIgnoreCase(jiraIssueCommentsVisibility)) {
                commentAPI_Payload = commentAPI_Payload.replace("CONSTANT_COMMENT_PUBLIC_VALUE", jsonText(jira_issueComments.trim()));
            } else {
                commentAPI_Payload = commentAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
            }
        } else {
            // Any other visibility, null included, treats the comment as internal: UserLog is
            // emptied and InternalLog is filled.
            commentAPI_Payload = commentAPI_Payload.replaceAll("CONSTANT_COMMENT_PUBLIC_VALUE", "");
            commentAPI_Payload = commentAPI_Payload.replace("CONSTANT_COMMENT_PRIVATE_VALUE", jsonText(jira_issueComments.trim()));
        }
        // In every branch exactly one log holds the comment and the other is an empty string.
        return commentAPI_Payload;
    }


    /**
     * Builds an attachment-upload body with a different shape from the incident updates. Proxy
     * details sit at the top level, the ticket is named by TicketNo, and eModule is IM. The file
     * content must already be Base64-encoded by the caller. Only the key, that content and the
     * file name are placed into the template.
     */
    public String AttachmentAddJiraToSummitAI_Details(UpdateAttachmentJiraToSummitAI updateAttachmentJira) {
        String fileName = updateAttachmentJira.getAttachmentFileName();
        String fileExtention = updateAttachmentJira.getAttachmentFileExtention();
        String fileBase64EncodeString = updateAttachmentJira.getBase64FileString();
        updateAttachmentJira.getAttachmentMimetype();
        String summitAi_key = updateAttachmentJira.getSummitAi_key();
        updateAttachmentJira.getIssuekey();
        // Three placeholders: the ticket number, the encoded content and the file name, each
        // inside quotes.
        String attachmentAdd_API_Payload = "{\n" +
                "    \"_ProxyDetails\": {\n" +
                "        \"ProxyID\": 0,\n" +
                "        \"ReturnType\": \"JSON\",\n" +
                "        \"AuthType\": \"APIKEY\",\n" +
                "        \"APIKey\": \"YOUR_API_KEY\",\n" +
                "        \"OrgID\": 1,\n" +
                "        \"TokenID\": \"\"\n" +
                "    },\n" +
                "    \"eModule\": \"IM\",\n" +
                "    \"TicketNo\": \"CONSTANT_SUMMIT_AI_KEY_VALUE\",\n" +
                "    \"LoggedBy_EmailID\": \"API@company.example\",\n" +
                "    \"base64EncodedData\": \"CONSTANT_BASE_64_CODE_VALUE\",\n" +
                "    \"AttachmentFileName\": \"CONSTANT_ATTACHMENT_FILENAME_VALUE\"\n" +
                "}";
        // As in the comment builder, only a non-null key is substituted.
        if (summitAi_key != null) {
            attachmentAdd_API_Payload = attachmentAdd_API_Payload.replace("CONSTANT_SUMMIT_AI_KEY_VALUE", jsonText(summitAi_key));
        }
        // The Base64 text goes in without jsonText: its alphabet of letters, digits, +, / and =
        // needs no JSON escaping, and replaceAll takes it literally because it holds no $ or \. A
        // 3 MB file becomes about 4 MB of text inside this one payload string.
        attachmentAdd_API_Payload = attachmentAdd_API_Payload.replaceAll("CONSTANT_BASE_64_CODE_VALUE", fileBase64EncodeString);
        // The file name is escaped, so a name containing a quote or backslash still yields a valid
        // string.
        attachmentAdd_API_Payload = attachmentAdd_API_Payload.replace("CONSTANT_ATTACHMENT_FILENAME_VALUE", jsonText(fileName));
        // The returned body holds the whole encoded file, so its size grows with the attachment.
        return attachmentAdd_API_Payload;
    }
}
