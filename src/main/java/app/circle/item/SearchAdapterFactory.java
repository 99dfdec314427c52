/*
 * Creates a new SearchCir3PW.Adapter each time it is invoked. It is a stateless no-argument
 * function, shared through the INSTANCE singleton.
 */
package app.circle.item;

import com.jr.android.ui.circle.item3.SearchCir3PW;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchAdapterFactory extends Lambda<SearchCir3PW.Adapter> implements Function0<SearchCir3PW.Adapter> {
    public static final SearchAdapterFactory INSTANCE = new SearchAdapterFactory();

    public SearchAdapterFactory() {
        super(0);
    }

    @Override
    public final SearchCir3PW.Adapter invoke() {
        return new SearchCir3PW.Adapter();
    }
}
