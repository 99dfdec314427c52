// Stand-in for the JD Kepler SDK result callback, which no registry serves.
package com.kepler.jd.Listener;

public interface ActionCallBck {
    boolean onDateCall(int key, String info);

    boolean onErrCall(int key, String error);
}
