// Stand-in for the JD Kepler SDK open-page status listener, which no registry serves.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /** Status: the JD app is not installed. */
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status);
}
