package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * Article categories of the circle pages; a failure text comes in "message".
 */
public class ArticleCategoryModel extends ApiResponse {

    public String message;
}
