// Stand-in for the ByteDance/Pangle SDK constants, which no registry serves: only the scene the app names.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
