/*
 * Carries an API response whose data is a list of MsgList notices.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class MsgListBean extends ApiResponse {

    public List<MsgList> data;
}
