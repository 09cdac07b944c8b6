/*
 * Describes one attachment as an entry of CreateJiraIssueSummitAIToJira's change_Attachments list.
 * It holds the file name, MIME type, extension, issue key, response, message and Base64 content,
 * all bound by JAXB field access under their exact field names.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateAttachmentSummitAIToJira {

	 @XmlElement
	 private String attachmentFileName;
	 @XmlElement
	 private String attachmentMimetype;
	
	 @XmlElement
	 private String attachmentFileExtention;
	 /**
	  * Named jira_IssueKey here but issuekey in UpdateAttachmentJiraToSummitAI, so the two
	  * attachment documents use different element names for the key.
	  */
	 @XmlElement
     private String jira_IssueKey;
	 @XmlElement
	 String Response;
	 @XmlElement
	 String message;
	 
	
	 @XmlElement
	 private String base64FileString;
	 
	/**
	 * Unlike UpdateAttachmentJiraToSummitAI, this class has no toString override, so logging an
	 * instance prints only the default class name and hash.
	 */
	public String getResponse() {
		return Response;
	}
	public void setResponse(String response) {
		Response = response;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getAttachmentFileName() {
		return attachmentFileName;
	}
	public void setAttachmentFileName(String attachmentFileName) {
		this.attachmentFileName = attachmentFileName;
	}
	public String getAttachmentMimetype() {
		return attachmentMimetype;
	}
	public void setAttachmentMimetype(String attachmentMimetype) {
		this.attachmentMimetype = attachmentMimetype;
	}
	
	public String getAttachmentFileExtention() {
		return attachmentFileExtention;
	}
	public void setAttachmentFileExtention(String attachmentFileExtention) {
		this.attachmentFileExtention = attachmentFileExtention;
	}
	public String getJira_IssueKey() {
		return jira_IssueKey;
	}
	public void setJira_IssueKey(String jira_IssueKey) {
		this.jira_IssueKey = jira_IssueKey;
	}
	
	public String getBase64FileString() {
		return base64FileString;
	}
	public void setBase64FileString(String base64FileString) {
		this.base64FileString = base64FileString;
	}
	

}
