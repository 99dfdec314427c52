/*
 * Passes the advert data to CenterView.getAdvSuc; start, end and failure keep DetailCallback's own
 * behaviour.
 */
package app.privilege.dialogs;

import com.jr.android.newModel.TequanAdvModel;

import org.alnotia.core.callback.DetailCallback;

/**
 * The privilege adverts (home/tequan) for the view.
 */
public final class TequanAdvCallback extends DetailCallback<TequanAdvModel.DataBean> {
    public final CenterPresenterImpl presenter;

    public TequanAdvCallback(CenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void suc(TequanAdvModel.DataBean value) {
        presenter.view.getAdvSuc(value);
    }
}
