// Stand-in for the JD Kepler SDK attach parameters, which no registry serves: an empty holder.
package com.kepler.jd.sdk.bean;

import java.io.Serializable;

public class KeplerAttachParameter implements Serializable {
    private static final long serialVersionUID = 1L;
}
