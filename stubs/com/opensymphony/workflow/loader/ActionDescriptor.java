/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.opensymphony.workflow.loader;

/** A workflow action; in the stand-in's workflow an action is named after the status it leads to. */
public class ActionDescriptor {

    private final int id;
    private final String name;

    public ActionDescriptor(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
