/*
 * Lists hospital departments by name. FactoryAdapter inflates the department row layout, and the
 * holder writes each item's name into the row's title.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemHospitalDeptartmentModel;

public class HospitalDepartmentListAdapter extends FactoryAdapter<ListItemHospitalDeptartmentModel> {

    public HospitalDepartmentListAdapter(Context context, List<ListItemHospitalDeptartmentModel> items){
        super(context, items);
    }

    @Override
    protected final ViewHolderFactory<ListItemHospitalDeptartmentModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_hospital_department;
    }

    /**
     * Static because bind needs nothing from the adapter. The department ViewInjector fills its
     * field.
     */
    static class ViewHolder implements ViewHolderFactory {
        TextView titleText;

        @Override
        public final void bind(Object item, int position){
            ListItemHospitalDeptartmentModel model = (ListItemHospitalDeptartmentModel)item;
            titleText.setText(model.name);
        }

        public ViewHolder(View view){
            Views.inject(this, view);
        }
    }

}
