/*
 * Checks that MyDBHelper's creation step makes exactly the six expected tables in a new database.
 */
package com.galnorix.writing.helper;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnorix.writing.AppCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class MyDBHelperTest extends AppCase {

	@Test
	public void newDatabaseGetsTheSixTables() {
		// A separate file, six.db, so the helper's creation runs on an empty database and not on
		// the app's PointDB.
		SQLiteDatabase db = new MyDBHelper(RuntimeEnvironment.getApplication(), "six.db", null, 1).getWritableDatabase();
		// SQLite's own tables and Android's android_metadata are left out of the comparison.
		Cursor c = db.rawQuery("select name from sqlite_master where type='table' and name not like 'sqlite%' and name<>'android_metadata'", null);
		Set<String> tables = new TreeSet<String>();
		while (c.moveToNext()) {
			tables.add(c.getString(0));
		}
		c.close();
		db.close();
		assertEquals(new TreeSet<String>(Arrays.asList("s_character", "s_char_stroke", "s_stroke", "s_angle", "u_stroke", "u_angle")), tables);
	}
}
