/*
 * Lists the user's shipping addresses and lets them be added, edited and deleted. start() loads
 * address/list through AddressListCallback, which is given this activity. AddressListClickListener
 * handles the add and back buttons. AddressItemChildClickListener handles each row's delete and
 * edit icons. Deleting asks first, then calls address/delete and drops the row from the adapter's
 * data only when the reply code is SUC.
 */
package com.jr.android.ui.setting.address

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.endpoints.ApiUrls
import app.setting.address.AddressDeleteCallback
import app.setting.address.AddressItemChildClickListener
import app.setting.address.AddressListCallback
import app.setting.address.AddressListClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.AddressList
import lib.base.router.navigation.NavigationBuilder
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.model.ApiResponse
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback

/** The user's shipping addresses (address/list): add, edit and delete them. */
class AddressListActivity : BaseActivity() {

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, AddressListActivity::class.java).navigation()
        }
    }

    /**
     * Created with the activity, so it already exists when onInitLayout attaches it and when
     * deleteAddress reads it.
     */
    val adapter = Adapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_address_list

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        findViewById<TextView>(R.id.titleTv).text = "收货地址"
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The no-message layout is attached to the same recycler view, to stand in while the
        // adapter has no rows.
        adapter.setEmptyView(R.layout.app_include_no_msg, findViewById(R.id.recyclerView))
    }

    override fun onBindListener() {
        onClick(AddressListClickListener(this), R.id.addTv, R.id.backIv)
        // Each row registers deleteTv and updateIv as child click targets in onBindData; this
        // listener receives those taps.
        adapter.setOnItemChildClickListener(AddressItemChildClickListener(this))
    }

    override fun start() {
        // A GET without parameters, sent again each time start() runs.
        HttpRequest.RequestBuilder(ApiUrls.address_list)
            .binder(this)
            .get()
            .enqueue(AddressListCallback(this))
    }

    /** Asks, then deletes the address at [position] (address/delete); the row goes once the server agrees. */
    fun deleteAddress(position: Int) {
        // A position that gives no item ends here, before the dialog is shown.
        val item = adapter.getItem(position) ?: return
        isOkDialog().default_("确定删除该地址？").setBtnRight("删除").show { _, isOk ->
            if (isOk) {
                // Built before the request, so one callback instance carrying the position handles
                // both success and failure.
                val removed = AddressDeleteCallback(this, position)
                HttpRequest.RequestBuilder(ApiUrls.address_delete)
                    .binder(this)
                    .addParams("id", item.id)
                    .enqueue(object : HttpCallback<ApiResponse>() {
                        override fun onResponse(value: ApiResponse?) {
                            if (value != null && value.code == SUC) {
                                // The item is taken out of the adapter's data first, then
                                // AddressDeleteCallback gets the same response.
                                adapter.data.remove(item)
                                removed.onResponse(value)
                            } else {
                                // A null reply, or any code other than SUC, shows the server's msg
                                // or 删除失败, and the row stays.
                                toast(value?.msg ?: "删除失败")
                            }
                        }

                        override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                            // Failures go straight to AddressDeleteCallback, and the data list is
                            // left as it was.
                            removed.onFailure(e, isNetworkError)
                        }
                    })
            }
        }
    }

    class Adapter : BaseAdapter<AddressList>(R.layout.item_address) {
        /**
         * The address line joins only the non-empty parts with single spaces: province 广东, city
         * null, area 南山 and detail 1号 give "广东 南山 1号".
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: AddressList, viewType: Int) {
            holder.setText(R.id.nameTv, itemData.addressee)
                .setText(R.id.phoneTv, itemData.phone)
                .setText(R.id.addressTv, listOf(itemData.province, itemData.city, itemData.area, itemData.detail)
                    .filter { !it.isNullOrEmpty() }.joinToString(" "))
                .addOnClickListener(R.id.deleteTv, R.id.updateIv)
        }
    }
}
