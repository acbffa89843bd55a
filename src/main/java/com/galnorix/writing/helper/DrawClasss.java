/*
 * Records handwritten strokes on a square grid and reduces each stroke to direction segments,
 * which are matched against strokes stored in a SQLite database. Touch events build a Path for
 * display and a CharData list per stroke, with extra points wherever the finger crosses a grid
 * line. Lifting the finger files that list in Datas and paints the path into cacheBitmap. write
 * and luru pass each stroke through JSAngle, JSStrokeNum, DelPoint and MaxMin, group its points by
 * SQL into u_line, and let pipei choose the closest stored stroke id. write does this on a worker
 * thread and luru on the caller's thread, and both share the chardata and db fields, so waitWorker
 * runs first in every entry point that touches them.
 */
package com.galnorix.writing.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galnorix.writing.bean.CharData;
import com.galnorix.writing.bean.LinData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Needs an Activity context, because the constructor casts getContext() to Activity to read the
 * display size.
 */
public class DrawClasss extends View {
    /**
     * 1-based grid cell of the newest touch point, computed as (int) (coordinate / (Width /
     * GridNum)) + 1; with cells 36 px wide, x = 50 gives column 2.
     */
    int currentX; // 当前位置X值,坐标xy轴所在格子
    int currentY; // 当前位置Y值,坐标xy轴所在格子

    /**
     * Cell of lastPreX/lastPreY, recomputed on each move just before charCUP uses it as the start
     * of the crossing search.
     */
    int lastX; // 上个位置X值，坐标xy轴所在格子
    int lastY; // 上个位置Y值，坐标xy轴所在格子

    /**
     * Raw position of the previous touch event, updated on every move and used as the quadTo
     * control point.
     */
    float currentPreX; // 当前位置x坐标
    float currentPreY; // 当前位置y坐标
    /**
     * Updated only on touch-down and at the end of charCUP, so it holds the point where the stroke
     * last entered a new cell, not the previous event.
     */
    float lastPreX; // 上个X位置
    float lastPreY; // 上个Y位置

    /**
     * paint draws the grid lines, paints the strokes, paint_frame the solid border and paint_in
     * the dashed guides; initCanvas rebuilds the last three.
     */
    Paint paint = null;
    Paint paint_frame = null;
    Paint paint_in = null;

    Paint paints = null;
    Path path;// 路径
    Bitmap cacheBitmap = null;// 定义一个内存中的图片，该图片将作为缓冲区
    Canvas cacheCanvas = null;// 定义cacheBitmap上的Canvas对象
    int txt_num = 1;

    /**
     * Starts as 60 dp; the constructor overwrites it with the pixel value from DensityUtil.dip2px.
     */
    int LEFT_RIGHT_PX = 60;// 绘写区域距离屏幕左右两侧间距(dp)

    int GridNum = 25;// 网格数（横竖）
    /**
     * Exact, because Width is made a multiple of GridNum; the cell lookups elsewhere use Width /
     * GridNum, which is the same number.
     */
    int GridWidth;// 网格宽度
    /**
     * Also the height of the drawn grid, which is a Width by Width square at the top left; Height
     * is used only for the bitmap size.
     */
    int Width;// 绘写区域宽度
    int Height;// 绘写区域高度
    Canvas canva;
    Context contexts;

    int strokeNum;// 笔画个数
    int bishu = 0;
    /**
     * write and luru open this file directly; pipei expects s_stroke and s_line to exist in it,
     * and the other methods expect the u_ and s_char_stroke tables.
     */
    String DB_PATH = "/data/data/com.galnorix.writing/databases/";
    String DB_NAME = "PointDB.db";
    SQLiteDatabase db;
    /**
     * During touch it is the stroke being drawn; in write and luru it is pointed at each entry of
     * Datas in turn, so the processing steps change the stored strokes in place.
     */
    ArrayList<CharData> chardata;// 存储单特征
    public MyDBHelper dbhelper;
    /**
     * Cells entered, as "(col,row)" strings, across all strokes; listDataQuery compares only
     * against the last entry.
     */
    List<String> gridList;
    ArrayList<ArrayList<CharData>> Datas;// 存储所有笔画

    /**
     * Scratch list: filled from one grouping cursor, copied into u_line and then cleared.
     */
    ArrayList<LinData> lindata;// 存储线数据
    /**
     * Stroke ids matched so far, used to number repeats of the same id; only initCanvas clears it,
     * so it keeps counting across write calls.
     */
    List<Integer> listcount;
    Thread worker;// 计算线程

    /**
     * endgo is called from the worker thread that write starts, not from the main thread.
     */
    public interface EndListener {
        void endgo();// 汉字计算完成接口
    }

    private EndListener endListener = null;

    /**
     * Sizes the drawing area from the screen: with a 1080 px screen and a 170 px margin, (1080 -
     * 170) / 25 truncates to 36, so Width is 900 and GridWidth 36.
     */
    public DrawClasss(Context context, AttributeSet attr) {
        super(context, attr);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕尺寸
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LEFT_RIGHT_PX = DensityUtil.dip2px(context, LEFT_RIGHT_PX);
        Width = (screenWidth - LEFT_RIGHT_PX) / GridNum * GridNum;// 控件宽度取网格数的整数倍
        // Full screen height; only the cache bitmap uses it.
        Height = screenHeight;
        paint = new Paint();
        contexts = context;
        gridList = new ArrayList<String>();
        Datas = new ArrayList<ArrayList<CharData>>();// 存储所有笔画
        lindata = new ArrayList<LinData>();// 存储线数据
        listcount = new ArrayList<Integer>();
        GridWidth = Width / GridNum;
        initCanvas();
    }

    /**
     * Resets the drawing: waits for any running computation, replaces the stroke bitmap and path,
     * and clears Datas, gridList and listcount, so matched-id counting starts again; lindata and
     * chardata are left as they are.
     */
    public void initCanvas() {
        waitWorker();
        // A new bitmap on each call is what erases the strokes already drawn.
        cacheBitmap = Bitmap.createBitmap(Width, Height, Config.ARGB_8888);
        cacheCanvas = new Canvas();
        path = new Path();
        bishu = 0;
        strokeNum = 0;
        Datas.clear();
        gridList.clear();
        listcount.clear();
        /**
         * cacheCanvas绑定到cacheBitmap上
         */
        cacheCanvas.setBitmap(cacheBitmap);

        paints = new Paint(Paint.DITHER_FLAG); // 设置画笔
        paints.setColor(Color.BLACK);
        paints.setStyle(Paint.Style.STROKE);
        // Integer division: a Width of 900 gives a stroke 25 px wide.
        paints.setStrokeWidth(Width / 36);
        paints.setStrokeCap(Cap.ROUND);
        paints.setStrokeMiter(0);
        paints.setStrokeJoin(Join.ROUND);
        paints.setAntiAlias(true);
        paints.setDither(true);

        paint_frame = new Paint(Paint.DITHER_FLAG); // 设置画笔
        paint_frame.setColor(0xff024455);
        paint_frame.setStyle(Paint.Style.STROKE);
        paint_frame.setStrokeWidth(4);
        paint_frame.setAntiAlias(true);
        paint_frame.setDither(true);

        paint_in = new Paint(Paint.DITHER_FLAG); // 设置画笔
        paint_in.setColor(0xff024455);
        paint_in.setStyle(Paint.Style.STROKE);
        paint_in.setStrokeWidth(2);
        // Dashes of 4 px drawn and 4 px skipped, with a phase of 1.
        PathEffect effectss = new DashPathEffect(new float[]{4, 4, 4, 4},
                1);
        paint_in.setPathEffect(effectss);
        paint_in.setAntiAlias(true);
        paint_in.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canva = canvas;
        Log.d("Draw", "onDraw高" + Height + "宽" + Width);
        canva.drawColor(0xffd0e7ec);// 画布颜色
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // Only the top edge is drawn here; the loop draws the 24 inner lines each way and the
        // frame path covers the other edges.
        canvas.drawLine(0, 0, Width, 0, paint);// 最上面横线
        for (int i = 1; i < GridNum; i++) {
            canvas.drawLine(0, GridWidth * i, Width, GridWidth * i, paint);// 横线
            canvas.drawLine(GridWidth * i, 0, GridWidth * i, Width, paint);// 竖线
        }

        Path paths_frame = new Path();// 外边框
        paths_frame.moveTo(0, 0);
        paths_frame.lineTo(Width, 0);
        paths_frame.lineTo(Width, Width);
        paths_frame.lineTo(0, Width);
        paths_frame.lineTo(0, 0);
        canvas.drawPath(paths_frame, paint_frame);
        paths_frame.reset();

        // One path traces both diagonals plus the horizontal and vertical centre lines; its pieces
        // along the edges overlap the frame.
        Path paths_in = new Path();// 内边框
        paths_in.moveTo(0, 0);
        paths_in.lineTo(Width, Width);
        paths_in.lineTo(Width, Width / 2);
        paths_in.lineTo(0, Width / 2);
        paths_in.lineTo(0, Width);
        paths_in.lineTo(Width, 0);
        paths_in.lineTo(Width / 2, 0);
        paths_in.lineTo(Width / 2, Width);
        canvas.drawPath(paths_in, paint_in);
        paths_in.reset();

        Paint bmpPaint = new Paint();// 绘制笔画
        // 将cacheBitmap绘制到该View组件上
        canvas.drawBitmap(cacheBitmap, 0, 0, bmpPaint);
        // 沿着path绘制
        canvas.drawPath(path, paints);
    }

    /*
     * 返回true，表明该方法已经处理完该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        waitWorker();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh list per stroke; it joins Datas only on ACTION_UP.
                chardata = new ArrayList<CharData>();
                Log.v("Draw", "startx=" + x + "    y=" + y);
                path.moveTo(x, y);// 设置路径起点
                currentPreX = x;
                currentPreY = y;
                lastPreX = x;
                lastPreY = y;
                // Same cell formula as the fields use; x = 100 on 36 px cells gives column 3.
                currentX = (int) (x / (Width / GridNum)) + 1;
                currentY = (int) (y / (Width / GridNum)) + 1;
                String grid = "(" + currentX + "," + currentY + ")";
                System.out.println(grid);
                // The touch-down cell is recorded even when it equals the last cell of the
                // previous stroke.
                gridList.add(grid);
                addData(x, y);
                System.out.println("起点坐标" + x + "," + y);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.v("Draw", "x=" + x + "    y=" + y);
                // The previous raw point becomes the control point and the new point the end,
                // which smooths the drawn line between events.
                path.quadTo(currentPreX, currentPreY, x, y);
                // Measured from lastPreX/lastPreY, the point where the previous new cell was
                // entered, so the crossing search covers every cell passed since then.
                lastX = (int) (lastPreX / (Width / GridNum)) + 1;
                lastY = (int) (lastPreY / (Width / GridNum)) + 1;
                currentX = (int) (x / (Width / GridNum)) + 1;
                currentY = (int) (y / (Width / GridNum)) + 1;
                String grids = "(" + currentX + "," + currentY + ")";

                // charCUP runs only when the finger has entered a cell other than the last
                // recorded one; moves within one cell add no points.
                if (listDataQuery(grids)) {
                    gridList.add(grids);
                    charCUP(x, y);
                }
                currentPreX = x;
                currentPreY = y;
                break;
            case MotionEvent.ACTION_UP:
                Log.v("Draw", "endx=" + x + "    y=" + y);
                System.out.println("终点坐标" + x + "," + y);
                // The lift point closes the stroke; the point list then goes to Datas in the order
                // the strokes were drawn.
                addData(x, y);
                Datas.add(chardata);
                // 将绘制的路径提交到cacheCanvas上
                cacheCanvas.drawPath(path, paints);
                path.reset();
                for (int i = 0; i < Datas.size(); i++) {
                    System.out.println("第" + i + "笔" + Datas.get(i).size());
                }
                break;
        }
        invalidate();// 更新画板
        return true;
    }

    /**
     * Adds a point wherever the segment from the last recorded point to (x, y) crosses a grid
     * line. Vertical-line crossings are appended in order; horizontal-line crossings are inserted
     * by y among the points of this move, from the last point stored before it. Example with
     * GridWidth 36: from (50,10) to (110,40), k is 0.5, and the lines x=72 and x=108 give points
     * (72,21) and (108,39).
     */
    void charCUP(float x, float y) {
        Log.v("Draw", "进入gezix=" + GridWidth * (currentX - 1) + "x=" + x);
        int i;
        // Index of the last point stored before this move; the horizontal-line search starts
        // there, so it only looks at points of this move plus that one.
        int first = chardata.size() - 1;
        // When x equals lastPreX the else branch runs, but lastX then equals currentX and its loop
        // does nothing.
        if (x > lastPreX) {// 判断左右
            // Cell i has its right edge at x = GridWidth * i, so moving from column 2 to column 4
            // on 36 px cells crosses x = 72 and x = 108.
            for (i = lastX; i < currentX; i++) {
                float k = (y - lastPreY) / (x - lastPreX);
                float x_zb = GridWidth * i;
                // Follows the straight line through (lastPreX, lastPreY) and (x, y) back to the
                // grid line.
                float y_zb = y - (x - x_zb) * k;
                System.out.println("右与x轴相交坐标" + x_zb + "," + y_zb);
                addData(x_zb, y_zb);
            }
        } else {
            // Going left, cell i has its left edge at GridWidth * (i - 1), so moving from column 4
            // to column 2 crosses x = 108 and then x = 72.
            for (i = lastX; i > currentX; i--) {
                float k = (y - lastPreY) / (x - lastPreX);
                float x_zb = GridWidth * (i - 1);
                float y_zb = y - (x - x_zb) * k;
                System.out.println("左与x轴相交坐标" + x_zb + "," + y_zb);
                addData(x_zb, y_zb);
            }
        }
        if (y > lastPreY) {// 判断上下,从上往下画
            // Going down, row i has its bottom edge at y = GridWidth * i.
            for (i = lastY; i < currentY; i++) {
                float k = (y - lastPreY) / (x - lastPreX);
                float y_zb = GridWidth * i;
                // For a purely vertical move k is infinite in float math, so (y - y_zb) / k is 0
                // and x_zb equals x.
                float x_zb = x - (y - y_zb) / k;

                // Finds the first s from this move's start whose y lies above y_zb and that has
                // either no next point or a next point below y_zb, then inserts after it. A
                // crossing in the same cell as point s is dropped.
                for (int s = first; s < chardata.size(); s++) {
                    if (y_zb > chardata.get(s).getPointY()) {
                        if (s + 1 >= chardata.size()) {
                            // On 36 px cells the crossing y = 72 falls in row 72 / 36 + 1 = 3; it
                            // is compared with the row and column of point s.
                            int lastgridx = (int) (chardata.get(s).getPointX() / (Width / GridNum)) + 1;
                            int lastgridY = (int) (chardata.get(s).getPointY() / (Width / GridNum)) + 1;
                            int gridx = (int) (x_zb / (Width / GridNum)) + 1;
                            int gridY = (int) (y_zb / (Width / GridNum)) + 1;
                            if (lastgridx == gridx && lastgridY == gridY) {

                            } else {
                                addData(s + 1, x_zb, y_zb);
                            }
                            // Breaking after the first qualifying point inserts each crossing at
                            // most once; if no point qualifies, the crossing is not added.
                            break;
                        } else {
                            if (y_zb < chardata.get(s + 1).getPointY()) {
                                int lastgridx = (int) (chardata.get(s).getPointX() / (Width / GridNum)) + 1;
                                int lastgridY = (int) (chardata.get(s).getPointY() / (Width / GridNum)) + 1;
                                int gridx = (int) (x_zb / (Width / GridNum)) + 1;
                                int gridY = (int) (y_zb / (Width / GridNum)) + 1;
                                if (lastgridx == gridx && lastgridY == gridY) {

                                } else {
                                    addData(s + 1, x_zb, y_zb);
                                }
                                break;
                            }
                        }
                    }
                }
                System.out.println("下与y轴相交坐标" + x_zb + "," + y_zb);
            }
        } else {
            // Going up, row i has its top edge at y = GridWidth * (i - 1), and the search below
            // mirrors the downward one with the comparisons reversed.
            for (i = lastY; i > currentY; i--) {
                float k = (y - lastPreY) / (x - lastPreX);
                float y_zb = GridWidth * (i - 1);// 从下往上画
                float x_zb = x - (y - y_zb) / k;

                for (int s = first; s < chardata.size(); s++) {
                    if (y_zb < chardata.get(s).getPointY()) {
                        if (s + 1 >= chardata.size()) {
                            // Going up, a point s at y = 80 is in row 3 like a crossing at y = 72,
                            // so with the same column that crossing is dropped.
                            int lastgridx = (int) (chardata.get(s).getPointX() / (Width / GridNum)) + 1;
                            int lastgridY = (int) (chardata.get(s).getPointY() / (Width / GridNum)) + 1;
                            int gridx = (int) (x_zb / (Width / GridNum)) + 1;
                            int gridY = (int) (y_zb / (Width / GridNum)) + 1;
                            if (lastgridx == gridx && lastgridY == gridY) {

                            } else {
                                addData(s + 1, x_zb, y_zb);
                            }
                            break;
                        } else {
                            if (y_zb > chardata.get(s + 1).getPointY()) {
                                int lastgridx = (int) (chardata.get(s).getPointX() / (Width / GridNum)) + 1;
                                int lastgridY = (int) (chardata.get(s).getPointY() / (Width / GridNum)) + 1;
                                int gridx = (int) (x_zb / (Width / GridNum)) + 1;
                                int gridY = (int) (y_zb / (Width / GridNum)) + 1;
                                if (lastgridx == gridx && lastgridY == gridY) {

                                } else {
                                    addData(s + 1, x_zb, y_zb);
                                }
                                break;
                            }
                        }
                    }
                }
                System.out.println("上与y轴相交坐标" + x_zb + "," + y_zb);

            }
        }
        // Only here does the move origin advance, so the next charCUP measures from this point.
        lastPreX = x;
        lastPreY = y;
    }

    /**
     * Sets each point's angle to the direction from the point before it, in degrees from -180 to
     * 180 via atan2; screen y grows downward, so (0,0) to (10,10) gives 45. Point 0 keeps 0, and a
     * stroke of one point stops here without tags, trimming or bounds.
     */
    void JSAngle() {
        if (chardata.size() > 1) {
            for (int s = 0; s < chardata.size(); s++) {
                float p1x = chardata.get(s).getPointX();
                float p1y = chardata.get(s).getPointY();

                if (s + 1 < chardata.size()) {
                    float p2x = chardata.get(s + 1).getPointX();
                    float p2y = chardata.get(s + 1).getPointY();
                    float angle1 = (float) (Math.atan2(p2y - p1y, p2x - p1x) * 180 / Math.PI);// 计算度数
                    chardata.get(s + 1).setAngle(angle1);
                }
            }
            JSStrokeNum();
        } else {
            System.out.println("没有度数");
        }
    }

    /**
     * Tags points with segment numbers from their angles, then hands off to DelPoint.
     */
    void JSStrokeNum() {// 计算笔画
        int num = 0;
        // Point 0 is tagged 0 here, and point 1 keeps the 0 that addData set, since the loop only
        // tags index i + 1; tags never decrease, because num only grows.
        chardata.get(0).setIndex(0);
        for (int i = 1; i < chardata.size(); i++) {

            float oneAngle = chardata.get(i).getAngle();
            // The last point has no successor, so pairs stop at the second-to-last point.
            if (i + 1 < chardata.size()) {
                float twoAngle = chardata.get(i + 1).getAngle();
                // A gap above 180 means the two angles lie on either side of the -180/180 seam.
                // Type 0 then measures 360 - gap, so 100 against -100 gives 160.
                if (Math.abs(oneAngle - twoAngle) > 180) {
                    num = StrokeNumJiSuan(i, num, oneAngle, twoAngle, 0);
                } else {
                    num = StrokeNumJiSuan(i, num, oneAngle, twoAngle, 1);
                }
            }
        }

        for (int s = 0; s < chardata.size(); s++) {//子线
            System.out.println("存入坐标" + s + "--" + chardata.get(s).getPointX()
                    + ",----" + chardata.get(s).getPointY() + "度数="
                    + chardata.get(s).getAngle() + "笔画顺序=" + chardata.get(s).getIndex());
        }
        DelPoint();
    }

    /**
     * Tags point i + 1 and returns the possibly increased segment counter. A turn of more than 36
     * degrees from point i to i + 1 starts a new segment; otherwise a two-step look-ahead catches
     * gradual turns.
     */
    int StrokeNumJiSuan(int i, int num, float oneAngle, float twoAngle, int type) {
        float angles;
        if (type == 0) {
            angles = 360 - Math.abs(oneAngle - twoAngle);
        } else {
            angles = Math.abs(oneAngle - twoAngle);
        }
        if (angles > 36) {
            num++;
            chardata.get(i + 1).setIndex(num);
        } else {
            // Example: angles 10, 40, 80 differ by only 30 between neighbours, but 10 against 80
            // is 70, so point i + 1 opens a new segment.
            if (i + 2 < chardata.size()) {
                float angle = chardata.get(i + 2).getAngle();
                // The same seam rule as the caller: 170 against -170 is a gap of 340, which counts
                // as 20.
                if (Math.abs(oneAngle - angle) > 180) {
                    float angless = 360 - Math.abs(oneAngle - angle);
                    if (angless > 36) {
                        System.out.println(oneAngle + "****" + angle);
                        num++;
                        chardata.get(i + 1).setIndex(num);
                    } else {
                        chardata.get(i + 1).setIndex(num);
                    }
                } else {
                    if (Math.abs(oneAngle - angle) > 36) {
                        System.out.println(oneAngle + "****" + angle);
                        num++;
                        chardata.get(i + 1).setIndex(num);
                    } else {
                        chardata.get(i + 1).setIndex(num);
                    }
                }

            } else {
                // With no point two ahead, a small turn keeps the current tag.
                chardata.get(i + 1).setIndex(num);
            }
        }
        return num;
    }

    /**
     * Removes points in runs of one or two equal tags, treating them as transitions between
     * segments, then renumbers the tags, then computes the bounding box.
     */
    void DelPoint() {// 删除笔画过渡坐标，合并相近线数据

        // tagnum counts the points in the current run of equal tags, and lastAngleTag is that
        // run's tag.
        int lastAngleTag = 0;
        int tagnum = 0;

        List<Integer> delnum = new ArrayList<Integer>();
        for (int i = 0; i < chardata.size(); i++) {
            int angletag = chardata.get(i).getIndex();
            // The last point ends the final run: tags 3,3 at the end give tagnum 2 and both points
            // go; a lone last point goes, along with the one before it when that earlier run had
            // at most two points.
            if (i + 1 == chardata.size()) {
                if (angletag == lastAngleTag) {
                    tagnum++;
                    if (tagnum <= 2) {
                        delnum.add(i - 1);
                        delnum.add(i);
                    }
                } else {
                    if (tagnum <= 2) {
                        delnum.add(i - 1);
                        delnum.add(i);
                    } else {
                        delnum.add(i);
                    }
                }

            } else if (angletag == lastAngleTag) {
                tagnum++;
            } else {

                // Example: tags 0,0,0,1,2,2,2 keep the run of three zeros but drop the single 1,
                // whose index is i - 1 when the 2 is reached.
                if (tagnum >= 1) {// 两个或两个以上相同标记
                    if (tagnum <= 2) {// 相同标记太短

                        if (tagnum == 1) {
                            delnum.add(i - 1);// 存入短路径，i是第二个
                            tagnum = 1;
                            lastAngleTag = angletag;
                        } else {
                            delnum.add(i - 2);// 存入短路径，i是第三个
                            delnum.add(i - 1);
                            tagnum = 1;
                            lastAngleTag = angletag;
                        }
                    } else {
                        tagnum = 1;
                        lastAngleTag = angletag;
                    }
                } else {
                    tagnum = 1;
                    lastAngleTag = angletag;
                }
            }
        }
        // Guards short strokes: a stroke of only two points with tags 0 and 0 would list both
        // indices, so nothing is removed instead.
        if (delnum.size() >= chardata.size()) {// 避免删除全部坐标
            delnum.clear();
        }

        // Removing from the highest index down keeps the lower indices valid; intValue() makes
        // this call remove(int index) rather than remove(Object).
        for (int s = delnum.size()-1; s >=0; s--) {
            System.out.println("修改坐标" + delnum.get(s));
            chardata.remove(delnum.get(s).intValue());
        }

        for (int s = 0; s < chardata.size(); s++) {
            System.out.println("修改存入坐标" + s + "--" + chardata.get(s).getPointX()
                    + ",----" + chardata.get(s).getPointY() + "度数="
                    + chardata.get(s).getAngle() + "笔画顺序=" + chardata.get(s).getIndex());
        }

        // 计算笔画顺序
        delnum.clear();
        // Tags are non-decreasing, so counting changes renumbers runs consecutively: 0,0,3,3,5
        // becomes 0,0,1,1,2; numbering starts at 0 even when the first run was dropped.
        int lastIndex = chardata.get(0).getIndex();
        int indexnum = 0;
        for (int s = 0; s < chardata.size(); s++) {
            int index = chardata.get(s).getIndex();
            if (lastIndex == index) {
                chardata.get(s).setIndex(indexnum);
            } else {
                indexnum++;
                lastIndex = index;
                chardata.get(s).setIndex(indexnum);
            }

        }

        for (int s = 0; s < chardata.size(); s++) {//子线
            if (s + 1 == chardata.size()) {
                System.out.println("最终修改存入坐标" + s + "--"
                        + chardata.get(s).getPointX() + ",----"
                        + chardata.get(s).getPointY() + "度数="
                        + chardata.get(s).getAngle() + "笔画顺序="
                        + chardata.get(s).getIndex());
                System.out.println("最终修改最大x=" + chardata.get(s).getMaxX()
                        + "最大y=" + chardata.get(s).getMaxY() + "最小x="
                        + chardata.get(s).getMinX() + "最小y="
                        + chardata.get(s).getMinY());
            } else {
                System.out.println("最终修改存入坐标" + s + "--"
                        + chardata.get(s).getPointX() + ",----"
                        + chardata.get(s).getPointY() + "度数="
                        + chardata.get(s).getAngle() + "笔画顺序="
                        + chardata.get(s).getIndex());
            }

        }
        MaxMin();
    }

    /**
     * Finds the stroke's bounding box but stores it only on the last point, which is where write
     * and luru read it.
     */
    void MaxMin() {// 计算坐标最大最小值
        // With one point or fewer nothing is computed, and the print below reads whatever the last
        // point already holds.
        if (chardata.size() > 1) {

            float minX = 0, minY = 0;
            float maxX = 0, maxY = 0;

            for (int s = 0; s < chardata.size(); s++) {
                float p1x = chardata.get(s).getPointX();
                float p1y = chardata.get(s).getPointY();
                if (s == 0) {
                    minX = p1x;
                    minY = p1y;
                }
                if (minX > p1x) {
                    minX = p1x;
                }
                if (minY > p1y) {
                    minY = p1y;
                }

                if (p1x > maxX) {
                    maxX = p1x;
                }
                if (p1y > maxY) {
                    maxY = p1y;
                }
                if (s + 1 >= chardata.size()) {
                    chardata.get(s).setMaxX(maxX);
                    chardata.get(s).setMaxY(maxY);
                    chardata.get(s).setMinX(minX);
                    chardata.get(s).setMinY(minY);
                }

            }
        }
        System.out.println("修改最大x="
                + chardata.get(chardata.size() - 1).getMaxX() + "最大y="
                + chardata.get(chardata.size() - 1).getMaxY() + "最小x="
                + chardata.get(chardata.size() - 1).getMinX() + "最小y="
                + chardata.get(chardata.size() - 1).getMinY());

    }

    void addData(float x, float y) {// 添加数据到单特征中
        CharData data = new CharData();
        data.setPointX(x);
        data.setPointY(y);
        data.setAngle(0);
        data.setIndex(0);
        chardata.add(data);
    }

    /**
     * Inserts at position wz and shifts the later points up; charCUP uses it to place
     * horizontal-line crossings in y order.
     */
    void addData(int wz, float x, float y) {// 添加数据到单特征中
        CharData data = new CharData();
        data.setPointX(x);
        data.setPointY(y);
        data.setAngle(0);
        data.setIndex(0);
        chardata.add(wz, data);
    }

    /**
     * Reprocesses every stroke in Datas, matches each against stored strokes and records the
     * matches in u_char_stroke under id num. It returns at once; the work, closing db and the end
     * callback all happen on the worker thread.
     */
    public void write(final int num) {// 存入数据库
        waitWorker();
        // Opened on the calling thread and then used by the worker through the shared field.
        db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // Cleared once per call, before any stroke, so the table holds only this call's matches.
        db.delete("u_char_stroke", null, null);
        // The strokes are processed on a new thread, which also closes db when it is done.
        // Touches, initCanvas, luru and another write wait for it in waitWorker.
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // "#.00" keeps two decimals and no leading zero, so 0.2 is written as ".20".
                DecimalFormat df = new DecimalFormat("#.00");
                for (int i = 0; i < Datas.size(); i++) {
                    // Because the stored lists are trimmed in place, a second write works on the
                    // already reduced points.
                    chardata = Datas.get(i);
                    JSAngle();
                    // The scratch tables are emptied for each stroke, so they hold only the
                    // current stroke and every row can use strokeid 0.
                    db.delete("u_stroke", null, null);
                    db.delete("u_angle", null, null);
                    db.delete("u_line", null, null);
                    ContentValues value = new ContentValues();
                    // The bounding box is read from the last point, where MaxMin left it.
                    value.put("minX", chardata.get(chardata.size() - 1).getMinX());
                    value.put("minY", chardata.get(chardata.size() - 1).getMinY());
                    value.put("maxX", chardata.get(chardata.size() - 1).getMaxX());
                    value.put("maxY", chardata.get(chardata.size() - 1).getMaxY());
                    db.insert("u_stroke", null, value);

                    for (int s = 0; s < chardata.size(); s++) {// 子线
                        ContentValues values = new ContentValues();
                        values.put("strokeid", 0);
                        values.put("pointX", chardata.get(s).getPointX());
                        values.put("pointY", chardata.get(s).getPointY());
                        values.put("angle", chardata.get(s).getAngle());
                        values.put("angleTag", chardata.get(s).getIndex());
                        db.insert("u_angle", null, values);
                        values.clear();
                    }

                    // Groups u_angle by tag: pointcount counts all points of the tag, and angle
                    // averages them, rounded, leaving out the tag's lowest-id point, whose angle
                    // is measured from a point outside the run, or is the 0 of point 0.
                    Cursor cursor = db.rawQuery(
                            " Select strokeid,"+
                                    "(select count(*) from u_angle where strokeid=0 and angletag=a.angletag) as pointcount," +
                                    "(select round(avg(angle),0) from u_angle where strokeid=0 and angletag=a.angletag" +
                                    " and id<>(select id from u_angle b where strokeid=0 and angletag=a.angletag order by id asc limit 0,1)) as angle, "+
                                    "angletag from u_angle a where strokeid=0 group by angletag order by angletag asc", null);

                    System.out.println("数据行" + cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            LinData ld = new LinData();
                            ld.setStrokeid(cursor.getInt(cursor.getColumnIndex("strokeid")));
                            ld.setPointcount(cursor.getInt(cursor.getColumnIndex("pointcount")));
                            ld.setAngle(cursor.getInt(cursor.getColumnIndex("angle")));
                            ld.setAngletag(cursor.getInt(cursor.getColumnIndex("angleTag")));
                            lindata.add(ld);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // Copies each group into u_line, the table pipei reads, then empties lindata
                    // for the next stroke.
                    for (int d = 0; d < lindata.size(); d++) {
                        ContentValues values = new ContentValues();
                        values.put("strokeid", 0);
                        values.put("pointcount", lindata.get(d).getPointcount());
                        values.put("angle", lindata.get(d).getAngle());
                        values.put("angleTag", lindata.get(d).getAngletag());
                        db.insert("u_line", null, values);
                        values.clear();
                    }
                    lindata.clear();

                    int strokeid = pipei();
                    // 0 means neither pipei query found a candidate; such a stroke gets no row,
                    // though strokenum still counts it.
                    if (strokeid != 0) {
                        int count = 0;
                        ContentValues values = new ContentValues();
                        values.put("id", num);
                        values.put("strokeid", strokeid);
                        // Bounds become fractions of the grid side: minX 180 on a 900 px grid is
                        // written as ".20".
                        values.put("minX", df.format(chardata.get(chardata.size() - 1).getMinX() / Width));
                        values.put("minY", df.format(chardata.get(chardata.size() - 1).getMinY() / Width));
                        values.put("maxX", df.format(chardata.get(chardata.size() - 1).getMaxX() / Width));
                        values.put("maxY", df.format(chardata.get(chardata.size() - 1).getMaxY() / Width));
                        values.put("strokenum", i);
                        // count is how many earlier strokes matched the same id, so the first
                        // occurrence gets 0 and the next 1.
                        for (int c = 0; c < listcount.size(); c++) {
                            int co = listcount.get(c);
                            if (co == strokeid) {
                                count++;
                            }
                        }
                        listcount.add(strokeid);
                        values.put("strokecount", count);
                        db.insert("u_char_stroke", null, values);
                        values.clear();
                    }
                }
                db.close();
                System.out.println("计算完成");
                // Called on the worker thread after db is closed.
                if (endListener != null) {
                    endListener.endgo();
                }
            }
        });
        worker.start();
    }

    /**
     * Blocks the calling thread, often the main thread, until the previous computation ends; if
     * interrupted it just logs and returns with the worker possibly still running.
     */
    void waitWorker() {// 等上一次计算完成
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setEndListener(EndListener endListeners) {// 设置计算完成回调监听
        this.endListener = endListeners;
    }

    /**
     * Repeats the grouping step of write on the db field and then runs pipei, dropping its result,
     * so db must be open when a message is handled; the no-argument Handler binds to the looper of
     * the thread that builds the view.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Cursor cursor = db.rawQuery(
                    " Select strokeid,"+
                            "(select count(*) from u_angle where strokeid=0 and angletag=a.angletag) as pointcount," +
                            "(select round(avg(angle),0) from u_angle where strokeid=0 and angletag=a.angletag" +
                            " and id<>(select id from u_angle b where strokeid=0 and angletag=a.angletag order by id asc limit 0,1)) as angle, "+
                            "angletag from u_angle a where strokeid=0 group by angletag order by angletag asc", null);

            System.out.println("数据行" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    LinData ld = new LinData();
                    ld.setStrokeid(cursor.getInt(cursor.getColumnIndex("strokeid")));
                    ld.setPointcount(cursor.getInt(cursor.getColumnIndex("pointcount")));
                    ld.setAngle(cursor.getInt(cursor.getColumnIndex("angle")));
                    ld.setAngletag(cursor.getInt(cursor.getColumnIndex("angleTag")));
                    lindata.add(ld);
                } while (cursor.moveToNext());
            }
            for (int i = 0; i < lindata.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("strokeid", 0);
                values.put("pointcount", lindata.get(i).getPointcount());
                values.put("angle", lindata.get(i).getAngle());
                values.put("angleTag", lindata.get(i).getAngletag());
                db.insert("u_line", null, values);
                values.clear();
            }
            lindata.clear();
            pipei();// 匹配
        };
    };

    /**
     * Returns the s_stroke id whose lines best match u_line, or 0 if none is found. Lines pair up
     * by angletag; each difference is folded so 170 against -170 counts as 20, and the smallest
     * average wins.
     */
    int pipei() {// 计算匹配结果
        int strokeid = 0;
        Cursor cursors = db
                .rawQuery(
                        "select Z.strokeid as strokeid from ( select strokeid, (select avg(case when abs("
                                + "angle-(select angle from u_line where angletag=b.angletag) ) > 180 "
                                + "then 360 - abs(angle-(select angle from u_line where angletag=b.angletag) )"
                                + " else abs(angle-(select angle from u_line where angletag=b.angletag) )end)"
                                + " from s_line b where strokeid=a.strokeid) as avgAngle from s_stroke a"
                                + " where (select count(*) from s_line where strokeid=a.strokeid)"
                                + "=(select count(*) from u_line)) "
                                + "Z order by avgAngle asc limit 0,1", null);
        System.out.println("第一次查询结果数量" + cursors.getCount());
        if (cursors.getCount() > 0) {

            if (cursors.moveToFirst()) {
                strokeid = cursors.getInt(cursors.getColumnIndex("strokeid"));
                System.out.println("第一次查询结果输出" + strokeid);
            }
            System.out.println("第一次查询结果" + strokeid);
        } else {
            // Fallback allowing one line more or fewer; a stored line whose tag has no u_line row
            // yields NULL, which avg skips.
            Cursor cursor = db
                    .rawQuery(
                            "select Z.strokeid as strokeid from(select strokeid,"
                                    + "( select avg( case when abs( angle-(select angle from u_line where angletag=b.angletag) ) > 180"
                                    + " then 360 - abs( angle-(select angle from u_line where angletag=b.angletag) ) else abs( "
                                    + "angle-(select angle from u_line where angletag=b.angletag) ) end ) from s_line "
                                    + "b where strokeid=a.strokeid ) as avgAngle from s_stroke a where abs( (select count(*)"
                                    + " from s_line where strokeid=a.strokeid)- (select count(*) from u_line)) =1)"
                                    + " Z order by avgAngle asc limit 0,1", null);
            System.out.println("第二次查询结果数量" + cursor.getCount());
            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {
                    strokeid = cursor.getInt(cursor.getColumnIndex("strokeid"));
                    System.out.println("第一次查询结果输出" + strokeid);
                }
                System.out.println("第二次查询结果" + strokeid);
            }
            cursor.close();
        }
        cursors.close();
        return strokeid;
    }

    /**
     * Saves the drawn character with its text and pinyin: one s_character row, then one
     * s_char_stroke row per matched stroke, all on the calling thread. Afterwards it clears the
     * canvas and closes db.
     */
    public void luru(String txt, String pinyin) {// 存入数据库
        waitWorker();
        db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        ContentValues valuess = new ContentValues();
        valuess.put("chinese", txt);
        valuess.put("pinyin", pinyin);
        // insert returns the new row id, or -1 on failure, and that number becomes the id of each
        // s_char_stroke row written below.
        long num = db.insert("s_character", null, valuess);
        DecimalFormat df = new DecimalFormat("#.00");
        for (int i = 0; i < Datas.size(); i++) {
            chardata = Datas.get(i);
            JSAngle();
            db.delete("u_stroke", null, null);
            db.delete("u_angle", null, null);
            db.delete("u_line", null, null);
            ContentValues value = new ContentValues();
            value.put("minX", chardata.get(chardata.size() - 1).getMinX());
            value.put("minY", chardata.get(chardata.size() - 1).getMinY());
            value.put("maxX", chardata.get(chardata.size() - 1).getMaxX());
            value.put("maxY", chardata.get(chardata.size() - 1).getMaxY());
            db.insert("u_stroke", null, value);

            for (int s = 0; s < chardata.size(); s++) {// 子线
                ContentValues values = new ContentValues();
                values.put("strokeid", 0);
                values.put("pointX", chardata.get(s).getPointX());
                values.put("pointY", chardata.get(s).getPointY());
                values.put("angle", chardata.get(s).getAngle());
                values.put("angleTag", chardata.get(s).getIndex());
                db.insert("u_angle", null, values);
                values.clear();
            }

            Cursor cursor = db.rawQuery(
                    " Select strokeid,"+
                            "(select count(*) from u_angle where strokeid=0 and angletag=a.angletag) as pointcount," +
                            "(select round(avg(angle),0) from u_angle where strokeid=0 and angletag=a.angletag" +
                            " and id<>(select id from u_angle b where strokeid=0 and angletag=a.angletag order by id asc limit 0,1)) as angle, "+
                            "angletag from u_angle a where strokeid=0 group by angletag order by angletag asc", null);

            System.out.println("数据行" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    LinData ld = new LinData();
                    ld.setStrokeid(cursor.getInt(cursor.getColumnIndex("strokeid")));
                    ld.setPointcount(cursor.getInt(cursor.getColumnIndex("pointcount")));
                    ld.setAngle(cursor.getInt(cursor.getColumnIndex("angle")));
                    ld.setAngletag(cursor.getInt(cursor.getColumnIndex("angleTag")));
                    lindata.add(ld);
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (int d = 0; d < lindata.size(); d++) {
                ContentValues values = new ContentValues();
                values.put("strokeid", 0);
                values.put("pointcount", lindata.get(d).getPointcount());
                values.put("angle", lindata.get(d).getAngle());
                values.put("angleTag", lindata.get(d).getAngletag());
                db.insert("u_line", null, values);
                values.clear();
            }
            lindata.clear();
            int strokeid = pipei();
            if (strokeid != 0) {
                int count = 0;
                ContentValues values = new ContentValues();
                values.put("id", num);
                values.put("strokeid", strokeid);
                values.put("minX", df.format(chardata.get(chardata.size() - 1).getMinX() / Width));
                values.put("minY", df.format(chardata.get(chardata.size() - 1).getMinY() / Width));
                values.put("maxX", df.format(chardata.get(chardata.size() - 1).getMaxX() / Width));
                values.put("maxY", df.format(chardata.get(chardata.size() - 1).getMaxY() / Width));
                values.put("strokenum", i);
                for (int c = 0; c < listcount.size(); c++) {
                    int co = listcount.get(c);
                    if (co == strokeid) {
                        count++;
                    }
                }
                listcount.add(strokeid);
                values.put("strokecount", count);
                db.insert("s_char_stroke", null, values);
                values.clear();
            }
        }
        // Clears the drawing and listcount before closing db, so the next character starts its
        // repeat count from 0.
        initCanvas();
        invalidate();
        db.close();
    }

    /**
     * Returns false only when item equals the last recorded cell; on an empty list it returns
     * true. Only the last entry is checked, so going back to an earlier cell records it again.
     */
    public boolean listDataQuery(String item) {//集合查询
        boolean flag = true;
        if (gridList.size() > 0) {
            String listdata = gridList.get(gridList.size() - 1);
            if (listdata.equals(item)) {
                flag = false;
            }
        }
        return flag;
    }
}
