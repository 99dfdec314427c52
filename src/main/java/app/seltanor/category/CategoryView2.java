/*
 * View side of CategoryContract. It receives the successful top-level and per-category replies,
 * both as SuperCategoryModel.
 */
package app.seltanor.category;

import com.jr.android.newModel.SuperCategoryModel;

import org.jetbrains.annotations.NotNull;
import org.alnotia.core.mvp.BaseView;

public interface CategoryView2 extends BaseView<CategoryContract> {


    void getCategorySuc(@NotNull SuperCategoryModel model);
    void getCategoryDetailsSuc(@NotNull SuperCategoryModel model);
}
