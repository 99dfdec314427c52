/*
 * Carries an API response whose data is one MsgData message-centre summary.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class MsgModel extends ApiResponse {

    public MsgData data;

    public MsgData getData() {
        return data;
    }
}
