/*
 * Carries one set of Jira issue values, each as a plain String, that JAXB can turn into XML or
 * build from XML, with a getter and setter per field. XmlAccessType.FIELD makes JAXB read and
 * write the private fields directly, so the accessors are for Java callers and are bypassed during
 * marshalling. No field is checked, converted or required, so any value may be null or empty.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name comes from the class name, and JAXB builds instances through the implicit
 * no-arg constructor, so adding a constructor with arguments would also require declaring a no-arg
 * one.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateSummitAIToJira {
    @XmlElement
    private String jira_IssueKey;
    @XmlElement
    private String SummitAi_key;
    @XmlElement
    private String jira_IssuePriority;
    /**
     * jira_Status and jira_IssueStatus are independent fields; setting one leaves the other
     * untouched, and callers must pick the one they mean.
     */
    @XmlElement
    private String jira_Status;
    @XmlElement
    private String jira_IssueSeverity;
    /**
     * The due date is kept as unparsed text, so its format is whatever the caller supplies.
     */
    @XmlElement
    private String jira_IssueDueDate;
    @XmlElement
    private String jira_IssueComments;
    @XmlElement
    private String jira_IssueCommentsVisibility;
    @XmlElement
    private String jira_IssueCommentInternal;
    @XmlElement
    private String jira_IssueCommentExternal;
    @XmlElement
    private String jira_IssueStatus;

    public String getJira_Status() {
        return jira_Status;
    }

    public void setJira_Status(String jira_Status) {
        this.jira_Status = jira_Status;
    }

    public String getJira_IssueSeverity() {
        return jira_IssueSeverity;
    }

    public void setJira_IssueSeverity(String jira_IssueSeverity) {
        this.jira_IssueSeverity = jira_IssueSeverity;
    }

    public String getJira_IssueDueDate() {
        return jira_IssueDueDate;
    }

    public void setJira_IssueDueDate(String jira_IssueDueDate) {
        this.jira_IssueDueDate = jira_IssueDueDate;
    }

    public String getJira_IssueKey() {
        return jira_IssueKey;
    }

    public void setJira_IssueKey(String jira_IssueKey) {
        this.jira_IssueKey = jira_IssueKey;
    }

    public String getSummitAi_key() {
        return SummitAi_key;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so it does not
     * shadow the field and plain assignment reaches the field without this.
     */
    public void setSummitAi_key(String summitAi_key) {
        SummitAi_key = summitAi_key;
    }

    public String getJira_IssuePriority() {
        return jira_IssuePriority;
    }

    public void setJira_IssuePriority(String jira_IssuePriority) {
        this.jira_IssuePriority = jira_IssuePriority;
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

    public String getJira_IssueStatus() {
        return jira_IssueStatus;
    }

    public void setJira_IssueStatus(String jira_IssueStatus) {
        this.jira_IssueStatus = jira_IssueStatus;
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

    /**
     * String concatenation prints any null field as the text null, and each value is wrapped in
     * single quotes.
     */
    @Override
    public String toString() {
        return "UpdateSummitAIToJira{" +
                "jira_IssueKey='" + jira_IssueKey + '\'' +
                ", SummitAi_key='" + SummitAi_key + '\'' +
                ", jira_IssuePriority='" + jira_IssuePriority + '\'' +
                ", jira_IssueSeverity='" + jira_IssueSeverity + '\'' +
                ", jira_IssueComments='" + jira_IssueComments + '\'' +
                ", jira_IssueCommentsVisibility='" + jira_IssueCommentsVisibility + '\'' +
                ", jira_IssueCommentInternal='" + jira_IssueCommentInternal + '\'' +
                ", jira_IssueCommentExternal='" + jira_IssueCommentExternal + '\'' +
                ", jira_IssueStatus='" + jira_IssueStatus + '\'' +
                '}';
    }
}
