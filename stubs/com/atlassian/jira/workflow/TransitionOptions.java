/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.workflow;

/** The stand-in checks no permissions, validators or conditions, so the options carry nothing. */
public class TransitionOptions {

    public static class Builder {

        public Builder skipPermissions() {
            return this;
        }

        public Builder skipValidators() {
            return this;
        }

        public Builder setAutomaticTransition() {
            return this;
        }

        public Builder skipConditions() {
            return this;
        }

        public TransitionOptions build() {
            return new TransitionOptions();
        }
    }
}
