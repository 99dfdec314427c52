/*
 * Carries an API response whose data is a list of Feedback entries, read via getData.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class TequanFeedbackModel extends ApiResponse {

    public List<Feedback> data;

    public List<Feedback> getData() {
        return data;
    }
}
