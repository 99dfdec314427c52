/*
 * Kotlin function object that takes a keyword string and refreshes the activity's result list each
 * time it is called. The keyword is only null-checked; it is never used.
 */
package app.search.result;

import app.main.ViewIds;

import com.jr.android.ui.searchResult.SearchResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.RecyclerViewX;

public final class SearchKeywordListener extends Lambda implements Function1 {

    public final SearchResultActivity activity;

    public SearchKeywordListener(SearchResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the typed overload. An argument that is not a
        // String fails the cast.
        invoke(((String) o));
        return Unit.INSTANCE;
    }

    public final void invoke(final String it) {
        // A null keyword throws here, before any refresh.
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).refresh();
    }
}
