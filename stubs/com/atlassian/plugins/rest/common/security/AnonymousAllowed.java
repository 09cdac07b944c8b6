/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.plugins.rest.common.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a REST resource method that may run without a logged-in user. */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnonymousAllowed {
}
