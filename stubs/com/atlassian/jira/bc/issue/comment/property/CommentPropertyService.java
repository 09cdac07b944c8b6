/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.bc.issue.comment.property;

import com.atlassian.jira.entity.property.EntityPropertyImpl;
import com.atlassian.jira.entity.property.EntityPropertyOptions;
import com.atlassian.jira.entity.property.EntityPropertyService;
import com.atlassian.jira.user.ApplicationUser;
import io.atlassian.fugue.Option;

import java.util.HashMap;
import java.util.Map;

/** Keeps the comments' properties as JSON text, by comment id and property key. */
public class CommentPropertyService {

    private final Map<Long, Map<String, String>> properties = new HashMap<>();

    public synchronized void setProperty(Long commentId, String propertyKey, String json) {
        properties.computeIfAbsent(commentId, id -> new HashMap<>()).put(propertyKey, json);
    }

    public synchronized EntityPropertyService.PropertyResult getProperty(ApplicationUser user, Long commentId, String propertyKey,
                                                                        EntityPropertyOptions options) {
        String json = properties.getOrDefault(commentId, new HashMap<>()).get(propertyKey);
        return new EntityPropertyService.PropertyResult(json == null ? Option.none() : Option.some(new EntityPropertyImpl(json)));
    }
}
