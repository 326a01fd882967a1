/*
 * Base for the letter-grouped lists. It keeps two lists: all, the unchanging full copy, and items,
 * which the inherited adapter displays. The filter builds matches from all and swaps them into
 * items, so clearing the search restores every row. Sticky headers are grouped by getLetterId, and
 * the side index maps LetterListView.LETTERS to rows by comparing each letter's character with
 * that id. Every row uses one layout and shows getName.
 */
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

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 按首字母分组列表的公共基类：字母作吸顶头，LetterListView的字母作索引，搜索按名称或拼音过滤；
 * 子类只需给出每项的名称、拼音、首字母和字母序号
 */
public abstract class LetterListAdapter<E extends MultiTypeViewTypeListener> extends MultiTypeFactoryAdapter<E> implements
		StickyListHeadersAdapter, SectionIndexer, Filterable {

	// 全部数据，过滤时从这里取
	private final List<E> all;
	/**
	 * Created on the first getFilter call and reused afterwards.
	 */
	private Filter filter;

	public LetterListAdapter(Context context, List<E> items) {
		// A null list is replaced by an empty one, so getCount and the copy below do not fail.
		super(context, items != null ? items : new ArrayList<E>());
		// An independent copy is made. Filtering replaces items but never changes all, so every
		// search starts from the full set.
		all = new ArrayList<E>(this.items);
	}

	/**
	 * 列表中显示、搜索匹配的名称
	 */
	protected abstract String getName(E item);

	/**
	 * 搜索匹配的拼音字母
	 */
	protected abstract String getLetter(E item);

	/**
	 * 吸顶头显示的首字母
	 */
	protected abstract String getFirstLetter(E item);

	/**
	 * 首字母序号，作吸顶头id和索引
	 */
	protected abstract int getLetterId(E item);

	@Override
	protected int getLayoutId(int viewType) {
		// The same layout is used for every view type.
		return R.layout.list_item_possible_symptom;
	}

	@Override
	protected MultiTypeViewHolderFactory<E> createViewHolder(View convertView, int viewType) {
		final TextView text = (TextView) convertView.findViewById(R.id.text);
		return new MultiTypeViewHolderFactory<E>() {
			@Override
			public void bind(E item, int position) {
				text.setText(getName(item));
			}
		};
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_header_letter, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(getFirstLetter(getItem(position)));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// StickyListHeaders puts adjacent rows that share a header id under one header, so rows
		// with the same letter need to be next to each other.
		return getLetterId(getItem(position));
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
		// The section is clamped into the LETTERS range, and its first character is compared with
		// the letter ids. For example, with ids 'A', 'B', 'D' and section letter 'C', the loop
		// returns 2, the 'D' row.
		final char letter = LetterListView.LETTERS[Math.max(0, Math.min(section, LetterListView.LETTERS.length - 1))].charAt(0);
		for (int i = 0; i < getCount(); i++) {
			if (getLetterId(getItem(i)) >= letter) {
				return i;
			}
		}
		// If no row's letter is at or past the section letter, the result is the last row; for an
		// empty list it is 0.
		return Math.max(0, getCount() - 1);
	}

	@Override
	public int getSectionForPosition(int position) {
		// For example, a letter id of 'C' (67) minus 'A' (65) gives section 2, clamped into 0 to
		// LETTERS.length - 1.
		return Math.max(0, Math.min(getLetterId(getItem(position)) - 'A', LetterListView.LETTERS.length - 1));
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					// A null constraint counts as empty, and an empty key keeps every item. Both
					// the key and the fields are uppercased, so matching ignores case.
					final String key = constraint == null ? "" : constraint.toString().trim().toUpperCase();
					final List<E> result = new ArrayList<E>();
					for (E d : all) {
						final String name = getName(d);
						final String letter = getLetter(d);
						// An item matches when the key is a substring of either its name or its
						// letter; null fields are skipped.
						if (key.length() == 0 || (name != null && name.toUpperCase().contains(key))
								|| (letter != null && letter.toUpperCase().contains(key))) {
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
					// The displayed list is replaced by the result, while all stays whole for the
					// next search.
					items = (List<E>) results.values;
					notifyDataSetChanged();
				}
			};
		}
		return filter;
	}
}
