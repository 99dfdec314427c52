package app.privilege.dialogs;

import com.jr.android.newModel.Bank;

import java.util.List;

import org.alnotia.core.callback.DetailCallback;

/**
 * The hot brands of the rank list for the view.
 */
public final class PrivilegeRankCallback extends DetailCallback<List<Bank>> {
    public final CenterPresenterImpl presenter;

    public PrivilegeRankCallback(CenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void suc(List<Bank> value) {
        presenter.view.getRankSuc(value);
    }
}
