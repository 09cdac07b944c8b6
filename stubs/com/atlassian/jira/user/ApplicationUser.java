/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.user;

public class ApplicationUser {

    private final String name;
    private final String displayName;
    private final String emailAddress;

    public ApplicationUser(String name, String displayName, String emailAddress) {
        this.name = name;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public String toString() {
        return name;
    }
}
