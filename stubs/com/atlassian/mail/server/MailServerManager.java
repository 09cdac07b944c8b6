/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.mail.server;

public class MailServerManager {

    private SMTPMailServer defaultSMTPMailServer;

    /** The configured SMTP server, or null when none is configured. */
    public SMTPMailServer getDefaultSMTPMailServer() {
        return defaultSMTPMailServer;
    }

    public void setDefaultSMTPMailServer(SMTPMailServer defaultSMTPMailServer) {
        this.defaultSMTPMailServer = defaultSMTPMailServer;
    }
}
