/*
 * Shows an update prompt in a DialogX custom dialog with the release text and two actions.
 * Confirming first asks for permission through MyAppUtils.reqPermissionUpdate, and only once it is
 * granted closes the dialog and calls Interface.onOk. The close icon dismisses the dialog and
 * calls onCancel. A non-zero versionForce makes the prompt mandatory: the close icon is hidden and
 * the dialog cannot be cancelled.
 */
package com.renlanix.scrm.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.renlanix.scrm.R;
import com.renlanix.scrm.utils.MyAppUtils;

public class VersionDialog {

    public static void showDialog(Activity activity, String msg, int versionForce, Interface listener) {
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_version) {

                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvCommit = v.findViewById(R.id.tv_commit);
                        ImageView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_msg = v.findViewById(R.id.tv_msg);

                        if (versionForce != 0) {
                            tvCancel.setVisibility(View.GONE);
                        }

                        // The message can contain a backslash followed by n as two plain
                        // characters; each such pair becomes a real line break.
                        tv_msg.setText(msg.replace("\\n", "\n"));

                        tvCommit.setOnClickListener(v1 -> {
                            MyAppUtils.reqPermissionUpdate(activity, new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    listener.onOk();
                                }

                                // On denial nothing happens and the dialog stays open, so the user
                                // can tap confirm again.
                                @Override
                                public void onDenied() {

                                }
                            });

                        });
                        tvCancel.setOnClickListener(v1 -> {
                            dialog.dismiss();
                            listener.onCancel();

                        });

                    }
                })
                .setMaskColor(ColorUtils.getColor(R.color.black30))
                .setCancelable(versionForce == 0).show();
    }

    public interface Interface {
        void onOk();

        void onCancel();
    }
}
