/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.comments;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Date;

public class Comment {

    private final Long id;
    private final ApplicationUser author;
    private final String body;
    private final Date created;

    public Comment(Long id, ApplicationUser author, String body, Date created) {
        this.id = id;
        this.author = author;
        this.body = body;
        this.created = created;
    }

    public Long getId() {
        return id;
    }

    public ApplicationUser getAuthorApplicationUser() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public Date getCreated() {
        return created;
    }
}
