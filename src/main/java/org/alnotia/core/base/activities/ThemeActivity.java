package org.alnotia.core.base.activities;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities (BaseActivity builds on it): the screen itself and short messages.
 * Java, so that Kotlin callers can write both {@code activity} and {@code getActivity()}.
 */
public abstract class ThemeActivity extends AppCompatActivity {

    public ThemeActivity getActivity() {
        return this;
    }

    public void toast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
