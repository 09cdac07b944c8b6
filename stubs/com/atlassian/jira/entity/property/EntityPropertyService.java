/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.entity.property;

import io.atlassian.fugue.Option;

public interface EntityPropertyService {

    class PropertyResult {

        private final Option<EntityPropertyImpl> entityProperty;

        public PropertyResult(Option<EntityPropertyImpl> entityProperty) {
            this.entityProperty = entityProperty;
        }

        public Option<EntityPropertyImpl> getEntityProperty() {
            return entityProperty;
        }
    }
}
