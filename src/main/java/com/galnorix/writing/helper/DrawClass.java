/*
 * Custom View that shows a square writing grid and records handwriting. Touches draw brush strokes
 * into a cached bitmap. At the same time each stroke is sampled as a sequence of grid cells in
 * pointdata, marked 1, 0 or 2 for start, middle and lift. write copies those cells into
 * input_points on a background thread, and luru saves them as a new characters entry with rows in
 * points. initCanvas clears both the drawing and the recorded cells. The Context must be an
 * Activity, because the constructor reads the screen size through it.
 */
package com.galnorix.writing.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.galnorix.writing.bean.ValuesData;

import java.util.ArrayList;
import java.util.List;

public class DrawClass extends View {
	private Path path;
	float preX,preY;//最后一个保存的点的坐标
    Paint paint=null;//画网格的Paint
  	Paint paint_frame=null;//田字格Paint
  	Paint paint_in=null;//田字格内部虚线Paint
  	
	Paint paints=null;//毛笔字Paint
	Canvas canva;
	Bitmap cacheBitmap=null;
    Canvas cacheCanvas=null;
    
    int txt_num=1;
    int LEFT_RIGHT_PX = 60;
    
    int linNum=10;//田字格的横竖线数
    
	/**
	 * Counts strokes finished since the last luru or initCanvas.
	 */
	int bishu=0;//单个字汉字从写第一个笔画，笔画id最后个数
	String DB_PATH = "/data/data/com.galnorix.writing/databases/";//定义数据库路径
	String DB_NAME = "PointDB.db";
	int width,height;
	final int VIEW_WIDTH ;
	final int VIEW_HEIGHT ;
	int strokeNum;//笔画的ID
	Context contexts;
	List<String>list;
	ArrayList<ValuesData> pointdata;
	
 	/**
 	 * The cast needs an Activity context; inflating this view with any other Context throws
 	 * ClassCastException.
 	 */
 	public DrawClass(Context context,AttributeSet attrs) {
   super(context,attrs);		
 	     /** 获取屏幕的宽和高 */
         DisplayMetrics dm =new DisplayMetrics();
         ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
     	int screenWidth = dm.widthPixels;
     	int screenHeight=dm.heightPixels;

     	LEFT_RIGHT_PX=DensityUtil.dip2px(context, LEFT_RIGHT_PX);
     	// Rounds the drawable width down to a multiple of linNum so every grid cell has a
     	// whole-pixel size. For example, a 1080 px screen with 60 dp at density 3 (180 px) gives
     	// (1080-180)/10*10 = 900, so cells are 90 px.
     	width=(screenWidth-LEFT_RIGHT_PX)/linNum*linNum;
		height = screenHeight;
		
		paint=new Paint();
		contexts=context;
		list=new ArrayList<String>();
		pointdata=new ArrayList<ValuesData>();
		
		// Unlike width, this is not rounded down, so the cached bitmap can be a few pixels wider
		// than the grid.
		VIEW_WIDTH=screenWidth-LEFT_RIGHT_PX;
		VIEW_HEIGHT=screenHeight;
		initCanvas();
	}
	
	
	/*
	 * 初始化画布，定义画笔
	 */
	public void initCanvas() {
		// The bitmap is a VIEW_WIDTH square, so stroke parts drawn below that square are clipped
		// from the kept image.
		cacheBitmap = Bitmap.createBitmap(VIEW_WIDTH, VIEW_WIDTH, Config.ARGB_8888);
		cacheCanvas = new Canvas();
		path = new Path();
		
		// Resetting the counters and clearing pointdata here makes initCanvas the way to start a
		// fresh character.
		bishu=0;
		strokeNum=0;
		pointdata.clear();
		
		cacheCanvas.setBitmap(cacheBitmap);
		paints=new Paint(Paint.DITHER_FLAG);
	    paints.setColor(Color.BLACK);
  	    paints.setStyle(Paint.Style.STROKE);
  	    // Integer division: a 900 px grid gives a 25 px brush.
  	    paints.setStrokeWidth(width / 36);
      	paints.setStrokeCap(Paint.Cap.ROUND);
      	paints.setStrokeMiter(0.0f);
      	paints.setStrokeJoin(Paint.Join.ROUND);
        paints.setAntiAlias(true); 
        paints.setDither(true);
        
        paint_frame=new Paint(Paint.DITHER_FLAG);
		paint_frame.setColor(0xff024455);
		paint_frame.setStyle(Paint.Style.STROKE);
		paint_frame.setStrokeWidth(4.0f);
        paint_frame.setAntiAlias(true); 
        paint_frame.setDither(true);
        
        paint_in=new Paint(Paint.DITHER_FLAG);
        paint_in.setColor(0xff024455);
		paint_in.setStyle(Paint.Style.STROKE);
		paint_in.setStrokeWidth(2.0f);
		PathEffect effectss = new DashPathEffect(new float[] { 4, 4, 4, 4 }, 1);
		paint_in.setPathEffect(effectss);
		paint_in.setAntiAlias(true); 
		paint_in.setDither(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canva = canvas;
		Log.d("Draw", "onDraw高"+height+"宽"+width);
		canva.drawColor(0xffd0e7ec);
		/**
   		 * 用canvas来画线，此处色不要过深，以免影响笔与屏幕接触的感觉 */
        paint.setColor(Color.GRAY);//设置网格线的颜色
        paint.setAntiAlias(true);//开启  抗锯齿效果
        paint.setStrokeWidth(1);//设置坐标系中线段的宽度
        //画网格线
        canvas.drawLine(0,0,width, 0, paint);
        // Each pass draws one horizontal and one vertical line at i cells in, giving linNum-1
        // inner lines each way.
        for (int i=1;i<linNum;i++){
        canvas.drawLine(0,width/linNum*i, width, width/linNum*i, paint);
        canvas.drawLine(width/linNum*i, 0, width/linNum*i, width, paint);
        }
         //画外框
        Path paths_frame = new Path();
        paths_frame.moveTo(0, 0); 
        paths_frame.lineTo(width, 0);  
        paths_frame.lineTo(width, width);  
        paths_frame.lineTo(0, width);   
        paths_frame.lineTo(0, 0);  
        canvas.drawPath(paths_frame, paint_frame);
        paths_frame.reset();
      //虚线画（一笔连成，多出的线段与外框重合）
        Path paths_in = new Path();
        paths_in.moveTo(0, 0); 
        paths_in.lineTo(width, width);   
        paths_in.lineTo(width, width/2);
        paths_in.lineTo(0, width/2);
        paths_in.lineTo(0, width); 
        paths_in.lineTo(width, 0);
        paths_in.lineTo(width/2, 0);  
        paths_in.lineTo(width/2, width); 
        canvas.drawPath(paths_in, paint_in);
        paths_in.reset();
		Paint bmpPaint = new Paint();
		canvas.drawBitmap(cacheBitmap, 0, 0, bmpPaint);//开始画汉字
		canvas.drawPath(path, paints);
	}
	

	/*
	 * 根据触屏事件改变路径點的坐标
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.v("Draw", "startx=" + x + "    y=" + y);
			path.moveTo(x, y);// 画笔移动到坐标(x,y)
			//保存起点的坐标
			preX = x;
			preY = y;
			
			// Maps a pixel to a 1-based cell index. For example, x = 250 in a 900 px grid gives
			// 250/90 = 2.7, truncated to 2, plus 1 = column 3.
			int listxs = (int) (x / (width / linNum)) + 1;// 将笔尖当前位置换算到点的坐标系中
			int listys = (int) (y / (width / linNum)) + 1;
			String datas = "(" + listxs + "," + listys + ")";
			// Records the start cell only if it differs from the last cell recorded in this
			// stroke; list is empty here after a previous lift, so a start is normally recorded.
			if (listdata(datas)) {
				list.add(datas);
				ValuesData data = new ValuesData();
				data.setPointX(listxs);
				data.setPointY(listys);
				data.setStrokeId(strokeNum);
				data.setStartEnd(1);
				data.setStartendX((int)x);
				data.setStartendY((int)y);
				pointdata.add(data);
			}
			break;
		case MotionEvent.ACTION_UP:	
			Log.v("Draw", "endx=" + x + "    y=" + y);
			
			bishu+=1;
			int listxss = (int) (x / (width / linNum)) + 1;// 将笔尖当前位置换算到点的坐标系中
			int listyss = (int) (y / (width / linNum)) + 1;
			int size=pointdata.size()-1;
			// If the lift falls in the last recorded cell, that entry is re-marked as 2 instead of
			// adding a duplicate. A tap that never leaves its cell therefore ends with its only
			// entry marked 2 rather than 1.
			if(pointdata.get(size).getPointX()==listxss&&pointdata.get(size).getPointY()==listyss){//当前点与list的最后一个点比较，如果不同就添加新点，相同就修该startend属性
				pointdata.get(size).setStartEnd(2);//1开始、2抬起、0其他
				pointdata.get(size).setStartendX((int)x);
				pointdata.get(size).setStartendY((int)y);
			}
			else{
				ValuesData da = new ValuesData();//当前点
				da.setPointX(listxss);
				da.setPointY(listyss);
				da.setStrokeId(strokeNum);
				da.setStartEnd(2);//1开始、2抬起、0其他
				da.setStartendX((int)x);
				da.setStartendY((int)y);
				pointdata.add(da);
			} 
			
			// The stroke is committed to the cache bitmap before the path is reset; without this
			// the finished stroke would disappear on the next redraw.
			cacheCanvas.drawPath(path, paints); 				
			// 将之前所有路径重置
			path.reset();				
						
             String listdatas="";  //拼接打印数据
             for(int i=0;i<list.size();i++){
              listdatas=listdatas+","+list.get(i);
             }
            Log.v("Draw", "size" + list.size()+listdatas);
            // Clearing list limits duplicate checks to one stroke, and incrementing strokeNum
            // gives the next stroke a new id.
            list.clear();
             strokeNum++;
			break;
		case MotionEvent.ACTION_MOVE:
			Log.v("Draw", "x=" + x + "    y=" + y);
			// The path's current point is already (preX, preY), so the control point coincides
			// with the start and each segment is in effect a straight line.
			path.quadTo(preX, preY, x, y);
			//保存点的坐标
			preX = x;
			preY = y;
			

			int listx = (int) (x / (width / linNum)) + 1;// 将笔尖当前位置换算到点的坐标系中
			int listy = (int) (y / (width / linNum)) + 1;
			String data = "(" + listx + "," + listy + ")";
			// Middle cells are stored with marker 0 and no raw position.
			if (listdata(data)) {
				list.add(data);
				ValuesData dat = new ValuesData();
				dat.setPointX(listx);
				dat.setPointY(listy);
				dat.setStrokeId(strokeNum);
				dat.setStartEnd(0);
				pointdata.add(dat);
			}
			Log.e("Draw", data);
			break;
		}
		invalidate();
		return true;
	}
	
	/**
	 * Replaces the whole contents of input_points with the current cells, each row tagged with
	 * num. The work runs on a new thread with no transaction and no result reported back.
	 */
	public void write(final int num) {
		// The thread stores a copy, so touches meanwhile don't change the list it reads.
		final ArrayList<ValuesData> pointdata = new ArrayList<ValuesData>(this.pointdata);
		
				new Thread(new Runnable() {
					@Override
					public void run() {
				SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME, null);
				db.delete("input_points", null, null);
				// One ContentValues object is reused and cleared after each insert so no field
				// carries over between rows.
				ContentValues values = new ContentValues();
				for(int i=0;i<pointdata.size();i++)
				{
                    values.put("id", num);
					values.put("pointX", pointdata.get(i).getPointX());
					values.put("pointY", pointdata.get(i).getPointY());
					values.put("strokeid", pointdata.get(i).getStrokeId());
					values.put("startEnd", pointdata.get(i).getStartEnd());
					values.put("startendX", pointdata.get(i).getStartendX());
					values.put("startendY", pointdata.get(i).getStartendY());
					long hh = db.insert("input_points", null, values);
					Log.v("Draw", "insert" + hh);
					values.clear();	
				}
				db.close();
		   }
		}).start();
	}
	
	
	/*
	 * 录入按钮存到数据库
	 */
	public void luru(String txt,String pinyin) {
		// Runs on the calling thread. It inserts the character first and uses the returned row id
		// as the id of every point row, linking them. pointdata is not cleared here, so a second
		// call without initCanvas stores the same points again.
		bishu=0;
		SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME, null);//键入字库               
		ContentValues value = new ContentValues();	
		 value.put("chinese", txt);
			value.put("pinyin", pinyin);
			long num = db.insert("characters", null, value);
			for(int i=0;i<pointdata.size();i++)
			{
				ContentValues values = new ContentValues();
			    values.put("id", num);
				values.put("pointX", pointdata.get(i).getPointX());
				values.put("pointY", pointdata.get(i).getPointY());
				values.put("strokeid", pointdata.get(i).getStrokeId());
				values.put("startEnd", pointdata.get(i).getStartEnd());
				values.put("startendX", pointdata.get(i).getStartendX());
				values.put("startendY", pointdata.get(i).getStartendY());
				long hh = db.insert("points", null, values);
				Log.v("Draw", "insert" + hh);
				values.clear();	
			}   
     	    Toast.makeText(contexts, "录入"+txt+"字成功", Toast.LENGTH_SHORT).show();
		db.close();//录入全部汉字结束
	
	}
	
	/*
	 * 判断该点是否与上一个记录的点不同
	 */
	public boolean listdata(String item) {
		boolean flag = true;
		if (list.size() <= 0)
			;
		else {
			String listdata = list.get(list.size() - 1);
			if (listdata.equals(item))
				flag = false;
		}
		return flag;
	}

}
