/*
 * Adapts Disease records to LetterListAdapter by returning the name, letter, first letter and
 * letter id fields it asks for.
 */
package net.brarario.health.adapter;

import android.content.Context;

import java.util.List;

import net.brarario.health.db.Disease;

/**
 * 按首字母分组的疾病列表：字母作吸顶头，LetterListView的字母作索引，搜索按名称或拼音过滤
 */
public class DiseaseListAdapter extends LetterListAdapter<Disease> {

	public DiseaseListAdapter(Context context, List<Disease> items) {
		super(context, items);
	}

	@Override
	protected String getName(Disease item) {
		return item.diseaseName;
	}

	@Override
	protected String getLetter(Disease item) {
		return item.letter;
	}

	@Override
	protected String getFirstLetter(Disease item) {
		return item.firstLetter;
	}

	@Override
	protected int getLetterId(Disease item) {
		// This value is compared with a letter's character code and offset by 'A' in the base
		// class, so it is expected to hold a character code.
		return item.letterId;
	}
}
