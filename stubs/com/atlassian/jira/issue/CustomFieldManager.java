/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.fields.CustomField;

import java.util.HashMap;
import java.util.Map;

public class CustomFieldManager {

    private final Map<String, CustomField> customFields = new HashMap<>();

    public void addCustomField(CustomField customField) {
        customFields.put(customField.getId(), customField);
    }

    /** The field with that id (for example customfield_10213), or null. */
    public CustomField getCustomFieldObject(String id) {
        return customFields.get(id);
    }
}
