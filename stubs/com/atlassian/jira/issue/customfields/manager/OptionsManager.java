/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue.customfields.manager;

import com.atlassian.jira.issue.customfields.option.Option;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.config.FieldConfig;

import java.util.HashMap;
import java.util.Map;

/** Keeps the options of the select fields. */
public class OptionsManager {

    private final Map<FieldConfig, Options> options = new HashMap<>();

    public void addOptions(CustomField customField, String... values) {
        Options fieldOptions = options.computeIfAbsent(customField.getRelevantConfig(null), c -> new Options());
        for (String value : values) {
            fieldOptions.add(new Option(value));
        }
    }

    /** The field's options; none for a field that is not a select field. */
    public Options getOptions(FieldConfig fieldConfig) {
        return options.getOrDefault(fieldConfig, new Options());
    }
}
