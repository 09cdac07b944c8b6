package com.welrenix.jiratoSummitAiIntegration.compartor;

import com.atlassian.jira.issue.attachment.Attachment;

import java.util.Comparator;

public class AttachmentIssueSort implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Raw type: a non-Attachment argument throws ClassCastException here.
        Attachment i1 = (Attachment) o1;
        Attachment i2 = (Attachment) o2;
        // Oldest first.
        return i1.getCreated().compareTo(i2.getCreated());
    }
}
