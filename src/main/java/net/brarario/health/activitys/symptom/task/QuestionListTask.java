/*
 * Sends one "api.check.question.list" request for the symptom id set through setClassId. It parses
 * and sorts the returned "list" array, then passes the result to the activity given as data.
 * Unlike the list tasks, it offers no next-page loading.
 */
package net.brarario.health.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.Collections;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.symptom.QuestionListActivity;
import net.brarario.health.model.ListItemQuestion;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 * Loads all questions of one symptom in one request and hands them, ordered by sequence, to the
 * QuestionListActivity stored as data.
 */
public class QuestionListTask extends RequestCallBackAdapter {
	private AppHttpPageRequest<ArrayList<ListItemQuestion>> request;

	public QuestionListTask(Activity activity, Object data) {
		super(activity, data);
		this.request = new AppHttpPageRequest<ArrayList<ListItemQuestion>>(activity, this);
		this.request.setApiName("api.check.question.list");
	}

	/**
	 * The symptom id; it has to be set before request.
	 */
	public final QuestionListTask setClassId(long id) {
		// Added as the "id" parameter; adding it after request() has been called would not affect
		// that call.
		request.addParam("id", id);
		return this;
	}

	public final void request() {
		// A single first-page request; nothing here asks for later pages.
		request.requestFirstPage();
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		ArrayList<ListItemQuestion> list = new ArrayList<ListItemQuestion>();
		ParseUtil.parseList(list, json.optJSONArray("list"), ListItemQuestion.class);
		// Collections.sort uses ListItemQuestion's own compareTo. Sorting happens during parsing,
		// so showQuestions always gets the list in order.
		Collections.sort(list);
		return list;
	}

	@Override
	public final void onSuccess(Object result) {
		// The data passed to the constructor must be a QuestionListActivity, or this cast throws
		// ClassCastException.
		final QuestionListActivity activity = (QuestionListActivity) getData();
		activity.showQuestions((ArrayList<ListItemQuestion>) result);
	}

	@Override
	public final int getStartPage() {
		return 0;
	}

	@Override
	public final int getMaxPage() {
		return -1;
	}
}
