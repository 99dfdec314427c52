/*
 * Carries an API response whose data is one ShareInvite2 poster grouping.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class ShareInvite2Model extends ApiResponse {

    public ShareInvite2 data;
}
