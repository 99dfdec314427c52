// Stand-in for the MobLink SDK scene (a deep-link path with parameters), which no registry serves: a plain holder.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    private String path;
    private HashMap<String, Object> params = new HashMap<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
