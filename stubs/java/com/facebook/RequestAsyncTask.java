/* Stand-in for the Facebook SDK 3, not the real SDK: answers its request off the main thread and runs the callback on it. */
package com.facebook;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {
	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.answer();
	}

	@Override
	protected void onPostExecute(Response response) {
		request.complete(response);
	}
}
