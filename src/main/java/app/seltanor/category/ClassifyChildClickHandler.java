/*
 * Kotlin-function-style click handler for a child category in ClassifyActivity's content adapter.
 * It opens ClassifyActivity2 with three values: the child's name as title, a fixed source tag, and
 * a search text made from that name plus the activity's current keyword. The boxed invoke unboxes
 * the position and forwards to the typed invoke.
 */
package app.seltanor.category;

import android.content.Context;
import android.view.View;

import com.jr.android.newModel.SuperCategoryModel;
import com.jr.android.ui.classfiy.ClassifyActivity;
import com.jr.android.ui.classfiy.ClassifyActivity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClassifyChildClickHandler extends Lambda<Unit> implements Function3<View, Integer, SuperCategoryModel.DataBean.ChildBean, Unit> {
    public final ClassifyActivity.ClassifyContentAdapter adapter;
    public ClassifyChildClickHandler(ClassifyActivity.ClassifyContentAdapter contentAdapter) {
        // Arity 3 matches the three arguments of Function3.
        super(3);
        this.adapter = contentAdapter;
    }

    @Override
    public Unit invoke(View itemView, Integer position, SuperCategoryModel.DataBean.ChildBean data) {
        invoke(itemView, position.intValue(), data);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View itemView, int position, @NotNull SuperCategoryModel.DataBean.ChildBean data){
        Intrinsics.checkParameterIsNotNull(itemView, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ClassifyActivity2.Companion companion = ClassifyActivity2.Companion;
        Context context = this.adapter.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        String name = data.name;
        Intrinsics.checkExpressionValueIsNotNull(name, "data.name");
        // Example: name "Shoes" and keyword "red" give "Shoes red". A null keyword gives "Shoes
        // null", because string concatenation prints null.
        String searchText =  data.name + " " + this.adapter.activity.keyword;
        companion.action(context, name, "haodanku",searchText);
    }
}
