/*
 * Receives the boolean outcome of a cache clear, shows a success or failure toast through the
 * presenter's activity, and then dismisses that activity's loading dialog in either case.
 */
package app.about.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheHandler extends Lambda implements Function1 {

    public final AboutPresenter presenter;

    public ClearCacheHandler(AboutPresenter presenter1) {
        super(1);
        presenter = presenter1;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is unboxed from Boolean, so a null result throws here before any toast or
        // dismissal.
        this.invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean result) {
        if (result) {
            presenter.activity.getActivity().toast("全部清理了");
        } else {
            presenter.activity.getActivity().toast("清理失败");
        }
        //缓存清理完成 取消dialog
        presenter.activity.getActivity().getLoadingDialog().dismiss();
    }
}
