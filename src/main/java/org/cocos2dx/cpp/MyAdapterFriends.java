/*
 * Feeds the friends leaderboard from three parallel lists (names, scores and profile ids) indexed
 * together, with the row count taken from the name list. Rows are recycled through a ViewHolder
 * stored in the view's tag, and each profile picture is sized to the app icon. Each row's brag
 * button posts a message with a store link to that friend's Facebook wall through
 * PostScoreToFriendsWall. The friend is found from the position that getView stored in the
 * button's tag at bind time.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.veldenia.utility.ImageLoader;
import com.cylefen.fbscores.PostListener;
import com.cylefen.fbscores.PostScoreToFriendsWall;
import com.bradalor.spikeit.R;

import java.util.List;

public class MyAdapterFriends extends BaseAdapter {
	/**
	 * Static and overwritten by each constructor, so every instance uses the inflater from the
	 * last one built.
	 */
	private static LayoutInflater inflater = null;
	private List<String> name;
	private List<Long> score;
	private List<String> profileid;
	ImageLoader imageLoader;
	private final Context context;
	private Activity activity;

	public MyAdapterFriends(Activity activity, Context context,
			List<String> objects, List<Long> score, List<String> profileid) {
		this.activity = activity;
		this.context = context;
		name = objects;
		this.score = score;
		this.profileid = profileid;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);

	}

	@Override
	public int getCount() {
		return name.size();
	}

	@Override
	public Object getItem(int position) {
		return name.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		final ViewHolder holder;
		Object obj = name.get(position);
		// A null score entry would throw when unboxed, so every position needs a non-null score.
		String scr = Long.toString(score.get(position));
		// A new row is inflated only when none is recycled; otherwise its holder is taken back
		// from the tag.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.layout_adapter_friends, null);
			holder = new ViewHolder();

			holder.name = (TextView) vi.findViewById(R.id.newsfeed_username);
			holder.score = (TextView) vi.findViewById(R.id.newsfeed_caption);
			holder.iv = (ProfilePictureView) vi
					.findViewById(R.id.selection_profile_pic);
			holder.brag = (Button) vi.findViewById(R.id.brag);

			vi.setTag(holder);
	
		} else {

			holder = (ViewHolder) vi.getTag();
		}

		holder.name.setText(obj.toString());
		holder.score.setText(scr);
		// Resets the picture size to the icon's intrinsic size on each bind, so recycled rows are
		// sized the same way.
		holder.iv.getLayoutParams().width=context.getResources().getDrawable(R.drawable.icon).getIntrinsicWidth();
		holder.iv.getLayoutParams().height=context.getResources().getDrawable(R.drawable.icon).getIntrinsicHeight();
		holder.iv.setProfileId(profileid.get(position));
		// Storing the position in the tag lets the click read the row's current entry after
		// recycling; for example, tag 3 makes the click parse "3" and post to profileid.get(3).
		holder.brag.setTag(position);
		holder.brag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click builds its own poster and publishes the message_to_post string with
				// the store link to the selected friend's profile id.
				PostScoreToFriendsWall post = new PostScoreToFriendsWall();
				post.publishScore(activity,
						context.getString(R.string.message_to_post),
						"http://play.google.com/store/apps/details?id=com.bradalor.spikeit", profileid.get(Integer.parseInt(v.getTag().toString())));
				// The listener is attached after publishScore is called, and its callback does
				// nothing.
				post.setOnPostListener(new PostListener() {
					
					@Override
					public void isPosted() {
						
						
					}
				});
			}
		});

		return vi;
	}

	private static class ViewHolder {
		public TextView name;
		public TextView score;
		public ProfilePictureView iv;
		public Button brag;
	}

}
