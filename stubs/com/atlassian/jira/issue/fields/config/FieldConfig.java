/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.fields.config;

/** A custom field's configuration: only named by the plug-in, and the key of its options. */
public class FieldConfig {
}
