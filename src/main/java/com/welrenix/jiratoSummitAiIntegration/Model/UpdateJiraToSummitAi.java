/*
 * Carries one set of issue details as flat string fields bound to XML by JAXB field access. The
 * fields cover status, root cause, comments and their visibility, resolution, release, components,
 * project, key, severity, summary, SummitAi_key, pending and refer-back data, and assignment. Each
 * element is named exactly as its field, so renaming a field changes the XML element, while the
 * getters and setters play no part in binding. Nothing is validated or converted; unset fields
 * stay null and are left out when marshalled. The toString override is the only member that does
 * more than read or write a field.
 */
package com.welrenix.jiratoSummitAiIntegration.Model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateJiraToSummitAi {

    /**
     * Status arrives as free text; no set of allowed values is checked here.
     */
    @XmlElement
    private String jira_Status;
    @XmlElement
    private String jira_RootCause;
    @XmlElement
    private String jira_IssueComments;
    @XmlElement
    private String jira_IssueCommentsVisibility;
    @XmlElement
    private String jira_ResolutionProvided;
    /**
     * The element is named jira_RootCaseCategory exactly as spelled, and it is distinct from
     * jira_RootCause above.
     */
    @XmlElement
    private String jira_RootCaseCategory;
    @XmlElement
    private String jira_ReportedEnvironment;
    @XmlElement
    private String jira_DeploymentStatus;
    /**
     * Named jira_IssueObservedInRelease here but jira_IssueObservedOnRelease in
     * CreateJiraIssueSummitAIToJira, so any mapping between the two documents has to name each
     * field explicitly.
     */
    @XmlElement
    private String jira_IssueObservedInRelease;
    @XmlElement
    private String jira_IssueComponents;
    @XmlElement
    private String jira_ProjectName;
    /**
     * jira_Key is this document's issue key element, while the reply and attachment classes carry
     * theirs as jira_IssueKey or issuekey.
     */
    @XmlElement
    private String jira_Key;
    /**
     * The creation request names its severity element jira_IssueSeverity, so the two documents do
     * not share this element name.
     */
    @XmlElement
    private String jira_Severity;
    @XmlElement
    private String jira_IssueCategory;
    @XmlElement
    private String jira_Issuetype;
    @XmlElement
    private String jira_Summary;
    /**
     * SummitAi_key starts with a capital, which stays in its element name. Its setter assigns
     * without this because the parameter differs from the field only in case.
     */
    @XmlElement
    private String SummitAi_key;
    @XmlElement
    private String jira_PendingReason;
    /**
     * The refer-back count is a string, so digits are not enforced and no arithmetic happens here.
     */
    @XmlElement
    private String jira_ReferBackCount;
    @XmlElement
    private String jira_ReferBackReason;
    @XmlElement
    private String jira_FirstAssignmentWorkgroup;
    /**
     * The assignee is kept apart from jira_FirstAssignmentWorkgroup above; both are plain strings,
     * and nothing in this class links them.
     */
    @XmlElement
    private String jira_Assignee;
    
    

    /**
     * Each accessor below only reads or writes its field, with no checks or conversion.
     */
    public String getJira_ReferBackReason() {
		return jira_ReferBackReason;
	}

	public void setJira_ReferBackReason(String jira_ReferBackReason) {
		this.jira_ReferBackReason = jira_ReferBackReason;
	}

	public String getJira_ReferBackCount() {
		return jira_ReferBackCount;
	}

	public void setJira_ReferBackCount(String jira_ReferBackCount) {
		this.jira_ReferBackCount = jira_ReferBackCount;
	}

	public String getJira_FirstAssignmentWorkgroup() {
		return jira_FirstAssignmentWorkgroup;
	}

	public void setJira_FirstAssignmentWorkgroup(String jira_FirstAssignmentWorkgroup) {
		this.jira_FirstAssignmentWorkgroup = jira_FirstAssignmentWorkgroup;
	}

	public String getJira_Assignee() {
		return jira_Assignee;
	}

	public void setJira_Assignee(String jira_Assignee) {
		this.jira_Assignee = jira_Assignee;
	}

	public String getJira_PendingReason() {
        return jira_PendingReason;
    }

    public void setJira_PendingReason(String jira_PendingReason) {
        this.jira_PendingReason = jira_PendingReason;
    }

    public String getJira_IssueObservedInRelease() {
        return jira_IssueObservedInRelease;
    }

    public void setJira_IssueObservedInRelease(String jira_IssueObservedInRelease) {
        this.jira_IssueObservedInRelease = jira_IssueObservedInRelease;
    }

    public String getJira_Status() {
        return jira_Status;
    }

    public void setJira_Status(String jira_Status) {
        this.jira_Status = jira_Status;
    }

    public String getJira_RootCause() {
        return jira_RootCause;
    }

    public void setJira_RootCause(String jira_RootCause) {
        this.jira_RootCause = jira_RootCause;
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

    public String getJira_ResolutionProvided() {
        return jira_ResolutionProvided;
    }

    public void setJira_ResolutionProvided(String jira_ResolutionProvided) {
        this.jira_ResolutionProvided = jira_ResolutionProvided;
    }

    public String getJira_RootCaseCategory() {
        return jira_RootCaseCategory;
    }

    public void setJira_RootCaseCategory(String jira_RootCaseCategory) {
        this.jira_RootCaseCategory = jira_RootCaseCategory;
    }

    public String getJira_ReportedEnvironment() {
        return jira_ReportedEnvironment;
    }

    public void setJira_ReportedEnvironment(String jira_ReportedEnvironment) {
        this.jira_ReportedEnvironment = jira_ReportedEnvironment;
    }

    public String getJira_DeploymentStatus() {
        return jira_DeploymentStatus;
    }

    public void setJira_DeploymentStatus(String jira_DeploymentStatus) {
        this.jira_DeploymentStatus = jira_DeploymentStatus;
    }

    public String getJira_IssueComponents() {
        return jira_IssueComponents;
    }

    public void setJira_IssueComponents(String jira_IssueComponents) {
        this.jira_IssueComponents = jira_IssueComponents;
    }

    public String getJira_ProjectName() {
        return jira_ProjectName;
    }

    public void setJira_ProjectName(String jira_ProjectName) {
        this.jira_ProjectName = jira_ProjectName;
    }

    public String getJira_Key() {
        return jira_Key;
    }

    public void setJira_Key(String jira_Key) {
        this.jira_Key = jira_Key;
    }

    public String getJira_Severity() {
        return jira_Severity;
    }

    public void setJira_Severity(String jira_Severity) {
        this.jira_Severity = jira_Severity;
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

    public String getJira_Summary() {
        return jira_Summary;
    }

    public void setJira_Summary(String jira_Summary) {
        this.jira_Summary = jira_Summary;
    }

    public String getSummitAi_key() {
        return SummitAi_key;
    }

    public void setSummitAi_key(String summitAi_key) {
        SummitAi_key = summitAi_key;
    }

	/**
	 * Prints every field in declaration order as name='value', with null fields shown as the text
	 * null. A field added to the class appears here only if it is also added to this chain. For
	 * example, an instance with only jira_Key set to ABC-1 starts with
	 * UpdateJiraToSummitAi{jira_Status='null' and later contains jira_Key='ABC-1'.
	 */
	@Override
	public String toString() {
		return "UpdateJiraToSummitAi{" +
				"jira_Status='" + jira_Status + '\'' +
				", jira_RootCause='" + jira_RootCause + '\'' +
				", jira_IssueComments='" + jira_IssueComments + '\'' +
				", jira_IssueCommentsVisibility='" + jira_IssueCommentsVisibility + '\'' +
				", jira_ResolutionProvided='" + jira_ResolutionProvided + '\'' +
				", jira_RootCaseCategory='" + jira_RootCaseCategory + '\'' +
				", jira_ReportedEnvironment='" + jira_ReportedEnvironment + '\'' +
				", jira_DeploymentStatus='" + jira_DeploymentStatus + '\'' +
				", jira_IssueObservedInRelease='" + jira_IssueObservedInRelease + '\'' +
				", jira_IssueComponents='" + jira_IssueComponents + '\'' +
				", jira_ProjectName='" + jira_ProjectName + '\'' +
				", jira_Key='" + jira_Key + '\'' +
				", jira_Severity='" + jira_Severity + '\'' +
				", jira_IssueCategory='" + jira_IssueCategory + '\'' +
				", jira_Issuetype='" + jira_Issuetype + '\'' +
				", jira_Summary='" + jira_Summary + '\'' +
				", SummitAi_key='" + SummitAi_key + '\'' +
				", jira_PendingReason='" + jira_PendingReason + '\'' +
				", jira_ReferBackCount='" + jira_ReferBackCount + '\'' +
				", jira_ReferBackReason='" + jira_ReferBackReason + '\'' +
				", jira_FirstAssignmentWorkgroup='" + jira_FirstAssignmentWorkgroup + '\'' +
				", jira_Assignee='" + jira_Assignee + '\'' +
				'}';
	}
}
