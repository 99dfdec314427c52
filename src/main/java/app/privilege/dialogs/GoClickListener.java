package app.privilege.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * "去开启" of the location prompt: opens the system location settings (the prompt is checked again
 * on resume).
 */
public final class GoClickListener implements View.OnClickListener {
    public final PriviegeCenterFragment fragment;

    public GoClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            fragment.toast("请在系统设置中开启定位");
        }
    }
}
