/*
 * Shows a DialogX bottom sheet from dialog_share with three share actions and a cancel button.
 * Each share action passes the open dialog and the ShareBean it was opened with to
 * OnShareListener. Only cancel dismisses the sheet here; after a share, dismissing is left to the
 * listener.
 */
package com.renlanix.scrm.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.bean.ShareBean;

public class ShareDialog {
    public static void sharesShowDialog(Activity activity, ShareBean shareBean, OnShareListener listener) {
        // OnBindView gets the layout id, so DialogX inflates it and onBind receives the root for
        // the findViewById calls.
        BottomDialog wechat = BottomDialog.build(new OnBindView<BottomDialog>
                (R.layout.dialog_share) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                TextView wechatShare = v.findViewById(R.id.wechat_share);
                TextView wechatSharePeople = v.findViewById(R.id.wechat_share_people);
                TextView wechatShareCopy = v.findViewById(R.id.wechat_share_copy);
                TextView wechatShareCancel = v.findViewById(R.id.share_cancel);
                wechatShare.setOnClickListener(view -> {
                    //分享到微信
                    listener.ShareWchat(dialog, shareBean);
                });
                wechatSharePeople.setOnClickListener(view -> {
                    //分享到微信朋友圈
                    listener.ShareWchatPeople(dialog, shareBean);
                });
                wechatShareCopy.setOnClickListener(view -> {
                    //复制链接
                    listener.copyUrl(dialog, shareBean);

                });
                wechatShareCancel.setOnClickListener(view -> {
                    //取消
                    dialog.dismiss();
                });
            }
        }).setMaskColor(ColorUtils.getColor(R.color.black30));
        wechat.show();
    }

    /**
     * Each callback gets the dialog so it can dismiss the sheet once its action is done.
     */
    public interface OnShareListener {
        void ShareWchat(BottomDialog dialog, ShareBean shareBean);

        void ShareWchatPeople(BottomDialog dialog, ShareBean shareBean);

        void copyUrl(BottomDialog dialog, ShareBean shareBean);
    }
}
