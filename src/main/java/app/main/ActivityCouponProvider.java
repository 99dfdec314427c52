/*
 * Zero-argument factory that returns a new ActivityPanel bound to the stored activity on every
 * invoke. Callers wanting one shared panel must keep the first result.
 */
package app.main;

import com.jr.android.BaseActivity;

import org.alnotia.widget.panel.ActivityPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCouponProvider extends Lambda<ActivityPanel> implements Function0<ActivityPanel>{
    public final BaseActivity activity;
    public ActivityCouponProvider(BaseActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    public final ActivityPanel invoke(){
        return new ActivityPanel(activity);
    }
}
