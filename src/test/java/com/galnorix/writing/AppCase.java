/*
 * Shared base for the app's Robolectric tests, run on a 360x640dp xhdpi device with native
 * graphics. Before each test it prepares the device and deletes the app database, so every test
 * starts with the database the app creates on its first screen start. Helpers then open that
 * database, read one integer column, and draw strokes on a view by dispatching touch events. They
 * also redraw a stored reference character, and press the finish button and wait for the next
 * screen's Intent.
 */
package com.galnorix.writing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/*
 * 测试的共用部分：AppStart的设备部分、新的数据库、在田字格上写字、点完成
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppCase {
	/**
	 * The same path ScoreActivitys opens for scoring.
	 */
	public static final String DB = "/data/data/com.galnorix.writing/databases/PointDB.db";

	@Before
	public void device() throws Exception {
		AppStart.device();
		// Removing the file makes the next screen start create it again, so no test sees rows left
		// by another.
		new File(DB).delete();
	}

	public static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE. The tests read and write textnum and num_show in this "data"
		// file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	public static SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
	}

	// 一列整数
	public static List<Integer> ints(String sql, String... args) {
		// Each call opens and closes its own connection, so it sees rows committed through any
		// other connection.
		SQLiteDatabase db = db();
		Cursor c = db.rawQuery(sql, args);
		List<Integer> out = new ArrayList<Integer>();
		while (c.moveToNext()) {
			// Only the first column is read, converted to int.
			out.add(c.getInt(0));
		}
		c.close();
		db.close();
		return out;
	}

	// 一笔：依次经过的点，坐标是田字格宽度的比例（错开格线，像手指一样不正好落在格线上）
	public static void stroke(View pad, float... points) {
		// Both axes are scaled by the width, so vertical positions are also fractions of the
		// width. The view must be laid out first, or every event lands at 0,0.
		float w = pad.getWidth();
		float[] xy = new float[points.length];
		for (int i = 0; i < xy.length; i++) {
			xy[i] = points[i] + 0.013f;
		}
		// All events share one timestamp, and only their positions differ.
		long t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0] * w, xy[1] * w, 0));
		// Points come in x,y pairs, so an even count of at least two is required. Each segment is
		// split into 40 moves: from .15 to .85 the k-th move lies at .163 + .7*k/40 of the width.
		for (int i = 2; i < xy.length; i += 2) {
			for (int k = 1; k <= 40; k++) {
				float x = xy[i - 2] + (xy[i] - xy[i - 2]) * k / 40;
				float y = xy[i - 1] + (xy[i + 1] - xy[i - 1]) * k / 40;
				pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x * w, y * w, 0));
			}
		}
		int n = xy.length;
		// UP is sent at the last point, which closes the stroke.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[n - 2] * w, xy[n - 1] * w, 0));
	}

	// 按笔画类型在外框里写一笔
	public static void stroke(View pad, int type, float minX, float minY, float maxX, float maxY) {
		// Midpoints put straight strokes through the middle of their box.
		float midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
		switch (type) {
		case 1: stroke(pad, minX, midY, maxX, midY); break;// 横
		case 2: stroke(pad, midX, minY, midX, maxY); break;// 竖
		case 3: stroke(pad, maxX, minY, minX, maxY); break;// 撇
		case 4: stroke(pad, minX, minY, maxX, maxY); break;// 点、捺
		case 5: stroke(pad, minX, maxY, maxX, minY); break;// 提
		case 6: stroke(pad, minX, minY, maxX, minY, maxX, maxY); break;// 横折
		case 7: stroke(pad, minX, minY, minX, maxY, maxX, maxY); break;// 竖折
		default: stroke(pad, minX, minY, maxX, minY, minX, maxY); break;// 横撇
		}
	}

	// 按s_char_stroke中的笔顺写出第id个字
	public static void writeChar(View pad, int id) {
		SQLiteDatabase db = db();
		// Reference strokes in writing order, each redrawn as its type's shape inside its stored
		// box.
		Cursor c = db.rawQuery("select strokeid,minX,minY,maxX,maxY from s_char_stroke where id=? order by strokenum", new String[]{id + ""});
		while (c.moveToNext()) {
			stroke(pad, c.getInt(0), c.getFloat(1), c.getFloat(2), c.getFloat(3), c.getFloat(4));
		}
		c.close();
		db.close();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void idle() {
		// Advances the paused main looper by 10ms, running every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	// 点完成，等到结果页的Intent
	public static Intent finish(Activity activity) throws Exception {
		activity.findViewById(R.id.bt_end).performClick();
		Intent next = null;
		// The next screen is not started during the click itself. So up to 1000 rounds alternate
		// looper idling with real 5ms sleeps that let other threads progress, about 5s of real
		// time at most.
		for (int i = 0; i < 1000 && next == null; i++) {
			idle();
			next = shadowOf(activity).getNextStartedActivity();
			Thread.sleep(5);
		}
		// One more idle runs work posted after the start.
		idle();
		assertNotNull(next);
		return next;
	}
}
