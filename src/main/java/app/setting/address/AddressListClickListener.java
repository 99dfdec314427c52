/*
 * Handles clicks on the address list screen's top controls, using the view id. The add button
 * opens AddressAddUpdateActivity without the "data" parameter that the row edit path passes. It
 * also attaches an AddressAddResultHandler, which reloads the list after a successful save. The
 * back icon acts like the system back button, and other views are ignored.
 */
package app.setting.address;

import android.view.View;

import com.jr.android.ui.setting.address.AddressAddUpdateActivity;
import com.jr.android.ui.setting.address.AddressListActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.base.router.navigation.NavigationBuilder;

public final class AddressListClickListener extends Lambda implements Function1 {
    public final AddressListActivity activity;

    public AddressListClickListener(AddressListActivity addressListActivity) {
        super(1);
        this.activity = addressListActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        int id = view.getId();
        if (id != R.id.addTv) {
            if (id == R.id.backIv) {
                this.activity.onBackPressed();
            }
            return;
        }
        // The handler keeps a reference to this listener so it can reach the activity when the
        // result arrives.
        new NavigationBuilder(this.activity, AddressAddUpdateActivity.class).navigation(new AddressAddResultHandler(this));
    }
}
