/*
 * Carries a reply as six string fields, bound to XML through JAXB field access, with each element
 * named exactly as its field, capitals included, as in Response_Message and UpdatedFields. Unset
 * fields stay null and are omitted when marshalled.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ResponseAwkJiraToSumAi {
	
	 @XmlElement
	 private String jira_IssueKey;
	 @XmlElement
	 private String jira_IssueAssignee;
	 @XmlElement
	 private String Response_Message;
	 /**
	  * UpdatedFields, issuetype and notificationStatus have package access, so same-package code
	  * can set them directly as well as through the setters. JAXB binds them either way.
	  */
	 @XmlElement
	 String UpdatedFields;
	 @XmlElement
	 String issuetype;
	 @XmlElement
	 String notificationStatus;
	 
	
	public String getJira_IssueKey() {
		return jira_IssueKey;
	}
	public void setJira_IssueKey(String jira_IssueKey) {
		this.jira_IssueKey = jira_IssueKey;
	}
	public String getJira_IssueAssignee() {
		return jira_IssueAssignee;
	}
	public void setJira_IssueAssignee(String jira_IssueAssignee) {
		this.jira_IssueAssignee = jira_IssueAssignee;
	}
	public String getResponse_Message() {
		return Response_Message;
	}
	public void setResponse_Message(String response_Message) {
		Response_Message = response_Message;
	}
	public String getUpdatedFields() {
		return UpdatedFields;
	}
	public void setUpdatedFields(String updatedFields) {
		UpdatedFields = updatedFields;
	}
	public String getIssuetype() {
		return issuetype;
	}
	public void setIssuetype(String issuetype) {
		this.issuetype = issuetype;
	}
	public String getNotificationStatus() {
		return notificationStatus;
	}
	public void setNotificationStatus(String notificationStatus) {
		this.notificationStatus = notificationStatus;
	}
	
	
	
	  
}
