package app.lorretec;

import com.jr.android.model.TaoBaoModel;
import com.jr.android.newModel.LorreTecModel;

import org.alnotia.core.mvp.BaseView;

/**
 * 新人免单 View接口
 */
public interface LorreTecView extends BaseView<LorreTecPresenter> {

    /**
     * 淘宝数据 成功回调
     */
    void getTaobaoSuc(TaoBaoModel data);

    /**
     * 商品列表 成功回调
     */
    void getYoulikeSuc(LorreTecModel data);
}
