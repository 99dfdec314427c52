// Stand-in for the JVerification (one-tap login) SDK login listener, which no registry serves.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
