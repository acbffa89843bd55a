/*
 * Application subclass that, when the process starts, stores itself in static fields for global
 * access, picks an image cache folder, creates folders on external storage and sets up the
 * Universal Image Loader singleton. onCreate must run first. Until it has, the static accessors
 * return null and initImageLoader would build its disk cache from a null folder. The class has to
 * be registered as the application in the manifest for onCreate to run at all.
 */
package com.galnorix.writing.helper;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ContextUtil extends Application {
	// 全局Context  工具类：ContextUtil　需在manifest中，application节点中注册
	private static ContextUtil instance;
	/**
	 * Holds the same object as instance; both are assigned in onCreate.
	 */
	public static ContextUtil mApp;
	private static String cacheDir;
    static File imageCacheDir;

	public static ContextUtil getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mApp=this;
		
		// Must be set before initImageLoader below, because that method builds the disk cache from
		// this static field rather than from its argument.
		imageCacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"XieBa/image");
	
		initCacheDirPath();
		initImageLoader(getApplicationContext());
	}

	   public static void initImageLoader(Context context) {
			
			// Memory cache is capped at 10 MB. LIFO order makes the newest requests load first.
			// Downloads time out after 10 s to connect and 30 s to read, and five threads run
			// below normal priority.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		    .threadPoolSize(5)   //线程队列中加载的线程数
			.threadPriority(Thread.NORM_PRIORITY - 2)    //设置线程的优先级
			.denyCacheImageMultipleSizesInMemory()  // 拒绝缓存多个图片
			.memoryCache(new UsingFreqLimitedMemoryCache(10 * 1024 * 1024)) //设置内存缓存大小
			.tasksProcessingOrder(QueueProcessingType.LIFO)    //设置加载顺序
			.diskCache(new UnlimitedDiscCache(imageCacheDir))    //缓存路径
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple())   //默认图片设置
			.imageDownloader(new BaseImageDownloader(context, 10 * 1000, 30 * 1000)) //超时设置
	        .writeDebugLogs()
			.build();
	   ImageLoader.getInstance().init(config); //单例类初始化ImageLoader
	   }
	   
		/**
		 * Only creates the folders, and keeps the cache folder's path for getCacheDirPath, when
		 * external storage is mounted, otherwise does nothing; the result of mkdirs is not checked.
		 */
		private void initCacheDirPath() {
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {// sdcard_exist
				File sdcardDir = Environment.getExternalStorageDirectory();//获取SD卡根目录
				String imagePath = sdcardDir.getPath() + "/XieBa/image/";
			    File imageDir = new File(imagePath);
			    if (!imageDir.exists()) {
				imageDir.mkdirs();// 创建目录
			    }
			    String cachePath = sdcardDir.getPath() + "/XieBa/cache/";
			    cacheDir = cachePath;
			    File cacheFolder = new File(cachePath);
			    if (!cacheFolder.exists()) {
				     cacheFolder.mkdirs();// 创建目录
			      } 	
			}
	    	
			}
	    /**
	     * Returns null unless external storage was mounted when onCreate ran, because only then is
	     * cacheDir assigned.
	     */
	    public String getCacheDirPath(){
		     return cacheDir;
	      }
 }
