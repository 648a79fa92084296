/*
 * Static helpers that post to a Facebook user's wall through the Graph API. The public overloads
 * fill in blanks and funnel into one private method. That method opens the active session, with
 * login UI allowed, and makes sure publish_stream is granted. It then sends an asynchronous POST:
 * image bytes go to the user's photos, and otherwise message, link and tags go to the user's feed.
 * The result is shown as a toast, and the listener held in postListener when the post began is
 * then told.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PostToWall
{
	Activity activity;
	static final List<String> PERMISSIONS = Arrays.asList("publish_stream");
	/**
	 * Package-visible one-shot slot, read and cleared by the next call of the private postToWall.
	 */
	static PostListener postListener;
	
	public static void postToWall(final Activity activity, final String user, final String message)
	{
		// Chains through the link overload with an empty link, then an empty tag and null data, so
		// it ends as a feed post.
		postToWall(activity, user, message, "");
	}
	
	public static void postToWall(final Activity activity, final String user, final String message, String link)
	{
		postToWall(activity, user, message, link, "");
	}
	
	public static void postToWall(final Activity activity, final String user, final String message, final String image, boolean uploadImage)
	{
		// If the file cannot be decoded, the bytes are null and the call becomes a feed post with
		// empty link and tags.
		postToWall(activity, user, message, "", "", getByteArrayFromImage(image));
	}
	
	public static void postToWall(final Activity activity, final String user, final String message, final String link, final String tag)
	{
		postToWall(activity, user, message, link, tag, null);
	}
	
	private static void postToWall(final Activity activity, final String user, final String message, final String link, final String tag, final byte[] data)
	{		
		// The listener set for this post hears of its completion; a later post starts without one.
		final PostListener listener = postListener;
		postListener = null;
		// The callback fires on each session state change, so it must tolerate running more than
		// once per post.
		Session.openActiveSession(activity, true, new Session.StatusCallback() {

			String userstr = user;
			// callback when session changes state
			@Override
			public void call(Session session, SessionState state,Exception exception) 
			{
				if (session != null && session.isOpened())
				{
					// check for the permissions
					List<String> permissions = session.getPermissions();
					if (!isSubsetOf(PERMISSIONS, permissions)) 
					{
						Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(activity, PERMISSIONS);
						session.requestNewPublishPermissions(newPermissionsRequest);
						// Nothing is posted on this pass; the post goes ahead only on a later run
						// of this callback that finds the permission present.
						return;
					}

					Bundle postParams = new Bundle();
					postParams.putString("message", message);

					if(data != null)
					{
						// For example, a user value of 123 gives the path 123/photos, with the
						// bytes sent as the "source" field.
						userstr = userstr + "/photos";
						Log.d("", userstr);
						Log.d("", "data exits");
						postParams.putByteArray("source", data);
					}
					else
					{
						postParams.putString("link", link);
						postParams.putString("tags", tag);
						postParams.putString("place", "291581494309253");
						// Feed posts go to the same user's feed path, such as 123/feed.
						userstr = userstr + "/feed";
						Log.d("", "data null");
					}

					Request.Callback callback= new Request.Callback() 
					{
						public void onCompleted(Response response)
						{
							try 
							{
								// Any exception here, including a null graph object from a failed
								// request, is only logged. Success or failure is decided from
								// response.getError below.
								JSONObject graphResponse = response.getGraphObject().getInnerJSONObject();
								graphResponse.getString("id");
							}
							catch (Exception e)
							{
								Log.i("Test","JSON error "+ e.getMessage());

							}
							FacebookRequestError error = response.getError();
							if (error != null)
							{
								Toast.makeText(activity.getApplicationContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
							} 
							else 
							{
								Toast.makeText(activity, "Posted Successfully",Toast.LENGTH_SHORT).show();            
							}
							// The listener is told after both success and error.
							if (listener != null) listener.isPosted();
						}
					};

					// The request runs on a RequestAsyncTask, so this callback returns before the
					// post completes.
					Request request = new Request(session, userstr , postParams, HttpMethod.POST, callback);
					RequestAsyncTask task = new RequestAsyncTask(request);
					task.execute();
				}
			}
		});
	}


	/**
	 * Returns true when every element of subset is in superset; an empty subset gives true. For
	 * example, ["publish_stream"] against ["email"] returns false.
	 */
	static boolean isSubsetOf(Collection<String> subset, Collection<String> superset) 
	{
		for (String string : subset)
		{
			if (!superset.contains(string))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Re-encodes the image file as PNG bytes. If decodeFile yields null, the compress call throws,
	 * the exception is caught, and null is returned.
	 */
	private static byte[] getByteArrayFromImage(String filePath)
	{
		byte imagedata[] = null;
		try
		{
			Bitmap bi = BitmapFactory.decodeFile(filePath);
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			bi.compress(Bitmap.CompressFormat.PNG,100,bos);
			imagedata = bos.toByteArray();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return imagedata;
	}
}
