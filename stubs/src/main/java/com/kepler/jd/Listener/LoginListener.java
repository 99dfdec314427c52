// Stand-in for the JD Kepler SDK login listener, which no registry serves.
package com.kepler.jd.Listener;

public interface LoginListener {
    void authSuccess();

    void authFailed(int errorCode);
}
