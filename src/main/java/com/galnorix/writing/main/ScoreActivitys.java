/*
 * Same result screen plus a percentage score. After the parent sets up the views, it compares the
 * user's strokes with the reference strokes of character TXT_NUM in the local database and shows a
 * result such as "67分".
 */
package com.galnorix.writing.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.galnorix.writing.R;

/*
 * 25格的结果页：在结果页上再显示得分
 */
public class ScoreActivitys extends ScoreActivity {
	/**
	 * The same file the tests open as AppCase.DB.
	 */
	String DB_PATH = "/data/data/com.galnorix.writing/databases/";
	String DB_NAME = "PointDB.db";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView txt_score = (TextView) findViewById(R.id.txt_score);
		txt_score.setText(score(getIntent().getIntExtra("TXT_NUM", 0)) + "分");
	}

	// 书写的笔画(u_char_stroke)与该字的参考笔画(s_char_stroke)比较：顺序、笔画类型相同且外框相差不超过0.25才算对
	int score(int num) {
		// Opened fresh for each scoring and closed before returning.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
		String id = num + "";
		// One row with three counts: reference strokes that have a match, all reference strokes of
		// the character, and every row in u_char_stroke. A reference stroke matches only when some
		// user stroke has the same strokenum and strokeid and all four box edges within 0.25.
		Cursor cursor = db.rawQuery("select (select count(*) from s_char_stroke s where id=? and exists(select * from u_char_stroke u"
				+ " where u.strokenum=s.strokenum and u.strokeid=s.strokeid and abs(u.minX-s.minX)<=0.25 and abs(u.minY-s.minY)<=0.25"
				+ " and abs(u.maxX-s.maxX)<=0.25 and abs(u.maxY-s.maxY)<=0.25)) as r_count,"
				+ "(select count(*) from s_char_stroke where id=?) as s_count,(select count(*) from u_char_stroke) as u_count",
				new String[]{id, id});
		// Scalar subqueries always yield exactly one row, so moveToFirst succeeds.
		cursor.moveToFirst();
		int r_count = cursor.getInt(0);
		int s_count = cursor.getInt(1);
		int u_count = cursor.getInt(2);
		cursor.close();
		db.close();
		// No reference strokes gives 0. Otherwise the divisor is at least s_count and never zero.
		if (s_count == 0) {
			return 0;
		}
		// Dividing by the larger count penalises both missing and extra strokes. With 2 of 2
		// reference strokes matched but 3 written, the score is 200/3 = 66.7, which rounds to 67.
		return Math.round(100f * r_count / Math.max(s_count, u_count));
	}
}
