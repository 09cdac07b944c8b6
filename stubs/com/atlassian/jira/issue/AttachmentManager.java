/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.attachment.CreateAttachmentParamsBean;
import com.atlassian.jira.util.AttachmentUtils;
import com.atlassian.jira.web.util.AttachmentException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each issue's attachments; their files lie in the attachment store under the Jira home. */
public class AttachmentManager {

    private final Map<String, List<Attachment>> attachments = new HashMap<>();
    private long nextId = 10000;

    public synchronized List<Attachment> getAttachments(Issue issue) {
        return new ArrayList<>(attachments.getOrDefault(issue.getKey(), new ArrayList<>()));
    }

    /** Copies (or moves) the file into the store, records the attachment and an "Attachment" change item. Fires no event. */
    public synchronized Attachment createAttachment(CreateAttachmentParamsBean bean) throws AttachmentException {
        Issue issue = bean.getIssue();
        Attachment attachment = new Attachment(nextId++, bean.getFilename(), bean.getContentType(), new Timestamp(System.currentTimeMillis()));
        File stored = AttachmentUtils.getAttachmentFile(issue, attachment);
        try {
            Files.createDirectories(stored.getParentFile().toPath());
            if (bean.getCopySourceFile()) {
                Files.copy(bean.getFile().toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.move(bean.getFile().toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new AttachmentException("Could not save attachment " + bean.getFilename() + ": " + e);
        }
        attachments.computeIfAbsent(issue.getKey(), k -> new ArrayList<>()).add(attachment);
        ComponentAccessor.getChangeHistoryManager().addChangeItem(issue, "Attachment", attachment.getId().toString(), attachment.getFilename());
        return attachment;
    }
}
