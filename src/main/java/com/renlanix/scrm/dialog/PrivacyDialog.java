/*
 * Shows a DialogX custom dialog from dialog_privacy with agreement text containing tappable links,
 * plus two buttons. The HTML text goes through getClickableHtml, which swaps each anchor's URLSpan
 * for a ClickableSpan. A tap then passes the href value to Listener.openWebView instead of
 * launching a browser intent. The exit and next buttons pass the dialog to the listener, which
 * handles dismissal and what follows.
 */
package com.renlanix.scrm.dialog;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.renlanix.scrm.R;

public class PrivacyDialog {
    public static void showDialog(final Listener listener) {
        CustomDialog customDialog = CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_privacy) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The views are looked up in onBind because DialogX inflates the layout from its
                // resource id, not this class.
                TextView text111 = v.findViewById(R.id.text111);
                TextView tvExit = v.findViewById(R.id.tv_exit);
                TextView tvNext = v.findViewById(R.id.tv_next);
                text111.setLinksClickable(true);
                // Each href is a short key, not a URL: openWebView receives either user or
                // privacy, and each appears twice in the text.
                String html = "尊敬的用户欢迎使用“示例车服app“在您使用前请仔细阅读示例车服" +
                        "<a href='user'>《用户协议》</a>" +
                        " 和 " +
                        "<a href='privacy'>《隐私政策》</a>" +
                        "示例车服将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。" +
                        "点击“同意”意味着您自愿遵守示例车服" +
                        "<a href='user'>《用户协议》</a>" +
                        " 和 " +
                        "<a href='privacy'>《隐私政策》</a>";
                text111.setText(getClickableHtml(html,listener));
                // Without LinkMovementMethod, touches on the TextView would not reach the
                // ClickableSpans.
                text111.setMovementMethod(LinkMovementMethod.getInstance());
                tvExit.setOnClickListener(vv -> listener.dialogExit(dialog));
                tvNext.setOnClickListener(vv -> listener.dialogNext(dialog));
            }
        }).setMaskColor(ColorUtils.getColor(R.color.black30));
        customDialog.show();
    }



    private static CharSequence getClickableHtml(String html,Listener listener) {
        // Html.fromHtml turns each a tag into a URLSpan over its link text; the builder copies the
        // spans into a mutable form so they can be replaced.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        // The span array is taken before the loop, so removing and adding spans inside
        // setLinkClickable does not disturb the iteration.
        for(final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span,listener);
        }
        return clickableHtmlBuilder;
    }



    private static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder
                                        , final URLSpan urlSpan, final Listener listener) {
        // Start and end are read before removeSpan, because a detached span reports -1 for both.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // Reusing the same range and flags puts the ClickableSpan over exactly the link text, in
        // place of the URLSpan, which a tap would otherwise reach first.
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        clickableHtmlBuilder.removeSpan(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The ClickableSpan keeps the removed URLSpan only to read its href when tapped.
                LogUtils.i(urlSpan.getURL()+"urlSpan.getURL()");
                listener.openWebView(urlSpan.getURL());
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * dialogExit and dialogNext receive the dialog so the implementer decides whether and when to
     * dismiss it.
     */
    public  interface Listener {
        void openWebView(String url);
        void dialogExit(CustomDialog dialog);
        void dialogNext(CustomDialog dialog);
    }
}
