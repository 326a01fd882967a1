package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelvofen.widget.LetterListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.R;
import net.brarario.health.db.Disease;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 按首字母分组的疾病列表：字母作吸顶头，LetterListView的字母作索引，搜索按名称或拼音过滤
 */
public class DiseaseListAdapter extends MultiTypeFactoryAdapter<Disease> implements
		StickyListHeadersAdapter, SectionIndexer, Filterable {

	// 全部数据，过滤时从这里取
	private final List<Disease> all;
	private Filter filter;

	public DiseaseListAdapter(Context context, List<Disease> items) {
		super(context, items != null ? items : new ArrayList<Disease>());
		all = new ArrayList<Disease>(this.items);
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_possible_symptom;
	}

	@Override
	protected MultiTypeViewHolderFactory<Disease> createViewHolder(View convertView, int viewType) {
		final TextView text = (TextView) convertView.findViewById(R.id.text);
		return new MultiTypeViewHolderFactory<Disease>() {
			@Override
			public void bind(Disease item, int position) {
				text.setText(item.diseaseName);
			}
		};
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_header_letter, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(getItem(position).firstLetter);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return getItem(position).letterId;
	}

	@Override
	public Object[] getSections() {
		return LetterListView.LETTERS;
	}

	/**
	 * 第一个首字母不小于该字母的行；没有则为最后一行
	 */
	@Override
	public int getPositionForSection(int section) {
		final char letter = LetterListView.LETTERS[Math.max(0, Math.min(section, LetterListView.LETTERS.length - 1))].charAt(0);
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).letterId >= letter) {
				return i;
			}
		}
		return Math.max(0, getCount() - 1);
	}

	@Override
	public int getSectionForPosition(int position) {
		return Math.max(0, Math.min(getItem(position).letterId - 'A', LetterListView.LETTERS.length - 1));
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					final String key = constraint == null ? "" : constraint.toString().trim().toUpperCase();
					final List<Disease> result = new ArrayList<Disease>();
					for (Disease d : all) {
						if (key.length() == 0 || (d.diseaseName != null && d.diseaseName.toUpperCase().contains(key))
								|| (d.letter != null && d.letter.toUpperCase().contains(key))) {
							result.add(d);
						}
					}
					final FilterResults results = new FilterResults();
					results.values = result;
					results.count = result.size();
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					items = (List<Disease>) results.values;
					notifyDataSetChanged();
				}
			};
		}
		return filter;
	}
}
