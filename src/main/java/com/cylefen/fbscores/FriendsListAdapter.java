/*
 * Backs a list of friends, showing each one's name, square profile picture and a "Post" button.
 * The ids and names arrive as two parallel lists, read at the same position. Tapping a button
 * disables it and records that friend's id in the shared fields follow and selectedId. It then
 * starts a FollowTask, which copies those fields when it is built. Once the task finishes on the
 * UI thread, it publishes the score to that friend through PostScoreToFriendsWall and re-enables
 * the button.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldenia.utility.ImageLoader;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class FriendsListAdapter extends BaseAdapter {
    private Activity activity;
    private List<String> name;
    private List<String> friendsid;
    /**
     * Static, so every adapter shares one inflater; each constructor overwrites it with one from
     * its own activity.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    Bitmap bitmap;
    String userpicid;
    Button follow;
    String selectedId;
    ImageView imageView;
    /**
     * The two lists are indexed together: getCount uses the id list's size, and getView reads the
     * name list at the same position, so names must be at least as long as ids.
     */
    public FriendsListAdapter(Activity a ,List<String> usernameid,List<String> username) 
    {
        activity = a;
        name=username;
        friendsid = usernameid;
        imageLoader=new ImageLoader(activity);
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return friendsid.size();
    }

    public Object getItem(int position) {
        // The item is the friend's id string, not the name.
        return friendsid.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
            View vi=convertView;
            Object obj = name.get(position);
            // A recycled row is reused as is; only a null convertView is inflated, and every view
            // in the row is then reset below.
            if(convertView==null)
                vi = inflater.inflate(R.layout.friendslist, null);
            TextView tv=(TextView)vi.findViewById(R.id.friendsname); 
            tv.setText(obj.toString());
            Button foll=(Button) vi.findViewById(R.id.friendfollow);
            // The tag carries this row's position into the single click handler, since the row and
            // its button may be recycled for other positions.
            foll.setTag(position);
            foll.setText("Post");
            foll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					follow = (Button) v;
					follow.setEnabled(false);
					// The position is read back from the tag. Each FollowTask keeps its own copy
					// of follow and selectedId, so a second tap does not change the first post.
					selectedId = friendsid.get((Integer.parseInt(v.getTag().toString())));
					new FollowTask().execute();
				}
			});
            
            imageView=(ImageView)vi.findViewById(R.id.friendpic); 
            // The placeholder is set first so a recycled row never shows the previous friend's
            // picture while the new one loads.
            imageView.setImageResource(R.drawable.ic);
            imageLoader.DisplayImage("http://graph.facebook.com/"+friendsid.get(position)+"/picture?type=square", imageView); 
            return vi;  
            
    }
    
    private class FollowTask extends AsyncTask<Void, Integer, Void>
    {
    	int errorCode = 0;
    	/**
    	 * These initializers run when onClick constructs the task, right after it assigns the
    	 * outer fields.
    	 */
    	Button follow = FriendsListAdapter.this.follow;
    	String selectedId = FriendsListAdapter.this.selectedId;
		@Override
		protected void onPreExecute()
		{
					
		}
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			// No background work is done; the publish call happens in onPostExecute on the UI
			// thread.
			return null;
		}

	
		@Override
		protected void onPostExecute(Void result)
		{
			new PostScoreToFriendsWall().publishScore(activity,"I have beaten you in Space Adventure","www.google.com",selectedId);
			if(errorCode != 0)
			{
				Toast.makeText(activity, "Server Error!!!", Toast.LENGTH_SHORT).show();
			}
			
			// Re-enables the button that onClick disabled, so each button allows one post at a
			// time.
			follow.setEnabled(true);
		}
    }
    
    /**
     * Fetches the picture synchronously over the network and returns the decoded Bitmap. It
     * returns null if the connection or read throws, and also when decodeStream cannot decode the
     * bytes.
     */
    public Bitmap getUserPic(String userID)
    {
       Bitmap bitmap = null;
       Log.d("Login", "Loading Picture");
       String imageURL;

       imageURL = "http://graph.facebook.com/" + userID + "/picture?type=square";

       // try-with-resources closes the stream whether decoding succeeds or throws.
       try (InputStream in = (InputStream)new URL(imageURL).getContent())
       {
              bitmap = BitmapFactory.decodeStream(in); 
       } 
       catch (Exception e) 
       {
              Log.d("TAG", "Loading Picture FAILED");
              e.printStackTrace();
       }

       return bitmap;
    }
}
