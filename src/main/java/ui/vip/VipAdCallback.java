/*
 * A callback for a VIP ad detail request whose success handler ignores the returned data.
 */
package ui.vip;

import com.jr.android.model.VIPADModel;

import org.alnotia.core.callback.DetailCallback;

public final class VipAdCallback extends DetailCallback<VIPADModel.DataBean> {
    @Override
    public void suc(VIPADModel.DataBean value) {
    }
}
