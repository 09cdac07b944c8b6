/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.util;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.attachment.Attachment;

import java.io.File;

public class AttachmentUtils {

    /** The attachment store under the Jira home. */
    public static final File ATTACHMENTS = new File("/var/atlassian/application-data/jira/data/attachments");

    public static File getAttachmentFile(Issue issue, Attachment attachment) {
        return new File(new File(new File(ATTACHMENTS, issue.getProjectObject().getKey()), issue.getKey()), attachment.getId().toString());
    }
}
