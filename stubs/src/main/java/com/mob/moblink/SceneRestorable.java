// Stand-in for the MobLink SDK scene-restore interface, which no registry serves (no scene is ever restored).
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
