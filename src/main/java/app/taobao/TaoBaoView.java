/*
 * View contract that receives the TaoBao model and a goods list page once their requests succeed.
 */
package app.taobao;

import com.jr.android.model.TaoBaoModel;
import com.jr.android.newModel.GoodsListModel;

import org.alnotia.core.mvp.BaseView;

public interface TaoBaoView extends BaseView<TaoBaoPresenter> {

    void getTaobaoSuc(TaoBaoModel model);

    void getYoulikeSuc(GoodsListModel value);
}
