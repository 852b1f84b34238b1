/*
 * Downloads the URL in params[0] on a background thread into the path prefix params[1], names the
 * file from the response's Content-Disposition header, then opens it. onPreExecute shows a
 * cancelable horizontal progress dialog whose cancel listener cancels the task. doInBackground
 * streams the body in 1 KB chunks and publishes byte counts, which onProgressUpdate turns into
 * kilobytes. onPostExecute dismisses the dialog and either opens the file or shows a failure
 * toast. The task must be executed with both parameters.
 */
package com.albetix.migrate.http.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestDownLoad extends AsyncTask<String, Integer, String> {

	/**
	 * Held for the task's whole life: it builds the dialog, is checked with isFinishing before the
	 * dismiss, and is the context for opening the file.
	 */
	private Activity activity;
	private ProgressDialog pDialog;

	public RequestDownLoad(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(activity);
		pDialog.setMessage(activity.getResources().getString(R.string.download));
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Starts indeterminate with max 0 because the size is unknown until the first chunk
		// arrives; onProgressUpdate switches it to determinate.
		pDialog.setIndeterminate(true);
		pDialog.setCancelable(true);
		pDialog.setMax(0);
		pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so a
				// cancelled download neither opens a file nor shows the toast.
				RequestDownLoad.this.cancel(true);
			}
		});
		// Both numbers shown are kilobytes, which matches the division by 1024 in
		// onProgressUpdate.
		pDialog.setProgressNumberFormat("%1d Kb / %2d Kb");
		pDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {
		String fileType = "";
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {
			URL url = new URL(params[0]);

			conn = HttpManager.open(params[0]);
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);

			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Cookie", HttpManager.getInstance().getCookies());
			conn.setRequestProperty("User-Agent", AppConfig.AGENT_Android);
			conn.connect();

			is = conn.getInputStream();
			String fileContent = conn.getHeaderField("Content-Disposition");
			LogUtil.d("debug", "fileContent: " + fileContent);

			// take the file name between the last pair of quotes in the header
			if (fileContent != null && fileContent.length() > 2) {
				// Skips the closing quote, if there is one, and walks back to the opening quote, or to
				// the '=' of an unquoted name. For example, attachment; filename="a.pdf" gives a.pdf.
				boolean quoted = fileContent.endsWith("\"");
				for (int i = fileContent.length() - (quoted ? 2 : 1); i > 0; i--) {
					if (fileContent.charAt(i) != (quoted ? '"' : '=')) {
						fileType = fileContent.charAt(i) + fileType;
					} else {
						break;
					}
				}

			}
			fileType = baseName(fileType);
			LogUtil.d("debug", "fileType: " + fileType);
			conn.getContentType();
			// params[1] is prefixed as is, with no separator added, so it must already end with
			// one; with no usable header name, fileType is empty and loc is params[1] itself.
			String loc = params[1] + fileType;
			fileOutputStream = new FileOutputStream(loc);

			byte[] buffer = new byte[1024];
			int byteCount;
			long totleLength = 0l;
			while ((byteCount = is.read(buffer)) != -1) {
				// Checked once per 1 KB chunk, so a cancel from the dialog takes effect after the
				// current read returns; returning null here skips the final return of the path.
				if (isCancelled()) {
					LogUtil.d("debug", "step in isCancelled()");
					is.close();
					fileOutputStream.close();
					return null;
				}
				totleLength += byteCount;
				// The total is the Content-Length of the response. Both values are
				// cast to int.
				publishProgress((int) totleLength, conn.getContentLength());
				fileOutputStream.write(buffer, 0, byteCount);
			}
			is.close();
			fileOutputStream.close();
			LogUtil.d("debug", "download path : " + loc);
		} catch (Exception e) {
			LogUtil.d("debug", e.toString());
			return null;
		} finally {
			// Runs on every exit path, including the cancel and exception returns, so both streams
			// go through closeQuietly and the connection is disconnected each time.
			UtilFile.closeQuietly(is);
			UtilFile.closeQuietly(fileOutputStream);
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Only a completed download returns the path, which onPostExecute also checks for
		// existence.
		return params[1] + fileType;

	}

	/**
	 * Keeps only the text after the last '/' or '\', so only a bare name is appended to params[1];
	 * '.' and '..' become an empty name. For example, ../x/a.pdf gives a.pdf, and a name with no
	 * separator is kept whole because lastIndexOf gives -1 and substring starts at 0.
	 */
	private static String baseName(String name) {
		int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		String base = name.substring(cut + 1);
		if (base.equals(".") || base.equals("..")) {
			return "";
		}
		return base;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		pDialog.setIndeterminate(false);
		// Integer division turns bytes into kilobytes: with a Content-Length of 3,145,728 and
		// 1,536,000 bytes read, the bar shows 1500 of 3072. An unknown length comes back from
		// getContentLength as -1, which gives a max of 0.
		pDialog.setMax(values[1] / 1024);
		pDialog.setProgress(values[0] / 1024);
	}

	@Override
	protected void onPostExecute(String result) {
		if (pDialog != null && !activity.isFinishing()) {
			pDialog.dismiss();
		}
		// A null or empty result, which comes from an exception in doInBackground, shows the
		// failure toast; otherwise the path must exist before it is passed to UtilFile.openFile.
		if (!TextUtils.isEmpty(result) && new File(result).exists()) {
			UtilFile.openFile(activity, result);
			LogUtil.d("debug", "download success to open file !");
		} else {
			ToastUtil.showMessage("下载失败,请重新尝试");
		}

	}
}
