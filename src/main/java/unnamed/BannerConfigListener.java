/*
 * Copies a realtime database snapshot of banner and popup settings into MyPreference. Each of
 * seven known child keys that exists is read and stored through its own setter, and a missing key
 * leaves its stored value unchanged. Nothing is written when the snapshot has no data or the
 * context is null.
 */
package unnamed;

import android.content.Context;

import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.debug.DebugTool;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class BannerConfigListener implements ValueEventListener {
	final Context context;

	public BannerConfigListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		// Returns early when the node has no data, so previously stored values stay as they were.
		if (!snapshot.exists())
			return;
		if (snapshot.child("is_on").exists()) {
			// The child is read only after exists() confirms a value is present, before the
			// Boolean is auto-unboxed.
			boolean isOn = snapshot.child("is_on").getValue(Boolean.class);
			DebugTool.loge("COME HERE: " + isOn);
			if (context != null)
				MyPreference.setIsOn(context, isOn);
		}
		if (snapshot.child("title_banner").exists()) {
			String content = snapshot.child("title_banner").getValue(String.class);
			if (context != null)
				MyPreference.setTitleBanner(context, content);
		}
		if (snapshot.child("link_banner").exists()) {
			String content = snapshot.child("link_banner").getValue(String.class);
			if (context != null)
				MyPreference.setLinkBanner(context, content);
		}
		if (snapshot.child("image_banner").exists()) {
			String content = snapshot.child("image_banner").getValue(String.class);
			if (context != null)
				MyPreference.setImageBanner(context, content);
		}
		if (snapshot.child("title_popup").exists()) {
			String content = snapshot.child("title_popup").getValue(String.class);
			if (context != null)
				MyPreference.setTitlePopup(context, content);
		}
		if (snapshot.child("link_pop_up").exists()) {
			String content = snapshot.child("link_pop_up").getValue(String.class);
			if (context != null)
				MyPreference.setLinkPopup(context, content);
		}
		if (snapshot.child("image_popup").exists()) {
			String content = snapshot.child("image_popup").getValue(String.class);
			if (context != null)
				MyPreference.setImagePopup(context, content);
		}
	}

	/**
	 * Read failures are ignored, so preferences keep whatever they held before.
	 */
	@Override
	public void onCancelled(DatabaseError error) {
	}
}
