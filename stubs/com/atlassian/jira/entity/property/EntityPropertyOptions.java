/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.entity.property;

public class EntityPropertyOptions {

    /** Permissions are not checked by the stand-in, so the options carry nothing. */
    public static class Builder {

        public Builder skipPermissionChecks() {
            return this;
        }

        public EntityPropertyOptions build() {
            return new EntityPropertyOptions();
        }
    }
}
