/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package org.ofbiz.core.entity;

public class GenericEntityException extends Exception {
}
