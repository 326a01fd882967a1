/*
 * Controller for a search bar inside an activity. It binds the input, clear and search views and
 * keeps the clear and search buttons in step with whether any text is typed. It can also feed each
 * edit to a Filter. On a search tap it either toasts about an empty keyword or hands the trimmed
 * keyword to the listener, and its setters return this so calls can be chained.
 */
package net.brarario.health;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.ViewUtils;

public class CustomSearchView implements TextWatcher {

	private OnSearchListener searchListener;
	private Filter filter;
	private int emptyHintRes;

	EditText inputView;
	ImageView clearButton;
	ImageButton searchButton;
	
	public interface OnSearchListener {

		public boolean onSearchEmpty();

		void onSearch(String keyWord);
	}

	/**
	 * Whitespace-only input counts as empty: "  " trims to "" and shows the custom hint if
	 * setEmptyMessage was called, else the default toast.
	 */
	public final void onSearchClick(ImageButton searchButton) {
		String keyWord = inputView.getText().toString().trim();
		if (TextUtils.isEmpty(keyWord)) {
			if(emptyHintRes != 0){
				Toaster.showToastResource(searchButton.getContext().getApplicationContext(), emptyHintRes);
			} else{
				Toaster.showToastResource(searchButton.getContext().getApplicationContext(), R.string.toast_search_keyword_empty);
			}
		}else if (searchListener != null){
			searchListener.onSearchEmpty();
			searchListener.onSearch(keyWord);
		}
	}

	/**
	 * With a filter, results follow each edit, and the search button is hidden at the same time.
	 */
	public final CustomSearchView setFilter(Filter filter) {
		this.filter = filter;
		return setSearchGone(true);
	}

	public final CustomSearchView setHint(final int resId) {
		inputView.setHint(resId);
		return this;
	}

	public final CustomSearchView setSearchListener(OnSearchListener listener) {
		searchListener = listener;
		return this;
	}

	public final CustomSearchView setEmptyMessage() {
		emptyHintRes = R.string.hint_search_medicine;
		return this;
	}

	public final CustomSearchView setSearchGone(boolean gone) {
		ViewUtils.setGone(searchButton, gone);
		return this;
	}

	public CustomSearchView(Activity activity) {
		Views.inject(this,activity);
		// Starts disabled because the field starts empty; afterTextChanged enables it once text
		// appears.
		inputView.addTextChangedListener(this);
		searchButton.setEnabled(false);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(s!=null && !TextUtils.isEmpty(s.toString())){
			ViewUtils.setGone(clearButton, false);
			searchButton.setEnabled(true);
		}else{
			ViewUtils.setGone(clearButton, true);
			searchButton.setEnabled(false);
		}
		if (filter != null) {
			filter.filter(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	/**
	 * Setting null text fires afterTextChanged, which hides the clear button and disables search.
	 */
	public final void clear(){
		inputView.setText(null);
	}
}
