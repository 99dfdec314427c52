/*
 * SeltanorCategoryCallback and SeltanorDataCallback call the first two methods only for replies
 * whose getCode() is 1. Those methods therefore never see a reply that failed the code check.
 */
package app.seltanor.category;

import com.jr.android.newModel.SeltanorCategoryModel;
import com.jr.android.newModel.SeltanorDataModel;

import org.jetbrains.annotations.NotNull;
import org.alnotia.core.mvp.BaseView;

/**
 * Success callbacks. Detail and search results share SeltanorDataModel.
 */
public interface SeltanorView extends BaseView<SeltanorContract> {


    void getCategorySuc(@NotNull SeltanorCategoryModel model);
    void getCategoryDetailsSuc(@NotNull SeltanorDataModel model);
    void getSearchSuc(@NotNull SeltanorDataModel model);
}
