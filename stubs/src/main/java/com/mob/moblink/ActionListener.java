// Stand-in for the MobLink SDK result listener, which no registry serves.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
