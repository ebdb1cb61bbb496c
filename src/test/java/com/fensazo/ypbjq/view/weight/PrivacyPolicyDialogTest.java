/*
 * Robolectric tests that start MainActivity, whose onCreate shows the consent dialog, and then
 * drive its inner alert. They check the alert's span layout, that back does not close it, that
 * agree and disagree write the "agreement" flag, and that each link starts WebActivity with a page
 * and a title. Every test gets fresh field values, built in declaration order from what onCreate
 * showed.
 */
package com.fensazo.ypbjq.view.weight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.ypbjq.R;
import com.fensazo.ypbjq.controller.activity.MainActivity;
import com.fensazo.ypbjq.controller.activity.WebActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {
    /**
     * Order matters: building the activity runs onCreate, so the lookups below find the first
     * dialog it showed and the most recent alert.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Dialog privacyPolicyDialog = ShadowDialog.getShownDialogs().get(0);
    private final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    private final TextView content = alert.findViewById(R.id.sa_content);

    @Test
    public void startShowsUncancelableConsentWithTwoColouredLinks() {
        Spanned text = (Spanned) content.getText();
        // Each link text is six characters with its brackets; 46 plus 6 is 52, the single joining
        // character, so the second link starts at 53 and ends at 59.
        assertEquals("《隐私政策》和《用户协议》", text.subSequence(46, 59).toString());
        for (int start : new int[] {46, 53}) {
            ForegroundColorSpan colour = text.getSpans(start, start + 6, ForegroundColorSpan.class)[0];
            ClickableSpan click = text.getSpans(start, start + 6, ClickableSpan.class)[0];
            // The clickable span and the colour span must both cover exactly those six characters,
            // and the colour must be the fixed opaque value.
            assertArrayEquals(new int[] {start, start + 6, start, start + 6, 0xffff6222}, new int[] {text.getSpanStart(click),
                    text.getSpanEnd(click), text.getSpanStart(colour), text.getSpanEnd(colour), colour.getForegroundColor()});
        }
        // The alert is not cancelable, so back leaves both it and its parent dialog showing.
        alert.onBackPressed();
        assertTrue(alert.isShowing() && privacyPolicyDialog.isShowing());
    }

    @Test
    public void agreeStoresTrueAndClosesBoth() {
        alert.findViewById(R.id.sa_agree).performClick();
        assertTrue(SpUtils.getInstance().getBoolean("agreement"));
        assertFalse(alert.isShowing() || privacyPolicyDialog.isShowing());
    }

    @Test
    public void disagreeStoresFalseAndClosesBoth_alsoWithoutListener() {
        // Starting from true makes the false written by disagree observable; the second dialog is
        // given no centre-click listener.
        SpUtils.getInstance().putBoolean("agreement", true);
        new PrivacyPolicyDialog(activity).show();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        alert.findViewById(R.id.sa_disagree).performClick();
        assertFalse(SpUtils.getInstance().getBoolean("agreement"));
        assertFalse(alert.isShowing() || privacyPolicyDialog.isShowing());
        assertTrue(second.isShowing());

        second.findViewById(R.id.sa_agree).performClick();
        assertTrue(SpUtils.getInstance().getBoolean("agreement"));
        assertFalse(second.isShowing());
    }

    @Test
    public void linksOpenWebActivityThatLoadsThePageUnderItsName() {
        String[][] links = {{"46", "https://docs.example/yl/ylypbjq/privacy_policy.html", "隐私政策"},
                {"53", "https://docs.example/yl/ylypbjq/user_agreemen.html", "用户协议"}};
        for (String[] link : links) {
            int start = Integer.parseInt(link[0]);
            ((Spanned) content.getText()).getSpans(start, start + 6, ClickableSpan.class)[0].onClick(content);
            // Each click queues one started intent, and this call takes it off the queue.
            var intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            // WebActivity sets the WebView as its content view, so it is the only child of the
            // content frame.
            WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(link[1], shadowOf(webView).getLastLoadedUrl());
            assertEquals(link[2], web.getTitle().toString());
        }
    }
}
