package com.galnorix.writing.pop;

import android.widget.PopupWindow;

// 书写结束弹出框
public class DrawEndPop extends PopupWindow {
}
