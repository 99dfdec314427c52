/*
 * Categories on the left, sub-categories in a three-column grid on the right. The presenter is
 * kept only from setPresenter, after onInit builds ClassifyPresenter(this, this). start asks it
 * either for one category's details or for the full list. Both answers end in getCategorySuc,
 * which fills the menu and calls select(0). select is also reached from menu taps. It moves the
 * highlight, stores the category name in keyword and puts that category's children in the grid.
 */
package com.jr.android.ui.classfiy

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.seltanor.category.CategoryContract
import app.seltanor.category.CategoryView2
import app.seltanor.category.ClassifyBackClickListener
import app.seltanor.category.ClassifyChildClickHandler
import app.seltanor.category.ClassifyPresenter
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.SuperCategoryModel
import org.alnotia.core.base.BaseAdapter

/**
 * The super categories (goods/categoryHaodanke): the categories on the left, the selected one's
 * sub-categories on the right; a sub-category opens its goods (ClassifyActivity2). A category id in
 * "data" shows only that category.
 */
class ClassifyActivity : BaseActivity(), CategoryView2 {

    /**
     * Lateinit and assigned only in setPresenter. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CategoryContract

    /** The selected category's name: it narrows the search of a tapped sub-category. */
    @JvmField
    var keyword = ""

    private val menuAdapter = ClassifyMenuAdapter()
    private val contentAdapter = ClassifyContentAdapter(this)

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_classify

    override fun setPresenter(presenter: CategoryContract) {
        this.presenter = presenter
    }

    override fun onInit() {
        ClassifyPresenter(this, this)
        // A title of only spaces trims to "" and shows "超级分类".
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "").trim().ifEmpty { "超级分类" }
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.leftRv).apply {
            layoutManager = LinearLayoutManager(this@ClassifyActivity)
            adapter = menuAdapter
        }
        findViewById<RecyclerView>(R.id.rightRv).apply {
            layoutManager = GridLayoutManager(this@ClassifyActivity, 3)
            adapter = contentAdapter
        }
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.back).setOnClickListener(ClassifyBackClickListener(this))
        menuAdapter.onItemClick { _, position, _ -> select(position) }
        contentAdapter.onItemClick(ClassifyChildClickHandler(contentAdapter))
    }

    override fun start() {
        val catId = getParams("data", "").trim()
        // An id of only whitespace counts as none and loads the full list.
        if (catId.isNotEmpty()) presenter.requestCategoryDetails(catId) else presenter.requestCategory()
    }

    override fun getCategorySuc(model: SuperCategoryModel) {
        menuAdapter.setNewData(model.data.orEmpty().toMutableList())
        // On an empty answer select(0) returns at once, which leaves the grid as it was.
        select(0)
    }

    /**
     * The details answer has the same model type, so it goes through the same fill-and-select
     * path.
     */
    override fun getCategoryDetailsSuc(model: SuperCategoryModel) {
        getCategorySuc(model)
    }

    private fun select(position: Int) {
        // An out-of-range position is ignored, so selectPosition and keyword only ever point at a
        // row in data.
        val category = menuAdapter.data.getOrNull(position) ?: return
        menuAdapter.selectPosition = position
        // Every row compares its position with selectPosition while binding, so the whole list is
        // redrawn to clear the old highlight and set the new one.
        menuAdapter.notifyDataSetChanged()
        keyword = category.name ?: ""
        contentAdapter.setNewData(category.child.orEmpty().toMutableList())
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /** The categories: the selected one is white with red text. */
    class ClassifyMenuAdapter : BaseAdapter<SuperCategoryModel.DataBean>(R.layout.item_classify_menu) {
        /**
         * Read only during binding, so a change shows only after a notify.
         */
        var selectPosition = 0

        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: SuperCategoryModel.DataBean, viewType: Int) {
            holder.setText(R.id.nameTv, itemData.name).setSelect(R.id.nameTv, position == selectPosition)
        }
    }

    /** The selected category's sub-categories: picture over name. */
    class ClassifyContentAdapter(@JvmField val activity: ClassifyActivity) :
            BaseAdapter<SuperCategoryModel.DataBean.ChildBean>(R.layout.item_classify_content) {

        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: SuperCategoryModel.DataBean.ChildBean, viewType: Int) {
            holder.setText(R.id.nameTv, itemData.name).setImgUrl(R.id.coverIv, itemData.image)
        }
    }
}
