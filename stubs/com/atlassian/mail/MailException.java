/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.mail;

public class MailException extends Exception {
    public MailException(String message) {
        super(message);
    }
}
