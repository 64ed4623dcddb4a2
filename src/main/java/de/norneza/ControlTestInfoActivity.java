/*
 * Shows a help or about page: a header with fixed app and author text above a web view that loads
 * the address passed in the "content" extra by the main screen's menu.
 */
package de.norneza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.norneza.MTKControlTest.R;

public class ControlTestInfoActivity extends Activity {
	
	private RelativeLayout headerLayout;
	private TextView appNameView;
	private TextView authorView;
	private WebView webView;
	
	private String contentUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must run before setContentView, since the platform rejects window features requested
    	// after the content is set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.setContentView(R.layout.infoscreen);
    	
		final Intent intent = getIntent();
		// Either the help or the about asset page, chosen in
		// ControlTestMain.onOptionsItemSelected.
		this.contentUrl = intent.getStringExtra("content");		
		
		this.headerLayout = (RelativeLayout)findViewById(R.id.RL_InfoAboutHeader);
		this.headerLayout.setVisibility(View.VISIBLE);
		
		this.appNameView = (TextView)findViewById(R.id.TV_InfoAppName);
		this.appNameView.setText("MTK CPU-Control Test");
		this.appNameView.setVisibility(View.VISIBLE);
		
		this.authorView = (TextView)findViewById(R.id.TV_InfoAuthorName);
		this.authorView.setText("~ by Sam Example ~");
		this.authorView.setVisibility(View.VISIBLE);
		
		this.webView = (WebView)findViewById(R.id.infoWebView);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.webView.loadUrl(this.contentUrl);		
	}
}
