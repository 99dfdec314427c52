/*
 * Recomputes the expected earnings each time the quantity text changes, as price times quantity.
 * The fragment item's ratio stands in when no price is typed. The submit view is enabled once a
 * result is shown.
 */
package app.signin.increase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.jr.android.newModel.ValueAddCenter;
import com.jr.android.ui.signinRedpacket.YuanbaoIncreaseFragment;

import app.main.ViewIds;

import org.alnotia.utils.DensityUtils;
import org.alnotia.utils.text.StringUtils;

import org.alnotia.core.widgets.EditTextClear;

public final class YuanbaoTextWatcher implements TextWatcher {
    
    public final YuanbaoIncreaseFragment fragment;

    public YuanbaoTextWatcher(YuanbaoIncreaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppCompatEditText yuanbaoNumEtc = (EditTextClear) fragment.getView().findViewById(ViewIds.yuanbaoNumEtc);
        // An empty quantity returns early, leaving the earnings text and the submit state as they
        // were.
        if (StringUtils.INSTANCE.isEmpty(String.valueOf(yuanbaoNumEtc.getText()))) return;
        String ratio;
        if (StringUtils.INSTANCE.isEmpty(String.valueOf(((EditTextClear) fragment.getView().findViewById(ViewIds.yuanbaoPriceEtc)).getText()))) {
            // 未输入单价时使用默认比例
            ValueAddCenter item = fragment.getItem();
            // With no item or no ratio, the price becomes an empty string, which makes parseDouble
            // throw below.
            ratio = item != null && item.getRatio() != null ? item.getRatio() : "";
        } else {
            AppCompatEditText yuanbaoPriceEtc = (EditTextClear) fragment.getView().findViewById(ViewIds.yuanbaoPriceEtc);
            ratio = String.valueOf(yuanbaoPriceEtc.getText());
        }
        TextView earningTv = fragment.getView().findViewById(ViewIds.earningTv);
        try {
            // Price 0.2 and quantity 50 give 10.0 before numberSplit formats it; any parse failure
            // returns before the submit view is enabled.
            earningTv.setText(String.valueOf(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(ratio) * Double.parseDouble(String.valueOf(yuanbaoNumEtc.getText())))));
        } catch (NumberFormatException e) {
            return;
        }
        TextView yuanbaoIncreaseTv = fragment.getView().findViewById(ViewIds.yuanbaoIncreaseTv);
        // Only ever enabled here; nothing in this watcher disables it again.
        yuanbaoIncreaseTv.setEnabled(true);
    }
}
