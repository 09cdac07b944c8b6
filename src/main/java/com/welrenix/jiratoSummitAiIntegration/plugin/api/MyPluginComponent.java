/*
 * Declares one operation that returns a name string, supplied by implementations.
 */
package com.welrenix.jiratoSummitAiIntegration.plugin.api;

public interface MyPluginComponent {
    String getName();
}
