/*
 * Tests the writing pad DrawClasss as placed in DrawActivitys. It covers how touches become
 * recorded points and ink, how clearing empties both, how a stroke is split into direction runs
 * and typed, and how turns across the ±180 degree seam are measured. It also runs the steps
 * DelPoint and pipei on hand-made input. Each test builds a fresh activity and checks the pad's
 * fields and the database rows it writes.
 */
package com.galnorix.writing.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.galnorix.writing.AppCase;
import com.galnorix.writing.R;
import com.galnorix.writing.bean.CharData;
import com.galnorix.writing.main.DrawActivity;
import com.galnorix.writing.main.DrawActivitys;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class DrawClasssTest extends AppCase {

	static DrawClasss pad(Activity a) {
		return (DrawClasss) a.findViewById(R.id.drawclass);
	}

	/**
	 * A new activity on each call, so no pad state carries over between tests.
	 */
	static DrawClasss pad() {
		return pad(Robolectric.buildActivity(DrawActivitys.class).setup().get());
	}

	/**
	 * Run tags of a stroke's points, in recorded order.
	 */
	static List<Integer> tags(List<CharData> points) {
		List<Integer> tags = new ArrayList<Integer>();
		for (CharData p : points) {
			tags.add(p.getIndex());
		}
		return tags;
	}

	@Test
	public void touchInksThePadAndRecordsGridCrossings() {
		DrawClasss pad = pad();
		// A horizontal line across the middle of the pad.
		stroke(pad, .15f, .5f, .85f, .5f);
		assertEquals(1, pad.Datas.size());
		List<CharData> points = pad.Datas.get(0);
		assertEquals(19, points.size());
		// Apart from its two ends, every recorded point lies on a vertical grid line, with x a
		// multiple of GridWidth within 0.01.
		for (CharData p : points.subList(1, points.size() - 1)) {
			assertEquals(0, p.getPointX() % pad.GridWidth, 0.01);
		}
		// The centre column on the stroke's row must be inked black in the pad's bitmap.
		assertEquals(Color.BLACK, pad.cacheBitmap.getPixel(pad.Width / 2, (int) points.get(0).getPointY()));

		// 上、下、上：每一段的交点都排在这一段里，顺着笔走（x一直变大）
		stroke(pad, .2f, .9f, .3f, .1f, .4f, .9f, .5f, .1f);
		float x = 0;
		for (CharData p : pad.Datas.get(1)) {
			assertTrue(p.getPointX() >= x);
			x = p.getPointX();
		}
	}

	@Test
	public void clearEmptiesThePadOnBothScreens() {
		for (Class<? extends Activity> screen : Arrays.asList(DrawActivitys.class, DrawActivity.class)) {
			Activity a = Robolectric.buildActivity(screen).setup().get();
			DrawClasss pad = pad(a);
			stroke(pad, .15f, .5f, .85f, .5f);
			int y = (int) pad.Datas.get(0).get(0).getPointY();
			// bt_cx must drop the recorded strokes and erase the ink, on both writing screens.
			a.findViewById(R.id.bt_cx).performClick();
			assertEquals(0, pad.Datas.size());
			assertNotEquals(Color.BLACK, pad.cacheBitmap.getPixel(pad.Width / 2, y));
		}
	}

	@Test
	public void straightStrokeIsOneRun_turningStrokeTwoRuns_eachMatchesItsType() throws Exception {
		Activity a = Robolectric.buildActivity(DrawActivitys.class).setup().get();
		DrawClasss pad = pad(a);
		stroke(pad, .15f, .3f, .85f, .3f);// 横
		stroke(pad, .2f, .5f, .8f, .5f, .8f, .9f);// 横折
		finish(a);
		// A TreeSet leaves the distinct tags in order: the straight line has one run and the
		// turning stroke has two.
		assertEquals(Arrays.asList(0), new ArrayList<Integer>(new TreeSet<Integer>(tags(pad.Datas.get(0)))));
		assertEquals(Arrays.asList(0, 1), new ArrayList<Integer>(new TreeSet<Integer>(tags(pad.Datas.get(1)))));
		// Types 1 and 6 are the 横 and 横折 shapes that AppCase draws.
		assertEquals(Arrays.asList(1, 6), ints("select strokeid from u_char_stroke order by strokenum"));
		// Run angles are stored in degrees: rightward is 0 and downward is 90, since screen y
		// grows downward.
		assertEquals(Arrays.asList(0, 90), ints("select angle from u_line order by angleTag"));
	}

	@Test
	public void turnsAcrossTheSeamAreMeasuredTheShortWay() throws Exception {
		Activity a = Robolectric.buildActivity(DrawActivitys.class).setup().get();
		DrawClasss pad = pad(a);
		stroke(pad, .85f, .4f, .5f, .45f, .15f, .4f);// 向左，172度转到-172度：转了16度
		stroke(pad, .5f, .1f, .45f, .9f, .4f, .1f);// 向下再向上，94度转到-94度：转了172度
		finish(a);
		// The leftward stroke stays one run because its 16 degree turn is measured across the
		// seam. The down-then-up stroke splits in two.
		assertEquals(Arrays.asList(0), new ArrayList<Integer>(new TreeSet<Integer>(tags(pad.Datas.get(0)))));
		assertEquals(Arrays.asList(0, 1), new ArrayList<Integer>(new TreeSet<Integer>(tags(pad.Datas.get(1)))));
	}

	@Test
	public void luruWaitsForTheScoringStillRunning() {
		DrawClasss pad = pad();
		stroke(pad, .15f, .45f, .85f, .45f);
		stroke(pad, .5f, .1f, .5f, .9f);
		// luru is called right after write(4) starts scoring. Afterwards the user strokes and the
		// new reference 67 must both read 1,2.
		pad.write(4);
		pad.luru("十", "shí");
		assertEquals(Arrays.asList(1, 2), ints("select strokeid from u_char_stroke order by strokenum"));
		assertEquals(Arrays.asList(1, 2), ints("select strokeid from s_char_stroke where id=67 order by strokenum"));
	}

	@Test
	public void shortRunsAreDroppedAndRunsRenumberedFromZero() {
		DrawClasss pad = pad();
		// Hand-made stroke with tags 0,1,1,1,1,2,3,3,3,3, where pointX records each point's
		// position.
		pad.chardata = new ArrayList<CharData>();
		for (int tag : new int[]{0, 1, 1, 1, 1, 2, 3, 3, 3, 3}) {
			CharData p = new CharData();
			p.setPointX(pad.chardata.size());
			p.setIndex(tag);
			pad.chardata.add(p);
		}
		pad.DelPoint();
		// The single-point runs 0 and 2 are dropped, and runs 1 and 3 are renumbered 0 and 1.
		// Their first points keep pointX 1 and 6.
		assertEquals(Arrays.asList(0, 0, 0, 0, 1, 1, 1, 1), tags(pad.chardata));
		assertEquals(1, pad.chardata.get(0).getPointX(), 0);
		assertEquals(6, pad.chardata.get(4).getPointX(), 0);
	}

	@Test
	public void withNoTypeOfAsManyRunsTypesOneRunOffMatch() {
		DrawClasss pad = pad();
		// pipei is given three runs (0, 90 and 0 degrees) written straight into u_line.
		pad.db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
		pad.db.execSQL("delete from u_line");
		pad.db.execSQL("insert into u_line(angle,angleTag) values(0,0),(90,1),(0,2)");
		// No type has that many runs, so the type one run off, 横折 (6), is expected.
		assertEquals(6, pad.pipei());
		pad.db.close();
	}
}
