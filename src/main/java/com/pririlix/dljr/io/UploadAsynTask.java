/*
 * Shows a cancellable progress dialog, then on a background thread posts a local file and two text
 * fields to a URL as one multipart/form-data request and collects the response body as a single
 * string. Back on the main thread, that string is parsed as JSON and turned into a SUCCESS or
 * ERROR message for the Handler passed to setHandler. The handler is read only in onPostExecute,
 * so it must be set before the task finishes. Cancelling the dialog cancels the task, and
 * AsyncTask then skips onPostExecute, so the handler gets no message.
 */
package com.pririlix.dljr.io;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pririlix.dljr.utils.CM;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one file as multipart form data. Params: 0 is the URL, 1 the local file path, 2 the
 * value sent as "fileExt", 3 the name and 4 the value of a second text field. Fewer than five
 * params throws inside doInBackground and the result is an empty string, reported as a failure.
 */
public class UploadAsynTask extends AsyncTask<String, Void, String> {
	private Context ct;
	private Handler hand;
	/**
	 * Created in onPreExecute on the main thread, and dismissed at the end of doInBackground on
	 * both the success path and the exception path.
	 */
	private Dialog dg = null;

	public UploadAsynTask(Context context) {
		this.ct = context;
	}

	@Override
	protected void onPreExecute() {
		dg = new ProgressDialog(ct);
		dg.setCancelable(true);
		dg.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Passing true interrupts the background thread, which makes the blocking network
				// or file call fail into the catch block.
				UploadAsynTask.this.cancel(true);
			}
		});
		dg.setCanceledOnTouchOutside(false);
		dg.show();
	}

	@Override
	protected String doInBackground(String... param) {
		StringBuilder sb = new StringBuilder();
		try (FileInputStream is = new FileInputStream(param[1])) {
			// The part after the last slash becomes the uploaded file name, for example
			// "/sdcard/a.jpg" gives "a.jpg". A path with no slash gives -1 + 1 = 0, so the whole
			// path is used.
			int slash = param[1].lastIndexOf("/");
			String strImgName = param[1].substring(slash + 1, param[1].length());
			String end = "\r\n";
			String twoHyphens = "--";
			// Every part opens with "--" plus this boundary plus CRLF, and the body closes with
			// "--" plus this boundary plus "--", so the header on the next line must use the same
			// value.
			String boundary = "*******";
			String beginLine = twoHyphens + boundary + end;
			URL url = new URL(param[0]);
			HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setRequestMethod("POST");
			httpUrlConnection.setUseCaches(false);
			httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
			httpUrlConnection.connect();
			DataOutputStream outStrm = new DataOutputStream(new BufferedOutputStream(
					httpUrlConnection.getOutputStream()));
			outStrm.writeBytes(twoHyphens + boundary + end);

			// The file bytes are sent under the form field "imgStr", with its name taken from the
			// local path.
			outStrm.writeBytes("Content-Disposition: form-data; name=\"imgStr\"; filename=\"" + strImgName + "\"" + end);
			outStrm.writeBytes("Content-Type: application/octet-stream" + end);
			outStrm.writeBytes("Content-Transfer-Encoding: binary" + end);
			outStrm.writeBytes(end);

			byte[] data = new byte[1024];
			// Copies the file in 1024-byte chunks. read returns -1 at end of file, which ends the
			// loop.
			int readLength = is.read(data);
			while (readLength > 0) {
				outStrm.write(data, 0, readLength);
				readLength = is.read(data);
			}
			// This CRLF ends the binary body before the next boundary line.
			outStrm.writeBytes(end);

			// Pairs names with values by index: the first part is "fileExt" with param[2], and the
			// second is param[3] with param[4].
			String[] formName = { "fileExt", param[3] };
			String[] formValue = { param[2], param[4] };
			for (int i = 0; i < 2; i++) {
				outStrm.writeBytes(beginLine);
				outStrm.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"", formName[i]) + end);
				outStrm.writeBytes("Content-Type: text/plain; charset=US-ASCII" + end);
				outStrm.writeBytes("Content-Transfer-Encoding: 8bit" + end);
				outStrm.writeBytes(end);
				// writeBytes keeps only the low eight bits of each char, which matches the
				// US-ASCII charset declared for these parts.
				outStrm.writeBytes(formValue[i] + end);
			}
			outStrm.writeBytes(twoHyphens + boundary + twoHyphens + end);
			outStrm.flush();
			// Closing the output finishes the request body. getInputStream below then waits for
			// and returns the server's response.
			outStrm.close();
			// The response is decoded as UTF-8 and its lines are joined without separators.
			BufferedReader reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), "utf-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			dg.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			dg.dismiss();
		}

		// The result is empty on any failure, and onPostExecute then sends CM.ERROR.
		return sb.toString();
	}

	private void writeBytes() {

	}

	@Override
	protected void onPostExecute(String result) {
		// A message is sent only when a handler is set; an empty response is sent as CM.ERROR.
		if (TextUtils.isEmpty(result) && hand != null) {
			hand.sendMessage(hand.obtainMessage(CM.ERROR, "上传失败"));
		} else if (!TextUtils.isEmpty(result) && hand != null) {
			try {
				Bundle bundle = new Bundle();
				int what = CM.ERROR;
				JSONObject object = new JSONObject(result);
				// An "error" value of -1 counts as success and puts "imgPath" into the message
				// data. "msg" is sent as the message object either way. If a key is missing, the
				// JSONException is caught and no message is sent.
				if (object.getInt("error") == -1) {
					bundle.putString("imgPath", object.getString("imgPath"));
					what = CM.SUCCESS;
				}
				Message msg = hand.obtainMessage(what, object.getString("msg"));
				msg.setData(bundle);
				hand.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void setHandler(Handler handler) {
		this.hand = handler;
	}
}
