/*
 * Receives JSON calls from an outside ticketing system and applies them to Jira. One endpoint
 * creates an issue, one stores a base64-encoded file as an attachment, and one changes the
 * priority, due date, severity, comments and workflow status of an existing issue. Each endpoint
 * reads its payload model, gets Jira services through ComponentAccessor and writes the changes as
 * the logged-in user. It then fills a plain-text mail template from the issue and sends it to the
 * assignee through notificationMail. The outcome, the changed fields and the mail result go back
 * in a ResponseAwkJiraToSumAi body, and every normal return uses HTTP 200.
 */
package com.welrenix.jiratoSummitAiIntegration.rest;

import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.type.EventDispatchOption;
import com.atlassian.jira.exception.CreateException;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueInputParameters;
import com.atlassian.jira.issue.IssueInputParametersImpl;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.ModifiedValue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.CreateAttachmentParamsBean;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.customfields.manager.OptionsManager;
import com.atlassian.jira.issue.customfields.option.Option;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.util.DefaultIssueChangeHolder;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.json.JSONException;
import com.atlassian.jira.util.json.JSONObject;
import com.atlassian.jira.web.util.AttachmentException;
import com.atlassian.jira.workflow.IssueWorkflowManagerImpl;
import com.atlassian.jira.workflow.TransitionOptions;
import com.atlassian.jira.workflow.WorkflowManager;
import com.atlassian.mail.Email;
import com.atlassian.mail.MailException;
import com.atlassian.mail.server.SMTPMailServer;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import com.welrenix.jiratoSummitAiIntegration.Model.CreateJiraIssueSummitAIToJira;
import com.welrenix.jiratoSummitAiIntegration.Model.ResponseAwkJiraToSumAi;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateAttachmentSummitAIToJira;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateSummitAIToJira;
import com.opensymphony.workflow.loader.ActionDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * All three endpoints sit under this path segment. The only instance fields are service
 * references, so each call takes the values it works on from its own payload or from a fresh
 * service lookup.
 */
@Path("/summitAi-to-jira")
public class restCustomResource {

    /**
     * Returns the user authenticated for the current request, or null for an anonymous call. The
     * stored issue, its comments, priority and due-date changes, transitions and attachments are
     * all written as this user.
     */
    private static ApplicationUser applicationUser()
    {
        return ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser();
    }

    /**
     * Like the other static helpers, this asks ComponentAccessor again on each call instead of
     * caching the result. Transitions go through this helper, while the priority update uses the
     * issueService field.
     */
    private static IssueService issueService()
    {
        return ComponentAccessor.getIssueService();
    }

    private static IssueManager issueManager()
    {
        return ComponentAccessor.getIssueManager();
    }
    private static CommentManager commentManager()
    {
        return ComponentAccessor.getCommentManager();
    }

    private static WorkflowManager workflowManager()
    {
        return ComponentAccessor.getWorkflowManager();
    }

    /**
     * Used only to list the workflow actions currently available to an issue when a status change
     * is requested.
     */
    private static IssueWorkflowManagerImpl issueWorkflowManager()
    {
        return ComponentAccessor.getComponentOfType(IssueWorkflowManagerImpl.class);
    }

    private static ProjectManager projectManager()
    {
        return ComponentAccessor.getComponentOfType(ProjectManager.class);
    }
    private static SearchService searchService() {
        return ComponentAccessor.getComponentOfType(SearchService.class);
    }
    /**
     * The attachment endpoint uses this helper, not the attachmentManager field declared below.
     */
    private static AttachmentManager attachmentManager()
    {
        return ComponentAccessor.getComponentOfType(AttachmentManager.class);
    }

    private static CustomFieldManager customFieldManager()
    {
        return ComponentAccessor.getCustomFieldManager();
    }


    /**
     * These fields are looked up once, when the resource object is constructed. Of them,
     * issueService runs the priority update, optionsManager supplies select-list options during
     * creation, and issueTypeSchemeManager lists a project's issue types.
     */
    IssueService issueService = ComponentAccessor.getIssueService();
    GroupManager groupManager = ComponentAccessor.getGroupManager();
    OptionsManager optionsManager = ComponentAccessor.getOptionsManager();
    ChangeHistoryManager changeHistoryManager = ComponentAccessor.getChangeHistoryManager();
    AttachmentManager attachmentManager = ComponentAccessor.getAttachmentManager();
    CommentManager commentMgr = ComponentAccessor.getCommentManager();
    CommentPropertyService commentPropertyService= ComponentAccessor.getComponent(CommentPropertyService.class);
    IssueTypeSchemeManager issueTypeSchemeManager = ComponentAccessor.getIssueTypeSchemeManager();

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    @Path("/CreateJiraIssueSummitAiToJira")
    public Response CreateIssue(CreateJiraIssueSummitAIToJira createJiraIssueSummitAIToJira) throws CreateException, MailException, JSONException, AttachmentException, IOException {



        // All payload values arrive as strings; the steps below convert or look them up one field
        // at a time.
        String jira_IssueSummary = createJiraIssueSummitAIToJira.getJira_IssueSummary();
        String jira_IssueDescription = createJiraIssueSummitAIToJira.getJira_IssueDescription();
        String jira_IssueReporter = createJiraIssueSummitAIToJira.getJira_IssueReporter();
        String jira_IssueComponents = createJiraIssueSummitAIToJira.getJira_IssueComponents();
        String jira_IssueSeverity = createJiraIssueSummitAIToJira.getJira_IssueSeverity();
        // Severity text is first passed through PluginConstants.getSeverity. The converted value,
        // not the raw one, is what gets matched against the severity options further down.
        if (jira_IssueSeverity!=null)
            {
             jira_IssueSeverity= (String) PluginConstants.getSeverity(jira_IssueSeverity);
            }
        String jira_IssueCategory = createJiraIssueSummitAIToJira.getJira_IssueCategory();
        String jira_Issuetype = createJiraIssueSummitAIToJira.getJira_Issuetype();
        String jira_ProjecNameKey = createJiraIssueSummitAIToJira.getJira_ProjecNameKey();
        String SummitAi_key = createJiraIssueSummitAIToJira.getSummitAi_key();
        String SummitAi_Reporter = createJiraIssueSummitAIToJira.getSummitAi_Reporter();
        String SummitAi_Caller = createJiraIssueSummitAIToJira.getSummitAi_Caller();
        String SummitAi_user = createJiraIssueSummitAIToJira.getSummitAi_user();
        String jira_IssueCommentInternal = createJiraIssueSummitAIToJira.getJira_IssueCommentInternal();
        String jira_IssueCommentsExternal= createJiraIssueSummitAIToJira.getJira_IssueCommentExternal();
        String jira_DueDate = createJiraIssueSummitAIToJira.getJira_DueDate();
        String jira_IssueObservedOnRelease  = createJiraIssueSummitAIToJira.getJira_IssueObservedOnRelease();
        String jira_ReportedEnvironment  = createJiraIssueSummitAIToJira.getJira_ReportedEnvironment();
        String jira_ClientName = createJiraIssueSummitAIToJira.getJira_ClientName();
        String jira_AssignmentGroup = createJiraIssueSummitAIToJira.getJira_AssignmentGroup();
        String jira_ReferBackCount = createJiraIssueSummitAIToJira.getJira_ReferBackCount();




        // Nothing is stored until createIssueObject, so every setter before that point only fills
        // this in-memory object.
        IssueFactory issueFactory = ComponentAccessor.getIssueFactory();
        MutableIssue newIssue = issueFactory.getIssue();
        Project project=null;


        // The project is matched by its display name through getProjectObjByName, not by its key.
        // When the field is absent, project stays null, and both the issue-type step and the
        // component step below are skipped.
        if(jira_ProjecNameKey!=null) {
            project= ComponentAccessor.getProjectManager().getProjectObjByName(jira_ProjecNameKey);
            newIssue.setProjectObject(project);
        }
        if(jira_ProjecNameKey!=null && jira_Issuetype!=null)
        {
            // Only issue types in the project's issue type scheme are considered, compared by
            // exact, case-sensitive name. When several share the name, the first in the scheme's
            // order wins, and no match leaves the type unset.
            List<IssueType> issueTypesFound = issueTypeSchemeManager.getIssueTypesForProject(project).stream().filter(i -> i.getName().equals(jira_Issuetype)).collect(Collectors.toList());
            IssueType issueType = issueTypesFound.isEmpty() ? null : issueTypesFound.get(0);
            if (issueType!=null)
            {
                newIssue.setIssueTypeObject(issueType);
            }
        }
        if(jira_IssueSummary!=null)
        {
            newIssue.setSummary(jira_IssueSummary);
        }
        if (jira_IssueDescription!=null)
        {
            newIssue.setDescription(jira_IssueDescription);
        }
        // Both an absent reporter and an unknown one fall back to the calling user instead of
        // failing. For example, a name with no Jira account makes the authenticated caller the
        // reporter.
        if (jira_IssueReporter!=null)
        {
            ApplicationUser user = ComponentAccessor.getUserManager().getUserByName(jira_IssueReporter);
            if (user!=null)
            {
               newIssue.setReporter(user);
            }
            else
            {
                newIssue.setReporter(applicationUser());
            }
        }
        else
        {
            newIssue.setReporter(applicationUser());
        }
        ProjectComponent firstComponent=null;
        // Components can only be resolved with a known project, because each lookup takes the
        // project id together with the component name.
        if (jira_IssueComponents!=null && project!=null)
        {
            Collection componentsList = new ArrayList();
            // Names are split on commas exactly as sent, with no trimming. "Web,API" yields "Web"
            // and "API", while "Web, API" looks up " API" with its leading space. Names that match
            // no component are dropped without error.
            String[] ComponentNames = jira_IssueComponents.split(",");
            for(String componentName : ComponentNames)
            {
                ProjectComponent theComponent = ComponentAccessor.getProjectComponentManager().findByComponentName(project.getId(), componentName);
                if (theComponent!=null) {
                    componentsList.add(theComponent);
                }
            }

            // Sets the issue's components to the matches found. This can be an empty list when
            // none of the names matched.
            newIssue.setComponent(componentsList);
            // The lead of the first listed component becomes the assignee
            firstComponent =(ComponentAccessor.getProjectComponentManager().findByComponentName(project.getId(), ComponentNames[0]));
            // firstComponent is kept beyond this block. A non-null value is what later decides
            // whether a creation mail is sent, even when that component has no lead.
            if (firstComponent!=null && firstComponent.getComponentLead()!=null) {
                // The lead is re-resolved by username through the user manager to get the
                // ApplicationUser that setAssignee needs.
                newIssue.setAssignee(ComponentAccessor.getUserManager().getUser(firstComponent.getComponentLead().getUsername()));
            }
        }
        if (jira_IssueSeverity!=null) {
            //Severity Field
            CustomField severity_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SEVERITY);
            // Select-list options come from the field configuration relevant to this issue's
            // context, which is why project and type are set first. The payload value is compared
            // with each option's string form, and a match is stored as the Option object itself;
            // no match leaves the field empty.
            Options severity_cField_Options = optionsManager.getOptions(severity_cField.getRelevantConfig(newIssue));
            final String severity = jira_IssueSeverity;
            for (Option optionData : severity_cField_Options) {
                String temp = optionData.toString();
                // The loop does not stop at a match. If two options render to the same text, the
                // later one is the value kept.
                if (temp.equals(severity.toString())) {
                    newIssue.setCustomFieldValue(severity_cField, optionData);
                }

            }
        }

        // Category uses the same option matching as severity, against its own field's options.
        // Here the raw payload text is compared without any conversion.
        if (jira_IssueCategory!=null) {
            //Category Field
            CustomField category_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_CATEGORY);
            Options category_cField_Options = optionsManager.getOptions(category_cField.getRelevantConfig(newIssue));
            final String category = jira_IssueCategory;
            for (Option optionData : category_cField_Options) {
                String temp = optionData.toString();
                if (temp.equals(category.toString())) {
                    newIssue.setCustomFieldValue(category_cField, optionData);
                }

            }
        }
        // This and the next three fields are text fields. They receive the payload string as-is,
        // with no option lookup.
        if (SummitAi_key!=null) {
            //SummitAi_key field
            CustomField SummitAi_key_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SUMMIT_AI_KEY);
            newIssue.setCustomFieldValue(SummitAi_key_cField, SummitAi_key);

        }
        if (SummitAi_user!=null) {
            //SummitAi_user field
            CustomField SummitAi_user_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SUMMIT_AI_USER);
            newIssue.setCustomFieldValue(SummitAi_user_cField, SummitAi_user);

        }
        if (SummitAi_Reporter!=null) {
            //SummitAi_Reporter field
            CustomField SummitAi_Reporter_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SUMMIT_AI_REPORTER);
            newIssue.setCustomFieldValue(SummitAi_Reporter_cField, SummitAi_Reporter);

        }
        if (SummitAi_Caller!=null) {
            //SummitAi_Caller field
            CustomField SummitAi_Caller_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SUMMIT_AI_CALLER);
            newIssue.setCustomFieldValue(SummitAi_Caller_cField, SummitAi_Caller);

        }
        // An empty due-date string is treated like an absent one. Timestamp.valueOf accepts only
        // the form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws IllegalArgumentException otherwise,
        // which ends the request before any issue is stored.
        if (jira_DueDate!=null && !jira_DueDate.isEmpty()) {
            Timestamp dueDateValue = Timestamp.valueOf(jira_DueDate);
            newIssue.setDueDate(dueDateValue);

        }
        // Observed-in-release and reported environment are matched against their option lists
        // exactly as severity is, but without any conversion.
        if (jira_IssueObservedOnRelease!= null) {
            //Issue Observed On Release field
            CustomField issueObservedOnRelease_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_ISSUE_OBSERVED_IN_RELEASE);
            Options issueObservedOnRelease_cField_Options = optionsManager.getOptions(issueObservedOnRelease_cField.getRelevantConfig(newIssue));
            final String issueObservedOnRelease = jira_IssueObservedOnRelease;
            for (Option optionData : issueObservedOnRelease_cField_Options) {
                String temp = optionData.toString();
                if (temp.equals(issueObservedOnRelease.toString())) {
                    newIssue.setCustomFieldValue(issueObservedOnRelease_cField, optionData);
                }

            }
        }

        if (jira_ReportedEnvironment!=null) {
            //reportedEnvironment_cField Field
            CustomField reportedEnvironment_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_REPORTED_ENVIRONMENT);
            Options reportedEnvironment_cField_Options = optionsManager.getOptions(reportedEnvironment_cField.getRelevantConfig(newIssue));
            final String reportedEnvironment = jira_ReportedEnvironment;
            for (Option optionData : reportedEnvironment_cField_Options) {
                String temp = optionData.toString();
                if (temp.equals(reportedEnvironment.toString())) {
                    newIssue.setCustomFieldValue(reportedEnvironment_cField, optionData);
                }

            }
        }
        // Client name and first assignment workgroup are stored as plain strings.
        if (jira_ClientName!=null) {
            //jira_ClientName_cField Field
            CustomField jira_ClientName_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_CLIENT_NAME);
            newIssue.setCustomFieldValue(jira_ClientName_cField, jira_ClientName );

        }
        if (jira_AssignmentGroup!=null) {
            //jira_AssignmentGroup_cField Field
            CustomField jira_AssignmentGroup_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_FIRST_ASSIGNMENT_WORKGROUP);
            newIssue.setCustomFieldValue(jira_AssignmentGroup_cField, jira_AssignmentGroup );

        }
        if (jira_ReferBackCount!=null) {
            //jira_ReferBackCount_cField Field
            Double jira_ReferBackCountValue = Double.valueOf(jira_ReferBackCount);
            CustomField jira_ReferBackCount_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_REFER_BACK_COUNT);
            newIssue.setCustomFieldValue(jira_ReferBackCount_cField, jira_ReferBackCountValue);

        }



        // This is the only persisting step for the new issue. The stored result returned here is
        // what the mail template reads its values from.
        Issue result = issueManager().createIssueObject(applicationUser(), newIssue);

        if (jira_IssueCommentInternal!=null)
        {
            String comment = jira_IssueCommentInternal;
            if (comment!=null) {
                // The comment carries the sd.public.comment property with internal set to "true",
                // which the service desk reads to show a comment to agents only. The external
                // branch below writes "false" instead.
                JSONObject json = new JSONObject();
                json.put("internal","true");
                Map<String, JSONObject> properties = new HashMap();
                properties.put("sd.public.comment",json);
                // Passing null group and role levels leaves visibility unrestricted, and the final
                // true asks the comment manager to dispatch its comment event.
                commentManager().create(newIssue, applicationUser(), comment, null, null, new Date(), properties, true);
                System.out.println("Comment added successfully");
            }
        }
        if (jira_IssueCommentsExternal!=null)
        {
            String comment = jira_IssueCommentsExternal;
            if (comment!=null) {
                JSONObject json = new JSONObject();
                json.put("internal","false");
                Map<String, JSONObject> properties = new HashMap();
                properties.put("sd.public.comment",json);
                commentManager().create(newIssue, applicationUser(), comment, null, null, new Date(), properties, true);
                System.out.println("Comment added successfully");
            }
        }

        ResponseAwkJiraToSumAi  responseAwkJiraToSumAi = new ResponseAwkJiraToSumAi();
        // The CONST_ markers in this template are swapped one at a time for values read from the
        // stored issue.
        String createMailBody="\n" +
                "\n" +
                "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                "Issue Summary          :CONST_SUMMARY\n" +
                "Issue Type                 :CONST_ISSUETYPE\n" +
                "Assignee                   :CONST_ASSIGNEE\n" +
                "Components             :CONST_COMPONENT\n" +
                "Created                    :CONST_CREATED_DATE\n" +
                "Reporter                   :CONST_REPORTER\n" +
                "Issue Description     :CONST_DESCRIPTION";
        createMailBody = createMailBody.replace("CONST_PROJECT_NAME", jira_ProjecNameKey);
        // replaceAll behaves like replace here, because the marker has no regex metacharacters and
        // the replacement is a fixed prefix plus the issue key.
        createMailBody = createMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+result.getKey());
        createMailBody = createMailBody.replace("CONST_SUMMARY", result.getSummary());
        createMailBody = createMailBody.replace("CONST_ISSUETYPE", result.getIssueType().getName());
        // String.replace throws on a null replacement. Each nullable value is therefore checked
        // first, and a single space is put in its place when it is absent.
        if (result.getAssignee()!=null) {
            createMailBody = createMailBody.replace("CONST_ASSIGNEE", result.getAssignee().getName());
        }
        else {
            createMailBody = createMailBody.replaceAll("CONST_ASSIGNEE", " ");
        }
        if (result.getComponents()!=null) {
            List< String > ls = new ArrayList< String >();
            for ( ProjectComponent component : result.getComponents() )
            {
                ls.add(component.getName() );
            }

            // Names render through List.toString. Components "Web" and "API" appear as "[Web,
            // API]", and an empty collection appears as "[]".
            createMailBody = createMailBody.replace("CONST_COMPONENT", ls.toString());
        }
        else{
            createMailBody = createMailBody.replaceAll("CONST_COMPONENT", " ");
        }
        // The creation time is written in Timestamp's default text form.
        createMailBody = createMailBody.replace("CONST_CREATED_DATE", result.getCreated().toString());
        if (result.getReporter()!=null) {
            createMailBody = createMailBody.replace("CONST_REPORTER", result.getReporter().getName());
        }
        else {
            createMailBody = createMailBody.replaceAll("CONST_REPORTER", " ");
        }
        if (result.getDescription()!=null) {
            createMailBody = createMailBody.replace("CONST_DESCRIPTION", result.getDescription());
        }
        else {
            createMailBody = createMailBody.replaceAll("CONST_DESCRIPTION", " ");
        }

        // Mail is attempted only when the first listed component was found. Any exception while
        // sending, including one from an issue that ended up without an assignee, becomes a
        // failure status instead of failing a request that already created the issue.
        String SubjectTitle =result.getKey()+":Jira Ticket Is Created Successfully From SummitAI";
        try{
            if(firstComponent!=null) {
                String notificationMailResponse = notificationMail(result.getAssignee().getEmailAddress(), SubjectTitle, "Jira Ticket Is Created Successfully From SummitAI:" + "jira.example:9443/browse/"+result.getKey() + createMailBody);
                responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " to " + result.getAssignee().getEmailAddress());
           }
        }
        catch(Exception ex)
        {
            responseAwkJiraToSumAi.setNotificationStatus("NotificationMail failed !!!  ");
        }

        responseAwkJiraToSumAi.setResponse_Message("Issue Created Successfully :"+newIssue);
        responseAwkJiraToSumAi.setJira_IssueKey(newIssue.toString());
        // The assignee's display name is null when the stored issue has no assignee.
        responseAwkJiraToSumAi.setJira_IssueAssignee(result.getAssignee() != null ? result.getAssignee().getDisplayName() : null);

        return Response.ok( responseAwkJiraToSumAi ).build();
    }

    @PUT
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    @Path("/addSummitAItoJiraAttachment")
    public Response addSummitAItoJiraAttachement(UpdateAttachmentSummitAIToJira attachment) throws IOException, AttachmentException, IOException, AttachmentException, MailException, CreateException {

        // The issue is looked up by key. An unknown key gives null, which sends the call to the
        // error branch below.
        MutableIssue issue = issueManager().getIssueObject(attachment.getJira_IssueKey());
        ResponseAwkJiraToSumAi  responseAwkJiraToSumAi = new ResponseAwkJiraToSumAi();
        // Issue type and key are reported even when the attachment is later refused for missing
        // fields, so the response still identifies a known issue.
        if (issue!=null) {
            responseAwkJiraToSumAi.setIssuetype(issue.getIssueType().getName());
            responseAwkJiraToSumAi.setJira_IssueKey(issue.getKey());
        }
        final ApplicationUser user = applicationUser();
        final String issuekey = attachment.getJira_IssueKey();
        final String attachmentFileName = attachment.getAttachmentFileName();
        final String attachmentMimetype = attachment.getAttachmentMimetype();
        String base64FileString = attachment.getBase64FileString();

        if (issue!=null && issuekey!=null && attachmentFileName!=null && attachmentMimetype!=null && base64FileString!=null)
        {
            // Line breaks and other whitespace are removed first, because the basic Base64 decoder
            // rejects them. Any other invalid character still makes decode throw
            // IllegalArgumentException.
            base64FileString=base64FileString.replaceAll("\n", "").replaceAll("\\s","");
            // Only the bare file name is used so the temporary file stays in the attachments folder
            File pathtostore = new File(PluginConstants.ATTACHMENT_FOLDER_PATH + "/" + new File(attachmentFileName).getName());
            byte[] imageByteArray = Base64.getDecoder().decode(base64FileString);
            // try-with-resources closes the file before the attachment manager reads it. An
            // existing file with the same bare name is overwritten.
            try (FileOutputStream imageOutFile = new FileOutputStream(pathtostore)) {
                imageOutFile.write(imageByteArray);
            }
            File attachmentFile = new File(pathtostore.toString());
            CreateAttachmentParamsBean.Builder bean = new CreateAttachmentParamsBean.Builder();
            bean.file(attachmentFile);
            // The stored attachment keeps the name as sent. For example, "dir/report.pdf" is shown
            // under that name, while the temporary file on disk is only "report.pdf".
            bean.filename(attachmentFileName);
            bean.contentType(attachmentMimetype);
            bean.issue(issue);
            // The author is set only for an authenticated call; otherwise the bean is built
            // without one.
            if (user!=null)
            {
              bean.author(user);
            }
            // Makes the manager copy the file into attachment storage instead of moving it,
            // leaving the temporary file for this method to remove.
            bean.copySourceFile(true);
            attachmentManager().createAttachment(bean.build());
            // The attachment holds its own copy of the temporary file
            attachmentFile.delete();
            responseAwkJiraToSumAi.setUpdatedFields("Updated fields are:Attachment");
            responseAwkJiraToSumAi.setResponse_Message("Updated Attachement Successfully ");

            String commnetMailBody="\n" +
                    "\n" +
                    "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                    "Change By              :CONST_REPORTER\n" +
                    "Attachment:            :CONST_ATTACHMENT_NAME\n";
            // The Change By line is filled with the issue's reporter, not with the user who sent
            // the file.
            commnetMailBody = commnetMailBody.replace("CONST_PROJECT_NAME", issue.getProjectObject().getName());
            commnetMailBody = commnetMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+issue.getKey());
            if (issue.getReporter()!=null) {
                commnetMailBody = commnetMailBody.replace("CONST_REPORTER", issue.getReporter().getName());
            }
            else {
                commnetMailBody = commnetMailBody.replaceAll("CONST_REPORTER", " ");
            }
            if (attachmentFileName!=null) {
                commnetMailBody = commnetMailBody.replace("CONST_ATTACHMENT_NAME", attachmentFileName);
            }
            else {
                commnetMailBody = commnetMailBody.replaceAll("CONST_ATTACHMENT_NAME", " ");
            }


            String SubjectTitle =issue.getKey()+":Jira Ticket Attachment Has Been Added Successfully From SummitAI";
            // Only the assignee is mailed, and only when one exists. Unlike in creation, a
            // MailException here is not caught and reaches the caller after the attachment is
            // already stored.
            if (issue.getAssignee()!=null) {
                String NotificationSendTo = issue.getAssignee().getEmailAddress();
                String notificationMailResponse = notificationMail(NotificationSendTo, SubjectTitle, "Jira Ticket Attachment Has Been Added Successfully From SummitAI: : jira.example:9443/browse/"+issue.getKey() +commnetMailBody);
                responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " To Assignee :" +issue.getAssignee().getEmailAddress());
            }
            return Response.ok( responseAwkJiraToSumAi ).build();
        }
        else
        {
            responseAwkJiraToSumAi.setResponse_Message("ERROR.It could be due few fields are missing to add attachments");
            return Response.ok( responseAwkJiraToSumAi ).build();

        }
    }

    @PUT
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    @Path("/updateSummitAItoJira")
    public Response updateSummitAItoJira(UpdateSummitAIToJira updateSummitAIToJira) throws JSONException, MailException, CreateException {
        String notificationMailResponse="";
        // Only the priority is put into this parameter object, so the validated update changes
        // nothing else.
        final IssueInputParametersImpl issueInputParameters = new IssueInputParametersImpl();
        ResponseAwkJiraToSumAi  responseAwkJiraToSumAi = new ResponseAwkJiraToSumAi();

        String jira_Status = updateSummitAIToJira.getJira_Status();
        String jira_IssueKey = updateSummitAIToJira.getJira_IssueKey();
        String jira_IssuePriority = updateSummitAIToJira.getJira_IssuePriority();
        String jira_IssueSeverity = updateSummitAIToJira.getJira_IssueSeverity();
        String jira_IssueDueDate= updateSummitAIToJira.getJira_IssueDueDate();
        if (jira_IssueSeverity!=null)
            {
                // As in creation, the converted severity is what gets matched against the options.
                jira_IssueSeverity= (String) PluginConstants.getSeverity(jira_IssueSeverity);
            }
        String jira_IssueCommentInternal = updateSummitAIToJira.getJira_IssueCommentInternal();
        String jira_IssueCommentsExternal= updateSummitAIToJira.getJira_IssueCommentExternal();
        String validation = "";
        // A missing key ends the call with an error message, not an exception. An unknown key is
        // handled in the inner else branch further down.
        if (jira_IssueKey!=null )
        {
            MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(jira_IssueKey.toString());
            String updateFields="";
            if (issue!=null) {
                //Priority
                    if (jira_IssuePriority !=null) {
                        final ApplicationUser user = applicationUser();
                        if (jira_IssuePriority!=null)
                        {
                            issueInputParameters.setPriorityId(jira_IssuePriority);
                        }
                        // Validation runs against the issue's stored state through the
                        // issueService field. DO_NOT_DISPATCH plus false means no issue event is
                        // fired and Jira sends no mail for this change.
                        IssueService.UpdateValidationResult validationResult = issueService.validateUpdate(user, issue.getId(), issueInputParameters);
                        validation = "ValidationResult : "+validationResult.isValid();
                        if (validationResult.isValid()) {
                            issueService.update(user, validationResult, EventDispatchOption.DO_NOT_DISPATCH, false);
                            // A valid change appends ",Priority(ValidationResult : true)". A
                            // rejected one appends ",Priority(Failed ValidationResult : false)",
                            // and Jira's error messages go to standard output.
                            updateFields= updateFields+",Priority("+validation+")";
                        } else {
                            updateFields= updateFields+",Priority(Failed "+validation+")";
                            System.out.println("Errror occure "+validationResult.getErrorCollection().getErrorMessages());
                        }

                    }

                    //Due Date
                    if(jira_IssueDueDate!=null && !jira_IssueDueDate.isEmpty()) {
                        // The due date must use the same Timestamp text form as in creation; other
                        // text throws before any later step runs.
                        Timestamp dueDateValue = Timestamp.valueOf(jira_IssueDueDate);
                        // Loaded again, so that storing it keeps the priority updated above
                        issue = issueManager().getIssueObject(issue.getId());
                        issue.setDueDate(dueDateValue);
                        // Stored directly through the issue manager, again without events or Jira
                        // mail. No entry is added to updateFields for this step.
                        issueManager().updateIssue(applicationUser(), issue, EventDispatchOption.DO_NOT_DISPATCH, false);
                    }

                if (jira_IssueSeverity !=null) {
                        //customfield_10218
                        //Severity
                        System.out.println("Severity");
                        // Options come from the field configuration relevant to the stored issue.
                        // A match is written through the field's own updateValue, passing the old
                        // and new value in a ModifiedValue, rather than through the issue update
                        // service.
                        CustomField severity_cField = customFieldManager().getCustomFieldObject(PluginConstants.CF_SEVERITY);
                        OptionsManager optionsManager = ComponentAccessor.getOptionsManager();
                        Options options = optionsManager.getOptions(severity_cField.getRelevantConfig(issue));
                        for (final Option optionData : options) {
                            String temp = optionData.toString();
                            // Every option whose text equals the converted severity is written and
                            // mailed separately. In the usual case of one match, that means one
                            // write and one mail.
                            if (temp.equals(jira_IssueSeverity ))
                            {
                                severity_cField.updateValue(null, issue, new ModifiedValue(issue.getCustomFieldValue(severity_cField), optionData), new DefaultIssueChangeHolder());
                                updateFields= updateFields+",Severity";
                                String commnetMailBody="\n" +
                                        "\n" +
                                        "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                                        "Changed By     :CONST_REPORTER\n" +
                                        "Severity            :CONST_SEVERITY\n";
                                commnetMailBody = commnetMailBody.replace("CONST_PROJECT_NAME", issue.getProjectObject().getName());
                                commnetMailBody = commnetMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+issue.getKey());
                                if (issue.getReporter()!=null)
                                {
                                    commnetMailBody = commnetMailBody.replace("CONST_REPORTER", issue.getReporter().getName());
                                }
                                else {
                                    commnetMailBody = commnetMailBody.replaceAll("CONST_REPORTER", " ");
                                }
                                if (jira_IssueSeverity!=null)
                                {
                                    commnetMailBody = commnetMailBody.replace("CONST_SEVERITY", jira_IssueSeverity);
                                }
                                else {
                                    commnetMailBody = commnetMailBody.replaceAll("CONST_SEVERITY", " ");
                                }
                                String SubjectTitle =issue.getKey()+":Jira Ticket Severity Has Been Updated Successfully From SummitAI";
                                if (issue.getAssignee()!=null) {
                                    String NotificationSendTo = issue.getAssignee().getEmailAddress();
                                    notificationMailResponse = notificationMail(NotificationSendTo, SubjectTitle, "Jira Ticket Severity Has Been Added Successfully From SummitAI : jira.example:9443/browse/"+issue.getKey() +commnetMailBody);
                                    responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " To Assignee :" + issue.getAssignee().getEmailAddress());
                                }

                            }
                        }
                }

                    // The internal comment is tagged with the same service-desk property as in
                    // creation, and the event flag is again true.
                    if (jira_IssueCommentInternal!=null)
                    {
                        String comment = jira_IssueCommentInternal;
                        if (comment!=null) {
                            JSONObject json = new JSONObject();
                            json.put("internal","true");
                            Map<String, JSONObject> properties = new HashMap();
                            properties.put("sd.public.comment",json);
                            commentManager().create(issue, applicationUser(), comment, null, null, new Date(), properties, true);
                            System.out.println("Comment added successfully");
                            updateFields= updateFields+",Comment Internal";
                            // The Commented By line shows the issue's reporter, not the calling
                            // user who wrote the comment.
                            String commnetMailBody="\n" +
                                    "\n" +
                                    "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                                    "Commented By   :CONST_REPORTER\n" +
                                    "Comment            :CONST_COMMENT_BODY\n" +
                                    "Comment Type   :CONST_COMMNET_TYPE\n";
                            commnetMailBody = commnetMailBody.replace("CONST_PROJECT_NAME", issue.getProjectObject().getName());
                            commnetMailBody = commnetMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+issue.getKey());
                            if (issue.getReporter()!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_REPORTER", issue.getReporter().getName());
                            }
                            else {
                            commnetMailBody = commnetMailBody.replaceAll("CONST_REPORTER", " ");
                            }
                            if (comment!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_COMMENT_BODY", comment);
                            }
                            else {
                                commnetMailBody = commnetMailBody.replaceAll("CONST_COMMENT_BODY", " ");
                            }

                            commnetMailBody = commnetMailBody.replaceAll("CONST_COMMNET_TYPE", "Internal");
                            String SubjectTitle =issue.getKey()+":Jira Ticket Comment(Internal) Has Been Added Successfully From SummitAI";
                            if (issue.getAssignee()!=null) {
                                String NotificationSendTo = issue.getAssignee().getEmailAddress();
                                notificationMailResponse = notificationMail(NotificationSendTo, SubjectTitle, "Jira Ticket Comment(Internal) Has Been Added Successfully From SummitAI :"+"jira.example:9443/browse/"+issue.getKey()+commnetMailBody);
                                responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " To Assignee :" + issue.getAssignee().getEmailAddress());
                            }
                        }
                    }

                    // Mirrors the internal branch, with internal set to "false" and "External" as
                    // the comment type in the mail.
                    if (jira_IssueCommentsExternal!=null)
                    {
                        String comment = jira_IssueCommentsExternal;
                        if (comment!=null) {
                            JSONObject json = new JSONObject();
                            json.put("internal","false");
                            Map<String, JSONObject> properties = new HashMap();
                            properties.put("sd.public.comment",json);
                            commentManager().create(issue, applicationUser(), comment, null, null, new Date(), properties, true);
                            System.out.println("Comment added successfully");
                            updateFields= updateFields+",Comment External";
                            String commnetMailBody="\n" +
                                    "\n" +
                                    "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                                    "Commented By   :CONST_REPORTER\n" +
                                    "Comment            :CONST_COMMENT_BODY\n" +
                                    "Comment Type   :CONST_COMMNET_TYPE\n";
                            commnetMailBody = commnetMailBody.replace("CONST_PROJECT_NAME", issue.getProjectObject().getName());
                            commnetMailBody = commnetMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+issue.getKey());
                            if (issue.getReporter()!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_REPORTER", issue.getReporter().getName());
                            }
                            else {
                                commnetMailBody = commnetMailBody.replaceAll("CONST_REPORTER", " ");
                            }
                            if (comment!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_COMMENT_BODY", comment);
                            }
                            else {
                                commnetMailBody = commnetMailBody.replaceAll("CONST_COMMENT_BODY", " ");
                            }
                            commnetMailBody = commnetMailBody.replaceAll("CONST_COMMNET_TYPE", "External");
                            String SubjectTitle =issue.getKey()+":Jira Ticket Comment(External) Has Been Added Successfully From SummitAI";
                            if (issue.getAssignee()!=null) {
                                String NotificationSendTo = issue.getAssignee().getEmailAddress();
                                notificationMailResponse = notificationMail(NotificationSendTo, SubjectTitle, "Jira Ticket Comment(External) Has Been Added Successfully From SummitAI: jira.example:9443/browse/"+issue.getKey() +commnetMailBody);
                                responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " To Assignee :" + issue.getAssignee().getEmailAddress());
                            }
                        }
                    }

                    // The status step runs last, so a transition sees the priority, due date,
                    // severity and comments already written above.
                    if (jira_Status!=null)
                    {
                        Boolean statusUpdated = false;
                        int transitionId = 0;
                        workflowManager().getWorkflow(issue);
                        String statusrecv = jira_Status;
                        // Find the available transition whose name matches the requested status
                        Collection<ActionDescriptor> actions = issueWorkflowManager().getAvailableActions(issue);
                        for (ActionDescriptor action : actions) {

                            if (action.getName().equals(statusrecv)) {
                                transitionId = action.getId();
                            }

                        }
                        if (transitionId != 0) {
                            // Permission checks, validators and conditions are skipped, so none of
                            // them blocks the matched transition for the calling user.
                            final TransitionOptions transitionOptions = new TransitionOptions.Builder()
                                    .skipPermissions()
                                    .skipValidators()
                                    .setAutomaticTransition()
                                    .skipConditions()
                                    .build();

                            // An empty parameter set is passed, so the transition changes only the
                            // status and sets no screen fields.
                            IssueInputParameters issueInputParams = new IssueInputParametersImpl();
                            IssueService.TransitionValidationResult validationResult = issueService().validateTransition(applicationUser(), issue.getId(), transitionId, issueInputParams, transitionOptions);
                            // Transition errors are caught and written into updateFields together
                            // with the validation flag and the exception message. The endpoint
                            // still answers with its success message.
                            try {
                                issueService().transition(applicationUser(), validationResult);
                                updateFields= updateFields+",Status Updated to :"+ statusrecv;
                                statusUpdated=true;
                            } catch (Exception e) {
                                updateFields= updateFields+",StatusException for Id:" + transitionId+" Validation is "+validationResult.isValid()+"Status Exception Message :"+e.getMessage();
                            }
                        } else {
                            // When no transition matched, only the digit 0 is appended. For
                            // example, the log becomes ",Priority(ValidationResult : true)0".
                            updateFields= updateFields+transitionId ;
                        }
                        // Mail is sent only after a transition that completed without an
                        // exception.
                        if (statusUpdated)
                        {
                            String commnetMailBody="\n" +
                                            "\n" +
                                            "CONST_PROJECT_NAME / CONST_ISSUE_KEY\n" +
                                            "Changed By            :CONST_REPORTER\n" +
                                            "Status Changed to  :CONST_STATUS\n";
                            commnetMailBody = commnetMailBody.replace("CONST_PROJECT_NAME", issue.getProjectObject().getName());
                            commnetMailBody = commnetMailBody.replaceAll("CONST_ISSUE_KEY", "jira.example:9443/browse/"+issue.getKey());
                            if (issue.getReporter()!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_REPORTER", issue.getReporter().getName());
                            }
                            else {
                                commnetMailBody = commnetMailBody.replaceAll("CONST_REPORTER", " ");
                            }
                            if (statusrecv!=null) {
                                commnetMailBody = commnetMailBody.replace("CONST_STATUS", statusrecv);
                            }
                            else {
                                commnetMailBody = commnetMailBody.replaceAll("CONST_STATUS", " ");
                            }
                            String SubjectTitle =issue.getKey()+":Jira Ticket Status Has Been Updated Successfully From SummitAI";
                            if (issue.getAssignee()!=null) {
                                String NotificationSendTo = issue.getAssignee().getEmailAddress();
                                notificationMailResponse = notificationMail(NotificationSendTo, SubjectTitle, "Jira Ticket Status Has Been Added Successfully From SummitAI : jira.example:9443/browse/"+issue.getKey() +commnetMailBody);
                                responseAwkJiraToSumAi.setNotificationStatus(notificationMailResponse + " To Assignee :" + issue.getAssignee().getEmailAddress());
                            }
                        }
                    }

                // The success message is returned whenever the issue exists, even if some steps
                // above failed; the individual outcomes are only visible in updateFields.
                responseAwkJiraToSumAi.setJira_IssueKey(jira_IssueKey);
                responseAwkJiraToSumAi.setResponse_Message("Issue " + jira_IssueKey + " is "+"Updated Successfully.");
                responseAwkJiraToSumAi.setUpdatedFields("Updated fields are: "+updateFields);

                return Response.ok( responseAwkJiraToSumAi).build();
            } else {
                // issue is null in this branch, so a key such as "ABC-1" yields "... may be is not
                // correct. null  |ABC-1".
                String jira_Status_Error = "ERROR.Issue not Found.IssueKey : " + jira_IssueKey + " may be is not correct. " + issue + "  |" + jira_IssueKey;
                responseAwkJiraToSumAi.setResponse_Message(jira_Status_Error);
                return Response.ok( responseAwkJiraToSumAi).build();
            }

        }
        else
        {
           // The key is null here, so the message reads "ERROR.Jira issue key: null is missing in
           // Payload".
           String jira_Status_NoIssuekey="ERROR.Jira issue key: "+jira_IssueKey +" is missing in Payload";
           responseAwkJiraToSumAi.setResponse_Message(jira_Status_NoIssuekey);
            return Response.ok( responseAwkJiraToSumAi).build();
        }


    }


    /**
     * Sends one plain mail through Jira's default SMTP server and returns a status string that the
     * callers copy into the response. With no default server configured, no mail is attempted and
     * "Mail Failed " is returned. A send error is not turned into a status; it throws
     * MailException to the caller.
     */
    public String notificationMail(String emailId,String SubjectTitle,String body) throws CreateException, MailException {
        String emailAddress;
        String emailSubject;
        String emailBody;
        emailSubject=SubjectTitle;
        emailBody="Custom plugin " + " : Test Email Body";
        // The body passed in replaces the fixed text assigned just above, so the caller's body is
        // what gets sent.
        emailBody=body;
        emailAddress=emailId ;
        SMTPMailServer mailServer = ComponentAccessor.getMailServerManager().getDefaultSMTPMailServer();

        String mailSendStatus="";
        if(mailServer !=null){
            Email email = new Email(emailAddress);
            email.setSubject(emailSubject);
            email.setBody(emailBody);
            // Mail classes must be loaded by the mail server's class loader while sending
            ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(SMTPMailServer.class.getClassLoader());
            try {
                mailServer.send(email);
            } finally {
                // Restored in finally, so the request thread gets its original class loader back
                // even when send throws.
                Thread.currentThread().setContextClassLoader(threadClassLoader);
            }
            // The success status means only that send returned without an exception.
            mailSendStatus = "Mail Send Successfully" ;
        }
        else
        {
            mailSendStatus= "Mail Failed ";
        }
        return mailSendStatus;
    }
}
