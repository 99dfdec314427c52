package ui.vip;

import com.jr.android.model.VIPADModel;

import lib.common.net.callback.DetailCallback;

public final class VipAdCallback extends DetailCallback<VIPADModel.DataBean> {
    /**
     * The successful result is ignored, so this request has no visible effect.
     */
    @Override
    public void suc(VIPADModel.DataBean value) {
    }
}
