package app.screen;

import com.jr.android.ui.WebFragment;

import i.b.d.c.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebPresenterFactory extends Lambda<d_2> implements Function0<d_2> {
    public final WebFragment fragment;

    public WebPresenterFactory(WebFragment webFragment) {
        super(0);
        this.fragment = webFragment;
    }

    @Override
    public final d_2 invoke() {
        return new d_2(this.fragment.getActivity());
    }
}
