/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.mail.server;

import com.atlassian.mail.Email;
import com.atlassian.mail.MailException;

import java.util.ArrayList;
import java.util.List;

/** Sends nothing over the network: keeps and prints each mail. */
public class SMTPMailServer {

    private final List<Email> sent = new ArrayList<>();

    public synchronized void send(Email email) throws MailException {
        if (email.getTo() == null || email.getTo().isEmpty()) {
            throw new MailException("The mail has no recipient: " + email.getSubject());
        }
        sent.add(email);
        System.out.println("[mail] to " + email.getTo() + " | " + email.getSubject() + " | " + email.getBody().replace("\n", " / "));
    }

    public synchronized List<Email> getSentEmails() {
        return new ArrayList<>(sent);
    }
}
