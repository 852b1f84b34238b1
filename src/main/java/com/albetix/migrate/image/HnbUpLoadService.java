/*
 * Downsamples local images, rotates them upright by their EXIF orientation, saves them to a file,
 * then uploads that file as a multipart POST on a fixed thread pool. Each exec call hands work to
 * pool tasks, which run uploadPic. uploadPic calls doCompressImage to produce the file, streams
 * it, and returns the server's reply. exec then parses the JSON reply and reports through the
 * Handler and the three listener types. The fluent setters only store fields that pool threads
 * read later, so they should be called before exec; stopThread is static and affects every
 * instance.
 */
package com.albetix.migrate.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.listener.OnImageUploadFinishedListener;
import com.albetix.migrate.listener.OnShowImageListener;
import com.albetix.migrate.model.image.ObjPicture;
import com.albetix.migrate.model.image.ObjRemote;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.SystemUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilWeb;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class HnbUpLoadService {
	private final String TAG="HnbUpLoadExecutor";
	private ExecutorService fixedThreadPool = null;
	private Activity mActivity;
	private OnImageUploadFinishedListener mListener;
	private Handler handler=null;
	private String url = "";
	private OnShowImageListener imgListener;
    /**
     * Target edge length used to choose the decode sample factor in doCompressImage; larger values
     * keep more pixels.
     */
    private int size = 320; // 默认尺寸
	private boolean needResize=false;
	 private int fixWidth;
	private  int fixHeight;
	/**
	 * Lazily created by getInstance with double-checked locking, which is why the field is
	 * volatile.
	 */
	public static volatile HnbUpLoadService instance=null;

    /**
     * Static flag shared by all instances; each queued task checks it once at start, so tasks
     * already uploading run to completion.
     */
    public static volatile boolean  stopThread=false;

    private UploadProgressListener uploadListener;
	/**
	 * Builds a standalone pool with a caller-supplied ThreadFactory; it does not set instance, the
	 * listeners or the URL.
	 */
	public HnbUpLoadService(Activity activity,short PoolCount,ThreadFactory threadFactory){
		mActivity = activity;
		fixedThreadPool = Executors.newFixedThreadPool(PoolCount, threadFactory);
	}
	/**
	 * Arguments are used only on the first call; later calls return the existing instance and
	 * ignore the activity, pool size and listeners passed in.
	 */
	public static HnbUpLoadService getInstance(Activity activity,int PoolCount,OnImageUploadFinishedListener listener,
											   OnShowImageListener imgListener){
		if (instance==null){
			synchronized (HnbUpLoadService.class){
				if (null==instance){
					instance = new HnbUpLoadService(activity,PoolCount,listener,imgListener);
				}
			}
		}
		return instance;
	}

	private HnbUpLoadService(Activity activity,int PoolCount,OnImageUploadFinishedListener listener,
							  OnShowImageListener imgListener){
		mActivity = activity;
		this.imgListener = imgListener;
		mListener = listener;
		fixedThreadPool = Executors.newFixedThreadPool(PoolCount);
	}

	public HnbUpLoadService withUpLoadUrl(String url){
		this.url = url;
		return this;
	}
	public HnbUpLoadService withHandler(Handler handler){
		this.handler = handler;
		return this;
	}
	/**
	 * Sets the divisor for the sample factor; for example, 160 instead of 320 roughly doubles the
	 * decoded resolution.
	 */
	public HnbUpLoadService  SampleSize(int size){
		this.size = size;
		return this;
	}

    public HnbUpLoadService  stopThread(boolean stopThread){
        HnbUpLoadService.stopThread = stopThread;
        return this;
    }

    public HnbUpLoadService  needResize(boolean needResize){
        this.needResize = needResize;
        return this;
    }
    /**
     * Used only when needResize is true, as the exact output size of
     * ThumbnailUtils.extractThumbnail.
     */
    public HnbUpLoadService fixSize(int width ,int height){
        this.fixWidth = width;
        this.fixHeight = height;
        return this;
    }

    public ExecutorService getFixedThreadPool(){
        return fixedThreadPool;
    }

    /**
     * 上传进度监听
     * @param uploadListener
     */
	public HnbUpLoadService setProgressListener(UploadProgressListener uploadListener){
		this.uploadListener = uploadListener;
		return this;
	}

	/**
	 * Batch upload: images already uploaded are reported at once on the calling thread, and the
	 * rest become one pool task each. Server replies with a nonzero state report nothing.
	 */
	public void exec(final List<ObjPicture> images) {
		if (images == null || images.size() == 0) {
			return;
		}
		int count = images.size();
		for (int i = 0; i < count; i++) {
            // Copied into a final local because the anonymous Runnable cannot capture the changing
            // loop counter.
            final int picIndex = i;
			final String localPath = images.get(i).getLocalPath();
			ObjRemote objRemote = null;
			if (UtilWeb.isUploaded(mActivity, localPath)) {
				// 已经上传过
				if (imgListener != null) {
					// Runs the full decode, rotate and save on the calling thread, and writes
					// another file, just to get a preview bitmap.
					objRemote = doCompressImage(images.get(i).getLocalPath(),false);
					imgListener.imageExits(objRemote != null ? objRemote.getBitmap() : null,  images.get(i).getPosition());
				}
				if (uploadListener != null) {
					// The empty string stands for the remote URL, which is not known for an image
					// uploaded earlier.
					uploadListener.imageExits( i, images.get(i).getLocalPath(), "");
				}
			} else {
				if (fixedThreadPool == null) {
					continue;
				}

				fixedThreadPool.execute(new Runnable() {
					@Override
					public void run() {
						if (stopThread){
							return;
						}
						if (localPath == null) {
							return;
						}
						// False marks a regular picture, so the upload writes a timestamped temp
						// file and does not call onUploadFailed itself.
						ObjRemote objRemote =  uploadPic(url, localPath,false);
						if (objRemote == null
								|| TextUtils.isEmpty(objRemote.getResult())) {
							if (null != mListener) {
								mListener.onUploadFailed(localPath);
							}
							return;
						}
						String result = objRemote.getResult();
						try {
							JSONObject jsonObject = new JSONObject(result);
							// A missing "state" or "data.real_url" key throws JSONException and
							// ends in the onUploadFailed branch below.
							int state = jsonObject.getInt("state");
							if (state == 0) {
								JSONObject jsonObj = jsonObject
										.getJSONObject("data");
								String url = jsonObj
										.getString("real_url");

								// Success is reported only when a Handler is set and real_url is
								// non-empty; with no Handler, the bitmap and progress listeners
								// hear nothing either.
								if (handler != null) {
									if (!url.isEmpty()) {
										// Receivers identify this message by what 100 and read the
										// "local" and "remote" strings from its Bundle.
										Message msg = new Message();
										msg.what = 100;
										Bundle data = new Bundle();
										data.putString("local", localPath);
										data.putString("remote", url);
										msg.setData(data);
										handler.sendMessage(msg);
										if (imgListener != null && null!=objRemote.getBitmap()) {
											imgListener.showImage(
													objRemote.getBitmap(), images.get(picIndex).getPosition());
										}
										if (uploadListener != null){
											uploadListener.showImage(picIndex,localPath,url);
										}
									}

								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (null != mListener) {
								mListener.onUploadFailed(localPath);
							}
						}
					}

				});
			}

		}
	}


	/**
	 * Head-portrait upload: passing true makes compression write to a fixed PNG path, and failures
	 * are shown as toasts and reported as imageExits(null, 0).
	 */
	public void exec(final String loacalPath) {

		if (fixedThreadPool == null) {
			return;
		}
		fixedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
                if (stopThread){
                    return;
                }
				ObjRemote objRemote = uploadPic(url, loacalPath, true);
				if (objRemote == null
						|| TextUtils.isEmpty(objRemote.getResult())) {
					ToastUtil.showMessage( R.string.person_info_failed);
					if (null != imgListener) {
						imgListener.imageExits(null, 0);
					}
					return;
				}

				String result = objRemote.getResult();
                try {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if (state == 0) {
                        JSONObject jsonObj = jsonObject
                                .getJSONObject("data");
                        String url = jsonObj
                                .getString("real_url");
                        if (imgListener != null) {
                            imgListener.showImage(objRemote.getBitmap(),0);
                        }
                        // The header URL is stored only if the returned value begins with "http".
                        if (url.startsWith("http")) {
                            UtilStr.setUserHeaderUrl(url);
                        }
                    } else {
                        // On a nonzero state, "data" is read as a message string to show; if it is
                        // an object, getString still returns its text.
                        String msg = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showMessage(msg);
                        } else {
                            ToastUtil.showMessage(R.string.person_info_failed);
                        }
                        if (null != imgListener) {
                            imgListener.imageExits(null, 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(R.string.person_info_failed);
                    if (null != imgListener) {
                        imgListener.imageExits(null, 0);
                    }
                }
			}
		});
	}

	/**
	 * 压缩并上传图片
	 */
	private ObjRemote uploadPic(String url, String filePath, boolean isHeadPortrait) {
		// If no mListener is set, the offline check does not stop the method and the upload is
		// still attempted.
		if (!UtilWeb.isOnline(mActivity)) {
			if (null != mListener) {
				if (isHeadPortrait) {
					mListener.onUploadFailed(filePath);
				}
				return null;
			}
		}
		String cookies = HttpManager.getInstance().getCookies();
		ObjRemote objRemote = null;
        // The result field of this ObjRemote holds the saved file's path, not a server reply; the
        // returned ObjRemote reuses that field for the response body.
        objRemote = doCompressImage(filePath, isHeadPortrait);
		if (null == objRemote || null == objRemote.getBitmap() ) {
			return null;
		}
		File mFile = new File(objRemote.getResult());
		if (!mFile.exists()) {
			return null;
		}
		HttpURLConnection httpURLConnection = null;
		DataOutputStream out = null;
		FileInputStream in = null;
		try {
			URL uploadUrl = new URL(url);
			httpURLConnection = HttpManager.open(url);
			httpURLConnection.setRequestMethod("POST");
			// 设置是否使用缓存
			httpURLConnection.setUseCaches(false);
			// 设置是否从httpUrlConnection读入，默认情况下是true;
			httpURLConnection.setDoInput(true);
			// 设置是否向httpURLConnection输出，因为是post请求，参数要放在http正文内，因此需要设为true
			httpURLConnection.setDoOutput(true);
			// Chunked mode streams the body in 256 KB chunks, so the total length need not be
			// known or buffered first.
			httpURLConnection
					.setChunkedStreamingMode(1024 * 256);
			// 设置请求头参数
			httpURLConnection.setRequestProperty("Content-Type",
					"multipart/form-data; boundary===================================");
			httpURLConnection.setRequestProperty("Cookie", cookies);
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setRequestProperty("User-Agent", HttpManager
					.getInstance().getUserAgent()
					+ AppConfig.AGENT_Android);
			httpURLConnection.setConnectTimeout(20000);
			httpURLConnection.setReadTimeout(20000);
			httpURLConnection.connect();

			out = new DataOutputStream(
					httpURLConnection.getOutputStream());

			// The body is one multipart part: boundary line, disposition with field "upfile" and
			// encoded file name, content type, blank line, raw bytes, CRLF, then the closing
			// boundary ending in "--".
			String tag = "--";
			String end = "\r\n";
			String filename = "upfile";
			String head = "Content-Disposition: form-data; name=\"" + filename
					+ "\"" + "; filename=\""
                    + UtilWeb.encode(mFile.getName()) + "\"";
			String s = "Content-Type: " + UtilWeb.getContentType(mFile);
			LogUtil.d(TAG,"contentType: " + s);

			out.writeBytes(tag + "==================================" + end);
			out.writeBytes(head + end);
			out.writeBytes(s + end);
			out.writeBytes(end);

			// 文件
			in = new FileInputStream(mFile);
			DataInputStream dataIn = new DataInputStream(in);
			// 读字节
			int bytes = in.available();
			byte[] buf = new byte[5* 1024]; // 每次写入的字节不能太大
			int read = 0;
            float consume = 0.0f;
            // 进度超过70时以70到89之间的随机值显示
            int showImgFlag = new Random().nextInt(20)+70;
            while ((read = in.read(buf)) != -1) {
				out.write(buf, 0, read);
                consume=consume+(float)read;
                // Example: a 10240-byte file read in 5120-byte blocks gives 50, then 100; the
                // second is above 70, so the listener gets the fixed random value instead.
                int process = (int)(consume/bytes*100f);
                if (null!=uploadListener){
                    uploadListener.uploading(process>70?showImgFlag:process,100,filePath);
                }
            }

			// close streams
			dataIn.close();
			in.close();
			// The CRLF ends the file data before the closing boundary; the server expects it
			// there.
			out.writeBytes(end);
			out.writeBytes(tag + "==================================" + tag);
			out.flush();
			out.close();
			InputStream urlStream = httpURLConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					urlStream, "UTF-8"));
			String json = "";
			StringBuilder sb = new StringBuilder();
			// 根据返回的字节流生成一个字符流
			while ((json = br.readLine()) != null) {
				sb.append(json);// 拼起来
			}
			urlStream.close();
			br.close();
			LogUtil.d(TAG,"response " + sb.toString());
			// Pairs the compressed bitmap with the raw response text so that exec can both show
			// the image and parse the reply.
			return new ObjRemote(objRemote.getBitmap(), sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.d(TAG,"Exception:"+e.getMessage());
			UtilFile.closeQuietly(in);
			UtilFile.closeQuietly(out);
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
			// As in the offline case, only head-portrait uploads call onUploadFailed here; batch
			// tasks report the null result themselves.
			if (null != mListener && isHeadPortrait) {
				mListener.onUploadFailed(filePath);
			}
			return null;
		}
	}

	/**
	 * 对图片进行压缩
	 */
	private ObjRemote doCompressImage(String filePath, boolean isHeadPortrait) {
		// First pass reads only the dimensions; no pixel memory is allocated and the returned
		// bitmap is null.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		// Each ratio is floored at 1 and the smaller one wins. For example, 4000x3000 with size
		// 320 gives 12 and 9, so 9; BitmapFactory rounds that down to a power of two, 8.
		int heightRatio = options.outHeight/size>0?options.outHeight/size:1;
		int widthRatio = options.outWidth/size >0?options.outWidth/size:1;
		options.inSampleSize = heightRatio < widthRatio ? heightRatio
				: widthRatio;

		options.inJustDecodeBounds = false;
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		// Rotation uses the EXIF tag of the source file, because the decoded bitmap carries no
		// orientation.
		int digree = readPictureDegree(filePath);
		bitmap = BitmapFactory.decodeFile(filePath, options);
		bitmap = rotaingImageView(digree, bitmap);
        String tmpDir = "tmp";
        UtilFile.initAllFolders(BasicApplication.getContext(),tmpDir);
        // Default target is a timestamped JPEG in DEFAULT_FOLDER/tmp; the checks below replace it
        // when that path is not under "/storage".
        String newPath =AppConfig.DEFAULT_FOLDER+ File.separator+"tmp"+File.separator+System.currentTimeMillis() + ".jpg";

        // Fallback order: the app's external "tmp" files dir if available; otherwise the internal
        // files dir. When no card is mounted and storage is removable, the internal files dir is
        // used and the event is recorded.
        if (!newPath.toLowerCase().startsWith("/storage")){
            String externalStorage = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(externalStorage)||!Environment.isExternalStorageRemovable()){
                if (null!=BasicApplication.getContext().getExternalFilesDir(tmpDir)){

                    newPath = BasicApplication.getContext().getExternalFilesDir(tmpDir)+File.separator+System.currentTimeMillis() + ".jpg";
                }else {
                    // Fills in DEFAULT_FOLDER from the parent of a file in the app's external
                    // files dir when it is empty, so later calls see a value.
                    if (TextUtils.isEmpty(AppConfig.DEFAULT_FOLDER)){
                        File file = new File(BasicApplication.getContext().getExternalFilesDir(null),"hi.txt");
                        AppConfig.DEFAULT_FOLDER = file.getParent();
                    }
                    File file = new File(AppConfig.DEFAULT_FOLDER+ File.separator+"tmp");
                    if (!file.exists()){
                        file.mkdirs();
                        newPath = BasicApplication.getContext().getFilesDir().getAbsolutePath()+File.separator+System.currentTimeMillis() + ".jpg";

                    }else {
                        newPath = BasicApplication.getContext().getFilesDir().getAbsolutePath()+File.separator+System.currentTimeMillis() + ".jpg";
                    }

                }
            }else{
                newPath = BasicApplication.getContext().getFilesDir().getAbsolutePath()+File.separator+System.currentTimeMillis() + ".jpg";
                HnbAgent.recordErrorInfo(getClass().getName(), SystemUtil.getTraceInfo(), "无内存卡挂载或检测不到内存卡");

            }
        }

		if (null != bitmap) {

            // Head portraits always go to one fixed PNG path under the "thread" folder, deleted
            // first so the save starts from an empty slot.
            if(isHeadPortrait){
                String threadDir = "thread";
                UtilFile.initAllFolders(BasicApplication.getContext(),threadDir);
                newPath = UtilStr.getDefaultFolder() + File.separator+threadDir+File.separator+ "user_local_head.png";
                File f = new File(newPath);
                if (f.exists()) {
                    f.delete();
                }
            }

			// Re-decoding from the saved file makes the returned bitmap match exactly what will be
			// uploaded.
			boolean saved = UtilFile.saveImageToLocal(bitmap, newPath);
			if (saved) {
				bitmap = BitmapFactory.decodeFile(newPath);

				 // With needResize, the bitmap is center-cropped and scaled to fixWidth x
				 // fixHeight; the file on disk keeps its saved size.
				 return new ObjRemote(needResize?ThumbnailUtils
		                 .extractThumbnail(bitmap, fixWidth, fixHeight):bitmap,newPath); // 压缩指定大小
			}
		}
		return null;
	}

	/**
	 * 读取图片属性：旋转的角度
	 * @param path 图片绝对路径
	 * @return degree旋转的角度
	 */
	public int readPictureDegree(String path) {
		int degree = 0;
		if(TextUtils.isEmpty(path)){
			return degree;
		}
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	* 旋转图片
	* @param angle 旋转角度
	* @param bitmap 原图
	* @return Bitmap
	*/
	private Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		//旋转图片 动作
		Matrix matrix = new Matrix();
		// Rotates about the origin; createBitmap applies the transform and computes the new
		// bounds, so width and height swap for 90 and 270.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = null;
		// A failed decode passes null through, which makes doCompressImage return null.
		if(bitmap!=null){
			 resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		return resizedBitmap;
	}

	// 去掉不必要的空白文件
	public void deleteImage(String filePath, boolean uploadSuc) {
		// Deletes only when uploadSuc is true; a false flag leaves the file alone.
		if (uploadSuc) {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}

		}
	}

    /**
     * 上传进度回调
     */
	public  interface  UploadProgressListener{
        void  showImage(int picIndex, String localPathm,String url);
        /**
         * Called for images already uploaded, with an empty url.
         */
        void  imageExits(int picIndex, String localPathm,String url);
        /**
         * totalSize is always 100, so process is a percentage.
         */
        void  uploading(int process , int totalSize, String localPath);
    }
}
