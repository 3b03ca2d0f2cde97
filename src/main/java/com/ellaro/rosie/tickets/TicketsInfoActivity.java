package com.ellaro.rosie.tickets;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.FAQSectionActivity;
import com.ellaro.rosie.ui.view.OystrActionBar;

public class TicketsInfoActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        createAndInject(R.layout.secure_dialog);
        ButterKnife.bind(this);
        initTitle();
        init();
    }

    /**
     * Inits the title
     */
    protected void initTitle()
    {
        // Every built-in action bar element is turned off so that only the custom view inflated
        // below is visible.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDefaultDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setHomeButtonEnabled(false);
        actionbar.setElevation(10);

        // The view is inflated with a null root, so any layout params on the root element of
        // oystr_action_bar are not applied here.
        View mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar, null);

        getSupportActionBar().setCustomView(mCustomView);

        // setCustomView has already attached the view to the support Toolbar, so its parent can be
        // cast. Clearing that parent's content insets lets the custom bar reach both edges.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // getCustomView returns the view inflated above, so the root of oystr_action_bar must be
        // an OystrActionBar or this cast throws ClassCastException.
        OystrActionBar actionBar = (OystrActionBar) getSupportActionBar().getCustomView();
        actionBar.setTitle(getResources().getString(R.string.header_ticket_delivery));
        actionBar.hideSubTitle();
        actionBar.hideSubTitlePassenger();
        actionBar.hideShareIcon();
        actionBar.getLeftIcon().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void init()
    {

        // findViewById returns null if html_content is not in the current layout, and the settings
        // calls below would then throw NullPointerException.
        WebView webView = (WebView) findViewById(R.id.html_content);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.requestFocusFromTouch();
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        String header_xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
        webView.setWebViewClient(new WebViewClientDialog());
        webView.setPadding(0, 0, 0, 0);

        String stylesheet = "body {\n" +
                "\tfont-family: OpenSans, sans-serif;\n" +
                "\tfont-size: 14px;\n" +
                "\tline-height: 1.4;\n" +
                "\tcolor: #333333;\n" +
                "}\n" +
                "\n" +
                "h2 {\n" +
                "margin-left: -18px;margin-right: -18px;padding-left : 18px;padding-right : 18px;" +
                "\tmargin-top : 36px;\n" +
                "\tpadding-top : 36px;\n" +
                "\tborder-top : 1px solid #e0e0e0;\n" +
                "\tfont-size: 18px;\n" +
                "\tfont-weight: 600;\n" +
                "}" +
                "p,ul,ol {\n" +
                "margin-bottom : 24px;\n" +
                "}\n" +
                "\n" +
                "a {\n" +
                "\tcolor: #2a84b7;\n" +
                "}\n" +
                "\n" +
                "h2 em {\n" +
                "\tborder-radius: 3px;\n" +
                "\tcolor: #fff;\n" +
                "\tpadding : 2px 4px;\n" +
                "\tfont-size : 12px;\n" +
                "\ttext-transform : uppercase ;\n" +
                "\tfloat : right;\n" +
                "font-weight: 600;\n" +
                "font-style: normal;" +
                "\tbackground-color: #FC9C21;\n" +
                "}\n";

        String postData = header_xml + "<html style=\"padding:0;\"><head><style>\n" + stylesheet + "</style></head><body style=\"padding: 18px 18px 36px 18px; margin : 0px;\">" + String.format(
                getString(R.string.my_bookings_ticket_delivery_body), "ellaro://") + "</body></html>";

        // The UTF-8 encoding passed here, together with the default encoding above, keeps non-ASCII
        // text intact.
        webView.loadDataWithBaseURL(null, postData, "text/html", "UTF-8", null);
    }

    /**
     * Opens customer service for links using the ellaro:// scheme.
     */
    private class WebViewClientDialog extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url.startsWith("ellaro://"))
            {
                Intent intent = new Intent(TicketsInfoActivity.this, FAQSectionActivity.class);
                intent.putExtra("PARAM_TITLE", getString(R.string.settings_action_customer_service));
                intent.putExtra("PARAM_URL", getString(R.string.customer_service_url));
                startActivity(intent);

                // Returning true stops the WebView from trying to load the custom-scheme URL
                // itself.
                return true;
            }
            else
            {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }
    }

}
