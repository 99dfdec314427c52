/*
 * Carries an API response whose data is a list of categories, each with a name and a child list of
 * named sub-categories with images.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class SuperCategoryModel extends ApiResponse {

    public List<DataBean> data;

    /**
     * A category with its sub-categories.
     */
    public static class DataBean {

        public String name;
        /**
         * Starts empty rather than null.
         */
        public List<ChildBean> child = new ArrayList<>();

        public static class ChildBean {

            public String name;
            public String image;
        }
    }
}
