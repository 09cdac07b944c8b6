/* Stand-in Jira host: fills the stand-in Jira, loads the plug-in as Jira would and takes a Jira user's actions as typed commands; it is not Jira. */
package standin;

import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.bc.issue.comment.property.CommentPropertyService;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.ModifiedValue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.attachment.CreateAttachmentParamsBean;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.util.DefaultIssueChangeHolder;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.AttachmentUtils;
import com.atlassian.jira.util.json.JSONObject;
import com.atlassian.mail.server.SMTPMailServer;
import com.atlassian.plugins.rest.common.security.AnonymousAllowed;
import com.opensymphony.workflow.loader.ActionDescriptor;
import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.PackagesResourceConfig;
import com.sun.jersey.api.json.JSONConfiguration;
import com.sun.jersey.api.model.AbstractMethod;
import com.sun.jersey.spi.container.ContainerRequest;
import com.sun.jersey.spi.container.ContainerRequestFilter;
import com.sun.jersey.spi.container.ContainerResponseFilter;
import com.sun.jersey.spi.container.ResourceFilter;
import com.sun.jersey.spi.container.ResourceFilterFactory;
import com.sun.net.httpserver.HttpServer;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Element;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Starts the SummitAI stand-in (unless -Dsummitai.url names one), loads the plug-in from its atlassian-plugin.xml
 * (the Spring components of the plug-in key's package, and the REST module's package through Jersey under
 * http://localhost:PORT/jira/rest/PATH/VERSION, PORT from -Djira.port, 2990 by default), then reads typed commands.
 */
public class JiraHost {

    public static final String SYNC_PROJECT = "SummitAI Support";

    private static HttpServer server;
    private static AnnotationConfigApplicationContext plugin;
    private static SummitAiServer summitAi;
    private static String restUrl;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Jira stand-in: REST at " + restUrl + ", SummitAI at " + PluginConstants.SUMMIT_AI_URL);
        System.out.println("Commands: show KEY | edit KEY USER FIELD VALUE | status KEY USER ACTION"
                + " | comment KEY USER internal|external TEXT | attach KEY USER FILE... | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                System.out.println(line.trim().isEmpty() ? "" : command(line));
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        stop();
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        AttachmentUtils.ATTACHMENTS.mkdirs();
        // The setting is read when PluginConstants is first used, so it is set before anything touches the plug-in.
        if (System.getProperty("summitai.url") == null) {
            summitAi = SummitAiServer.start(0);
            System.setProperty("summitai.url", summitAi.url());
        }
        seed();

        Element descriptor = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(JiraHost.class.getResourceAsStream("/atlassian-plugin.xml")).getDocumentElement();
        plugin = new AnnotationConfigApplicationContext();
        plugin.getBeanFactory().registerSingleton("eventPublisher", ComponentAccessor.getComponent(EventPublisher.class));
        // Jira builds a plug-in's Spring context from its installed bundle. Here only the package
        // named by the descriptor's key attribute is scanned on the host's class path, so plug-in
        // components outside that package are not created.
        plugin.scan(descriptor.getAttribute("key"));
        plugin.refresh();

        Element rest = (Element) descriptor.getElementsByTagName("rest").item(0);
        PackagesResourceConfig config = new PackagesResourceConfig(rest.getElementsByTagName("package").item(0).getTextContent().trim());
        config.getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, true);
        config.getContainerRequestFilters().add(new BasicAuthenticationUser());
        config.getResourceFilterFactories().add(new AuthenticationRequired());
        String path = "/jira/rest" + rest.getAttribute("path") + "/" + rest.getAttribute("version") + "/";
        // Jira serves every REST module inside its own web application. Here a JDK HTTP server is
        // started for this one module, on -Djira.port or 2990. The base URL is then rebuilt from
        // the port the server actually bound.
        server = HttpServerFactory.create("http://localhost:" + Integer.getInteger("jira.port", 2990) + path, config);
        server.start();
        restUrl = "http://localhost:" + server.getAddress().getPort() + path;
    }

    public static synchronized void stop() {
        plugin.close();
        server.stop(0);
        if (summitAi != null) {
            summitAi.stop();
        }
    }

    /** The REST module's base URL, ending in "/". */
    public static String restUrl() {
        return restUrl;
    }

    /** The SummitAI stand-in, or null when -Dsummitai.url named another server. */
    public static SummitAiServer summitAi() {
        return summitAi;
    }

    /** Runs one typed command as its user and answers what it did. */
    public static String command(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("show") && words.length == 2) {
            return show(issue(words[1]));
        }
        if (words.length < 4 || !words[0].matches("edit|status|comment|attach")) {
            return "Unknown command: " + line;
        }
        MutableIssue issue = issue(words[1]);
        ApplicationUser user = ComponentAccessor.getUserManager().getUserByName(words[2]);
        if (user == null) {
            throw new IllegalArgumentException("No user " + words[2]);
        }
        ComponentAccessor.getJiraAuthenticationContext().setLoggedInUser(user);
        String rest = line.trim().split("\\s+", 4)[3];
        switch (words[0]) {
            case "edit":
                return edit(issue, user, words[3], rest.substring(words[3].length()).trim());
            case "status":
                return status(issue, user, rest);
            case "comment":
                return comment(issue, user, words[3], rest.substring(words[3].length()).trim());
            default:
                return attach(issue, user, rest.split("\\s+"));
        }
    }

    private static String edit(MutableIssue issue, ApplicationUser user, String field, String value) {
        String changed;
        if (field.startsWith("customfield_")) {
            CustomField customField = ComponentAccessor.getCustomFieldManager().getCustomFieldObject(field);
            if (customField == null) {
                throw new IllegalArgumentException("No custom field " + field);
            }
            Options options = ComponentAccessor.getOptionsManager().getOptions(customField.getRelevantConfig(issue));
            Object newValue = options.isEmpty() ? value : options.stream().filter(option -> option.toString().equals(value)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(value + " is not an option of " + customField.getName()));
            customField.updateValue(null, issue, new ModifiedValue(issue.getCustomFieldValue(customField), newValue), new DefaultIssueChangeHolder());
            changed = customField.getName();
        } else if (field.equals("summary")) {
            issue.setSummary(value);
            changed = field;
        } else if (field.equals("description")) {
            issue.setDescription(value);
            changed = field;
        } else {
            throw new IllegalArgumentException("Only summary, description and custom fields can be edited, not " + field);
        }
        ComponentAccessor.getChangeHistoryManager().addChangeItem(issue, changed, value, value);
        // Jira dispatches the update event itself when an edit is saved through its issue
        // services. Here the fields are set directly on the issue object, and the event is
        // published by hand once per command.
        fire(issue, user, changed);
        return issue.getKey() + ": " + changed + " = " + value;
    }

    private static String status(MutableIssue issue, ApplicationUser user, String actionName) {
        IssueService issueService = ComponentAccessor.getIssueService();
        for (ActionDescriptor action : ComponentAccessor.getWorkflowManager().getWorkflow(issue).getAllActions()) {
            if (action.getName().equalsIgnoreCase(actionName)) {
                issueService.transition(user, issueService.validateTransition(user, issue.getId(), action.getId(), null, null));
                return issue.getKey() + " is now " + issue.getStatus().getName();
            }
        }
        throw new IllegalArgumentException("No workflow action " + actionName);
    }

    /** Adds the comment with the sd.public.comment property, as Service Desk's internal and external replies do. */
    private static String comment(MutableIssue issue, ApplicationUser user, String visibility, String text) throws Exception {
        if (!visibility.matches("internal|external")) {
            throw new IllegalArgumentException("A comment is internal or external, not " + visibility);
        }
        JSONObject property = new JSONObject().put("internal", visibility.equals("internal"));
        ComponentAccessor.getCommentManager().create(issue, user, text, null, null, new Date(), Collections.singletonMap("sd.public.comment", property), true);
        return issue.getKey() + ": " + visibility + " comment added";
    }

    /** Attaches the files in one action, then fires one ISSUE_UPDATED event. */
    private static String attach(MutableIssue issue, ApplicationUser user, String... paths) throws Exception {
        for (String path : paths) {
            File file = new File(path);
            if (!file.isFile()) {
                throw new IllegalArgumentException("No file " + path);
            }
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            ComponentAccessor.getAttachmentManager().createAttachment(new CreateAttachmentParamsBean.Builder().file(file).filename(file.getName())
                    .contentType(contentType == null ? "application/octet-stream" : contentType).issue(issue).author(user).copySourceFile(true).build());
        }
        fire(issue, user, "Attachment");
        return issue.getKey() + ": " + paths.length + " file(s) attached";
    }

    /** Fires ISSUE_UPDATED with a change log naming the changed field. */
    private static void fire(Issue issue, ApplicationUser user, String field) {
        ComponentAccessor.getComponent(EventPublisher.class).publish(
                new IssueEvent(issue, user, ChangeHistoryManager.changeLog(field), EventType.ISSUE_UPDATED_ID));
    }

    private static String show(Issue issue) {
        StringBuilder out = new StringBuilder(issue.getKey() + " [" + issue.getIssueType().getName() + "] " + issue.getSummary() + "\n");
        out.append("  Status: ").append(issue.getStatus().getName()).append(", Priority: ").append(issue.getPriority())
                .append(", Due: ").append(issue.getDueDate()).append("\n");
        out.append("  Reporter: ").append(issue.getReporter()).append(", Assignee: ").append(issue.getAssignee()).append(", Components:");
        issue.getComponents().forEach(component -> out.append(" ").append(component.getName()));
        out.append("\n  Description: ").append(issue.getDescription()).append("\n");
        issue.getCustomFieldValues().forEach((id, value) -> out.append("  ")
                .append(ComponentAccessor.getCustomFieldManager().getCustomFieldObject(id).getName()).append(" (").append(id).append("): ").append(value).append("\n"));
        for (Comment comment : ComponentAccessor.getCommentManager().getComments(issue)) {
            out.append("  Comment ").append(comment.getId()).append(" by ").append(comment.getAuthorApplicationUser()).append(" ")
                    .append(ComponentAccessor.getComponent(CommentPropertyService.class)
                            .getProperty(null, comment.getId(), "sd.public.comment", null).getEntityProperty().map(p -> p.getValue()).getOrElse(""))
                    .append(": ").append(comment.getBody()).append("\n");
        }
        for (Attachment attachment : ComponentAccessor.getAttachmentManager().getAttachments(issue)) {
            out.append("  Attachment ").append(attachment.getFilename()).append(" (").append(attachment.getMimetype()).append(", ")
                    .append(AttachmentUtils.getAttachmentFile(issue, attachment).length()).append(" bytes)\n");
        }
        return out.toString().trim();
    }

    private static MutableIssue issue(String key) {
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(key);
        if (issue == null) {
            throw new IllegalArgumentException("No issue " + key);
        }
        return issue;
    }

    /** Runs each REST request as the user its HTTP Basic header names (no password is checked), anonymous without one. */
    private static class BasicAuthenticationUser implements ContainerRequestFilter {
        @Override
        public ContainerRequest filter(ContainerRequest request) {
            String header = request.getHeaderValue("Authorization");
            ApplicationUser user = null;
            if (header != null && header.startsWith("Basic ")) {
                String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
                user = ComponentAccessor.getUserManager().getUserByName(credentials.split(":", 2)[0]);
            }
            ComponentAccessor.getJiraAuthenticationContext().setLoggedInUser(user);
            return request;
        }
    }

    /** As Jira's REST modules do: a resource method without @AnonymousAllowed answers 401 to a request that names no user. */
    private static class AuthenticationRequired implements ResourceFilterFactory, ResourceFilter, ContainerRequestFilter {
        @Override
        public List<ResourceFilter> create(AbstractMethod method) {
            return method.isAnnotationPresent(AnonymousAllowed.class) ? null : Collections.<ResourceFilter>singletonList(this);
        }

        @Override
        public ContainerRequestFilter getRequestFilter() {
            return this;
        }

        @Override
        public ContainerResponseFilter getResponseFilter() {
            return null;
        }

        @Override
        public ContainerRequest filter(ContainerRequest request) {
            if (ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser() == null) {
                throw new WebApplicationException(Response.Status.UNAUTHORIZED);
            }
            return request;
        }
    }

    private static void seed() throws Exception {
        ApplicationUser meadmin = user("meadmin", "SummitAI Integration", "meadmin@company.example");
        ApplicationUser jdoe = user("jdoe", "John Doe", "jdoe@company.example");
        ApplicationUser asmith = user("asmith", "Anna Smith", "asmith@company.example");
        user("bwilson", "Bob Wilson", "bwilson@company.example");
        ComponentAccessor.getJiraAuthenticationContext().setLoggedInUser(meadmin);

        Project sync = project(10000L, "SUP", SYNC_PROJECT, "Bug", "Incident", "Task");
        ComponentAccessor.getProjectComponentManager().addComponent(new ProjectComponent(sync.getId(), "Backend", jdoe));
        ComponentAccessor.getProjectComponentManager().addComponent(new ProjectComponent(sync.getId(), "Frontend", asmith));
        Project log = project(10001L, "TBSC", "TBSC Integration Log", "Task");

        String[][] fields = {
                {PluginConstants.CF_SUMMIT_AI_KEY, "SummitAI Key"}, {PluginConstants.CF_SEVERITY, "Severity"},
                {PluginConstants.CF_CATEGORY, "Category"}, {PluginConstants.CF_SUMMIT_AI_USER, "SummitAI User"},
                {PluginConstants.CF_SUMMIT_AI_REPORTER, "SummitAI Reporter"}, {PluginConstants.CF_SUMMIT_AI_CALLER, "SummitAI Caller"},
                {PluginConstants.CF_ROOT_CAUSE, "Root Cause"}, {PluginConstants.CF_RESOLUTION_PROVIDED, "Resolution Provided"},
                {PluginConstants.CF_ROOT_CASE_CATEGORY, "Root Cause Category"}, {PluginConstants.CF_REPORTED_ENVIRONMENT, "Reported Environment"},
                {PluginConstants.CF_DEPLOYMENT_STATUS, "Deployment Status"}, {PluginConstants.CF_ISSUE_INTRODUCED_IN_RELEASE, "Issue Introduced in Release"},
                {PluginConstants.CF_ISSUE_OBSERVED_IN_RELEASE, "Issue Observed in Release"}, {PluginConstants.CF_CLIENT_NAME, "Client Name"},
                {PluginConstants.CF_FIRST_ASSIGNMENT_WORKGROUP, "First Assignment Workgroup"}, {PluginConstants.CF_PENDING_REASON, "Pending Reason"},
                {PluginConstants.CF_REFER_BACK_REASON, "Refer Back Reason"}, {PluginConstants.CF_REFER_BACK_COUNT, "Refer Back Count"}};
        for (String[] field : fields) {
            ComponentAccessor.getCustomFieldManager().addCustomField(new CustomField(field[0], field[1]));
        }
        options(PluginConstants.CF_SEVERITY, (String) PluginConstants.getSeverity("P1"), (String) PluginConstants.getSeverity("P2"),
                (String) PluginConstants.getSeverity("P3"), (String) PluginConstants.getSeverity("P4"));
        options(PluginConstants.CF_CATEGORY, "Incident", "Service Request", "Problem");
        options(PluginConstants.CF_REPORTED_ENVIRONMENT, "Production", "UAT", "Development");
        options(PluginConstants.CF_ISSUE_OBSERVED_IN_RELEASE, "1.0", "1.1", "2.0");

        String[] priorities = {"Highest", "High", "Medium", "Low", "Lowest"};
        for (int i = 0; i < priorities.length; i++) {
            ComponentAccessor.getIssueService().addPriority(String.valueOf(i + 1), priorities[i]);
        }
        String[] actions = {"Open", "In Progress", "Pending", "Resolved", "Referred Back", "Closed"};
        for (int i = 0; i < actions.length; i++) {
            ComponentAccessor.getWorkflowManager().getWorkflow(null).getAllActions().add(new ActionDescriptor(11 + 10 * i, actions[i]));
        }
        ComponentAccessor.getMailServerManager().setDefaultSMTPMailServer(new SMTPMailServer());

        MutableIssue logIssue = ComponentAccessor.getIssueFactory().getIssue();
        logIssue.setProjectObject(log);
        logIssue.setIssueTypeObject(new IssueType("Task"));
        logIssue.setSummary("SummitAI integration log");
        logIssue.setReporter(meadmin);
        ComponentAccessor.getIssueManager().createIssueObject(meadmin, logIssue);
    }

    private static ApplicationUser user(String name, String displayName, String email) {
        ApplicationUser user = new ApplicationUser(name, displayName, email);
        ComponentAccessor.getUserManager().addUser(user);
        return user;
    }

    private static Project project(Long id, String key, String name, String... issueTypes) {
        Project project = new Project(id, key, name);
        ComponentAccessor.getProjectManager().addProject(project);
        for (String issueType : issueTypes) {
            ComponentAccessor.getIssueTypeSchemeManager().addIssueType(project, new IssueType(issueType));
        }
        return project;
    }

    private static void options(String fieldId, String... values) {
        ComponentAccessor.getOptionsManager().addOptions(ComponentAccessor.getCustomFieldManager().getCustomFieldObject(fieldId), values);
    }
}
