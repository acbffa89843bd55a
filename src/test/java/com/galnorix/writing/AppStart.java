/*
 * Launches the app as a home screen would. After device() sets up the installed-app state, it asks
 * the package manager for every launcher activity of the package. It then builds each one through
 * its lifecycle and renders its window into target/screens as a PNG named after the class. AppCase
 * also calls device() before each test.
 */
package com.galnorix.writing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
 * 启动本应用：做设备的那一部分（数据目录、SD卡、状态栏），再像桌面一样打开每个启动入口，
 * 把屏幕画到 target/screens/*.png。运行：mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	// 安装程序建好的数据目录、已挂载的SD卡和手机的状态栏
	public static void device() throws Exception {
		// mkdirs creates the missing parent folders and does nothing if the folder exists.
		new File("/data/data/com.galnorix.writing").mkdirs();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// SystemUi, its behaviour type and its constant are looked up by name and called
		// reflectively. The chain sets the default display to show a standard status bar.
		Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
		Method bar = systemUi.getMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
		bar.setAccessible(true);
		Method ui = systemUi.getMethod("systemUiForDefaultDisplay");
		ui.setAccessible(true);
		Field standard = systemUi.getField("STANDARD_STATUS_BAR");
		standard.setAccessible(true);
		bar.invoke(ui.invoke(null), standard.get(null));
	}

	// 窗口画成PNG
	public static File snap(Activity activity, String name) throws Exception {
		View v = activity.getWindow().getDecorView();
		// The decor view must already be laid out, since a zero width or height makes createBitmap
		// throw.
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value of 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void start() throws Exception {
		device();// 应用在第一次用到时才建立，所以在设备准备好之后
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// The Intent carries the launcher action plus the explicit component, as a launch from
			// the home screen does. setup runs create, start, postCreate, resume and visible.
			Activity activity = Robolectric.buildActivity(screen, new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
			System.out.println("started " + info.activityInfo.name + " -> " + snap(activity, screen.getSimpleName()));
		}
	}
}
