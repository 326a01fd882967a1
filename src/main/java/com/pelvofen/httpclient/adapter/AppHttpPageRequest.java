package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.List;

/**
 * Sends "page" and "page_size" with every call. request asks for the next page and
 * requestFirstPage starts again at the callback's start page. The last page is known when a list
 * result holds fewer than PAGE_SIZE rows, the server sends "is_end" 1, or the callback's max page
 * is reached; this is settled before the callback hears of the result.
 */
public class AppHttpPageRequest<V> extends AppHttpRequest<V> {

	public static final int PAGE_SIZE = 20;

	private int page;
	private boolean lastPage;
	private boolean end;

	public AppHttpPageRequest(Activity activity, RequestCallback callback) {
		super(activity, callback);
		// getStartPage is called from the constructor, so the callback must be ready by then.
		page = getCallback().getStartPage();
	}

	public void requestFirstPage() {
		page = getCallback().getStartPage();
		lastPage = false;
		request();
	}

	public boolean isLastPage() {
		return lastPage;
	}

	@Override
	public String execute() throws AppHttpException {
		// Set on every execute; addParam replaces the value, so the current page is always sent.
		addParam("page", page);
		addParam("page_size", PAGE_SIZE);
		return super.execute();
	}

	@Override
	public AppHttpResult parseResult(String result) throws AppPaserException {
		AppHttpResult httpResult = super.parseResult(result);
		// Saved in the background and read in onSuccess; a missing is_end reads as 0.
		end = httpResult.getJson().optInt("is_end") == 1;
		return httpResult;
	}

	@Override
	public void onSuccess(V obj) {
		final int maxPage = getCallback().getMaxPage();
		// Example: with PAGE_SIZE 20, a list of 13 rows is the last page; exactly 20 rows needs
		// is_end or the max page.
		lastPage = end || (obj instanceof List && ((List<?>) obj).size() < PAGE_SIZE)
				|| (maxPage >= 0 && page >= maxPage);
		// Advanced before super.onSuccess, so a request started from the callback asks for the
		// next page; a failure keeps the page.
		page++;
		super.onSuccess(obj);
	}
}
