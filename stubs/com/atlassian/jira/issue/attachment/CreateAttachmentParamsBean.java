/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.attachment;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;

import java.io.File;

public class CreateAttachmentParamsBean {

    private final File file;
    private final String filename;
    private final String contentType;
    private final Issue issue;
    private final boolean copySourceFile;

    private CreateAttachmentParamsBean(Builder builder) {
        file = builder.file;
        filename = builder.filename;
        contentType = builder.contentType;
        issue = builder.issue;
        copySourceFile = builder.copySourceFile;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }

    public Issue getIssue() {
        return issue;
    }

    public boolean getCopySourceFile() {
        return copySourceFile;
    }

    public static class Builder {

        private File file;
        private String filename;
        private String contentType;
        private Issue issue;
        private boolean copySourceFile;

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder issue(Issue issue) {
            this.issue = issue;
            return this;
        }

        /** The stand-in keeps no author on attachments. */
        public Builder author(ApplicationUser author) {
            // The author is dropped here, unlike Jira, where the builder's author is recorded on
            // the attachment it creates.
            return this;
        }

        public Builder copySourceFile(Boolean copySourceFile) {
            this.copySourceFile = copySourceFile;
            return this;
        }

        public CreateAttachmentParamsBean build() {
            return new CreateAttachmentParamsBean(this);
        }
    }
}
