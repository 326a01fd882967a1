/*
 * Base fragment that adds a check for whether it is currently attached to an activity.
 */
package net.brarario.health.ui;

import android.support.v4.app.Fragment;

public abstract class DialogFragment extends Fragment {

	protected final boolean isActivityAttached() {
		return getActivity() != null;
	}

}
