/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.comments;

import com.atlassian.jira.user.ApplicationUser;

public class Comment {

    private final Long id;
    private final ApplicationUser author;
    private final String body;

    public Comment(Long id, ApplicationUser author, String body) {
        this.id = id;
        this.author = author;
        this.body = body;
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
}
