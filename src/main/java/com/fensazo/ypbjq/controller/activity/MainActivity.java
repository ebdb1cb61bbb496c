package com.fensazo.ypbjq.controller.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fensazo.ypbjq.view.weight.PrivacyPolicyDialog;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
        // The dialog closes only its inner AlertDialog: close the dialog itself here.
        privacyPolicyDialog.setOnCenterClickListener((dialog, view) -> dialog.dismiss());
        privacyPolicyDialog.show();
    }
}
