package com.cytevia.desktopdatecountdown.library.utils;

/**
 * Wraps an HTML fragment from the server into a page for WebView.loadDataWithBaseURL, with images
 * scaled to the screen width.
 */
public class WebViewUtils {

    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style>"
                + "</head><body>" + (htmlText == null ? "" : htmlText) + "</body></html>";
    }
}
