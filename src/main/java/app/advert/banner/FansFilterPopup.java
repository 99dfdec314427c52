/*
 * Drop-down PopupWindow that shows the fans filter radio buttons, preselects the one matching the
 * current filter code and reports a new choice through FansFilterChangeListener. Selection and
 * dismissal are separate callbacks. The selection listener receives the code, while
 * dismissListener runs through PopupDismissListener whenever the window closes, including after a
 * selection. The shorter constructors fill in wrap-content size or a no-op dismiss callback and
 * all end in the full constructor.
 */
package app.advert.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FansFilterPopup extends PopupWindow {
    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
    }

    public FansFilterPopup(Context context, int type, int width, int height, Function1<? super Integer, Unit> listener, Function0<Unit> dismissListener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(dismissListener, "dismissListener");
        setWidth(width);
        setHeight(height);
        // Being focusable and outside-touchable lets a tap outside the window, or the back key,
        // dismiss it. The null background leaves only the inflated layout visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(null);
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // window size comes from the width and height set above.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_fans, null);
        setContentView(contentView);
        RadioButton allRadio = (RadioButton) contentView.findViewById(R.id.allRb);
        RadioButton validRadio = (RadioButton) contentView.findViewById(R.id.validRb);
        RadioButton invalidRadio = (RadioButton) contentView.findViewById(R.id.invalidRb);
        RadioButton vipRadio = (RadioButton) contentView.findViewById(R.id.vipRb);
        RadioButton svipRadio = (RadioButton) contentView.findViewById(R.id.svipRb);
        RadioButton foreverSvipRadio = (RadioButton) contentView.findViewById(R.id.foreverSvipRb);
        // Preselects the button for the incoming code, 0 through 5. Any other value leaves the
        // layout's default check state.
        switch (type) {
            case 0:
                Intrinsics.checkExpressionValueIsNotNull(allRadio, "allRb");
                allRadio.setChecked(true);
                break;
            case 1:
                Intrinsics.checkExpressionValueIsNotNull(validRadio, "validRb");
                validRadio.setChecked(true);
                break;
            case 2:
                Intrinsics.checkExpressionValueIsNotNull(invalidRadio, "invalidRb");
                invalidRadio.setChecked(true);
                break;
            case 3:
                Intrinsics.checkExpressionValueIsNotNull(vipRadio, "vipRb");
                vipRadio.setChecked(true);
                break;
            case 4:
                Intrinsics.checkExpressionValueIsNotNull(svipRadio, "svipRb");
                svipRadio.setChecked(true);
                break;
            case 5:
                Intrinsics.checkExpressionValueIsNotNull(foreverSvipRadio, "foreverSvipRb");
                foreverSvipRadio.setChecked(true);
                break;
        }
        ((RadioGroup) contentView.findViewById(R.id.orderRg)).setOnCheckedChangeListener(new FansFilterChangeListener(this, allRadio, listener, validRadio, invalidRadio, vipRadio, svipRadio, foreverSvipRadio));
        // Wrapping the Kotlin function makes it run on every dismissal, however the dismissal was
        // triggered.
        setOnDismissListener(new PopupDismissListener(dismissListener));
    }

    // Default-argument constructor: bit 8 of the mask means dismissListener was omitted.
    public FansFilterPopup(Context context, int type, Function1 listener, Function0 dismissListener, int mask, DefaultConstructorMarker marker) {
        this(context, type, listener, (mask & 8) != 0 ? EmptyDismissAction.INSTANCE : dismissListener);
    }

    // Default-argument constructor: bit 0x20 of the mask means dismissListener was omitted.
    public FansFilterPopup(Context context, int type, int width, int height, Function1 listener, Function0 dismissListener, int mask, DefaultConstructorMarker marker) {
        this(context, type, width, height, listener, (mask & 32) != 0 ? EmptyAction.INSTANCE : dismissListener);
    }

    public FansFilterPopup(Context context, int type, Function1<? super Integer, Unit> listener, Function0<Unit> dismissListener) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so this form sizes the window to its content.
        // The checks after this() repeat the argument checks the full constructor already made.
        this(context, type, -2, -2, listener, dismissListener);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(dismissListener, "dismissListener");
    }
}
