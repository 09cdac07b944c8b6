/*
 * Holds the fixed values the integration shares: Jira custom field ids for the fields it reads and
 * sends, a filesystem attachment path, the key of the issue that collects log comments, the remote
 * service endpoints built from one base address, and a lookup from priority codes to severity
 * labels. Every member is static, so each value is fixed once the class is loaded.
 */
package com.welrenix.jiratoSummitAiIntegration.Constants;

import java.util.HashMap;
import java.util.Map;

public class PluginConstants {

	
	/**
	 * Ids in Jira's "customfield_<id>" form; the numbers belong to one Jira instance's field
	 * configuration, so each must match a custom field that exists on the target instance.
	 */
	public static final String CF_SUMMIT_AI_KEY = "customfield_16601";
	public static final String CF_SEVERITY = "customfield_10218";  // Severity
	public static final String CF_CATEGORY = "customfield_14307";  // Category

	public static final String CF_SUMMIT_AI_USER = "customfield_16600";
	public static final String CF_SUMMIT_AI_REPORTER = "customfield_16701";
	public static final String CF_SUMMIT_AI_CALLER = "customfield_16700";

	public static final String CF_ROOT_CAUSE = "customfield_10213";
	public static final String CF_RESOLUTION_PROVIDED = "customfield_10238";
	public static final String CF_ROOT_CASE_CATEGORY = "customfield_10212";
	public static final String CF_REPORTED_ENVIRONMENT = "customfield_15300";
	public static final String CF_DEPLOYMENT_STATUS = "customfield_15201";
	public static final String CF_ISSUE_INTRODUCED_IN_RELEASE = "customfield_15800";  // "Issue Introduced in Release"
	public static final String CF_ISSUE_OBSERVED_IN_RELEASE = "customfield_16800"; // "Issue Observed in Release"
	public static final String CF_CLIENT_NAME = "customfield_13103"; // Client Name
	public static final String CF_FIRST_ASSIGNMENT_WORKGROUP ="customfield_16806"; 
	public static final String CF_PENDING_REASON = "customfield_15007";
	public static final String CF_REFER_BACK_REASON = "customfield_16804"; 
	public static final String CF_REFER_BACK_COUNT = "customfield_16900";

	
	public static final String BASEURL1 = "10.30.6.136:9443/browse/";
	public static final String ATTACHMENT_FOLDER_PATH ="/var/atlassian/application-data/jira/data/attachments";
	/**
	 * Key of the issue that IssueCreatedListener.Commentadd writes every log comment to; that
	 * issue must exist on the instance.
	 */
	public static final String ResponseOutPut ="TBSC-1";

	/** SummitAI's address, the system property summitai.url; read once, when this class is first used. */
	public static final String SUMMIT_AI_URL = System.getProperty("summitai.url", "https://summit-tenant.example");
	/**
	 * This URL and the comment URL on the next line are the same, so field updates and comments
	 * are both posted to one endpoint. Attachments use a separate upload endpoint.
	 */
	public static final String CALL_SUMMIT_AI_UPDATE_API_CHANGE_JIRA_TO_SUMMIT_AI = SUMMIT_AI_URL + "/api_integration/rest/summit_restwcf.svc/RESTService/CommonWS_JsonObjCall";
	public static final String CALL_SUMMIT_AI_COMMENT_API_CHANGE_JIRA_TO_SUMMIT_AI = SUMMIT_AI_URL + "/api_integration/rest/summit_restwcf.svc/RESTService/CommonWS_JsonObjCall";
	public static final String CALL_SUMMIT_AI_CHANGE_ADD_ATTACHMENTAPI_JIRA_TO_SUMMIT_AI = SUMMIT_AI_URL + "/api_integration/rest/summit_restwcf.svc/RESTService/Summit_UploadAttachmentBase64Encoded";
	public static final String CALL_SUMMIT_AI_CHANGE_DELETE_ATTACHMENTAPI_JIRA_TO_SUMMIT_AI = "";


	/**
	 * Maps a Summit AI priority (P1-P4) to the Jira severity label
	 * 
	 * @param SummitAIPriority
	 * @return the severity label, or null if the priority is unknown
	 */
	public static Object getSeverity(String SummitAIPriority) {
		// The map is rebuilt on every call and the lookup is exact and case-sensitive. For
		// example, "P3" returns the Severity 3 label, while "p3", " P3" or null return null.
		Map<String, String> map = new HashMap<String,String>();
		map.put("P1","Severity 1 (Critical business impact)");
		map.put("P2","Severity 2 (Significant business impact)");
		map.put("P3","Severity 3 (Some business impact, requires a fix in place for ongoing business)");		
		map.put("P4","Severity 4 (Minimal business impact to business)");


		return map.get(SummitAIPriority);
	}

}
