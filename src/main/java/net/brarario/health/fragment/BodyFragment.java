/*
 * Lists ListItemBodyModel entries page by page as a PagedItemFragment, and posts a BodyEvent on
 * the shared bus when one is tapped. Its create methods supply an empty item list, a BodyListTask
 * as the request listener and a BodyListAdapter over the given items. The type field comes from
 * the launch arguments on a fresh start. After recreation it comes from the saved bundle, through
 * the Bundles calls.
 */
package net.brarario.health.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.adapter.BodyListAdapter;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.event.BodyEvent;
import net.brarario.health.model.ListItemBodyModel;
import net.brarario.health.task.BodyListTask;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class BodyFragment extends PagedItemFragment<ListItemBodyModel> {

	int type;

	/**
	 * Always puts type 1 into the arguments, which onCreate reads on a fresh start.
	 */
	public static BodyFragment newInstance() {
		final BodyFragment f = new BodyFragment();
		final Bundle b = new Bundle();
		b.putInt("type", 1);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments are read only on a fresh start, and without arguments type stays 0. After
		// recreation the saved value is restored instead.
		if (savedInstanceState == null) {
			final Bundle args = getArguments();
			if (args != null) {
				type = args.getInt("type");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final List<ListItemBodyModel> createItems() {
		return new ArrayList<ListItemBodyModel>();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new BodyListTask(getActivity(), this);
	}

	@Override
	protected final FactoryAdapter<ListItemBodyModel> createAdapter(
			List<ListItemBodyModel> items) {
		return new BodyListAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView parent, View view,
			int position, long id) {
		super.onListItemClick(parent, view, position, id);
		// The event is posted only while isActivityAttached() holds; otherwise the tap does nothing beyond
		// the base handling.
		if (isActivityAttached()) {
			// The tapped entry is read back from the ListView by its position, and its id and name
			// go into the event.
			ListItemBodyModel item = (ListItemBodyModel) parent
					.getItemAtPosition(position);
			BodyEvent bodyEvent = new BodyEvent(item.id, item.name);
			// post delivers the event to whatever is registered on the bus.
			BusProvider.getBus().post(bodyEvent);
		}
	}
}
