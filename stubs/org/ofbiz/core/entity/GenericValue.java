/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package org.ofbiz.core.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A row: its fields by name, and the rows related to it by relation name. */
public class GenericValue {

    private final Map<String, Object> fields = new HashMap<>();
    private final Map<String, List<GenericValue>> related = new HashMap<>();

    public void set(String name, Object value) {
        fields.put(name, value);
    }

    public String getString(String name) {
        Object value = fields.get(name);
        return value == null ? null : value.toString();
    }

    public void addRelated(String relationName, GenericValue value) {
        related.computeIfAbsent(relationName, r -> new ArrayList<>()).add(value);
    }

    public List<GenericValue> getRelated(String relationName) throws GenericEntityException {
        return new ArrayList<>(related.getOrDefault(relationName, new ArrayList<>()));
    }
}
