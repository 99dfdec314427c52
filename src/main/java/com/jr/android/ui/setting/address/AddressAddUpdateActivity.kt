/*
 * Form for a new shipping address, or for editing one passed as the serialized "data" extra.
 * onInit subscribes to the "area" event so the pickers' choice can fill the area line.
 * onInitLayout prefills the fields when editing. One AddressSaveClickListener handles back,
 * opening the area picker and saving.
 */
package com.jr.android.ui.setting.address

import android.graphics.Color
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.feedback.EventBusManager
import app.setting.address.AddressAreaReceiver
import app.setting.address.AddressSaveClickListener
import app.setting.address.CheckChangeListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.AddressList
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.statusbar.StatusBarUtils

/**
 * Adds a shipping address, or edits the one given as "data" (AddressSaveClickListener saves it and finishes
 * with RESULT_OK). The area comes back from the area pickers as the "area" event (AddressAreaReceiver).
 */
class AddressAddUpdateActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_address_add_update

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        // Registered against this activity, so the "area" event from the pickers reaches
        // AddressAreaReceiver while the form is open.
        EventBusManager.addListener(this, AddressAreaReceiver(this), "area")
    }

    override fun onInitLayout() {
        val data = getSerializable("data") as AddressList?
        findViewById<TextView>(R.id.titleTv).text = if (data == null) "新增收货地址" else "编辑收货地址"
        findViewById<Switch>(R.id.defaultSc).setOnCheckedChangeListener(CheckChangeListener.INSTANCE)
        // A new address stops here, so the fields and area line keep the layout's own content.
        data ?: return
        findViewById<EditText>(R.id.nameTv).setText(data.addressee)
        findViewById<EditText>(R.id.phoneTv).setText(data.phone)
        findViewById<EditText>(R.id.detailTv).setText(data.detail)
        // The area line is filled only when a province exists; province 广东, city 深圳 and area 南山
        // give "广东 深圳 南山". The colour switches to #333333 for a chosen value.
        if (!data.province.isNullOrEmpty()) {
            findViewById<TextView>(R.id.addressTv).apply {
                text = "${data.province} ${data.city} ${data.area}"
                setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    override fun onBindListener() {
        onClick(AddressSaveClickListener(this), R.id.backIv, R.id.addressTv, R.id.addBtn)
    }
}
