package net.brarario.health.activitys.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseActivity;

/**
 * Shows a web page: "type" 0-3 picks one of the app's own pages (agreement, about us, Sina, QQ),
 * type 4 opens "url" under the title "name".
 */
public class WebClientActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_client);
		HeaderView headerView = new HeaderView(this);
		// With no "type" extra, page 0 is shown.
		int type = getIntent().getIntExtra("type", 0);
		String url;
		if (type == 4) {
			url = getIntent().getStringExtra("url");
			headerView.setTitle(getIntent().getStringExtra("name"));
		} else {
			// type has to be an index into both arrays, and the two arrays must stay in the same
			// order, or the title and page do not match.
			url = getResources().getStringArray(R.array.web_client_urls)[type];
			headerView.setTitle(getResources().getStringArray(R.array.web_client_titles)[type]);
		}
		WebView webView = (WebView) findViewById(R.id.web_view);
		// Links open inside this screen rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
