/*
 * SQLiteOpenHelper that creates six tables the first time its database file is opened: characters,
 * a character-to-stroke link, stroke bounding boxes and point angles, plus u_ tables of the same
 * kinds. onUpgrade does nothing, so raising the version leaves the existing schema and data as
 * they are.
 */
package com.galnorix.writing.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * 创建6个数据库表的Helper实体类。
 */

public class MyDBHelper extends SQLiteOpenHelper {
	public static final String CHARACTERS_DB = "create table s_character("
			+ "id integer primary key autoincrement," +  "chinese text,"
			+ "pinyin text,"+"pointsString text)";
	/**
	 * Link table with no key, so the same id and strokeid pair can be stored more than once.
	 */
	public static final String CHARACTERS_STROKE_DB="create table s_char_stroke("+ "id integer,"+"strokeid integer)";
	
	/**
	 * One row per stroke, holding its bounding box as separate min and max coordinates.
	 */
	public static final String STROKE_DB = "create table s_stroke("
			+ "strokeid integer primary key autoincrement," + "minX real,"
			+ "minY real, maxX real," + "maxY real)";//四个点坐标分离
	
	public static final String ANGLE_DB = "create table s_angle("
			+ "id integer primary key autoincrement,"+ "strokeid integer," 
			+ "pointX real,"+ "pointY real,"+ "angle real,"+"angleTag integer)";
	
	public static final String USTROKE_DB = "create table u_stroke("
			+ "id integer primary key autoincrement," + "strokeid integer,"
			+ "minX real," + "minY real, maxX real," + "maxY real,"//四个点坐标分离
			+ "name txt)";
	
	/**
	 * Here id is a plain column, not an autoincrement key, so several rows can share one id.
	 */
	public static final String UANGLE_DB = "create table u_angle("
			+ "id integer,"+ "strokeid integer," 
			+ "pointX real,"+ "pointY real,"+ "angle real,"+"angleTag integer)";
	
	private Context mContext;

	public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		mContext = context;
	}

	/**
	 * Runs only when the database file does not yet exist; edits to these statements do not reach
	 * databases that were already created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CHARACTERS_DB);
		db.execSQL(CHARACTERS_STROKE_DB);
		db.execSQL(STROKE_DB);
		db.execSQL(ANGLE_DB);
		db.execSQL(USTROKE_DB);
		db.execSQL(UANGLE_DB);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
