/*
 * Shows a privacy consent prompt. When this Dialog is created, it inflates a layout, wraps it in
 * an AlertDialog and shows that AlertDialog instead. The body text has two coloured, clickable
 * spans, and each one opens WebActivity with a document address and a title. The agree and
 * disagree buttons save the choice as a boolean under "agreement" through SpUtils, tell the
 * optional listener, then dismiss the AlertDialog.
 */
package com.fensazo.ypbjq.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.ypbjq.R;
import com.fensazo.ypbjq.controller.activity.WebActivity;

public class PrivacyPolicyDialog extends Dialog  {

    /**
     * Per instance, so each one's buttons close the AlertDialog it showed, and no activity outlives
     * its dialog.
     */
    private AlertDialog dialog;
    private Context mContext;
    private OnCenterItemClickListener listener;
    /**
     * Only stores the context, which is later used to build the AlertDialog, inflate the layout
     * and start WebActivity. Nothing is built until onCreate runs.
     */
    public PrivacyPolicyDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views are built here, so the prompt appears only when this Dialog is first shown.
        // The AlertDialog takes the R.style.dialog theme.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.dialog);
        //实例化自定义的布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_policy, null);

        TextView tvContent = dialogView.findViewById(R.id.sa_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("亲爱的用户，欢迎使用本软件!!!\n为了保护您的隐私和个人信息，\n在您使用本软件前请认真阅读\n《隐私政策》和《用户协议》，\n在您同意并接受全部条款后\n方可使用本软件，\n谢谢您的合作!!!");
        // Opens WebActivity with the privacy document address under "pass_data" and its title
        // under "pass_name".
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent=new Intent(mContext, WebActivity.class);
                intent.putExtra("pass_data","https://docs.example/yl/ylypbjq/privacy_policy.html");
                intent.putExtra("pass_name","隐私政策");
                mContext.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        // Same as the privacy span, but with the user agreement address and title.
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //实现用户协议
                Intent intent=new Intent(mContext, WebActivity.class);
                intent.putExtra("pass_data","https://docs.example/yl/ylypbjq/user_agreemen.html");
                intent.putExtra("pass_name","用户协议");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        //《隐私政策》和《用户协议》两段可点击文字，起点包含，终点不包含
        ssb.setSpan(privacyClick, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(agreementClick, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ssb);
        //设置部分文字的颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        ssb.setSpan(foregroundColorSpan1, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foregroundColorSpan2, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);  //设置点击后颜色为透明，否则会一直出现高亮
        tvContent.setText(ssb);
        //使用自定义布局
        dialogBuilder.setView(dialogView);
        // Because back and outside taps are ignored, the prompt can only be closed with the two
        // buttons.
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.show();
        //监听不同意按钮
        final TextView sa_disagree = dialogView.findViewById(R.id.sa_disagree);
        sa_disagree.setOnClickListener(v->{
            // The preference is written before the listener runs, so a listener that reads
            // "agreement" sees the new choice.
            SpUtils.getInstance().putBoolean("agreement",false);
            if (listener != null) {
                //进行监听
                listener.OnCenterItemClick(PrivacyPolicyDialog.this, sa_disagree);
            }
            dialog.dismiss();
        });
        //监听同意按钮
        final TextView sa_agree = dialogView.findViewById(R.id.sa_agree);
        sa_agree.setOnClickListener( v->{
            SpUtils.getInstance().putBoolean("agreement",true);
            if (listener != null) {
                //进行监听
                listener.OnCenterItemClick(PrivacyPolicyDialog.this, sa_agree);
            }
            dialog.dismiss();
        });
    }
    /**
     * Setting a listener is optional. If none is set, the buttons still save the choice and
     * dismiss the prompt.
     */
    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * The callback receives this dialog and the pressed button view, so one handler can tell agree
     * from disagree by the view.
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(PrivacyPolicyDialog dialog, View view);
    }



}
