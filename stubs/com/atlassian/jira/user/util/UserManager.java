/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

    private final Map<String, ApplicationUser> users = new HashMap<>();

    public void addUser(ApplicationUser user) {
        users.put(user.getName(), user);
    }

    public ApplicationUser getUserByName(String userName) {
        return users.get(userName);
    }

    public ApplicationUser getUser(String userName) {
        return getUserByName(userName);
    }
}
