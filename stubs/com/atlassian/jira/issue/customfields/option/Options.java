/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.customfields.option;

import java.util.ArrayList;

public class Options extends ArrayList<Option> {
}
