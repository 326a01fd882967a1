/*
 * Adapts Medicine records to LetterListAdapter by returning the name, letter, first letter and
 * letter id fields it asks for.
 */
package net.brarario.health.adapter;

import android.content.Context;

import java.util.List;

import net.brarario.health.db.Medicine;

/**
 * 按首字母分组的药品列表：字母作吸顶头，LetterListView的字母作索引，搜索按名称或拼音过滤
 */
public class MedicineListAdapter extends LetterListAdapter<Medicine> {

	public MedicineListAdapter(Context context, List<Medicine> items) {
		super(context, items);
	}

	@Override
	protected String getName(Medicine item) {
		return item.medicineName;
	}

	@Override
	protected String getLetter(Medicine item) {
		return item.letter;
	}

	@Override
	protected String getFirstLetter(Medicine item) {
		return item.firstLetter;
	}

	@Override
	protected int getLetterId(Medicine item) {
		// The base class compares this with a letter's character code and offsets it by 'A', so it
		// is expected to hold a character code.
		return item.letterId;
	}
}
