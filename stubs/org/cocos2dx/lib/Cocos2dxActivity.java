// Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib), which hosts the native game: a
// plain Activity whose content is an empty frame where the engine would draw the game.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
