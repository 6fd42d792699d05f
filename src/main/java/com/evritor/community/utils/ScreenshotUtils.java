/*
 * Renders Android views into bitmaps and saves a bitmap as a JPEG. The ScrollView and ListView
 * variants draw the view itself onto a canvas sized from its attached children. shotRecyclerView
 * and shotListView instead rebuild every adapter row off-screen, measure it at the list's width,
 * snapshot its drawing cache and stack the snapshots top to bottom into one tall bitmap.
 * compressImage re-encodes at falling JPEG quality until the data is at most about 1 MB, and
 * savePic writes under /sdcard/image and registers the file with the gallery. All methods are
 * static and keep no state between calls.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 截屏的工具类，用来处理截屏业务
 */
public class ScreenshotUtils {
	
    /**
     * 获取ScrollView 的控件截图
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // Height is the sum of the direct children's heights, so the bitmap covers the whole
        // scrolled content, not just the visible window; if that sum or the width is 0,
        // Bitmap.createBitmap throws IllegalArgumentException.
        int h = 0;
        Bitmap bitmap = null;
 
        for (int i = 0; i < scrollView.getChildCount(); i++) {
        	h += scrollView.getChildAt(i).getHeight();
        }
 
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                                     Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    
    /**
     * 获取ListView 的控件截图
     */
    public static Bitmap getListViewBitmap(ListView listView, String str) {
        int h = 0;
        Bitmap bitmap = null;
 
        // A ListView only has child views for rows currently laid out, so this height, and the
        // picture, cover the visible rows rather than the whole adapter.
        for (int i = 0; i < listView.getChildCount(); i++) {
            h += listView.getChildAt(i).getHeight();
        }
 
        bitmap = Bitmap.createBitmap(listView.getWidth(), h,
                                     Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        listView.draw(canvas);
        return bitmap;
    }
    
    /**
     * 模拟图片压缩
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division makes the test "more than 1024 KB": 1,049,600 bytes gives 1025 and
        // loops, while 1,049,599 gives 1024 and stops. Loop passes use quality 100, 90, ... down
        // to 20; after the pass at 20, options becomes 10 and the loop ends whatever the size.
        while (baos.toByteArray().length / 1024 > 1024 && options > 10) { // 循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }
    
    /**
     * 将截取的图片存入到本地
     * Returns null when the file cannot be written, and then nothing is handed to the gallery.
     */
    public static String savePic(Context context, Bitmap bitmap) {
    	// mkdir creates only the last directory level and its result is not checked, so a failed
    	// creation surfaces later as FileNotFoundException when the stream is opened.
    	File appDir = new File("/sdcard/image");
        if (!appDir.isDirectory()) {
            try {
				appDir.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // Names come from the current millisecond, so two saves in the same millisecond target one
        // path and the second overwrites the first.
        String fileName = appDir + "/" + System.currentTimeMillis() + ".jpg"; 

        
        FileOutputStream fos = null;
		// On a write failure null is returned before the gallery steps.
		try {
			fos = new FileOutputStream(fileName);
			if (fos != null) {
				// A false return from compress is turned into an IOException so it takes the same
				// path as an open failure.
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
					throw new IOException("compress failed");
				}
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String insertedUri = null;
		try {//插入图库
			insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), fileName, fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (insertedUri == null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ fileName)));
		}
		return fileName; 
	}
    
    
    /**
     * 获取recyclerView的截图
     */
    public static Bitmap shotRecyclerView(RecyclerView view,int width) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null && adapter.getItemCount() > 0) {
            int size = adapter.getItemCount();
            //所有条目的高
            int height = 0;

            Paint paint = new Paint();
            int iHeight = 0;


            //每一个条目的绘制缓存
            final int maxMemSize = (int) (Runtime.getRuntime().maxMemory() /1024);
            final int cacheSize = maxMemSize / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<String,Bitmap>(cacheSize);
            for (int i = 0; i< size; i++) {
                // Every position is built, not only the visible ones: a fresh ViewHolder is
                // created and bound for each item.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));

                adapter.onBindViewHolder(holder, i);
                // Width is forced to the RecyclerView's width and height is left unspecified, so
                // each row takes its natural height.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY)
                        , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();

                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }
            // The output width comes from the caller, while rows were measured at view.getWidth();
            // a narrower width clips rows on the right.
            bigBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = view.getBackground();

            // Only a plain colour background is copied; any other background leaves the ARGB_8888
            // canvas transparent behind the rows.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            for (int i = 0; i< size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }

                // iHeight is the running top edge: rows of 120 and 80 px land at y=0 and y=120.
                // Each row bitmap is recycled right after drawing.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }
        // Null when the RecyclerView has no adapter or no items.
        return bigBitmap;
    }
    
    /**
     * 获取listView的全截图
     */
    public static Bitmap shotListView(ListView listView){
        Bitmap bitmap = null;
        /**
         * 获取listView实际高度
         */
        ListAdapter mListAdapter = listView.getAdapter();
        int mAdapterItemCount = mListAdapter.getCount();
        List<Bitmap> cacheBit = new ArrayList<>();
        int totalHeight = 0;
        for(int i =0; i< mAdapterItemCount; i++){
            // A null convertView makes the adapter build a new view for each position, so all rows
            // are rendered, not only the attached ones.
            View item = mListAdapter.getView(i,null,listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                    , View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0,0,item.getMeasuredWidth(),item.getMeasuredHeight());
            item.setDrawingCacheEnabled(true);
            item.buildDrawingCache();
            cacheBit.add(item.getDrawingCache());
            totalHeight+=item.getMeasuredHeight();
        }

        // With no adapter rows, totalHeight is 0 and createBitmap throws IllegalArgumentException.
        bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        /**
         * 开始画bitmap
         */
        Paint paint = new Paint();
        int iHeight = 0;

        for(int i=0; i<cacheBit.size(); i++){
            Bitmap bmp = cacheBit.get(i);
            if (bmp == null) {
                continue;
            }
            canvas.drawBitmap(bmp, 0f, iHeight, paint);
            iHeight += bmp.getHeight();
            bmp.recycle();
        }

        return bitmap;
    }       
}
