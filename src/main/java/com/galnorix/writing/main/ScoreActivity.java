/*
 * Result screen of one writing attempt. It reads the character, its pinyin and the saved picture
 * path from the starting Intent and shows them. It then ends with RESULT_OK and "again" or "next"
 * in the Data extra, which the writing screen acts on. The status bar is tinted on creation, and
 * analytics page timing opens in onResume and closes in onPause. ScoreActivitys reuses this
 * onCreate and adds a score to the same layout.
 */
package com.galnorix.writing.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.galnorix.writing.R;
import com.galnorix.writing.helper.SystemBarTintManager;

/*
 * 结果页：显示写好的字的图片、汉字和拼音，再写一次或下一个
 */
public class ScoreActivity extends Activity {
	ImageView image_txt;
	TextView txt_hz;
	Button bt_again, bt_next;
	/**
	 * Protected so subclasses and the tests can read it.
	 */
	protected SystemBarTintManager mTintManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_activity_layout);
		image_txt = (ImageView) findViewById(R.id.image_txt);
		txt_hz = (TextView) findViewById(R.id.txt_hz);
		bt_again = (Button) findViewById(R.id.bt_again);
		bt_next = (Button) findViewById(R.id.bt_next);

		Intent in = getIntent();
		// A missing extra comes back null and is printed as the text "null".
		txt_hz.setText(in.getStringExtra("TXT_NAME") + "  " + in.getStringExtra("TXT_NAME_PY"));
		ImageLoader.getInstance().displayImage("file://" + in.getStringExtra("PATH"), image_txt);

		bt_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back("again");// 同一个字再写一次
			}
		});
		bt_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back("next");// 换下一个字
			}
		});

		// The translucent flag has to be set before the manager is built, because the manager
		// checks it in its constructor when deciding whether to add its tint view.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		mTintManager = new SystemBarTintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setTintResource(R.color.blueqian);
	}

	// 返回书写页，Data为again或next
	void back(String result) {
		Intent in = new Intent();
		in.putExtra("Data", result);
		// The result has to be set before finish so it is delivered when this screen closes.
		setResult(RESULT_OK, in);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause, so every start is paired with an end.
		MobclickAgent.onPageStart("ScoreActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ScoreActivity");
		MobclickAgent.onPause(this);
	}
}
