package cache;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * 位图缓存
 */
public interface BitmapCache {

	/**
	 * 添加位图
	 */
	boolean put(String path, Bitmap bitmap);

	/**
	 * 从缓存中获取图片
	 */
	Bitmap get(String path);
	
	/**
	 * 获取所有路径集
	 */
	Collection<String> keys();

	/**
	 * 移除缓存
	 */
	Bitmap remove(String path);
	
}
