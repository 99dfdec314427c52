/*
 * Handles clicks on the address add/edit screen: back, choosing the region, and saving. Saving
 * reads the five form fields and stops at the first empty required one with a toast. It then
 * splits the region text into its three parts and sends an update or an add request, depending on
 * whether the screen was opened with an existing address.
 */
package app.setting.address

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.main.ViewIds
import org.alnotia.http.HttpRequest
import org.alnotia.utils.text.StringUtils
import com.jr.android.newModel.AddressList
import com.jr.android.ui.setting.address.AddressAddUpdateActivity
import com.jr.android.ui.setting.area.SelectorAreaActivity1
import com.jalvonia.www.R

class AddressSaveClickListener(@JvmField val activity: AddressAddUpdateActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {

        when (view.id) {

            R.id.backIv -> activity.onBackPressed()

            R.id.addressTv -> activity.startActivity(SelectorAreaActivity1::class.java).addParams("title", "选择城市").navigation()

            R.id.addBtn -> {

                var nickname = activity.findViewById<EditText>(ViewIds.nameTv).text.toString()
                val phone = activity.findViewById<EditText>(ViewIds.phoneTv).text.toString()
                val fullAddress = activity.findViewById<TextView>(ViewIds.addressTv).text.toString()
                val detail = activity.findViewById<EditText>(ViewIds.detailTv).text.toString()
                // The default switch is sent as an integer flag: checked gives 1, unchecked 0.
                val default = if (activity.findViewById<Switch>(ViewIds.defaultSc).isChecked) 1 else 0

                // Checks run in form order, so with both name and phone empty only the name
                // message appears; each failure returns without sending anything.
                if (StringUtils.isEmpty(nickname)) { activity.toast("姓名不能为空"); return }

                if (StringUtils.isEmpty(phone)) { activity.toast("手机号码不能为空"); return }

                if (StringUtils.isEmpty(fullAddress)) { activity.toast("请选择地址"); return }

                if (StringUtils.isEmpty(detail)) { activity.toast("详细地址不能为空"); return }

                // the selected address reads "province city area"
                val addressParts = fullAddress.split(" ")
                // an existing address is passed in when editing
                val addressData = activity.getSerializable("data") as AddressList?

                if (addressData != null) {

                    // Editing sends the same fields as an add plus the existing record's id; label
                    // is sent empty in both branches. For example, region text "A B C" gives
                    // province A, city B and area C.
                    HttpRequest.RequestBuilder("address/update")
                        .binder(activity)
                        .addParams("addressee", nickname)
                        .addParams("phone", phone)
                        .addParams("province", addressParts[0])
                        .addParams("city", addressParts[1])
                        .addParams("area", addressParts[2])
                        .addParams("detail", detail)
                        .addParams("label", "")
                        .addParams("id", addressData.id)
                        .addParams("default", default)
                        .enqueue(EditResultCallback(this))

                } else {

                    // Creating sends no id, and the response goes to ModifyResponseCallback rather
                    // than EditResultCallback.
                    HttpRequest.RequestBuilder("address/add")
                        .binder(activity)
                        .addParams("addressee", nickname)
                        .addParams("phone", phone)
                        .addParams("province", addressParts[0])
                        .addParams("city", addressParts[1])
                        .addParams("area", addressParts[2])
                        .addParams("detail", detail)
                        .addParams("label", "")
                        .addParams("default", default)
                        .enqueue(ModifyResponseCallback(this))
                }
            }
        }
    }
}
