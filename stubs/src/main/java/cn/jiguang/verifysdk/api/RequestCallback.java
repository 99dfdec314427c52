// Stand-in for the JVerification (one-tap login) SDK callback, which no registry serves.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
