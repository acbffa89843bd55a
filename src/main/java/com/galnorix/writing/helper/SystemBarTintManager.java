/*
 * Thin subclass of the systembartint library's status bar tinting manager, giving the app's
 * screens a local type for it.
 */
package com.galnorix.writing.helper;

import android.app.Activity;

// 状态栏着色：即 systembartint 库中的同名类
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
