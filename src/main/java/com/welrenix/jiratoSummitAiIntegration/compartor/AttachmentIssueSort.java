/*
 * Orders Jira attachments oldest first by comparing the creation timestamps from getCreated() in
 * natural order.
 */
package com.welrenix.jiratoSummitAiIntegration.compartor;

import com.atlassian.jira.issue.attachment.Attachment;

import java.util.Comparator;

public class AttachmentIssueSort implements Comparator<Attachment> {
    @Override
    public int compare(Attachment i1, Attachment i2) {
        return i1.getCreated().compareTo(i2.getCreated());
    }
}
