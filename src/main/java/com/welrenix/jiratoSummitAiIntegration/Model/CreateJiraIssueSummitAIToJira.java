/*
 * Holds one issue-creation request as flat string fields plus a list of attachment records, bound
 * to XML through JAXB field access. Marshalling reads the fields and unmarshalling writes them
 * directly, without going through the getters and setters. Every field carries @XmlElement without
 * a name, so each XML element is named exactly as its Java field, including case and underscores.
 * Nothing here validates, parses or defaults a value: dates, counts and statuses stay as the text
 * supplied, and an unset field stays null. JAXB builds instances through the implicit no-argument
 * constructor, so any added constructor must keep one beside it.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With no name given, JAXB derives the root element name from the class name with its first letter
 * lowered, so renaming the class changes the document's root tag.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public  class CreateJiraIssueSummitAIToJira {

	 /**
	  * Renaming any annotated field renames its XML element, because the element name comes from
	  * the field. A null value is left out of the marshalled output rather than written as an
	  * empty element.
	  */
	 @XmlElement
	 private String jira_IssueSummary;
	 @XmlElement
	 private String jira_IssueDescription;
	 @XmlElement
	 private String jira_IssueReporter;
	 @XmlElement
	 private String jira_IssueComponents;
	 @XmlElement
	 private String jira_IssueSeverity;
	 @XmlElement
	 private String jira_IssueCategory;
	 @XmlElement
	 private String jira_Issuetype;
	 /**
	  * The element is named jira_ProjecNameKey exactly as spelled here, so writers and readers of
	  * the XML must use that spelling.
	  */
	 @XmlElement
	 private String jira_ProjecNameKey;
	 @XmlElement       
	 private String jira_IssueComments;
	 @XmlElement
	 private String jira_IssueCommentsVisibility;
	 @XmlElement
	 private String jira_IssueCommentInternal;
	 @XmlElement
	 private String jira_IssueCommentExternal;
	 /**
	  * The SummitAi_ fields start with a capital letter, and that capital carries into their
	  * element names. Their setters assign without this because the parameters differ from the
	  * fields only in case.
	  */
	 @XmlElement 
	 private String SummitAi_user;
	 @XmlElement
	 private String SummitAi_Reporter;
	 @XmlElement
	 private String SummitAi_Caller;
	 @XmlElement
	 private String SummitAi_key;
	 /**
	  * Kept as free text: no date format is checked, so whatever string arrives is passed on
	  * unchanged.
	  */
	 @XmlElement
	 private String jira_DueDate;
	 /**
	  * The element here is jira_IssueObservedOnRelease, while UpdateJiraToSummitAi uses
	  * jira_IssueObservedInRelease, so values do not carry between the two documents by name
	  * alone.
	  */
	 @XmlElement
	 private String jira_IssueObservedOnRelease;
	 @XmlElement
	 private String jira_ReportedEnvironment;
	 @XmlElement
	 private String jira_ClientName;
	 @XmlElement
	 private String jira_AssignmentGroup;
	 @XmlElement
	 private String jira_Status;
	 /**
	  * A count held as a string; nothing converts it, so non-numeric text is accepted as is.
	  */
	 @XmlElement
	 private String jira_ReferBackCount;
	 /**
	  * There is no wrapper annotation, so each list entry is marshalled as its own repeated
	  * change_Attachments element holding an UpdateAttachmentSummitAIToJira body, and a null or
	  * empty list writes no element. The field has package access, so classes in this package can
	  * replace it without the accessors.
	  */
	 @XmlElement
	 List<UpdateAttachmentSummitAIToJira> change_Attachments;
	public String getJira_DueDate() {
		return jira_DueDate;
	}

	public void setJira_DueDate(String jira_DueDate) {
		this.jira_DueDate = jira_DueDate;
	}

	public String getJira_IssueObservedOnRelease() {
		return jira_IssueObservedOnRelease;
	}

	public void setJira_IssueObservedOnRelease(String jira_IssueObservedOnRelease) {
		this.jira_IssueObservedOnRelease = jira_IssueObservedOnRelease;
	}

	public String getJira_ReportedEnvironment() {
		return jira_ReportedEnvironment;
	}

	public void setJira_ReportedEnvironment(String jira_ReportedEnvironment) {
		this.jira_ReportedEnvironment = jira_ReportedEnvironment;
	}

	public String getJira_ClientName() {
		return jira_ClientName;
	}

	public void setJira_ClientName(String jira_ClientName) {
		this.jira_ClientName = jira_ClientName;
	}

	public String getJira_AssignmentGroup() {
		return jira_AssignmentGroup;
	}

	public void setJira_AssignmentGroup(String jira_AssignmentGroup) {
		this.jira_AssignmentGroup = jira_AssignmentGroup;
	}

	public String getJira_Status() {
		return jira_Status;
	}

	public void setJira_Status(String jira_Status) {
		this.jira_Status = jira_Status;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned list show up in this
	 * object.
	 */
	public List<UpdateAttachmentSummitAIToJira> getChange_Attachments() {
		return change_Attachments;
	}

	public void setChange_Attachments(List<UpdateAttachmentSummitAIToJira> change_Attachments) {
		this.change_Attachments = change_Attachments;
	}

	public String getSummitAi_Reporter() {
		return SummitAi_Reporter;
	}

	public void setSummitAi_Reporter(String summitAi_Reporter) {
		SummitAi_Reporter = summitAi_Reporter;
	}

	public String getSummitAi_Caller() {
		return SummitAi_Caller;
	}

	public void setSummitAi_Caller(String summitAi_Caller) {
		SummitAi_Caller = summitAi_Caller;
	}

	public String getSummitAi_user() {
		return SummitAi_user;
	}

	public void setSummitAi_user(String summitAi_user) {
		SummitAi_user = summitAi_user;
	}

	public String getJira_IssueSummary() {
		return jira_IssueSummary;
	}

	public void setJira_IssueSummary(String jira_IssueSummary) {
		this.jira_IssueSummary = jira_IssueSummary;
	}

	public String getJira_IssueDescription() {
		return jira_IssueDescription;
	}

	public void setJira_IssueDescription(String jira_IssueDescription) {
		this.jira_IssueDescription = jira_IssueDescription;
	}

	public String getJira_IssueReporter() {
		return jira_IssueReporter;
	}

	public void setJira_IssueReporter(String jira_IssueReporter) {
		this.jira_IssueReporter = jira_IssueReporter;
	}

	public String getJira_IssueComponents() {
		return jira_IssueComponents;
	}

	public void setJira_IssueComponents(String jira_IssueComponents) {
		this.jira_IssueComponents = jira_IssueComponents;
	}

	public String getJira_IssueSeverity() {
		return jira_IssueSeverity;
	}

	public void setJira_IssueSeverity(String jira_IssueSeverity) {
		this.jira_IssueSeverity = jira_IssueSeverity;
	}

	public String getJira_IssueCategory() {
		return jira_IssueCategory;
	}

	public void setJira_IssueCategory(String jira_IssueCategory) {
		this.jira_IssueCategory = jira_IssueCategory;
	}

	public String getJira_Issuetype() {
		return jira_Issuetype;
	}

	public void setJira_Issuetype(String jira_Issuetype) {
		this.jira_Issuetype = jira_Issuetype;
	}

	public String getJira_ProjecNameKey() {
		return jira_ProjecNameKey;
	}

	public void setJira_ProjecNameKey(String jira_ProjecNameKey) {
		this.jira_ProjecNameKey = jira_ProjecNameKey;
	}

	public  String getSummitAi_key() {
		return SummitAi_key;
	}

	public  void setSummitAi_key(String summitAi_key) {
		SummitAi_key = summitAi_key;
	}

	public String getJira_IssueComments() {
		return jira_IssueComments;
	}

	public void setJira_IssueComments(String jira_IssueComments) {
		this.jira_IssueComments = jira_IssueComments;
	}

	public String getJira_IssueCommentsVisibility() {
		return jira_IssueCommentsVisibility;
	}

	public void setJira_IssueCommentsVisibility(String jira_IssueCommentsVisibility) {
		this.jira_IssueCommentsVisibility = jira_IssueCommentsVisibility;
	}

	public String getJira_IssueCommentInternal() {
		return jira_IssueCommentInternal;
	}

	public void setJira_IssueCommentInternal(String jira_IssueCommentInternal) {
		this.jira_IssueCommentInternal = jira_IssueCommentInternal;
	}

	public String getJira_IssueCommentExternal() {
		return jira_IssueCommentExternal;
	}

	public void setJira_IssueCommentExternal(String jira_IssueCommentExternal) {
		this.jira_IssueCommentExternal = jira_IssueCommentExternal;
	}

	public String getJira_ReferBackCount() {
		return jira_ReferBackCount;
	}

	public void setJira_ReferBackCount(String jira_ReferBackCount) {
		this.jira_ReferBackCount = jira_ReferBackCount;
	}
	
	

	
}
