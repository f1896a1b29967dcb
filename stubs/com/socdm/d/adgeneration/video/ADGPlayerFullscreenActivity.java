// Stand-in for the video ad SDK's fullscreen activity: a row of its two buttons, laid out by its layout e.
package com.socdm.d.adgeneration.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

public class ADGPlayerFullscreenActivity extends Activity {
    Context a;
    Button c;
    Button d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = this;
        c = new Button(this);
        d = new Button(this);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(d);
        buttons.addView(c);
        e layout = new e(this, this);
        layout.addView(buttons);
        setContentView(layout);
    }
}
