/*
 * Runs a handwriting practice screen: a square grid view for drawing, a pinyin prompt, and buttons
 * to clear, finish or open settings. On start it copies a bundled character database to app
 * storage if absent, loads every row into a list and picks a character by 1-based index. Finishing
 * saves the drawing as a PNG and opens a scoring screen. The result that comes back clears the
 * canvas and, for "next", picks another character. SharedPreferences hold the current index and
 * the indexes already shown, so the choice carries across launches.
 */
package com.galnorix.writing.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.galnorix.writing.R;
import com.galnorix.writing.bean.DbdataBase;
import com.galnorix.writing.helper.DensityUtil;
import com.galnorix.writing.helper.DrawClasss;
import com.galnorix.writing.helper.MyDialog;
import com.galnorix.writing.helper.SystemBarTintManager;
import com.galnorix.writing.pop.DrawEndPop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class DrawActivity  extends Activity{

	private static final int BACK_FORRESULT = 1;
	DrawClasss dclass;
	Button bt_end,bt_cx,bt_setting;
	TextView txt_show;
	
	/**
	 * 1-based position in data of the current character; 0 means none has been chosen yet, and
	 * setData treats that case as a fresh start.
	 */
	int numid=0;
	ArrayList<DbdataBase> data = new ArrayList<DbdataBase>();	
	int LEFT_RIGHT_PX = 60,GridNum=10;
	Random random =new Random();
	String DB_PATH = "/data/data/com.galnorix.writing/databases/",
		    DB_NAME = "PointDB.db";
	

	Boolean endButton=true;
	
	Dialog dg;
	AlertDialog dlg;
	ProgressDialog pd;
	
	String filepath;
	
	Handler handlernext;
	protected SystemBarTintManager mTintManager;
	SharedPreferences spdata;
	DrawEndPop drawpop;
	
	String DOWNLOAD_ADDRESS="http://download.example/app";
	String ImageUrl="http://share.example/data/share.jpg";
	String FxContent="我分享了一张来自班讯通的图片",FxTitle="班讯通";

	/**
	 * bt_next dismisses the popup and moves to a new character; bt_share does nothing, so the
	 * popup stays open; any other id only dismisses it.
	 */
	View.OnClickListener click=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_next:
				drawpop.dismiss();
				setData();
				break;
			case R.id.bt_share:
				break;
			default:
				drawpop.dismiss();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw_activity_layouts); 
		
		dclass=(DrawClasss)findViewById(R.id.drawclass);
		bt_cx=(Button)findViewById(R.id.bt_cx);
		bt_end=(Button)findViewById(R.id.bt_end);
		bt_setting=(Button)findViewById(R.id.bt_setting);
		txt_show=(TextView)findViewById(R.id.txt_show);
		
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);    
		int screenWidth = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		LEFT_RIGHT_PX=DensityUtil.dip2px(this,LEFT_RIGHT_PX);
		// Integer division keeps the square an exact multiple of one cell. Example: if dip2px
		// returns 180 on a 1080-pixel-wide screen, a cell is (1080-180)/10 = 90 and the view
		// becomes 900 by 900.
		int width=(screenWidth-LEFT_RIGHT_PX)/GridNum;
		
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) dclass.getLayoutParams(); //取控件当前的布局参数 
		linearParams.height = GridNum*width;
		linearParams.width = GridNum*width;
		dclass.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上  
		
		spdata =getSharedPreferences("data",Context.MODE_APPEND);
		getDB();
		
		bt_cx.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dclass.initCanvas();   
				dclass.invalidate();		
			}
		});	
		bt_end.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The non-null dialog blocks repeat taps until onResume dismisses it and sets it
				// back to null on return from the score screen.
				if(dg==null){
					dg=MyDialog.createLoadingDialog(DrawActivity.this, "努力计算中稍等。。。。");
					dg.show();
					next();
				}
			}
		});	
		bt_setting.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent in=new Intent(DrawActivity.this,SetupActivity.class);
				startActivity(in);
			}
		});	
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { 
			setTranslucentStatus(true); 
		}
			
	    mTintManager = new SystemBarTintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setTintResource(R.color.blueqian);
	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();        
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;      
		if (on) {
			// Only the translucent-status bit is set or cleared; other window flags stay as they
			// were.
			winParams.flags |= bits;
		} else {           
			winParams.flags &= ~bits; 
		}      
		win.setAttributes(winParams);           
	} 
	
	void next(){
		// The null check drops a second request while one is still pending; the runnable clears
		// handlernext when it finishes.
		if(handlernext==null){
			handlernext=new Handler();
			handlernext.postDelayed(new Runnable(){
			   @Override
			   public void run() {
				   // The save is posted to the same looper again, so it runs after this runnable
				   // returns, i.e. after startActivityForResult has been called.
				   GetandSaveCurrentImage();
				   Intent in=new Intent(DrawActivity.this,ScoreActivity.class);  
				   in.putExtra("TXT_NUM", numid);
				   in.putExtra("TXT_NAME",data.get(numid-1).getChinese());
				   in.putExtra("TXT_NAME_PY",data.get(numid-1).getPinyin());
				   // This path is built the same way GetandSaveCurrentImage builds filepath, so
				   // the score screen receives the file named after the current character.
				   in.putExtra("PATH", getSDCardPath()+"/XieBa/cache"+"/"+data.get(numid-1).getChinese()+".png");
				   startActivityForResult(in, BACK_FORRESULT);
				   
				   handlernext=null;
			   }                   
			}, 1);
		}
	}
	
	void getDB(){ 
	    // The bundled asset is copied only when no database file exists, so an existing file is
	    // never overwritten. Loading runs unless the copy fails.
	    boolean dbexist = (new File(DB_PATH+DB_NAME)).exists();   
	    if(!dbexist){
	    	File f = new File(DB_PATH);    
	    	if (!f.exists()) {   
	    		f.mkdir();    
	    	}  
	    	try (InputStream is = this.getBaseContext().getAssets().open(DB_NAME);
	    			OutputStream os = new FileOutputStream(DB_PATH+DB_NAME)) {
	    		byte[] buffer = new byte[1024]; 
	    		int length; 
	    		 while ((length = is.read(buffer))>0) { 
	    			 os.write(buffer, 0, length);
	    		 } 
	    		 os.flush();    
	    		 os.close();    
	    		 is.close();   
	    	} catch (Exception e) {    
	    		e.printStackTrace();   
	    		// A partial copy is removed and not opened, so the next start copies again.
	    		new File(DB_PATH+DB_NAME).delete();
	    		return;
	    	}
	    }getData();
	}// 拷贝数据库到手机 
	
	void getData(){
		SQLiteDatabase mSQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME, null);
		Cursor cursor = mSQLiteDatabase.rawQuery("select * from characters", null);
		// Clearing first keeps a reload from appending a second copy of the rows; list order is
		// cursor order, which numid-1 indexes.
		data.clear();
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) { 
			DbdataBase datas=new DbdataBase();
			datas.setId(cursor.getInt(cursor.getColumnIndex("id")));
			datas.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
			datas.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			data.add(datas);
			cursor.moveToNext(); 
		} cursor.close();
		mSQLiteDatabase.close();
		setData();
	}// 获取数据
	
	String randomnums;
	boolean NumJieGuo;
	int randomnum;
	void setData(){
		// Start case: a stored textnum of 0 or one larger than the list gets a random index from 1
		// to 49; otherwise the stored index is reused. This branch does not write textnum back.
		if(numid==0){
			int textnum=spdata.getInt("textnum", 0);
			if(textnum==0){
				if(data.size()>0){
					textnum=random.nextInt(49)+1;numid=textnum;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}
			}else{
				if(textnum>data.size()){
					textnum=random.nextInt(49)+1;numid=textnum;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}else{ numid=textnum;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}
			}
		}else{
			// When numid is below the list size, up to 100 random picks look for an index whose
			// two-digit form is absent from the comma-joined num_show. Example: num_show ",07,23";
			// a draw of 7 gives "07", which is found, so it retries; a draw of 12 is absent, so
			// numid becomes 12 and num_show becomes ",07,23,12".
			if(numid<data.size()){
				NumJieGuo=true;
				for(int i=1;i<=100;i++){
					randomnum=random.nextInt(49)+1;
					if(randomnum<10)      randomnums="0"+randomnum;else randomnums=randomnum+"";
					System.out.println(randomnum);
					if(spdata.getString("num_show", "").indexOf(randomnums)!=-1)continue;else {
						numid=randomnum;
						System.out.println(spdata.getString("num_show", "")+"///"+randomnum);
						spdata.edit().putString("num_show", spdata.getString("num_show", "")+","+randomnums).commit();
						NumJieGuo=false;break;
					}
				}
				// If all 100 picks were already shown, the history restarts as "01" and the first
				// character is used.
				if(NumJieGuo){numid=1;spdata.edit().putString("num_show", "0"+numid).commit();}
			}else   numid=random.nextInt(49)+1;
			
			txt_show.setText(data.get(numid-1).getPinyin()+"");
			// Saving numid here lets the next launch's start case resume on this character.
			spdata.edit().putInt("textnum", numid).commit();
		}
		
	}
	
    private void GetandSaveCurrentImage()  
    {  
    	Handler handler=new Handler();
    	handler.postDelayed(new Runnable(){
		   @Override
		   public void run() {
	            // Dropping the old cache before enabling it makes getDrawingCache render the
	            // current strokes, not an older snapshot.
	            dclass.destroyDrawingCache();  
	            dclass.setDrawingCacheEnabled(true);  
	            Bitmap bitmap = dclass.getDrawingCache();  
	            String SavePath = getSDCardPath()+"/XieBa/cache";  
	            try    
	            {  
	                File path = new File(SavePath);  
	                //文件  
	                filepath = SavePath + "/"+data.get(numid-1).getChinese()+".png";  
	                File file = new File(filepath);  
	                if(!path.exists())
	                {  
	                   path.mkdirs();  
	                }  
	                if(!file.exists())
	                {  
	                   file.createNewFile();  
	                }  
	                FileOutputStream fos = new FileOutputStream(file);    
	                try {
	                    // PNG is lossless, so the quality argument of 90 has no effect; the
	                    // finally block closes the stream even if compress throws.
	                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);  
	                    fos.flush();  
	                } finally {
	                    fos.close(); 
	                }
	            }    
	            catch (Exception e)   
	            {  
	                e.printStackTrace();  
	            }   
		   }                   
		}, 0);
    
    }
    
	private String getSDCardPath()  
    {  
            // Without external storage the app's own files folder is used.
            File sdcardDir = getFilesDir();  
            //判断SDCard是否存在  
            boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);     
            if(sdcardExist)
            {                               
                sdcardDir = Environment.getExternalStorageDirectory();  
            }   
            return sdcardDir.toString();  
      
    }  
    
	@Override
	protected void onResume() {
		super.onResume();
		// Dismissing and nulling the loading dialog here re-enables the end button once the score
		// screen returns.
		if(dg!=null){
			dg.dismiss();
			dg=null;
		}
		// Page start here and page end in onPause form an analytics pair for each time the screen
		// is visible.
		MobclickAgent.onPageStart("DrawActivity"); 
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DrawActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		    switch (requestCode) {
		    case BACK_FORRESULT:
		      if (resultCode == Activity.RESULT_OK) {
		        String result = data.getStringExtra("Data");
		        dclass.initCanvas();
		        dclass.invalidate();
		        // "again" keeps numid, so the same character is practised on the cleared canvas;
		        // "next" picks a new one through setData.
		        if(result.equals("again")){
		        	
		        }else if(result.equals("next")){
		        	setData();
		        }
		      }
		      break;
		    default:break;
		    }
	}
}
