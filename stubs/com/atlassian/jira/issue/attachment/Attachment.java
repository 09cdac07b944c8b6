/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.attachment;

import java.sql.Timestamp;

public class Attachment {

    private final Long id;
    private final String filename;
    private final String mimetype;
    private final Timestamp created;

    public Attachment(Long id, String filename, String mimetype, Timestamp created) {
        this.id = id;
        this.filename = filename;
        this.mimetype = mimetype;
        this.created = created;
    }

    public Long getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getMimetype() {
        return mimetype;
    }

    public Timestamp getCreated() {
        return created;
    }
}
