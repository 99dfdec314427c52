/*
 * Loads the FGT list into a RecyclerViewXX for the talentcat given in the fragment arguments.
 * params asks products/talent for a page of 10. A refresh shows only clickdata, while load-more
 * appends clickdata, newdata and topdata together.
 */
package app.ui.index.findgoodthings

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.FGTListItem
import com.jr.android.newModel.FGTListModel
import com.jr.android.ui.index.findGoodThings.FGTListFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class FGTListLoader(private val fragment: FGTListFragment) : RecyclerViewX.OnBindListener<FGTListModel>() {
    /**
     * This is the page sent with the next request; a first request resets it to 1.
     */
    var page = 1

    override fun onLoadMore(model: FGTListModel) {
        // The server next_page is used when present, otherwise the page rises by one, for example
        // from 2 to 3.
        page = model.next_page?.toInt() ?: (page + 1)
        // When model.data is null, neither the list nor the end state changes.
        model.data?.let {
            val list: MutableList<FGTListItem> = ArrayList()
            list.addAll(it.clickdata)
            list.addAll(it.newdata)
            list.addAll(it.topdata)
            // The end of loading is signalled only when all three lists are empty.
            if (list.isEmpty())
                fragment.view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).loadMoreEnd()
            else
                fragment.adapter.addData(list)
        }
    }

    override fun onRefresh(model: FGTListModel) {
        page = model.next_page?.toInt() ?: (page + 1)
        model.data?.let {
            // Only the click data is shown on refresh
            val list: MutableList<FGTListItem> = ArrayList()
            list.addAll(it.clickdata)
            if (list.isEmpty())
                // The no-data state is set on the inner recyclerViewX, whereas loadMoreEnd is
                // called on the outer view.
                fragment.view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
            else
                fragment.adapter.setNewData(list)
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, isFirst: Boolean) {
        if (isFirst)
            page = 1
        // arguments!! throws if the fragment was created without arguments.
        builder.binder(fragment.activity)
            .addParams("talentcat", fragment.arguments!!.getString("talentcat", ""))
            .addParams("page", page)
            .addParams("size", 10)
    }

    override fun url(): String = "products/talent"
}
