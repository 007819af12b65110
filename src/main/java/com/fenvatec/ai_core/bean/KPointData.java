/*
 * Serializable record of a related knowledge point: ID, name, proficiency, text held in context,
 * and a source path. CardDataBean keeps a list of these.
 */
package com.fenvatec.ai_core.bean;

import java.io.Serializable;

public class KPointData implements Serializable {
    private int ID;
    /**
     * Name starts as "", while context and SourcePath stay null until set.
     */
    private String Name = "";
    private int Proficiency;
    private String context;
    private String SourcePath;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getProficiency() {
        return Proficiency;
    }

    public void setProficiency(int proficiency) {
        Proficiency = proficiency;
    }

    public String getSourcePath() {
        return SourcePath;
    }

    public void setSourcePath(String sourcePath) {
        SourcePath = sourcePath;
    }
}
