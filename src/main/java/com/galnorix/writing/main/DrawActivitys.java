/*
 * Shows a practice screen for one character at a time, read from a bundled SQLite database that
 * getDB copies into the app's databases folder on first run and getData loads into the data list.
 * setData picks a 1-based index numid into that list and shows its pinyin, keeping the choice and
 * the already-used indexes in the "data" preferences. The end button either records the two text
 * fields through dclass.luru, or starts next(): it queues a PNG save of the canvas, registers an
 * end listener and calls dclass.write. When the view reports the end, ScoreActivitys opens, and
 * its "next" result calls setData again.
 */
package com.galnorix.writing.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galnorix.writing.R;
import com.galnorix.writing.bean.dataBean;
import com.galnorix.writing.helper.DensityUtil;
import com.galnorix.writing.helper.DrawClasss;
import com.galnorix.writing.helper.MyDialog;
import com.galnorix.writing.helper.SystemBarTintManager;
import com.galnorix.writing.pop.DrawEndPop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class DrawActivitys extends  Activity  {
	/**
	 * Request code for the score screen, matched in onActivityResult.
	 */
	private static final int BACK_FORRESULT=1;
	/**
	 * 1-based position in data; 0 means nothing has been chosen yet, which setData treats as the
	 * first call.
	 */
	int numid =0;
	Handler handlernext;
	DrawClasss dclass;
	ArrayList<dataBean> data = new  ArrayList<dataBean>();
	Button bt_cx,bt_end,bt_setting;
	protected SystemBarTintManager mTintManager;

	DrawEndPop drawpop;
	/**
	 * Holds dp until init converts it to pixels in place, so converting a second time would scale
	 * it twice.
	 */
	int LEFT_RIGHT_PX =60;
	/**
	 * Cells per side of the square writing grid; the view's side is sized to a whole multiple of
	 * this.
	 */
	int GridNum=25;
	Dialog dg;
	AlertDialog dlg;
	ProgressDialog pd;
	Random random = new Random();
	String DB_PATH="/data/data/com.galnorix.writing/databases/";
	String DB_NAME="PointDB.db"; 
	TextView txt_show,txt_txt;
	EditText editText1,editText2;
	SharedPreferences spdata;
	/**
	 * Stays true while setData's random draws find only indexes already listed in num_show.
	 */
	boolean NumJieGuo;
	int randomnum;
	String randomnums;
	String filepath;
	Boolean endButton = true;

	/**
	 * Create the DrawActivity
	 * @param savedInstanceState Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw_activity_layoutss);
		init();
	}

	/** Initialize the DrawActivity */
	private void init() {
		dclass=(DrawClasss) findViewById(R.id.drawclass);
		bt_cx=(Button) findViewById(R.id.bt_cx);
		bt_end=(Button) findViewById(R.id.bt_end);
		bt_setting=(Button) findViewById(R.id.bt_setting);
		txt_show=(TextView) findViewById(R.id.txt_show);
		editText1=(EditText) findViewById(R.id.editText1);
		editText2=(EditText) findViewById(R.id.editText2);
		txt_txt=(TextView) findViewById(R.id.txt_txt);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Example: a 1080 px wide screen at density 3 turns 60 dp into 180 px, giving
		// (1080-180)/25 = 36 px cells and a 900 px square view; integer division drops any
		// leftover pixels so the side is always whole cells.
		LEFT_RIGHT_PX=DensityUtil.dip2px(this, LEFT_RIGHT_PX);
		int widths=(screenWidth-LEFT_RIGHT_PX)/GridNum;
		RelativeLayout.LayoutParams linearParams =  (RelativeLayout.LayoutParams) dclass.getLayoutParams();
		linearParams.height=widths*GridNum;
		linearParams.width=widths*GridNum;
		dclass.setLayoutParams(linearParams);
		// This preference file holds "textnum", the last chosen index, and "num_show", the
		// comma-joined list of indexes already used.
		spdata=this.getSharedPreferences("data", Activity.MODE_APPEND);
		// Must run after txt_show is bound, because getDB goes through getData to setData, which
		// writes the pinyin into it.
		getDB();

		bt_cx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dclass.initCanvas();
				dclass.invalidate();
			}
		}); 
		bt_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text in the first field switches the button to recording mode; otherwise it
				// starts scoring the drawing.
				if(editText1.getText().toString().length()>0){
					dclass.luru(editText1.getText().toString(),editText2.getText().toString());
					editText1.setText("");
					editText2.setText("");
				}else{
					// While dg is set, further taps do nothing; onResume dismisses the dialog and
					// clears dg when the score screen returns.
					if(dg==null){
						dg=MyDialog.createLoadingDialog(DrawActivitys.this, "努力计算中稍等...");
						dg.show();
						next();
					}
				}
			}
		}); 

		bt_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(DrawActivitys.this, SetupActivity.class);
				startActivity(in);
			}
		}); 


		editText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				txt_txt.setText(editText1.getText());
			}
		});
		// The translucent status flag only exists from KitKat; the tint manager then colours the
		// bar behind it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		mTintManager=new SystemBarTintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setTintResource(R.color.blueqian);
	}

	/**
	 * Copies the database file into an "AAA" folder on external storage; mkdir creates only that
	 * one level, and any failure is printed and ignored.
	 */
	void shuchu(){
		try {
			InputStream is=new FileInputStream(DB_PATH+DB_NAME);
			String savePAth=Environment.getExternalStorageDirectory()+"/AAA/";
			File file1=new File(savePAth);
			if(!file1.exists()){
				file1.mkdir();
			}
			String savePathString = Environment.getExternalStorageDirectory()+"/AAA/"+DB_NAME;
			Log.d("URL", "savePathString"+savePathString);
			File file=new File(savePathString);
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			OutputStream os=new FileOutputStream(file);
			int length;
			byte[] buffer=new byte[1024];
			while((length=is.read(buffer))>0){
				os.write(buffer, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	/** 设置半透明的状态栏效果 */
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}


	void next(){
		// handlernext is set back to null only inside endgo, so repeated calls do nothing until
		// the score screen has been started.
		if(handlernext==null){
			handlernext=new Handler();
			handlernext.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					System.out.println("要查询了");
					GetandSaveCurrentImage();
					dclass.setEndListener(new DrawClasss.EndListener() {
						
						@Override
						public void endgo() {
							System.out.println("要跳转了");
							Intent in = new Intent(DrawActivitys.this, ScoreActivitys.class);
							in.putExtra("TXT_NUM", numid);
							// numid is 1-based, so the list entry is at numid-1.
							in.putExtra("TXT_NAME", data.get(numid-1).getName());
							in.putExtra("TXT_NAME_PY", data.get(numid-1).getPinyin());
							// Builds the same path that GetandSaveCurrentImage writes to, so the
							// score screen can load the saved drawing.
							in.putExtra("PATH", getSDCardPath()+"/XieBa/cache"+"/"+data.get(numid-1).getName()+".png" );
							startActivityForResult(in, BACK_FORRESULT);
							handlernext=null;
						}
					});
					
					// The view receives the character's database id, not its list position.
					dclass.write(data.get(numid-1).getId());

				}
			}, 1);
		}
	}
	

	void getDB(){
		File f=new File(DB_PATH+DB_NAME);
		// The asset is copied only when no database file exists, so an existing file is kept as it
		// is.
		if(!f.exists()){
			f=new File(DB_PATH);
			if(!f.exists()){
				f.mkdir();
			}
			try (InputStream is=this.getBaseContext().getAssets().open(DB_NAME);
					OutputStream os=new FileOutputStream(DB_PATH+DB_NAME)) {
				int length;
				byte[] buffer=new byte[1024];
				while((length=is.read(buffer))>0){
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
		}
		getData();

	}




	void getData(){
		// Expects table s_character with id, chinese and pinyin columns; clearing the list first
		// stops a second load from duplicating rows.
		SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME, null);
		Cursor cursor=db.rawQuery("select * from s_character", null);
		data.clear();
		for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
			dataBean datas = new dataBean();
			datas.setId(cursor.getInt(cursor.getColumnIndex("id")));
			datas.setName(cursor.getString(cursor.getColumnIndex("chinese")));
			datas.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			data.add(datas);
		}
		cursor.close();
		db.close();
		setData();
	}

	void setData(){
		// First call: the index saved by the last run is restored, and a stored 0 or one beyond
		// the list gives a random index from 1 to 49. With no rows and no saved index, numid stays
		// 0.
		if(numid==0){
			int textnum=spdata.getInt("textnum", 0);
			if(textnum==0){
				if(data.size()>0){
					numid =random.nextInt(49)+1;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}
			}else{
				if(textnum>data.size()){
					numid =random.nextInt(49)+1;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}else{
					numid=textnum;
					txt_show.setText(data.get(numid-1).getPinyin()+"");
				}
			}
		}else{
			// Later calls try up to 100 random draws, padded to two digits (7 becomes "07") and
			// looked up in num_show. Example: with ",07,12", drawing 12 retries and drawing 30 is
			// taken, leaving ",07,12,30".
			if(numid<data.size()){
				NumJieGuo=true;
				for (int i = 1; i <= 100; i++) {
					randomnum =random.nextInt(49)+1;
					if(randomnum<10){
						randomnums="0"+randomnum;
					}else{
						randomnums=randomnum+"";
					}
					System.out.println(randomnum);
					if(spdata.getString("num_show", "").indexOf(randomnums)==-1){
						numid=randomnum;
						System.out.println(spdata.getString("num_show", "")+"///"+randomnum);
						spdata.edit().putString("num_show", (spdata.getString("num_show", "")+","+randomnums)).commit();
						NumJieGuo=false;
						break;
					}
				}
				// When all 100 draws hit used indexes, the first character is chosen and the list
				// restarts as "01".
				if(NumJieGuo){
					numid=1;
					spdata.edit().putString("num_show", "0"+numid).commit();
				}
			}else{
				numid =random.nextInt(49)+1;
			}
			txt_show.setText(data.get(numid-1).getPinyin()+"");
			// Saving the index lets the next launch reopen the same character.
			spdata.edit().putInt("textnum", numid).commit();
		}
	}




	private void GetandSaveCurrentImage(){//构建Bitmap 
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Dropping the old cache first makes getDrawingCache rebuild the bitmap from the
				// current strokes.
				dclass.destroyDrawingCache();
				dclass.setDrawingCacheEnabled(true);
				Bitmap bitmap=dclass.getDrawingCache();
				String SavePath = getSDCardPath()+"/XieBa/cache"; 
				try {
					File path = new File(SavePath); 
					filepath = SavePath + "/"+data.get(numid-1).getName()+".png";
					File file = new File(filepath); 
					if (!path.exists()) { 
						path.mkdirs(); 
					} 
					if (!file.exists()) { 
						file.createNewFile();
					} 
					FileOutputStream fos = new FileOutputStream(file); 
					try {
						// PNG is lossless, so the quality argument of 90 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos); 
						fos.flush(); 
					} finally {
						fos.close(); 
					}
				} catch (Exception e) { 
					e.printStackTrace();
				}
			}
		}, 0);

	}

	private String getSDCardPath() {
		// Without external storage the app's own files folder is used.
		File sdcardDir =getFilesDir(); 
		boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdcardExist) { sdcardDir = Environment.getExternalStorageDirectory(); 
		} 
		return sdcardDir.toString(); 
	}




	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the score screen removes the loading dialog and clears dg, which lets the
		// end button start scoring again.
		if(dg!=null){
			dg.dismiss();
			dg=null;
		}
		// Page tracking calls are paired with the ones in onPause.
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
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case BACK_FORRESULT:
			if(resultCode==RESULT_OK){
				//获得返回数据
				String result=data.getStringExtra("Data");
				// Every OK result clears the canvas; "again" keeps the same character, "next"
				// picks a new one, and any other value only clears.
				dclass.initCanvas();
				dclass.invalidate();

				if(!result.equals("again")){
					if(result.equals("next")){
						setData();
					}
				}
			}
			break;

		default:
			break;
		}
	}


	/**
	 * Handles taps in the end popup: the next button closes it and picks another character, the
	 * share button does nothing, and every other view just closes it.
	 */
	View.OnClickListener click = new View.OnClickListener() {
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
	
	void pipei(){
		SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME, null);
		// For each template stroke, counts its s_angle rows whose angle, rounded to 45-degree
		// steps, matches any u_angle row that has no stroke assigned (strokeid 0 or null). That
		// count as a percentage of the larger of the two angle counts ranks the strokes, e.g. 3
		// matches with 5 user angles scores 300/5 = 60, and only the top strokeid is returned.
		Cursor cursors=db.rawQuery("select A.strokeid as strokeid from (select *,(select count(*) from s_angle b where strokeid=a.strokeid) as s_count,(select count(*) from u_angle b) as u_count, (select count(*) from s_angle b where strokeid=a.strokeid and exists( select * from u_angle c where (strokeid=0 or strokeid is null) and round(angle/45,0)=round(b.angle/45,0))) as r_count from s_stroke a) A order by A.r_count * 100 / max(A.u_count,A.s_count) desc limit 0,1", null);
		if(cursors.getCount()>0){
			cursors.moveToFirst();
			int strokeid=cursors.getInt(cursors.getColumnIndex("strokeid"));
			// The best-matching stroke id is only shown in a toast, not stored.
			Toast.makeText(this, strokeid+"", Toast.LENGTH_LONG).show();
		}
	}
	
}
