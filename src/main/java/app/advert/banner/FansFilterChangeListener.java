/*
 * Reacts to a selection in the fans filter popup's radio group: it closes the popup, keeps the
 * chosen button checked and passes a numeric filter code to the caller's listener. The codes are
 * all 0, valid 1, invalid 2, vip 3, svip 4 and forever svip 5. FansFilterPopup uses the same
 * numbering to preselect a button, so a code handed back here can be passed in as the next type.
 */
package app.advert.banner;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvonia.www.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FansFilterChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioButton $allRadio;
    public final RadioButton $foreverSvipRadio;
    public final RadioButton $invalidRadio;
    /**
     * Callback that receives the filter code as a boxed Integer; it is the listener given to
     * FansFilterPopup.
     */
    public final Function1 $listener;
    public final RadioButton $svipRadio;
    public final RadioButton $validRadio;
    public final RadioButton $vipRadio;
    public final FansFilterPopup this$0;

    public FansFilterChangeListener(FansFilterPopup popup, RadioButton allRadio, Function1 listener, RadioButton validRadio, RadioButton invalidRadio, RadioButton vipRadio, RadioButton svipRadio, RadioButton foreverSvipRadio) {
        this.this$0 = popup;
        this.$allRadio = allRadio;
        this.$listener = listener;
        this.$validRadio = validRadio;
        this.$invalidRadio = invalidRadio;
        this.$vipRadio = vipRadio;
        this.$svipRadio = svipRadio;
        this.$foreverSvipRadio = foreverSvipRadio;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.allRb:
                // Dismissing first means the popup's dismiss callback, wired through
                // PopupDismissListener, runs before the filter code reaches the listener.
                this.this$0.dismiss();
                RadioButton allRadio = this.$allRadio;
                Intrinsics.checkExpressionValueIsNotNull(allRadio, "allRb");
                // Re-asserts the checked state on the chosen button, so the button shown matches
                // the code being sent.
                allRadio.setChecked(true);
                // Code 0 belongs to the all button. The other branches differ only in which button
                // they check and which code they send.
                this.$listener.invoke(Integer.valueOf(0));
                return;
            case R.id.foreverSvipRb:
                this.this$0.dismiss();
                RadioButton foreverSvipRadio = this.$foreverSvipRadio;
                Intrinsics.checkExpressionValueIsNotNull(foreverSvipRadio, "foreverSvipRb");
                foreverSvipRadio.setChecked(true);
                this.$listener.invoke(Integer.valueOf(5));
                return;
            case R.id.invalidRb:
                this.this$0.dismiss();
                RadioButton invalidRadio = this.$invalidRadio;
                Intrinsics.checkExpressionValueIsNotNull(invalidRadio, "invalidRb");
                invalidRadio.setChecked(true);
                this.$listener.invoke(Integer.valueOf(2));
                return;
            case R.id.svipRb:
                this.this$0.dismiss();
                RadioButton svipRadio = this.$svipRadio;
                Intrinsics.checkExpressionValueIsNotNull(svipRadio, "svipRb");
                svipRadio.setChecked(true);
                this.$listener.invoke(Integer.valueOf(4));
                return;
            case R.id.validRb:
                this.this$0.dismiss();
                RadioButton validRadio = this.$validRadio;
                Intrinsics.checkExpressionValueIsNotNull(validRadio, "validRb");
                validRadio.setChecked(true);
                this.$listener.invoke(Integer.valueOf(1));
                return;
            case R.id.vipRb:
                this.this$0.dismiss();
                RadioButton vipRadio = this.$vipRadio;
                Intrinsics.checkExpressionValueIsNotNull(vipRadio, "vipRb");
                vipRadio.setChecked(true);
                this.$listener.invoke(Integer.valueOf(3));
                return;
            // Any other id is ignored and the popup stays open, for example the -1 the group
            // reports when its check is cleared.
            default:
                return;
        }
    }
}
