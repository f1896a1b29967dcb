// Stand-in for the Cocos2d-x engine's activity: a plain Activity; the engine itself is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity
{
	protected boolean m_bEnableVirtualButton = false;

	public void setEnableVirtualButton(boolean bEnable)
	{ m_bEnableVirtualButton = bEnable; }
}
