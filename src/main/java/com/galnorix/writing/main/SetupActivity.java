/*
 * Static settings and help screen. Its only control is a back button that finishes the activity,
 * and like the other screens it tints the status bar and reports page start and end to analytics
 * around resume and pause.
 */
package com.galnorix.writing.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.galnorix.writing.R;
import com.galnorix.writing.helper.SystemBarTintManager;

/*
 * 设置与帮助页
 */
public class SetupActivity extends Activity {
	protected SystemBarTintManager mTintManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_activity_layout);
		findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Added before the tint manager is built, as on the result screen, because the manager
		// reads it when constructed.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		mTintManager = new SystemBarTintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setTintResource(R.color.blueqian);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SetupActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetupActivity");
		MobclickAgent.onPause(this);
	}
}
