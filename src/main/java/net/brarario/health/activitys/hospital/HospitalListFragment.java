/*
 * Shows hospitals near a location in a paged list. Pages load through HospitalHotListTask using
 * the longitude, radius and latitude passed to newInstance. While resumed the fragment is
 * registered on the Otto bus: it posts a HospitalEvent when a row is tapped and opens a TelDialog
 * when a PhoneEvent arrives.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.hospital.task.HospitalHotListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.HospitalListAdapter;
import net.brarario.health.event.HospitalEvent;
import net.brarario.health.event.PhoneEvent;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class HospitalListFragment extends PagedItemFragment<ListItemHospitalModel> {

  double longitude, latitude;
  int radius;

  /**
   * The coordinates and radius go into the fragment's arguments so they survive recreation of the
   * fragment.
   */
  public static HospitalListFragment newInstance(final double longitude, final int radius, final double latitude) {
    final HospitalListFragment fragment = new HospitalListFragment();

    Bundle args = new Bundle();
    args.putDouble("longitude", longitude);
    // The radius is stored under "flag", and onCreate reads it back under that key. The parameter
    // order is longitude, radius, latitude.
    args.putInt("flag", radius);
    args.putDouble("latitude", latitude);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On first creation the values come from the arguments, and without arguments all three stay
    // 0. On recreation they come from the saved state instead.
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        radius = bundle.getInt("flag");
        longitude = bundle.getDouble("longitude");
        latitude = bundle.getDouble("latitude");

        if (AppConfig.debug) {
          Log.v("HospitalListFragment", radius + "--" + longitude + "--" + latitude);
        }
      }
    } else {
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    Bundles.saveInstanceState(this, outState);
  }

  @Override
  protected final List<ListItemHospitalModel> createItems() {
    // The list starts empty, and pages loaded by the request listener fill it.
    return new ArrayList<ListItemHospitalModel>();
  }

  @Override
  protected final ListPagerRequestListener createRequestListener() {
    // The query location and radius are passed to the task that loads each page.
    return new HospitalHotListTask(getActivity(), this).setLocation(longitude, radius, latitude);
  }

  @Override
  protected final FactoryAdapter<ListItemHospitalModel> createAdapter(final List<ListItemHospitalModel> items) {
    // The adapter is built on the same list that createItems returns.
    return new HospitalListAdapter(getActivity(), items);
  }

  @Override
  public final void onListItemClick(final ListView l, final View v, final int position, final long id) {

    // Once the fragment is detached, getActivity is null and a tap posts nothing.
    if (getActivity() != null) {
      ListItemHospitalModel item = (ListItemHospitalModel) l.getItemAtPosition(position);
      // Type 1 plus the tapped hospital's id, name and coordinates go to whichever subscriber
      // handles HospitalEvent.
      HospitalEvent event = new HospitalEvent(1, item.id, item.name, item.longitude, item.latitude);
      BusProvider.getBus().post(event);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration lasts only from onResume to onPause, so PhoneEvents are handled only while
    // resumed. register and unregister must stay paired, because Otto throws when unregistering an
    // object that is not registered.
    BusProvider.getBus().register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    BusProvider.getBus().unregister(this);
  }

  @Subscribe
  public void call(final PhoneEvent event) {
    // Only the constructor is called and the dialog object is not kept. getActivity is non-null
    // here because the fragment is only registered while resumed.
    new TelDialog(getActivity(), event.phoneNumber);
  }

}
