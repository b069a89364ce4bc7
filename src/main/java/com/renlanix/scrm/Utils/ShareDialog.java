/*
 * Builds and shows a bottom share sheet with three share actions and a cancel button. Each action
 * passes the live dialog and the given ShareBean to the caller's OnShareListener, which decides
 * whether to dismiss it. Only the cancel button and the back key close the sheet here. The shown
 * dialog is returned to the caller.
 */
package com.renlanix.scrm.Utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.renlanix.scrm.protocol.bean.ShareBean;
import com.renlanix.scrm.R;

public class ShareDialog {

    public static DialogPlus SharesShowDialog(Activity context, ShareBean bean, OnShareListener onClickListener) {

        // Full-width, content-height sheet anchored to the bottom of the screen.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(R.drawable.shape_email_token_back)
                .setContentHolder(new ViewHolder(R.layout.share_dialog))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnBackPressListener(DialogPlus::dismiss)
                .create();

        // The holder view is the inflated share_dialog layout, so the buttons are looked up inside
        // it.
        View header = dialogPlus.getHolderView();

        TextView wechat_share = header.findViewById(R.id.wechat_share);

        TextView wechat_share_people = header.findViewById(R.id.wechat_share_people);

        TextView wechat_share_copy = header.findViewById(R.id.wechat_share_copy);

        TextView share_cancel = header.findViewById(R.id.share_cancel);

        // These handlers do not dismiss the sheet; the listener receives the dialog so it can.
        wechat_share.setOnClickListener(v -> {
            onClickListener.ShareWchat(dialogPlus, bean);
        });

        wechat_share_people.setOnClickListener(v -> {
            onClickListener.ShareWchatPeople(dialogPlus, bean);
        });

        wechat_share_copy.setOnClickListener(v -> {
            onClickListener.copyUrl(dialogPlus, bean);
        });

        share_cancel.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });

        dialogPlus.show();

        // Returned already showing, so callers can dismiss it later.
        return dialogPlus;
    }

    public interface OnShareListener {
        void ShareWchat(DialogPlus dialog, ShareBean bean);

        void ShareWchatPeople(DialogPlus dialog, ShareBean bean);

        void copyUrl(DialogPlus dialog, ShareBean bean);
    }
}
